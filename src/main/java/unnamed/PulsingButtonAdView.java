/*
 * A banner ad view that maps the base class's view slots (skip, logo, countdown text, title, icon,
 * description, container) to children of rootView and makes the bottom action button pulse. The
 * constructor finds the button once, keeps it, and starts an endless scale animation on it. The
 * other getters look their views up by id on each call. The action and media slots return the same
 * button, and the image slot returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class PulsingButtonAdView extends BaseBannerView {
    private final TextView bottomButton;

    public PulsingButtonAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is inherited and used right after super(), so it must already hold the inflated
        // layout; a missing bottom_btn would make setAnimation below throw.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // 创建ScaleAnimation
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, // fromX
                1.05f, // toX
                0.9f, // fromY
                1.05f, // toY
                Animation.RELATIVE_TO_SELF, 0.5f, // pivotX
                Animation.RELATIVE_TO_SELF, 0.5f // pivotY
        );

        // 设置动画属性
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE and INFINITE, each 200 ms pass scales from 0.9 to 1.05 around the centre,
        // then back, so one full pulse lasts 400 ms.
        scaleAnimation.setDuration(200);

        // 开始动画
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    @Override
    public View getSkipView() {
        View closeButton = rootView.findViewById(R.id.close_btn);
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        //并未启用
        return null;
    }

    @Override
    public ImageView getLogoView() {
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        return imageView;
    }

    @Override
    public TextView getTextView() {
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        return viewGroup;
    }

    @Override
    public int getAdStyle() {
        // Every id the getters look up must exist in this layout, or those getters return null.
        return R.layout.yg_sdk_interction_style_8;
    }

    @NonNull
    @Override
    public View getMediaView() {
        // The button is shared with getActionButton, so it fills both slots.
        return getActionButton();
    }

    @Override
    public int getImageStyle() {
        return ImageStyle.DEFAULT;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public TextView getActionButton() {
        return bottomButton;
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.sub_title);
    }
}
