/*
 * Builds an interstitial-style native ad view on top of BaseBannerView, mapping the role getters
 * (skip, logo, icon, description, countdown, container) to view ids inside rootView and returning
 * null for the image and title roles. The constructor starts two endless animations at once: a
 * slow spin on a light view and a quick pulse on the bottom button. setNativeDate lets the base
 * class bind the ad and then rewrites the button label. initView routes countdown ticks to the
 * nested CountdownTextUpdater, which writes them into the countdown text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class InteractionNativeAdView extends BaseBannerView {

    /**
     * The one view returned by both getMediaView and getActionButton, and the one that pulses.
     */
    final private TextView bottomButton;

    public InteractionNativeAdView(final Context context, final ViewGroup bannerContainer) {
        super(context, bannerContainer);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View foLight = rootView.findViewById(R.id.fo_light);

        // The pivot at 0.5 of the view's own size spins it about its center; with a linear
        // interpolator one full turn takes 6000 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F
        );
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);

        // Scales from 90% to 105% about the center; with REVERSE and 200 ms per pass, each
        // grow-and-shrink cycle lasts 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        // This style returns null here and from getTitleView, so it offers no image or title view.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void initView() {
        // The countdown text view is looked up now, so rootView must already hold it when initView
        // runs.
        setListener(new CountdownTextUpdater(getTextView()));
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_interction_style_9;
    }

    @Override
    @NonNull
    public View getMediaView() {
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        return ImageStyle.DEFAULT;
    }

    @Override
    public TextView getTitleView() {
        return null;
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

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAdData) {
        super.setNativeDate(nativeAdData);
        String buttonText = nativeAdData.getButtonText();
        // Labels of two characters or fewer, such as "Go", are not applied, so the button keeps
        // its layout text.
        if (bottomButton != null && buttonText != null && buttonText.length() > 2) {
            // replaceAll treats the first decoded string as a regular expression and re-reads the
            // label from the ad data.
            buttonText = nativeAdData.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only one trailing newline is dropped, e.g. "Open\n" becomes "Open"; with no newline,
            // lastIndexOf gives -1 and nothing changes.
            if (buttonText.lastIndexOf("\n") == buttonText.length() - 1) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            bottomButton.setText(buttonText);
        }
    }

    public static class CountdownTextUpdater extends WeakTextHolder {


        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int countdownInSeconds) {
            // The tick is ignored when the holder returns no text view.
            TextView txtCountdown = getTextView();
            if (txtCountdown != null) {
                // Positive seconds go through the decoded format string; zero or below shows a
                // fixed decoded text.
                if (countdownInSeconds > 0) {
                    txtCountdown.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Integer.valueOf(countdownInSeconds)));
                } else {
                    txtCountdown.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }
}
