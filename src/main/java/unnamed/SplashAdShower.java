/*
 * Moves a CSJ splash ad view held by the SplashAdAnimator singleton into the current activity's
 * content view and registers a listener that removes it when the SDK closes its small window.
 * showSplash reads the animator's animating flag, its soft reference to the ad and its splashView.
 * If the animator is not animating it only resets it; if any piece is missing it leaves without
 * showing. ClickEyeListener holds the placed view softly and, on close, hides it, detaches it and
 * resets the animator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * description ：开屏广告展示（使用我们自己封装的类和工具，基于穿山甲 CSJSplashAd ）
 */
public class SplashAdShower {
    /**
     * Gives the activity whose content view receives the splash; SplashClickEyeListener gets this
     * object, so it can use the activity as well.
     */
    public final Activity activity;

    public SplashAdShower(Activity activity) {
        this.activity = activity;
    }

    public void showSplash() {
        long startTime = System.currentTimeMillis();
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // A non-animating animator is reset to its initial state, and nothing is placed or
        // registered.
        if (!animator.animating) {
            animator.reset(); // 重置为 初始状态
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706499799348l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SplashAdAnimator current = SplashAdAnimator.getInstance();
        // The ad is held softly, so if garbage collection has cleared it, no view is placed and
        // the method returns without calling animateInto.
        CSJSplashAd ad = current.adRef != null ? current.adRef.get() : null;
        ViewGroup viewGroup = null;
        if (ad != null) {
            // 内容部分
            ViewGroup content = activity.findViewById(android.R.id.content);
            SplashClickEyeListener callback = new SplashClickEyeListener(this, ad, current);
            // Both the content view and the animator's splashView are required, and a null result
            // from animateInto also ends the method early.
            if (content != null && current.splashView != null) {
                viewGroup = current.animateInto(current.splashView, content, callback);
            }
        }
        // Without a placed view neither the transition override nor the listener registration
        // happens.
        if (viewGroup == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706499799348l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 调用 overridePendingTransition() 后可以将屏蔽原生的切换页面时选择动画，使跳转过渡更加自然
        activity.overridePendingTransition(0, 0);
        // The ad reference is read again, so if it is cleared between the two reads, the listener
        // is built but never registered.
        CSJSplashAd csjAd = animator.adRef != null ? animator.adRef.get() : null;
        ClickEyeListener listener = new ClickEyeListener(viewGroup, csjAd);
        if (csjAd != null)
            csjAd.setSplashClickEyeListener(listener);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799348l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * CSJ广告监听
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * The view is held softly so this listener does not keep it alive; it is set to null after
         * the first close, so a second close only resets the animator.
         */
        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            viewRef = new SoftReference<>(view);
            new SoftReference<>(ad);
        }

        /**
         * Nothing is done when the small window is ready; only its own elapsed time is measured.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706499799360l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            if (viewRef != null && viewRef.get() != null) {
                View view = viewRef.get();
                // The view is hidden before it is detached, so it does not stay visible if
                // removeFromParent leaves it in place.
                view.setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            SplashAdAnimator animator = SplashAdAnimator.getInstance();
            // The animator is reset on every close, even when the view was already collected or
            // removed.
            animator.reset();

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706499799360l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clicks on the small window are not acted on.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706499799360l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
