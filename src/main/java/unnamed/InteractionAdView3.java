/*
 * Builds an interstitial-style ad view on top of BannerView. The constructor looks up a background
 * view and the action button in rootView, then sets the background spinning forever and the button
 * pulsing forever. The getter overrides pass the base class the views it fills, all taken from the
 * layout named by getLayoutResId; the subtitle, info and icon getters return null, so this style
 * has no such slots. initIndicator hands the countdown TextView to a CountdownTextUpdater, which
 * shows each remaining second as HTML and hides the text once the count drops below zero. rootView
 * is read right after super, so the base constructor must already have set it.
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

public class InteractionAdView3 extends BannerView {
    /**
     * Kept as a field so getActionView returns the same button that carries the pulse animation;
     * stays null if the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);

        // Returns null when the layout has no light_bg, and then no spin is started.
        View lightBgView = rootView.findViewById(R.id.light_bg);
        //动画控制
        // 创建旋转动画
        // 如果视图找到了，开始旋转动画
        if (lightBgView != null) {
            // 创建从0度到360度的旋转动画
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000); // 动画持续时间为3秒
            rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限重复

            // 定义动画插值器，这里使用线性插值器以实现恒定速度的旋转
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            // With a linear interpolator the speed is constant: 360 degrees over 3000 ms is 120
            // degrees per second, with no slowdown where one turn wraps into the next.
            rotateAnimation.setInterpolator(linearInterpolator);

            // 应用动画
            lightBgView.startAnimation(rotateAnimation);
        }

        // Looked up once here and reused by getActionView; every other getter does a fresh lookup.
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // 创建ScaleAnimation对象
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.70f, 1.05f, 0.70f, 1.05f, // 缩放比例
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f); // 缩放中心点

            // REVERSE with INFINITE makes the button grow from 0.70 to 1.05 and then shrink back.
            // Each leg takes 200 ms, so one full pulse lasts 400 ms.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            // Accelerate-decelerate eases the scale at both ends of each leg, so the pulse slows
            // at its smallest and largest sizes.
            scaleAnimation.setInterpolator(interpolator);

            scaleAnimation.setDuration(200);

            // setAnimation only attaches the animation to the view; the start() call below makes
            // it begin on the next drawn frame.
            adButton.setAnimation(scaleAnimation);

            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title text comes from the ad_des view, and the cast assumes that view is a TextView.
        TextView ret = (TextView) rootView.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this style has no subtitle view.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // This style's ad tag id is native_interction_ad_tag, unlike the ad_tag id used by
        // NewsAdView.
        ImageView ret = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up again on each call rather than cached.
        ViewGroup ret = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView ret = (TextView) rootView.findViewById(R.id.countdown_tv);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this style has no info view.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View ret = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this style has no icon view.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the button found in the constructor, so callers get the same instance that
        // carries the pulse animation.
        View ret = adButton;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style number returned for every instance of this view.
        return 1;
    }

    @Override
    public void initIndicator() {
        long startTime = System.currentTimeMillis();
        // getCountdownView does a new lookup here, and the updater keeps the view it receives. If
        // countdown_tv is missing, the updater holds null and skips the text update.
        setIndicator(new CountdownTextUpdater(getCountdownView()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain every id the getters look up. A missing id makes that getter
        // return null.
        int ret = R.layout.yg_sdk_interction_style_7;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467463015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Turns the countdown indicator's per-second updates into text on one TextView, and hides that
     * view once the count goes negative.
     */
    public static class CountdownTextUpdater extends TextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int second) {
            long startTime = System.currentTimeMillis();
            // The view may be null when the layout had no countdown_tv, so the text is set only if
            // a view exists.
            TextView textView = getView();
            if (textView != null) {
                // The second is put into a format template, and the result is parsed as HTML so
                // markup in the template is shown as styling.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second)));
            }
            // 倒计时结束后隐藏
            if (second < 0) {
                // This runs after the text update, so a negative second still writes text before
                // the view is hidden. A count of 0 stays visible and -1 hides it.
                ViewUtils2.hide(textView);
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1714467463014L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
