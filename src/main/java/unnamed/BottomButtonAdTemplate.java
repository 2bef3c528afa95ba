/*
 * Builds a banner ad view whose bottom action button pulses with an endless scale animation. The
 * constructor takes rootView from BaseBannerView, finds the button once and starts the animation.
 * The getters then give the base class a layout id and the views to bind ad content into,
 * returning null for the image, description and icon views. setNativeDate lets the base class bind
 * the ad first and then copies the ad's button text onto that same button, which getMediaView and
 * getActionButton also return.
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

/**
 * 底部带一个缩放动画按钮的模板
 */
public class BottomButtonAdTemplate extends BaseBannerView {
    /**
     * Looked up once in the constructor. getActionButton resolves the same id again instead of
     * reading this field.
     */
    private final TextView bottomButton;

    public BottomButtonAdTemplate(Context context, ViewGroup parent) {
        // rootView belongs to the base class and is read only after super returns.
        super(context, parent);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% on both axes about the view's centre, with the pivot at 0.5 of
        // its own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE together with INFINITE makes it grow and shrink without end. Each 200 ms leg
        // runs 0.9 to 1.0 and then 1.0 to 0.9, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start() on the next line marks it
        // to begin when the view next draws.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns the cached pulsing button, so the media view and the action button are the same
     * widget.
     */
    @NonNull
    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        TextView button = this.bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    /**
     * Supplies the layout resource id for this template.
     */
    @Override
    public int getAdStyle() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_11;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Finds the close control in rootView on each call. findViewById yields null if the id is
     * absent.
     */
    @Override
    public View getSkipView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null because this template offers no separate image view.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The container the ad content is placed in, found in rootView on each call.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    /**
     * Subtitle view that serves as the title slot.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always reports ImageStyle.DEFAULT, with no per-ad choice.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ImageStyle.DEFAULT;
    }

    /**
     * Always returns null because this template has no description view.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always returns null because this template has no icon view.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The ad tag image, found in rootView on each call.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    /**
     * Resolves the same id as bottomButton, so it returns the animated button, found again on each
     * call.
     */
    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Countdown text view, found in rootView on each call.
     */
    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Calls the base binding first and then overwrites the button text with the ad's own button
     * text. A null ad skips the text update but still reaches super.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            bottomButton.setText(nativeAd.getButtonText());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
