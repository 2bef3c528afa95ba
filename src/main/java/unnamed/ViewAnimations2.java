/*
 * Builds and starts ready-made view animations. Some methods start property animators or a view
 * animation on the given view right away, others return an unstarted AnimationSet for the caller
 * to start, and makeTransitionBundle returns activity-options data for a shared-element scene
 * transition. The static accelerate and overshoot interpolators are reused by every call of
 * playRotateScaleIn, while the other methods create their own interpolators each time. No method
 * keeps state between calls. Each method reads the clock at entry and exit and prints the elapsed
 * milliseconds with a decoded suffix only when the difference exceeds a fixed threshold.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations2 {
    /**
     * Interpolators hold no per-animation state, so one instance can be reused by each animator
     * that playRotateScaleIn builds.
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * A tension of 4 makes the overshoot past the end value stronger than the default tension of
     * 2, so the value visibly passes its target before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.f);

    public ViewAnimations2() {
        // Any attempt to create an instance fails at once, so callers can use only the static
        // methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));// this is a static utility class
    }


    /**
     * Runs one property animation on its own for 250 ms, then two more together for another 250
     * ms, about 500 ms in all. The property names come from StringDecoder. The listener is
     * attached only to the last animator created, so its callbacks follow the second phase, not
     * the first.
     */
    public static void playRotateScaleIn(TextView view, AnimatorListenerAdapter listener) {
        long curtm = System.currentTimeMillis();

        AnimatorSet animatorSet = new AnimatorSet();

        // Phase one goes from 0 to 360 with acceleration, so the motion starts slow and ends fast.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.f, 360.f).setDuration(250);
        animator.setInterpolator(accelerateInterpolator);

        // Both second-phase animators go from 0.2 to 1 with the strong overshoot, so each value
        // briefly goes past 1 before landing on it.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.f).setDuration(250);
        animator2.setInterpolator(overshootInterpolator);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.f).setDuration(250);
        animator3.setInterpolator(overshootInterpolator);
        animator3.addListener(listener);

        // play(...).with(...) groups animator2 and animator3 so they start together, and
        // after(animator) holds that group back until the first animator ends.
        animatorSet.play(animator2).with(animator3).after(animator);
        animatorSet.start();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns an unstarted exit animation: opacity goes from 1 to 0 over 100 ms while the size
     * shrinks to 80% over 150 ms, so the view is already invisible for the last 50 ms of the
     * shrink.
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        long curtm = System.currentTimeMillis();

        // create the animation
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);
        // A pivot of 0.5, 0.5 relative to self keeps the view's center fixed while it shrinks.
        ScaleAnimation scaleAnimationOut = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimationOut.setDuration(100);
        scaleAnimationOut.setDuration(150);

        set.addAnimation(alphaAnimationOut);
        set.addAnimation(scaleAnimationOut);

        // Set on the set itself, this interpolator is shared by both children, because a set built
        // from a null attribute set shares its interpolator by default.
        set.setInterpolator(new OvershootInterpolator());

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    /**
     * Returns the options bundle to pass when starting an activity, naming at most one shared
     * element. With a null image the pair list stays empty and the transition has no shared
     * element. Otherwise the view is paired with name, and the target activity has to use that
     * same transition name for the two views to match.
     */
    public static Bundle makeTransitionBundle(final Activity activity, final View image, String name) {
        long curtm = System.currentTimeMillis();

        List<Pair<View, String>> imagePairs = new ArrayList<>();

        if (image != null) {
            imagePairs.add(Pair.create(image, name));
        }

        // toArray with a presized array turns the list into the varargs array the API expects; its
        // length is always 0 or 1.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                imagePairs.toArray(new Pair[imagePairs.size()]))
                .toBundle();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bundle;
    }

    /**
     * Starts the shake on image immediately. The view slides 5 pixels left over 100 ms, and with a
     * repeat count of 3 in REVERSE mode the animation runs four times in all (left, back, left,
     * back), about 400 ms, ending where it started.
     */
    public static void shakeView(View image) {
        long curtm = System.currentTimeMillis();

        TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(android.view.animation.Animation.REVERSE);

        image.startAnimation(animation);

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns an unstarted animation that moves the view from its own position down by its own
     * height over 250 ms. The y values are fractions of the view's height, so a view 120 pixels
     * tall ends 120 pixels lower.
     */
    public static AnimationSet createSlideInFromTop(Context context) {
        long curtm = System.currentTimeMillis();

        // create the animation
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );

        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    /**
     * Animates the height layout parameter from the current height to height over duration ms. The
     * start height is read once at the call, so any layout change made during the run is
     * overwritten on the next frame. The view must already have layout parameters, since each
     * frame writes into them.
     */
    public static void animateHeight(final View view, final int height, long duration, Animator.AnimatorListener listener) {
        long curtm = System.currentTimeMillis();

        final int startHeight = view.getHeight();
        // The animator counts from 1 to 100 rather than 0 to 1, and each frame turns the value
        // back into a fraction, so the first frame already moves 1% of the way.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long curtm = System.currentTimeMillis();

                float fraction = (((int) animation.getAnimatedValue()) / 100f);

                IntEvaluator evaluator = new IntEvaluator();

                // IntEvaluator gives start + fraction × (end − start) truncated to an int. For
                // example, going from 200 to 400 at value 50 gives a fraction of 0.5 and a height
                // of 300.
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, height);
                // Changing the params field alone does not start a new layout pass, so
                // requestLayout is what makes each frame visible.
                view.requestLayout();

                long endtm = System.currentTimeMillis();
                if (endtm - curtm > 1706499798859L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The listener is optional; with null the animation runs without callbacks.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns an unstarted animation that grows the view from half size to full size about its
     * center over 3 seconds, with a bounce at the end. fillAfter true keeps the full-size end
     * frame, and fillBefore false leaves the start frame unapplied until the animation begins.
     */
    public static AnimationSet createBounceScaleIn(Context context) {
        long curtm = System.currentTimeMillis();

        // create the animation
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimationIn = new AlphaAnimation(0, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleAnimation);

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    /**
     * Mirror of createSlideInFromTop: the view starts one own height below its place and moves up
     * into it over 250 ms.
     */
    public static AnimationSet createSlideInFromBottom(Context context) {
        long curtm = System.currentTimeMillis();

        // create the animation
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );

        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    /**
     * Returns an unstarted entry animation: opacity goes from 0 to 1 over 100 ms while the scale
     * goes from 80% to full about the center over 150 ms. Both run through the set's bounce
     * interpolator, so the size settles with small rebounds.
     */
    public static AnimationSet createFadeBounceIn(Context context) {
        long curtm = System.currentTimeMillis();

        // create the animation
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimationIn = new AlphaAnimation(0, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimationIn.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(alphaAnimationIn);
        set.addAnimation(scaleAnimation);

        set.setInterpolator(new BounceInterpolator());

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499798860L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }
}
