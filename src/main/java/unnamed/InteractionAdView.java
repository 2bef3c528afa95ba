/*
 * Builds an interstitial banner view on top of BaseBannerView. The constructor starts two endless
 * animations on views already inside rootView, so rootView must be set by the time super returns.
 * The getters look up child views in rootView by id, or return null where this layout offers none.
 * getAdStyle names the layout, initView wires the countdown text to a CountdownTextSetter, and
 * setNativeDate lets the base class bind the ad and then replaces the button text.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

/**
 * 插屏子视图 - 类型5
 */
public class InteractionAdView extends BaseBannerView {

    /**
     * Shared by getMediaView, getActionButton and setNativeDate, so the same pulsing button is
     * both the media view and the action button; null when the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);

        // light_bg turns one full circle about its own centre every 3000 ms, at constant speed and
        // without end; if the view is missing the step is skipped.
        View rotateView = rootView.findViewById(R.id.light_bg);
        if (rotateView != null) {
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            rotateView.startAnimation(rotate);
        }

        adButton = (TextView) rootView.findViewById(R.id.ad_btn);

        if (adButton != null) {
            // Grows from 70% to 105% around the centre over 200 ms, then REVERSE plays it back, so
            // one full pulse lasts 400 ms and repeats forever.
            ScaleAnimation scale = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setRepeatMode(Animation.REVERSE);
            scale.setRepeatCount(Animation.INFINITE);
            scale.setInterpolator(new AccelerateDecelerateInterpolator());
            scale.setDuration(200);
            // setAttachingAnimation then start schedules the pulse to run from the view's next
            // draw rather than restarting it at once.
            adButton.setAnimation(scale);
            scale.start();
        }
    }

    @Override
    public View getSkipView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        // The cast throws ClassCastException if native_interction_ad_tag is not an ImageView; a
        // missing id yields null.
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        // The same countdown_tv view that initView hands to CountdownTextSetter.
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.countdown_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        setListener(new CountdownTextSetter(getTextView()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = adButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ImageStyle.DEFAULT;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = adButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        String buttonText = nativeAd.getButtonText();
        if (adButton != null && buttonText != null && buttonText.length() > 2) {
            buttonText = nativeAd.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastIndexOf equals length - 1 only when the text ends in a newline, and just that
            // one is removed: "Open\n" becomes "Open", while "A\n\n" becomes "A\n".
            int i = buttonText.lastIndexOf("\n");
            if (i == buttonText.length() - 1) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            adButton.setText(buttonText);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799657L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the remaining seconds into a text view held by WeakTextHolder; getTextView can return
     * null, which onTick checks before writing.
     */
    public static class CountdownTextSetter extends WeakTextHolder {

        public CountdownTextSetter(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int seconds) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // The seconds value is formatted into a template and parsed as HTML, so the
                // template may carry markup around the number.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(seconds))));
            }

            // A negative count hides the view after its last text update.
            if (seconds < 0) {
                ViewUtils2.hide(textView);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499799656L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


    }

}
