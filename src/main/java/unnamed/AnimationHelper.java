/*
 * Provides ready-made view animations and transition helpers. The create*Set factories return
 * unstarted AnimationSet objects for the caller to attach to a view. animateHeight,
 * animateTextViewIntro and shakeView start their animation immediately on the given view.
 * makeSharedElementOptions builds an activity-options Bundle for a shared-element transition.
 * Three interpolator instances are held in static fields, created once and reused by every
 * animateTextViewIntro call.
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
import android.view.ViewGroup;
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

public class AnimationHelper {

  /**
   * Fades from transparent to opaque over 100 ms while scaling from 80% to full size around the
   * view's centre over 150 ms. The bounce interpolator is set on the set, not on each child.
   */
  public static AnimationSet createBounceInSet(Context context) {

    AnimationSet animationSet = new AnimationSet(context, null);
    Animation alphaIn = new AlphaAnimation(0, 1);
    Animation scaleIn =
        new ScaleAnimation(0.8F, 1, 0.8F, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    alphaIn.setDuration(100);
    scaleIn.setDuration(150);
    animationSet.addAnimation(alphaIn);
    animationSet.addAnimation(scaleIn);
    animationSet.setInterpolator(new BounceInterpolator());
    return animationSet;
  }

  /**
   * The Y offsets are fractions of the view's own height, so the view starts one full height below
   * its resting place. For example, a 200 px tall view starts 200 px lower and reaches 0 after 250
   * ms.
   */
  public static AnimationSet createSlideUpSet(Context context) {

    AnimationSet animationSet = new AnimationSet(context, null);
    Animation slideUp =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
            Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
    slideUp.setDuration(250);
    animationSet.addAnimation(slideUp);
    return animationSet;
  }

  /**
   * Reverses createBounceInSet: opacity goes from 1 to 0 and scale from 100% to 80% around the
   * centre, using an overshoot interpolator instead of a bounce.
   */
  public static AnimationSet createBounceOutSet(Context context) {

    AnimationSet animationSet = new AnimationSet(context, null);
    Animation alphaIn = new AlphaAnimation(1, 0);
    Animation scaleIn =
        new ScaleAnimation(1f, 0.8F, 1f, 0.8F, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    alphaIn.setDuration(100);
    scaleIn.setDuration(150);
    animationSet.addAnimation(alphaIn);
    animationSet.addAnimation(scaleIn);
    animationSet.setInterpolator(new OvershootInterpolator());
    return animationSet;
  }

  public static AnimationSet createZoomInSet(Context context) {

    AnimationSet animationSet = new AnimationSet(context, null);
    Animation alphaIn = new AlphaAnimation(0, 1);
    // Only this scale step, from half size to full size around the centre, is added to the
    // returned set.
    Animation scaleIn =
        new ScaleAnimation(0.5F, 1, 0.5F, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    scaleIn.setDuration(3000);
    // Fill-after keeps the view at full size once the 3000 ms run ends; fill-before is off.
    scaleIn.setFillAfter(true);
    scaleIn.setFillBefore(false);
    scaleIn.setInterpolator(new BounceInterpolator());

    animationSet.addAnimation(scaleIn);
    return animationSet;
  }

  // Animates the view's layout height from its current height to the given one.
  public static void animateHeight(final View view, final int coneHeight, long duration,
      Animator.AnimatorListener animatorListener) {
    // The start height is read once, before the animator runs, so the view should already be laid
    // out; an unmeasured view reports 0 and grows from 0.
    final int initialHeight = view.getHeight();

    // The animated value 1..100 is used as a percentage of progress, so the first frame is already
    // 1% of the way rather than at the start height.
    ValueAnimator finishingAnim = ValueAnimator.ofInt(1, 100);

    finishingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        // Worked example: start 100 px, target 300 px, animated value 50 gives mul 0.5 and height
        // 100 + 0.5 × 200 = 200 px. IntEvaluator truncates the result to an int.
        float mul = (Integer) animation.getAnimatedValue() / 100f;

        IntEvaluator heightEvaluator = new IntEvaluator();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height =
            heightEvaluator.evaluate(mul, initialHeight, coneHeight);
        // Changing layoutParams.height alone does not resize the view; requestLayout makes the new
        // height take effect on the next layout pass.
        view.requestLayout();
      }
    });

    // The listener is optional; passing null simply starts the animator with no callbacks.
    if (animatorListener != null) {
      finishingAnim.addListener(animatorListener);
    }
    finishingAnim.setDuration(duration).start();
  }

  public static AnimationSet createSlideDownSet(Context context) {

    AnimationSet animationSet = new AnimationSet(context, null);
    Animation slideUp =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
            Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F);
    slideUp.setDuration(250);
    animationSet.addAnimation(slideUp);
    return animationSet;
  }

  public static Bundle makeSharedElementOptions(Activity activity, View cardView,
      String transitionName) {

    List<Pair<View, String>> pairs = new ArrayList<>();
    // With a null cardView the array is empty, and the transition is built with no shared
    // elements.
    if (cardView != null) pairs.add(Pair.create(cardView, transitionName));

    // A generic Pair array cannot be created directly, so a raw Pair array is passed to toArray.
    Pair<View, String>[] array = pairs.toArray(new Pair[pairs.size()]);

    return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, array).toBundle();
  }

  private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
  private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
  private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

  /**
   * Runs a lead animator from 0 to 360 over 250 ms with acceleration. It then runs two animators
   * from 0.2 to 1 together over 250 ms with a strong overshoot. Each animator's property name
   * comes from StringDecoder.decode. The caller's listener is attached only to the second grow
   * animator, so its callbacks follow that animator.
   */
  public static void animateTextViewIntro(TextView textField,
      AnimatorListenerAdapter animatorListenerAdapter) {

    AnimatorSet btnAnimationSet = new AnimatorSet();

    ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(textField,
        StringDecoder.decode( new byte[] {}, new byte[] {}), 0f, 360f);
    leadAnimator.setDuration(250);
    leadAnimator.setInterpolator(accelerateInterpolator);

    ObjectAnimator firstGrowAnimator = ObjectAnimator.ofFloat(textField,
        StringDecoder.decode( new byte[] {}, new byte[] {}), 0.2f, 1f);
    firstGrowAnimator.setDuration(250);
    firstGrowAnimator.setInterpolator(overshootInterpolator);
    ObjectAnimator secondGrowAnimator = ObjectAnimator.ofFloat(textField,
        StringDecoder.decode( new byte[] {}, new byte[] {}), 0.2f, 1f);
    secondGrowAnimator.setDuration(250);
    secondGrowAnimator.setInterpolator(overshootInterpolator);
    secondGrowAnimator.addListener(animatorListenerAdapter);
    // Builds the ordering: both grow animators are scheduled together, and both wait until
    // leadAnimator ends.
    btnAnimationSet.play(firstGrowAnimator).with(secondGrowAnimator).after(leadAnimator);

    btnAnimationSet.start();
  }

  public AnimationHelper() {
    // The constructor always throws, so the class is only usable through its static members.
    throw new UnsupportedOperationException(StringDecoder.decode( new byte[] {}, new byte[] {}));
  }

  public static void shakeView(View view) {

    // Pixel offsets are absolute: the view moves 5 px left and stays level.
    TranslateAnimation animation = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);

    animation.setInterpolator(new OvershootInterpolator());

    animation.setDuration(100);
    // Three repeats in REVERSE mode give four 100 ms passes (left, back, left, back), ending at
    // the start position after about 400 ms.
    animation.setRepeatCount(3);
    animation.setRepeatMode(Animation.REVERSE);
    view.startAnimation(animation);
  }
}
