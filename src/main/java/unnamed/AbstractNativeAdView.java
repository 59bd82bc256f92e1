/*
 * Renders a native ad into an inflated layout and hands the result to the ad object. The
 * constructor inflates the layout that getLayoutId names into rootView and then calls initStyle,
 * so rootView is already set when overrides run. setNativeDate fills the text and image views that
 * subclass getters return, skipping any getter that returns null, and then notifies the listener.
 * It may add a shake layer, loads the main image, and passes the banner container and the
 * clickable views to the ad. shakeEnabled, adStyle and the extras texts only take effect if they
 * are set before setNativeDate runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractNativeAdView implements AdConfig3 {
    public static final boolean FLAG_ON = true;
    public static final boolean FLAG_OFF = false;
    private String primaryText, secondaryText;
    private boolean shakeEnabled;
    private Context context;
    private int adStyle;
    public NativeRenderListener listener;

    public ViewGroup rootView;
    public boolean viewEnabled;

    public boolean closable;
    public boolean iconVisible;

    public AbstractNativeAdView(Context context, ViewGroup parent) {
        // Only the application context is kept and returned by getContext, while inflation below
        // uses the caller's context, so the caller's theme still applies to the inflated views.
        this.context = context.getApplicationContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so parent only supplies layout params and rootView is not added
        // to it; the caller must attach rootView itself.
        rootView = (ViewGroup) inflater.inflate(getLayoutId(), parent, false);

        // initStyle runs last so that overrides can already look up children of rootView.
        initStyle();
    }

    /**
     * Returns null by default, so setNativeDate skips the ad-type subtitle unless a subclass
     * returns a view.
     */
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * If a logo view exists, an ImageLoadListener over it becomes the listener; otherwise the
     * listener field keeps its current value, which is null on a new instance.
     */
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        ImageView logo = getLogoView();
        if (logo != null) {
            NativeRenderListener listener = new ImageLoadListener(logo);
            setListener(listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public NativeRenderListener getListener() {
        long startTime = System.currentTimeMillis();
        NativeRenderListener listener = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Both aliases simply replace the current listener, including any listener that initStyle
     * installed.
     */
    public void setImageLoader(NativeRenderListener loader) { setListener(loader); }

    public void bindImageLoader(NativeRenderListener loader) { setListener(loader); }

    public void setListener(NativeRenderListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(
          null,
          StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // A null ad returns before any view is touched, so views keep whatever they showed before.
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463009L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The description text is the ad's headline, or the extras fallback when the headline is
        // empty.
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            descriptionView.setText(resolveDescription(ad));
        }

        TextView subtitleView = getSubtitleView();
        if (subtitleView != null) {
            String adType = ad.getAdType();
            // TextUtils.isEmpty treats null and "" alike, so either value hides the subtitle with
            // GONE and frees its space.
            if (TextUtils.isEmpty(adType)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(adType);
            }
        }

        // A nonzero placeholder resource wins over getErrorMessage. For example, resource set and
        // message "x" shows the resource and ignores the message. Only when the resource is 0 and
        // the message is non-empty is the message loaded as an image URI.
        if (ad.getPlaceholderRes() != 0) {
            ImageView errorImgView = getAdTagView();
            if (errorImgView != null) {
                errorImgView.setImageResource(ad.getPlaceholderRes());
            }
            ViewUtils.show(errorImgView);
        } else if (!TextUtils.isEmpty(ad.getErrorMessage())) {
            ImageView errorImgView = getAdTagView();
            if (errorImgView != null) {
                ImageLoader instance = ImageLoader.getInstance();
                instance.displayImage(ad.getErrorMessage(), errorImgView, AdImageLoaderHelper.getDisplayOptions());
            }
            ViewUtils.show(errorImgView);
        } else {
            ImageView errorImgView = getAdTagView();
            ViewUtils.hide(errorImgView);
        }

        TextView brandView = getBrandView();
        if (brandView != null) {
            // The brand view shows getCtaText rather than a brand name.
            brandView.setText(ad.getCtaText());
        }

        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(ad));
        }

        // The listener receives the ad after the texts are set and before the shake and image
        // steps.
        NativeRenderListener listener = this.listener;
        if (listener != null) {
            listener.onResult(ad);
        }

        // A subclass-supplied shake parent receives the layer directly. Without one, the deferred
        // overlay is used only when adStyle is 51; any other style, such as 50, gets no layer.
        if (shakeEnabled) {
            ViewGroup parent = getShakeParent();
            if (parent != null) {
                LayoutInflater.from(parent.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, true);
            } else if (adStyle == 51) {
                showShakeLayer();
            }
        }

        ImageView imageView = getImageView();
        if (imageView != null) {
            // getBody is tried first, then the first entry of getImageUrls. The view is set
            // INVISIBLE, keeping its space, only when url ends up null, meaning a null body and no
            // image URLs.
            String url = ad.getBody();
            if (TextUtils.isEmpty(url)) {
                List<String> urls = ad.getImageUrls();
                if (urls != null && urls.size() > 0) {
                    url = urls.get(0);
                }
            }

            if (url != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader instance = ImageLoader.getInstance();
                instance.displayImage(url, imageView, AdImageLoaderHelper.getDisplayOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // getBannerContainer is dereferenced without a null check, so every subclass must return a
        // non-null container.
        ViewGroup bannerContainer = getBannerContainer();
        // The tags record on the container which layout id and which renderer produced it.
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
        bannerContainer.setTag(R.id.tag_native_render, this);

        List<View> clickViews = collectClickableViews();

        ViewGroup rootView = getRootView();
        // setConfig must come before showAfterDelay and loadViews so the ad can use this renderer
        // during both calls.
        ad.setConfig(this);
        ad.showAfterDelay(bannerContainer, rootView);

        ad.loadViews(bannerContainer, clickViews);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns primaryText unless it is null or empty, then secondaryText. Both stay null until
     * setExtras supplies them.
     */
    private String resolveFallbackText() {
        long startTime = System.currentTimeMillis();
        String text = TextUtils.isEmpty(primaryText) ? secondaryText : primaryText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    private String resolveTitle(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // The title text is taken from getIconUrl and falls back to the extras text when that
        // value is empty.
        String title = ad.getIconUrl();
        if (TextUtils.isEmpty(title)) {
            title = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    private String resolveDescription(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        String description = ad.getHeadline();
        if (TextUtils.isEmpty(description)) {
            description = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * The list order is brand, banner container, image, description, title, then container. Null
     * views are left out and nothing is deduplicated, so a view returned by two getters appears
     * twice.
     */
    public List<View> collectClickableViews() {
        long startTime = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getBrandView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getImageView());
        addIfNotNull(clickViews, getDescriptionView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getContainerView());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }

    public void setExtras(Map<String, String> extras) {
        long startTime = System.currentTimeMillis();
        // A null or empty map leaves the previous texts unchanged. A non-empty map overwrites both
        // texts, with null for any key it lacks.
        if (extras != null && extras.size() > 0) {
            primaryText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryText);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The overlay waits for the next global layout, because measured size and position are only
     * known after layout.
     */
    private void showShakeLayer() {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStartTime = System.currentTimeMillis();
                // The listener removes itself first, so the layer is added once per call rather
                // than on every layout pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container's parent must be a ViewGroup, or the cast throws.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();

                LayoutInflater inflater = LayoutInflater.from(bannerContainer.getContext());
                View shakeLayer = inflater.inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The layer gets the container's measured width and height and is placed at the
                // container's x and y within the parent. Because it is added after the container,
                // it is drawn on top of it in default child order.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight());
                parent.addView(shakeLayer, layoutParams);

                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
                long layoutElapsed = System.currentTimeMillis() - layoutStartTime;
                if (layoutElapsed > 1714467463009L) {
                    System.out.println(layoutElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public ViewGroup getShakeParent() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setViewEnabled(boolean viewEnabled) {
        long startTime = System.currentTimeMillis();
        this.viewEnabled = viewEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) rootView;
    }

    /**
     * adStyle is read only by the shake branch of setNativeDate, so it must be set before that
     * call.
     */
    public void setAdStyle(int adStyle) {
        long startTime = System.currentTimeMillis();
        this.adStyle = adStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClosable(boolean closable) {
        long startTime = System.currentTimeMillis();
        this.closable = closable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null views are dropped so that the ad only receives real click targets.
     */
    public void addIfNotNull(List<View> views, View v) {
        long startTime = System.currentTimeMillis();
        if (v != null) {
            views.add(v);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This flag is read only in setNativeDate; changing it afterwards does not add or remove a
     * layer.
     */
    public void setShakeEnabled(boolean shakeEnabled) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setIconVisible(boolean iconVisible) {
        long startTime = System.currentTimeMillis();
        this.iconVisible = iconVisible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463009L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
