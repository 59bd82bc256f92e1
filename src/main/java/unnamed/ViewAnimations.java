/*
 * Builds view animations and starts property animations for Android views. The create methods only
 * build an AnimationSet: a fade plus scale to enter or exit, a slide up or down by the view's own
 * height, or a bouncing zoom. The caller must attach the set to a view and start it. The other
 * helpers start their work at once: a height tween, a three-step text reveal, a short horizontal
 * shake, and a Bundle for shared-element activity transitions. animateTextReveal reuses the static
 * accelerate and overshoot interpolators; the other methods build their interpolators fresh on
 * each call.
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
     * Tension 4 overshoots further than the no-argument OvershootInterpolator, whose default
     * tension is 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws so the class can only be used through its static methods.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The fade runs 100 ms and the scale from 0.8 to 1 about the view's centre runs 150 ms, so the
     * view is fully opaque before it reaches full size. The bounce interpolator is set on the
     * whole set.
     */
    public static AnimationSet createEnterAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet enterAnimation = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        enterAnimation.addAnimation(alphaAnimation);
        enterAnimation.addAnimation(scaleAnimation);
        enterAnimation.setInterpolator(new BounceInterpolator());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return enterAnimation;
    }


    /**
     * Moves the view from one full own height below its place (Y delta 1.0 relative to self) back
     * to 0 over 250 ms, with no fade.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet slideUpAnimation = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        slideUpAnimation.addAnimation(translateAnimation);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slideUpAnimation;
    }

    /**
     * Mirrors createEnterAnimation: opacity goes 1 to 0 in 100 ms and scale 1 to 0.8 about the
     * centre in 150 ms, under a default-tension overshoot.
     */
    public static AnimationSet createExitAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet exitAnimation = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        exitAnimation.addAnimation(alphaAnimation);
        exitAnimation.addAnimation(scaleAnimation);
        exitAnimation.setInterpolator(new OvershootInterpolator());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return exitAnimation;
    }

    /**
     * Only the scale animation is added to the set; it grows the view from half size to full about
     * its centre over 3 seconds.
     */
    public static AnimationSet createZoomInAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet zoomInAnimation = new AnimationSet(context, null);
        // 调整透明度动画，初始透明度为 0 (完全透明)
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        // 缩放动画，初始为 0.5 倍大小，结束为 1 倍大小
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, // 初始和结束的 X 轴缩放比例
                0.5f, 1f, // 初始和结束的 Y 轴缩放比例
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        // Fill-after keeps the final full-size scale once the animation ends, and fill-before is
        // off, so the start scale is not applied before it runs.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator()); // 设置弹跳效果

        zoomInAnimation.addAnimation(scaleAnimation);

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return zoomInAnimation;
    }

    /**
     * Animates the layout height from the current height to targetHeight over the given duration.
     * startHeight is read once at call time, so the view should already be laid out, or getHeight
     * returns 0 and the tween starts from zero.
     */
    public static void animateViewHeight(final View view,
                                         final int targetHeight,
                                         final long duration,
                                         Animator.AnimatorListener listener) {
        long startTime = System.currentTimeMillis();
        final int startHeight = view.getHeight();
        // The animator counts 1 to 100 as a progress value rather than pixels. Starting at 1 means
        // the first frame is already 1% of the way, e.g. 202 for a tween from 200 to 400.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                // The value is an Integer from ofInt; dividing by 100f turns it into a fraction.
                // With value 50, start 200 and target 400, IntEvaluator gives 300.
                final float fraction = (int) animation.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                view.getLayoutParams().height = intEvaluator.evaluate(
                        fraction, startHeight, targetHeight);
                // Changing LayoutParams.height has no visible effect until a layout pass, so each
                // frame requests one.
                view.requestLayout();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714467463157L){
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        // The listener is optional; a null listener just skips registration.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reverse of createSlideUpAnimation: moves from its place to one full own height below over
     * 250 ms.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet slideDownAnimation = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);
        slideDownAnimation.addAnimation(translateAnimation);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slideDownAnimation;
    }

    /**
     * Returns the options Bundle for a scene transition into the next activity. A null shared
     * element leaves the pair list empty, so the transition runs with no shared elements.
     */
    public static Bundle makeTransitionBundle(Activity activity,
                                              View sharedElement,
                                              String transitionName) {
        long startTime = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (sharedElement != null) {
            pairs.add(Pair.create(sharedElement, transitionName));
        }
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity,
                        pairs.toArray(new Pair[pairs.size()]));
        Bundle bundle = optionsCompat.toBundle();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bundle;
    }

    /**
     * Runs three ObjectAnimators on the TextView, with property names taken from decoded strings.
     * The first goes 0 to 360 over 250 ms with acceleration. The other two go 0.2 to 1 over 250 ms
     * with the tension-4 overshoot and start together after the first ends, so the reveal takes
     * about 500 ms.
     */
    public static void animateTextReveal(TextView textView,
                                         AnimatorListenerAdapter listener) {
        long startTime = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{},new byte[]{}),
                0, 360);
        moveUp.setDuration(250);
        moveUp.setInterpolator(accelerateInterpolator);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{},new byte[]{}),
                0.2f, 1f);
        fadeIn.setDuration(250);
        fadeIn.setInterpolator(overshootInterpolator);
        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{},new byte[]{}),
                0.2f, 1f);
        scaleUp.setDuration(250);
        scaleUp.setInterpolator(overshootInterpolator);
        // The listener is attached only to scaleUp, so its callbacks follow that animator: its end
        // arrives at the end of the whole sequence, not after the first step.
        scaleUp.addListener(listener);
        // play/with/after sets the order: fadeIn and scaleUp run together, and both wait until
        // moveUp has finished.
        animatorSet.play(fadeIn).with(scaleUp).after(moveUp);
        animatorSet.start();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Shifts the view 5 px left and back using view animation, so its real position and touch area
     * do not move.
     */
    public static void shakeView(View view){
        long startTime = System.currentTimeMillis();
        TranslateAnimation shakeAnim = new TranslateAnimation(0, -5, 0, 0);

        // 插补器接收到的值是一个0到1的变化的float值
        shakeAnim.setInterpolator(new OvershootInterpolator());
        shakeAnim.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms runs (left, back, left, back), about 400
        // ms in all, ending where it started.
        shakeAnim.setRepeatCount(3);
        shakeAnim.setRepeatMode(Animation.REVERSE);

        view.startAnimation(shakeAnim);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714467463157L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
