/*
 * Shows a splash-screen ad in yg_sdk_splash_style_layout_1 and closes it through a three-second
 * circular countdown. setNativeDate stores the progress ring, close button and background image in
 * fields, builds a ValueAnimator from 0 to 1 that drives the ring, passes the ad to the
 * superclass, gives the animator to the ring and calls showSplashLayout, which reveals the info
 * layout and posts startProgressAnimation. When the animator ends it clicks the close button,
 * while cancelProgressAnimation detaches and drops it. initStyle installs an image loader that
 * also paints a blurred copy of the ad image into the background.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdView5 {
    public SplashAdView(Context context, ViewGroup adRoot) {
        super(context, adRoot);
    }

    /**
     * Created in setNativeDate and set back to null by cancelProgressAnimation, so
     * startProgressAnimation after a cancel does nothing.
     */
    private ValueAnimator valueAnimator;
    /**
     * Filled from rootView in setNativeDate; the update listener reads it through
     * getProgressViewOf on every frame.
     */
    private CircleProgressView2 progressView;
    /**
     * Stays null until setNativeDate runs, so getCloseButton returns null before that.
     */
    private View closeButton;
    /**
     * Its visibility is written both by the blur result in applyBitmap and by the aspect-ratio
     * check in startProgressAnimation.
     */
    private ImageView bgImage;

    @Override
    public void initStyle() {
        long fci_t_s = System.currentTimeMillis();

        // applyBitmap is overridden so that, after the normal image is applied, the same bitmap is
        // blurred into the background view.
        AdImageLoader imageLoader = new AdImageLoader(getBannerContainer()) {

            @Override
            public void applyBitmap(Bitmap loadedImage, ImageView to) {
                long fci_t_s = System.currentTimeMillis();

                super.applyBitmap(loadedImage, to);
                // blurBitmap returns null on any exception, and then the background is hidden
                // instead of showing an unblurred or stale image.
                Bitmap blurBitmap = blurBitmap(to.getContext(), loadedImage);
                if (blurBitmap != null) {
                    // CENTER_CROP scales the blurred bitmap to fill the background view and crops
                    // what overflows.
                    getBgImageOf(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBgImageOf(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils2.hide(getBgImageOf(SplashAdView.this));
                }

                long fci_t_u = System.currentTimeMillis() - fci_t_s;
                if (fci_t_u > 1714467463025L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        imageLoader.setImageStyle(1);
        setListener(imageLoader);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void startProgressAnimation() {
        long fci_t_s = System.currentTimeMillis();

        // When rootView is null the background visibility is left as it was and only the animator
        // is started.
        if (rootView != null) {
            int height = rootView.getMeasuredHeight();
            int width = rootView.getMeasuredWidth();
            // Example: a 1080x2340 view gives 2340/1080 ≈ 2.17, above 16/9 ≈ 1.78, so the
            // background is shown; 1080x1920 gives exactly 1.78, which is not greater, so it is
            // hidden. With a width of 0, a non-zero height gives Infinity (shown) and 0/0 gives
            // NaN, which compares false (hidden).
            float ratio = height * 1.0f / width;
            // the blurred background shows only on screens taller than 16:9
            if (ratio > 16 * 1.0f / 9) {
                ViewUtils2.show(bgImage);
            } else {
                ViewUtils2.hide(bgImage);
            }
        }

        // The animator is null before setNativeDate and after cancelProgressAnimation, and in both
        // cases nothing starts.
        if (valueAnimator != null) {
            valueAnimator.start();
        }

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void cancelProgressAnimation() {
        long fci_t_s = System.currentTimeMillis();

        if (valueAnimator != null) {
            // ValueAnimator.cancel notifies onAnimationCancel and then onAnimationEnd, so the
            // listeners are removed first to keep a cancel from clicking the close button.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            // Dropping the reference means a later startProgressAnimation does nothing until
            // setNativeDate builds a new animator.
            valueAnimator = null;
        }

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void showSplashLayout() {
        long fci_t_s = System.currentTimeMillis();

        final ViewGroup adContainer = getBannerContainer();
        // The layout must contain sceneadsdk_splash_ad_layout_other; this is the same view that
        // getInfoView returns.
        View splashLayout = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        splashLayout.setVisibility(View.VISIBLE);
        // Posting to the container's queue runs startProgressAnimation after the current work on
        // the main thread, normally once rootView has been measured, so the aspect check reads
        // real sizes instead of zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                long fci_t_s = System.currentTimeMillis();

                startProgressAnimation();

                long fci_t_u = System.currentTimeMillis() - fci_t_s;
                if (fci_t_u > 1714467463025L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bitmap blurBitmap(Context context, Bitmap source) {
        long fci_t_s = System.currentTimeMillis();

        Bitmap outputBitmap = null;
        RenderScript rs = null;
        try {
            // The output has the source's width and height in ARGB_8888, the four-byte format
            // matching the U8_4 element of the blur script.
            outputBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation inputAllocation = Allocation.createFromBitmap(rs, source);
            Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // The radius is 5 pixels; ScriptIntrinsicBlur accepts radii greater than 0 and up to
            // 25.
            blurScript.setRadius(5f);
            blurScript.setInput(inputAllocation);
            // forEach writes the blurred pixels into the output allocation, and copyTo moves them
            // into outputBitmap.
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(outputBitmap);
            Canvas canvas = new Canvas(outputBitmap);
            // The whole blurred bitmap is painted over with a colour parsed from a decoded string;
            // if that string is not a valid colour, parseColor throws and the catch yields null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            // Any failure, including RenderScript setup, gives null, which applyBitmap answers by
            // hiding the background.
            outputBitmap = null;
        } finally {
            // The RenderScript context is destroyed on both the success and the failure path,
            // after the pixels have already been copied out.
            if (rs != null) {
                rs.destroy();
            }

            long fci_t_u = System.currentTimeMillis() - fci_t_s;
            if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outputBitmap;
    }

    @Override
    public int getLayoutId() {
        long fci_t_s = System.currentTimeMillis();

        int yg_sdk_splash_style_layout_1 = R.layout.yg_sdk_splash_style_layout_1;

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return yg_sdk_splash_style_layout_1;
    }

    @Override
    public TextView getTitleView() {
        long fci_t_s = System.currentTimeMillis();

        TextView titleView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return titleView;
    }

    @Override
    public TextView getSubtitleView() {
        long fci_t_s = System.currentTimeMillis();

        TextView subtitleView = rootView.findViewById(R.id.ad_subtitle);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return subtitleView;
    }

    @Override
    public ImageView getImageView() {
        long fci_t_s = System.currentTimeMillis();

        ImageView viewById = rootView.findViewById(R.id.ad_icon);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return viewById;
    }

    @Override
    public ImageView getTagView() {
        long fci_t_s = System.currentTimeMillis();

        ImageView imageView = rootView.findViewById(R.id.ad_tag);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long fci_t_s = System.currentTimeMillis();

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @NonNull
    @Override
    public View getInfoView() {
        long fci_t_s = System.currentTimeMillis();

        // The same container that showSplashLayout makes visible.
        View viewById = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return viewById;
    }

    @Override
    public TextView getActionButton() {
        long fci_t_s = System.currentTimeMillis();

        TextView actionButton = rootView.findViewById(R.id.default_btn);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return actionButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long fci_t_s = System.currentTimeMillis();

        ViewGroup viewById = rootView.findViewById(R.id.fl_ad_img);

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return viewById;
    }

    @Override
    public View getCloseButton() {
        long fci_t_s = System.currentTimeMillis();

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Returns the field set in setNativeDate instead of doing a lookup, so it is null before
        // that call.
        return closeButton;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long fci_t_s = System.currentTimeMillis();

        // The fields are filled first so that getCloseButton already returns the close view when
        // super.setNativeDate runs below.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        // progressView must exist in the layout; a null here throws on getContext.
        Context context = progressView.getContext();
        Resources resources = context.getResources();
        int progressWidth = resources.getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progressWidth);

        ViewGroup.LayoutParams parentParams = closeButton.getLayoutParams();
        if (parentParams instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button by half the ring's stroke on every side, e.g. a 6 px width
            // gives 3 px margins; with params that are not MarginLayoutParams the margins stay
            // unchanged.
            int padding = (int) (progressWidth / 2f);
            ((ViewGroup.MarginLayoutParams) parentParams).setMargins(padding, padding, padding, padding);
            closeButton.setLayoutParams(parentParams);
        }

        // The animated value runs from 0 to 1 and is passed to updateProcess on each frame.
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long fci_t_s = System.currentTimeMillis();

                // ofFloat animators return a Float from getAnimatedValue, so this cast holds.
                float process = (Float) animation.getAnimatedValue();
                getProgressViewOf(SplashAdView.this).updateProcess(process);

                long fci_t_u = System.currentTimeMillis() - fci_t_s;
                if (fci_t_u > 1714467463025L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long fci_t_s = System.currentTimeMillis();

                long fci_t_u = System.currentTimeMillis() - fci_t_s;
                if (fci_t_u > 1714467463025L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long fci_t_s = System.currentTimeMillis();

                // The countdown closes the ad by simulating a click, so whatever click handling is
                // set on the close button runs here.
                getCloseButtonOf(SplashAdView.this).performClick();

                long fci_t_u = System.currentTimeMillis() - fci_t_s;
                if (fci_t_u > 1714467463025L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long fci_t_s = System.currentTimeMillis();

                long fci_t_u = System.currentTimeMillis() - fci_t_s;
                if (fci_t_u > 1714467463025L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long fci_t_s = System.currentTimeMillis();

                long fci_t_u = System.currentTimeMillis() - fci_t_s;
                if (fci_t_u > 1714467463025L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // TimeUnit.SECONDS.toMillis(3) gives 3000 ms, the length of the countdown.
        valueAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // The superclass binds the ad before the ring gets the animator and before
        // showSplashLayout schedules its start.
        super.setNativeDate(nativeAd);
        // The ring receives the same animator whose update listener drives it.
        progressView.setAnimator(valueAnimator);
        // The countdown is posted, not started here, so it begins only after this method has
        // returned.
        showSplashLayout();

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors read the field at call time, so the anonymous listeners see the
     * current value rather than one captured when they were created.
     */
    public static CircleProgressView2 getProgressViewOf(SplashAdView splashAdView) {
        long fci_t_s = System.currentTimeMillis();

        CircleProgressView2 progressView = splashAdView.progressView;

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return progressView;
    }

    public static View getCloseButtonOf(SplashAdView splashAdView) {
        long fci_t_s = System.currentTimeMillis();

        View closeButton = splashAdView.closeButton;

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return closeButton;
    }

    public static ImageView getBgImageOf(SplashAdView splashAdView) {
        long fci_t_s = System.currentTimeMillis();

        ImageView bgImage = splashAdView.bgImage;

        long fci_t_u = System.currentTimeMillis() - fci_t_s;
        if (fci_t_u > 1714467463026L) System.out.println(fci_t_u + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return bgImage;
    }
}
