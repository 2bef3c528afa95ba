/*
 * Renders one interstitial-style ad layout on top of BaseBannerView. The base class's overridden
 * getters pull views out of rootView: close button, ad tag, countdown text, container and
 * description. For elements this style does not use, the getters return null. The constructor
 * starts an endless pulsing scale animation on the bottom button. initView installs a Countdown
 * listener that updates the countdown text each tick. When the count reaches zero, Countdown swaps
 * the countdown title row for the scene title image. setNativeDate copies the ad's button text
 * onto the same bottom button that serves as both media view and action button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class SceneCountdownView extends BaseBannerView {

    /**
     * These field initializers run after the superclass constructor returns, so they depend on
     * BaseBannerView having already inflated rootView. A layout lacking these ids would leave the
     * fields null and make the constructor's setAnimation call throw.
     */
    private TextView bottomButton = rootView.findViewById(R.id.bottom_btn);
    private LinearLayout countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
    private ImageView sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);


    public SceneCountdownView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Scales between 90% and 100% around the view's centre. REVERSE with INFINITE repeats
        // makes each 200 ms leg play back and forth, giving a 400 ms pulse that never stops on its
        // own.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    /**
     * A non-static inner class, so each tick can reach the outer view's countdownTitleLayout and
     * sceneTitleImage fields.
     */
    public class Countdown extends WeakTextHolder {

        public Countdown(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int seconds) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView text = getTextView();
            if (text != null) {
                if (seconds > 0) {
                    text.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(seconds)));
                } else {
                    countdownTitleLayout.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }

            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706499799655L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getSkipView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new Countdown(getTextView()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public @NonNull
    View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView button = this.bottomButton;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ImageStyle.DEFAULT;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(baseNativeAd);
        if (baseNativeAd != null) {
            bottomButton.setText(baseNativeAd.getButtonText());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799655L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
