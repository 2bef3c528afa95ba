/*
 * Static helpers for view animation. Some start an animation on the given view at once: the
 * rotate-and-grow sequence, the shake and the height change. Others build and return an unstarted
 * AnimationSet, which the caller must start on a view. One builds a shared-element activity
 * transition Bundle. The interpolator fields are static, so every call of playCombinedAnimator
 * reuses the same instances.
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

public class ViewAnimations {

  private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
  private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
  /**
   * A tension of 4.0, above the default of 2.0, makes each grow animation overshoot further past
   * scale 1 before it settles.
   */
  private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

  /**
   * The constructor always throws, so the class is used only through its static members.
   */
  public ViewAnimations() {
    throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},
        new byte[]{}));
  }

  /**
   * The rotation from 0 to 360 runs first for 250 ms. Both grow animators then run together from
   * 0.2 to 1 for another 250 ms, about 500 ms in all. cb is attached only to secondGrowAnimator,
   * so its start callback fires when the rotation ends, and its end callback fires when growing
   * ends.
   */
  public static void playCombinedAnimator(TextView textView, AnimatorListenerAdapter cb) {
    AnimatorSet animatorSet = new AnimatorSet();

    ObjectAnimator rotationAnimator = ObjectAnimator
        .ofFloat(textView, StringDecoder.decode(new byte[]{},
            new byte[]{}), 0F, 360F);
    rotationAnimator.setDuration(250);
    rotationAnimator.setInterpolator(accelerateInterpolator);

    ObjectAnimator firstGrowAnimator = ObjectAnimator
        .ofFloat(textView, StringDecoder.decode(new byte[]{},
            new byte[]{}), 0.2F, 1F);
    firstGrowAnimator.setDuration(250);
    firstGrowAnimator.setInterpolator(overshootInterpolator);

    ObjectAnimator secondGrowAnimator = ObjectAnimator
        .ofFloat(textView, StringDecoder.decode(new byte[]{},
            new byte[]{}), 0.2F, 1F);
    secondGrowAnimator.setDuration(250);
    secondGrowAnimator.setInterpolator(overshootInterpolator);
    secondGrowAnimator.addListener(cb);

    // after(rotationAnimator) makes both grow animators wait until the rotation finishes.
    animatorSet.play(firstGrowAnimator).with(secondGrowAnimator).after(rotationAnimator);
    animatorSet.start();
  }

  /**
   * The fade from opaque to transparent ends at 100 ms, before the 150 ms shrink to 80% around the
   * view centre. With no fillAfter, the view returns to its normal look once the set ends.
   */
  public static AnimationSet createShrinkFadeAnimation(Context contect) {
    AnimationSet animationSet = new AnimationSet(contect, null);
    AlphaAnimation fadeAnimation = new AlphaAnimation(1.0F, 0F);
    ScaleAnimation scaleAnimation = new ScaleAnimation(
        1.0F, 0.8F, 1.0F, 0.8F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
        0.5F);
    fadeAnimation.setDuration(100);
    scaleAnimation.setDuration(150);
    animationSet.addAnimation(fadeAnimation);
    animationSet.addAnimation(scaleAnimation);
    animationSet.setInterpolator(new OvershootInterpolator());
    return animationSet;
  }

  /**
   * A null avatarIcon gives an empty pair array, so the transition carries no shared element.
   * toArray with a Pair[] argument returns a Pair[], which the unchecked cast then narrows for
   * makeSceneTransitionAnimation.
   */
  public static Bundle makeTransitionBundle(Activity activity, View avatarIcon,
      String avatarIconStr) {
    List<Pair<View, String>> pairs = new ArrayList<>();
    if (avatarIcon != null) {
      pairs.add(Pair.create(avatarIcon, avatarIconStr));
    }

    ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity, (Pair<View, String>[])
            pairs.toArray(new Pair[pairs.size()]));
    return option.toBundle();
  }

  /**
   * The offset is in absolute pixels. One run plus three reversed repeats of 100 ms each moves the
   * view left 5 px, back, left and back again. That takes 400 ms and ends at the start position.
   */
  public static void shakeView(View view) {
    TranslateAnimation animation = new TranslateAnimation(0.0F, -5.0F, 0.0F, 0.0F);
    animation.setInterpolator(new OvershootInterpolator());
    animation.setDuration(100L);
    animation.setRepeatCount(3);
    animation.setRepeatMode(Animation.REVERSE);
    view.startAnimation(animation);
  }

  /**
   * The view moves from its own place down by its full height over 250 ms.
   */
  public static AnimationSet createSlideInFromTop(Context context) {
    AnimationSet set = new AnimationSet(context, null);
    TranslateAnimation translateAnimation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
        Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1F);
    translateAnimation.setDuration(250);
    set.addAnimation(translateAnimation);
    return set;
  }

  /**
   * delayTimeMillis is used as the duration. originalHeight is read once at call time, so a view
   * not yet laid out starts from 0. The layout params are changed in place, so the view keeps
   * targetHeight after the end.
   */
  public static void animateViewHeight(final View view, final int targetHeight,
      final long delayTimeMillis, Animator.AnimatorListener listener) {
    final int originalHeight = view.getHeight();
    ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Values from 1 to 100 give fractions from 0.01 to 1.0, so even the first frame moves
        // slightly. From 200 to 400, a value of 50 gives 300.
        float fraction = (int) animation.getAnimatedValue() / 100f;
        IntEvaluator evaluator = new IntEvaluator();
        view.getLayoutParams().height = evaluator.evaluate(
            fraction, originalHeight, targetHeight);
        view.requestLayout();
      }
    });

    if (listener != null) {
      valueAnimator.addListener(listener);
    }
    valueAnimator.setDuration(delayTimeMillis).start();
  }

  /**
   * The scale grows from 50% to 100% around the centre over 3000 ms with a bounce. fillAfter keeps
   * the full size, and fillBefore(false) means the start scale is not applied before the animation
   * begins.
   */
  public static AnimationSet createBounceScaleAnimation(Context context) {
    AnimationSet set = new AnimationSet(context, null);
    AlphaAnimation fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
    ScaleAnimation scaleAnimation = new ScaleAnimation(
        0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
        0.5F);
    scaleAnimation.setDuration(3000);
    scaleAnimation.setFillAfter(true);
    scaleAnimation.setFillBefore(false);
    scaleAnimation.setInterpolator(new BounceInterpolator());
    set.addAnimation(scaleAnimation);
    return set;
  }

  /**
   * The view starts one full height below its place and slides up into it over 250 ms.
   */
  public static AnimationSet createSlideInFromBottom(Context context) {
    AnimationSet set = new AnimationSet(context, null);
    TranslateAnimation translateAnimation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
        Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0.0F);
    translateAnimation.setDuration(250);
    set.addAnimation(translateAnimation);
    return set;
  }

  /**
   * The fade-in finishes at 100 ms while the scale from 80% to 100% around the centre runs to 150
   * ms. The set's bounce interpolator is applied to both children.
   */
  public static AnimationSet createPopInAnimation(Context context) {
    AnimationSet set = new AnimationSet(context, null);
    AlphaAnimation fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
    ScaleAnimation scaleAnimation = new ScaleAnimation(
        0.8F, 1.0F, 0.8F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
        0.5F);
    fadeAnimation.setDuration(100);
    scaleAnimation.setDuration(150);
    set.addAnimation(fadeAnimation);
    set.addAnimation(scaleAnimation);
    set.setInterpolator(new BounceInterpolator());
    return set;
  }
}
