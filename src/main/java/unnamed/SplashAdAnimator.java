/*
 * Shrinks a view with an animation into a small box near a bottom corner of its parent, then
 * re-hosts it in a new FrameLayout of that box size. A lazily created shared instance holds the
 * sizing fields. Callers set targetWidth and targetHeight, plus fallback sizes for unmeasured
 * parents, before calling animateInto. animateInto returns the wrapper at once, but the view moves
 * into it only when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {

    /**
     * Volatile for the double-checked creation in getInstance: the first null test skips the lock
     * once the instance is set, and the second test inside the lock stops two threads from each
     * building one.
     */
    public static volatile SplashAdAnimator sharedInstance;

    public int targetWidth;
    public int targetHeight;
    public int fallbackWidth;
    public int fallbackHeight;
    public int edgeMargin;
    public int bottomMargin;
    /**
     * A value of 0 puts the box edgeMargin from the left edge; any other value puts it edgeMargin
     * from the right edge.
     */
    public int alignment;
    public int duration;
    public int[] location = new int[2];
    public boolean animating = false;

    public SoftReference<CSJSplashAd> adRef;
    public View splashView;

    public interface AnimationCallback {
        void onStart(int durationMs);
        void onEnd();
    }

    public SplashAdAnimator() {
        Application app = AppBootstrap.getAppContext();
        this.edgeMargin = ViewUtils.dpToPx(app, 16f);
        this.bottomMargin = ViewUtils.dpToPx(app, 100f);
        this.alignment = 1;
        this.duration = 300;
    }

    public static SplashAdAnimator getInstance() {
        long _t0 = System.currentTimeMillis();
        if (sharedInstance == null) {
            synchronized (SplashAdAnimator.class) {
                try {
                    if (sharedInstance == null) {
                        sharedInstance = new SplashAdAnimator();
                    }
                } catch (Throwable error) {
                    long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799360L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    throw error;
                }
            }
        }
        SplashAdAnimator _r = sharedInstance;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799360L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    public ViewGroup animateInto(View source, ViewGroup sourceParent, AnimationCallback callback) {
        long _t0 = System.currentTimeMillis();
        ViewGroup scaledParent;
        if (source == null || sourceParent == null) { long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799360L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); } scaledParent = null; }
        else {
            int[] localLocation = new int[2];
            // The screen position is captured before the view is detached and re-added, and it is
            // used later in the end-of-animation offset.
            source.getLocationOnScreen(localLocation);
            Context ctx = sourceParent.getContext();
            int origW = source.getWidth();
            int origH = source.getHeight();
            int parentW = sourceParent.getWidth();
            int parentH = sourceParent.getHeight();
            // A parent not yet laid out reports 0, so the configured fallback size is used for
            // placement instead.
            if (parentW == 0) parentW = fallbackWidth;
            if (parentH == 0) parentH = fallbackHeight;
            // Scale maps the current size onto the target box; for example, a 1080-wide view going
            // into a 270-wide box gives 0.25. If targetWidth is left at 0, the view scales to
            // nothing.
            float scaleX = (float) targetWidth / (float) origW;
            float scaleY = (float) targetHeight / (float) origH;
            // With alignment 1, parentW 1080, edgeMargin 48 and targetWidth 270, the box starts at
            // x 762; endY likewise puts the box's bottom bottomMargin above the parent's bottom.
            float endX = (alignment == 0) ? (float) edgeMargin : (float)(parentW - edgeMargin - targetWidth);
            float endY = (float)(parentH - bottomMargin - targetHeight);
            ViewUtils.removeFromParent(source);
            FrameLayout.LayoutParams tmpParams = new FrameLayout.LayoutParams(origW, origH);
            // Re-adding with the original width and height keeps the view at its unscaled size
            // while it animates, and places it last so it is drawn above its siblings.
            sourceParent.addView(source, tmpParams);
            FrameLayout wrapper = new FrameLayout(ctx);
            // A top-left pivot makes the scaled view's top-left corner land on endX, endY, so the
            // shrunken view fills exactly the target box.
            source.setPivotX(0f);
            source.setPivotY(0f);
            // A tension of 0 removes the overshoot from OvershootInterpolator, leaving a curve
            // that decelerates into place.
            source.animate()
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .x(endX)
                    .y(endY)
                    .setInterpolator(new OvershootInterpolator(0f))
                    .setDuration((long) duration)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            long _t0 = System.currentTimeMillis();
                            if (callback != null) {
                                callback.onStart(duration);
                            }
                            long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799313L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            long _t0 = System.currentTimeMillis();
                            // The scaled, moved view is taken out and reset to unit scale at 0,0,
                            // so the wrapper rather than the view carries the final size and
                            // offset.
                            ViewUtils.removeFromParent(source);
                            source.setScaleX(1f);
                            source.setScaleY(1f);
                            source.setX(0f);
                            source.setY(0f);
                            int[] parentOffset = new int[2];
                            sourceParent.getLocationOnScreen(parentOffset);
                            // The offset is the target x minus the parent's screen x plus the
                            // view's original screen x; for example, endX 762 with both the parent
                            // and the view at 0 gives 762.
                            float translateX = endX - (float) parentOffset[0] + (float) localLocation[0];
                            float translateY = endY - (float) parentOffset[1] + (float) localLocation[1];
                            // -1 is MATCH_PARENT, so the view fills the targetWidth by
                            // targetHeight wrapper.
                            wrapper.addView(source, -1, -1);
                            FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                            sourceParent.addView(wrapper, wrapParams);
                            wrapper.setTranslationX(translateX);
                            wrapper.setTranslationY(translateY);
                            if (callback != null) {
                                callback.onEnd();
                            }
                            long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799313L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            long _t0 = System.currentTimeMillis();
                            // Cancelling does nothing, so a cancelled animation leaves the view
                            // scaled inside sourceParent and the returned wrapper empty and
                            // unattached.
                            long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799313L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            long _t0 = System.currentTimeMillis();
                            long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799313L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        }
                    });
            long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799360L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            // The wrapper is returned before the animation finishes; it has no child and no parent
            // until onAnimationEnd runs.
            scaledParent = wrapper;
        }
        return scaledParent;
    }

    public void reset() {
        long _t0 = System.currentTimeMillis();
        // Drops this instance's references to the ad and the splash view; the sizes and margins
        // are kept.
        adRef = null;
        splashView = null;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799360L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
