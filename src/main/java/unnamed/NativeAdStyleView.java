/*
 * Builds a native ad banner whose bottom button pulses without end, and supplies the base banner
 * class with this style's layout resource and the subviews it finds by id in the inflated root.
 * The pulsing button also serves as the media view. When ad data is set, the base class fills its
 * fields first and the button then takes the ad's button text.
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

public class NativeAdStyleView extends BaseBannerView {

    /**
     * The pulsing button, looked up once in the constructor; it is returned both as the media view
     * and as the target of the button text.
     */
    private final TextView bottomButton;

    /**
     * 自定义默认样式布局
     */
    public NativeAdStyleView(Context activity, ViewGroup mContainer) {
        super(activity, mContainer);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // The button scales from 90% to 105% around its own centre (pivot 0.5 of its size on both
        // axes).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeat makes each 200 ms pass run back the other way, so the
        // button grows and shrinks for as long as the view lives.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }
    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public int getImageStyle() {
        return ImageStyle.DEFAULT;
    }

    @NonNull
    @Override
    public View getMediaView() {
        // The same animated button is handed out as the media view, not a separate media
        // container.
        return bottomButton;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getImageView() {
        // This style offers no separate image view.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ads) {
        // Common fields are filled by the base class first; a null ad leaves the button text as it
        // was.
        super.setNativeDate(ads);
        if (ads != null) {
            bottomButton.setText(ads.getButtonText());
        }
    }
}
