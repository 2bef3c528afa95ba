/*
 * When the splash animation ends, this callback shows the CSJ splash ad's click-eye view in the
 * host activity's content root and then resets the animator; start events are ignored.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛动画回调，动画结束后展示点睛浮窗
 */
public class SplashClickEyeListener implements SplashAdAnimator.AnimationCallback {

    public final SplashAdShower host;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator animator;

    public SplashClickEyeListener(SplashAdShower host, CSJSplashAd splashAd, SplashAdAnimator animator) {
        this.host = host;
        this.splashAd = splashAd;
        this.animator = animator;
    }

    /**
     * 动画结束回调，切换到浮窗
     */
    @Override
    public void onEnd() {
        splashAd.showSplashClickEyeView((ViewGroup) host.activity.findViewById(android.R.id.content));
        // Reset runs only after the click-eye view has been shown.
        animator.reset();
    }

    /**
     * 动画开始回调，无需处理
     */
    @Override
    public void onStart(int durationMs) {
    }
}
