/*
 * Links the end of a splash animation to the click-eye view. When the animator reports it has
 * finished, the held CSJSplashAd shows its click-eye view in the listener's container, and the
 * shared singleton animator is then reset.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class ClickEyeReadyCallback implements SplashAdAnimator.AnimationCallback {

    public final CsjSplashAdapter.ClickEyeListener clickEyeListener;
    public final CSJSplashAd splashAd;

    public ClickEyeReadyCallback(CsjSplashAdapter.ClickEyeListener clickEyeListener, CSJSplashAd ad) {
        this.clickEyeListener = clickEyeListener;
        splashAd = ad;
    }

    @Override
    public void onEnd() {
        long L = System.currentTimeMillis();
        splashAd.showSplashClickEyeView(clickEyeListener.container);
        // The reset happens only after the container has been handed to the ad.
        SplashAdAnimator.getInstance().reset();
        long duration = System.currentTimeMillis() - L;
        if (duration > 1706499799318L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int duration) {
        // Start does nothing beyond the timing check; the duration argument is ignored.
        long L = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - L;
        if (timeCost > 1706499799318L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
