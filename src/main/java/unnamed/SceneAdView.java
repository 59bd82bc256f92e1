/*
 * Builds a BannerView style with a countdown. The constructor caches three views from rootView and
 * starts an endless pulsing scale animation on the bottom button. initIndicator installs a
 * CountdownCallback bound to the countdown text view. While the seconds stay above zero, the
 * callback writes a formatted count; at zero or below, it hides the countdown title row and shows
 * the scene title image. setNativeDate copies the ad's call-to-action text onto the bottom button
 * after the base class has handled the ad. The remaining getters map base-class slots to view ids
 * in one fixed layout, returning null for the image, title and logo slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneAdView extends BannerView {

    /**
     * Cached in the constructor; getButtonView returns it, setNativeDate labels it, and the pulse
     * animation runs on it.
     */
    private TextView bottomButton;
    /**
     * Hidden by the countdown callback once the count reaches zero; read through the static
     * accessor.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Made visible at the same moment the countdown row is hidden.
     */
    private ImageView sceneTitleImage;

    public SceneAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // These lookups read the inherited rootView after the superclass constructor has run; each
        // yields null if the layout lacks the id.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% on both axes around the view's own centre, with pivots at 0.5
        // relative to itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Reverse mode with infinite repeats makes the button grow and then shrink forever. It
        // goes from 0.9 to 1.0 in 200 ms and back to 0.9 in 200 ms, a 400 ms pulse.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        Interpolator interpolator = new AccelerateDecelerateInterpolator();
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(200);
        // Attaches the animation and then starts it; nothing in this class cancels it.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutResId() {
        long r = System.currentTimeMillis();
        // This layout must contain every id looked up in this class, or the matching getters
        // return null.
        int layoutResId = R.layout.yg_sdk_interction_style_12;
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public ImageView getImageView() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long r = System.currentTimeMillis();
        // The cast to ViewGroup fails if the id names a plain view; the result is null if the id
        // is absent.
        View viewById = rootView.findViewById(R.id.advanced_view_container);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) viewById;
    }

    @Override
    public TextView getTitleView() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getSubTitleView() {
        long r = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) viewById;
    }

    @Override
    public TextView getCountdownText() {
        long r = System.currentTimeMillis();
        // The countdown text view; initIndicator also hands it to CountdownCallback.
        View viewById = rootView.findViewById(R.id.native_interction_countdown_text);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) viewById;
    }

    @Override
    public TextView getActionButton() {
        long r = System.currentTimeMillis();
        // Uses the same id as the cached bottomButton, so when that view exists this returns the
        // same view as getButtonView.
        View viewById = rootView.findViewById(R.id.bottom_btn);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) viewById;
    }

    @Override
    public View getCloseButton() {
        long r = System.currentTimeMillis();
        // Returned as a plain View, so no cast can fail here.
        View view = rootView.findViewById(R.id.close_btn);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long r = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.ad_tag);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) viewById;
    }

    @Override
    public int getImageStyle() {
        long r = System.currentTimeMillis();
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long r = System.currentTimeMillis();
        // Returns the cached field rather than doing a fresh lookup, so it is the same view the
        // animation pulses.
        TextView view = bottomButton;
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initIndicator() {
        long r = System.currentTimeMillis();
        // 设置倒计时指示器
        CountdownCallback countdownCallback = new CountdownCallback(getCountdownText());
        setIndicator(countdownCallback);
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long r = System.currentTimeMillis();
        // Base handling runs first, and then the button label is overwritten with the ad's CTA
        // text. A null ad skips only that labelling step.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            bottomButton.setText(nativeAd.getCtaText());
        }
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An inner, non-static class, so it can reach its enclosing view through SceneAdView.this.
     */
    public class CountdownCallback extends TextViewHolder {

        public CountdownCallback(TextView view) {
            super(view);
        }

        @Override
        public void onCountdown(int second) {
            long r = System.currentTimeMillis();
            TextView view = getView();
            // If the bound view is null, the tick is ignored entirely, including the switch at
            // zero.
            if (view != null) {
                // For example, second = 5 writes the formatted count of 5, while second = 0 or any
                // negative value takes the else branch.
                if (second > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second));
                } else {
                    // This switch reapplies on every tick at or below zero, so repeated zero ticks
                    // only set the same visibility again.
                    getCountdownTitleLayout(SceneAdView.this).setVisibility(View.GONE);
                    getSceneTitleImage(SceneAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long k = System.currentTimeMillis() - r;
            if (k > 1714467463012L) {
                System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A static accessor that reads the private field of the given instance; the callback calls it
     * with SceneAdView.this.
     */
    public static ImageView getSceneTitleImage(SceneAdView adView) {
        long r = System.currentTimeMillis();
        ImageView imageView = adView.sceneTitleImage;
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The counterpart accessor for the countdown row; a null argument throws NullPointerException.
     */
    public static LinearLayout getCountdownTitleLayout(SceneAdView adView) {
        long r = System.currentTimeMillis();
        LinearLayout layout = adView.countdownTitleLayout;
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463012L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }
}
