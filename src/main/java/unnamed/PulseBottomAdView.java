/*
 * Binds a banner ad style to views found under the root view held by BannerView, with a text
 * button at the bottom that pulses without stopping. The constructor caches that button and starts
 * its scale animation. The other overridden getters look up their parts by id on every call.
 * setNativeDate lets the base class handle the ad first, then copies the ad's call-to-action text
 * onto the cached button. Getters for parts this style lacks return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class PulseBottomAdView extends BannerView {
    /**
     * Cached once in the constructor, so the animation and later setNativeDate calls act on the
     * same view.
     */
    private final TextView bottomButton;

    public PulseBottomAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // this.rootView is set by the BannerView constructor, so this lookup only works after
        // super has run. If the tree has no bottom_btn, the setAnimation call below throws
        // NullPointerException and construction fails.
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        // Scales both axes from 90% to 105% around the button's own centre, since the pivots are
        // half its size.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE, each 200 ms pass runs the other way from the last one. One
        // grow-and-shrink cycle therefore takes 400 ms and repeats until the animation is
        // cancelled.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        animation.start();

    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();

        // Searches the view tree on each call; findViewById returns null when the id is absent,
        // and that null is passed on to the caller.
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only above this threshold; the found view is returned either
        // way.
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style code, returned without any lookup.
        return 1;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();

        // Returns the final field set in the constructor, so the @NonNull promise holds whenever
        // construction has succeeded.
        View view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();

        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDefaultTitleView() {
        long startTime = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getExtraImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no extra image.
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // The base class handles the ad before the button text is replaced. A null ad leaves the
        // previous text in place.
        super.setNativeDate(ad);
        if (ad != null) {
            bottomButton.setText(ad.getCtaText());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
