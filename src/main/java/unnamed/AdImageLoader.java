/*
 * Renders an ad into a caller-supplied container, either as the first of its image URLs, loaded
 * asynchronously, or as a ready native view. For images, bindMedia builds the view with
 * createImageView, starts loadImage with a listener, retries once through dispatchLoad on failure,
 * and on success posts applyBitmap, which sizes the container from the bitmap's aspect ratio and
 * the image style. For native views it attaches the view and then, depending on videoMode, resizes
 * the container in fitViewHeight or the inner content in adjustMediaLayout once a global layout
 * reports real sizes. imageUrl, loadCount, layoutListenerAdded and layoutCounter are instance
 * state shared across these callbacks, so style and video mode should be set before bindMedia.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片广告渲染器，负责异步加载图片\设置图片广告布局等
 */
public class AdImageLoader extends AspectRatioView {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int DEFAULT_STYLE = 1;

    /**
     * Set by bindMedia to the holder's first URL and read by every later loadImage call, including
     * retries.
     */
    private String imageUrl;
    /**
     * Read lazily by applyBitmap and fitViewHeight when their layout work runs, so a change made
     * after bindMedia can still take effect.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;
    /**
     * Read once in bindMedia to pick the native-view sizing path: 0 resizes the container, 1
     * resizes the inner content, and any other value leaves sizes untouched.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Ensures applyBitmap registers at most one deferred layout listener for this instance, even
     * if it is called again while the container width is still 0.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Shared by the deferred layout listener so the re-run of applyBitmap happens only on the
     * first increment from 0; it is never reset.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);
    public ViewGroup container;
    private boolean roundCircle;
    /**
     * -1 means no uniform radius; createImageView only uses values above 0, so 0 also gives square
     * corners unless another option applies.
     */
    private int cornerRadius;
    private boolean customCorners;
    private int cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;
    /**
     * Counts load attempts made through dispatchLoad; the first attempt from bindMedia does not
     * pass through here, so it starts at 0 and allows exactly one retry.
     */
    private int loadCount;

    public AdImageLoader(ViewGroup container) {
        this(container, false);
    }

    public AdImageLoader(ViewGroup container, boolean roundCircle) {
        this(container, roundCircle, -1);
    }

    public AdImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * Uniform-corner constructor that the shorter overloads delegate to; customCorners stays false
     * here.
     */
    public AdImageLoader(ViewGroup container, boolean roundCircle, int cornerRadius) {
        this.container = container;
        this.roundCircle = roundCircle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * Arguments arrive in the order top-left, bottom-right, bottom-left, top-right and are stored
     * by name, while createImageView passes them on as top-left, top-right, bottom-right,
     * bottom-left.
     */
    public AdImageLoader(ViewGroup container, int topLeft, int bottomRight, int bottomLeft, int topRight) {
        this.container = container;
        roundCircle = false;
        customCorners = true;
        cornerRadius = -1;
        cornerTopLeft = topLeft;
        cornerTopRight = topRight;
        cornerBottomRight = bottomRight;
        cornerBottomLeft = bottomLeft;
        loadCount = 0;
    }

    /**
     * 图片加载
     *
     * @param loadListener ImageLoadCallback
     */
    private void loadImage(ImageLoadCallback loadListener) {
        long startTime = System.currentTimeMillis();
        // With a null or empty URL no request is made, so the listener is never called and the
        // image view stays empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            //异步加载图片
            ImageLoadManager.getInstance().loadImage(imageUrl, AdImageLoaderHelper.getDisplayOptions(), loadListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发图片加载监听
     */
    private void dispatchLoad(LoadListener loadListener) {
        long startTime = System.currentTimeMillis();
        // The first failure raises loadCount to 1 and reloads; a second failure raises it to 2,
        // and the load is abandoned without notifying anyone further.
        loadCount++;
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes the same listener again, so a further failure comes back into this method through
        // onLoadingFailed.
        loadImage(loadListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return ImageStyle
     */
    public static int getImageStyle(AdImageLoader loader) {
        long startTime = System.currentTimeMillis();
        // Static accessors like this one give the anonymous listeners below access to private
        // state of the enclosing instance.
        int style = loader.imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * Returns the live counter rather than a copy, so increments made by callers are seen by every
     * other user.
     */
    public static AtomicInteger getLayoutCounter(AdImageLoader loader) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = loader.layoutCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * Entry point used by the load listener's failure callback to route a retry through the retry
     * cap.
     */
    public static void dispatchLoadFor(AdImageLoader loader, LoadListener loadListener) {
        long startTime = System.currentTimeMillis();
        loader.dispatchLoad(loadListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按图片宽高比调整容器高度并显示图片
     *
     * @param bitmap
     * @param imageView
     */
    public void applyBitmap(final Bitmap bitmap, final ImageView imageView) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null bitmap would fail here; the listener path only passes what the loader delivered
        // to onLoadingComplete.
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        // A width of 0 means the container has not been measured yet, so sizing is deferred to the
        // image view's next layout.
        int layoutWidth = container.getWidth();
        if (layoutWidth != 0) {
            // 16:9 ， 建议高度widthSize / (16/9f)
            int recommendLayoutHeight = (int) (layoutWidth / (16 / 9f));

            //图片高宽比，宽600高300,求出比例为2.0
            double imgRatio = (double) imgWidth / imgHeight;
            //大尺寸样式且比例不大于0.8时使用建议高度，图片显示方式保持不变
            int layoutHeight;
            // Large style with a portrait or near-square image (width/height at most 0.8) keeps
            // the 16:9 height and CENTER_CROP. Example: width 1080 and a 400x600 image give ratio
            // 0.667, so height = (int)(1080 / 1.778) = 607.
            if (getImageStyle(AdImageLoader.this) == 1 && imgRatio <= 0.8) {
                //布局高度=建议高度
                layoutHeight = recommendLayoutHeight;
                LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutHeight);
            } else {
                //布局高度 = 布局宽度 / 图片高宽比，这样就可以保证图片不会被拉伸。
                layoutHeight = (int) (layoutWidth / imgRatio);
                //图片大小适应布局大小，即拉伸类型为FIT_XY
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutHeight);
            }
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imgWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imgHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutHeight);
            // The other branch follows the image instead: a 600x300 image in a 1080-wide container
            // gives ratio 2.0, height 540 and FIT_XY, with no distortion because the box matches
            // the image.
            container.getLayoutParams().height = layoutHeight;
            // A layout pass is requested only when the height differs from the 16:9 value; when it
            // equals 607 in the example above, the new height waits for whatever layout happens
            // next.
            if (recommendLayoutHeight != layoutHeight) {//重新布局
                LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + recommendLayoutHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the listener is added, so a re-entrant call that still sees width 0 skips
            // this branch instead of stacking listeners.
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long startTime = System.currentTimeMillis();
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removed on the first callback, so the listener fires at most once whatever
                    // applyBitmap does next.
                    imageView.removeOnLayoutChangeListener(this);
                    final AtomicInteger layoutCounter = getLayoutCounter(AdImageLoader.this);//保证布局render之执行一次
                    // getAndIncrement returns 0 only for the first caller, so the bitmap is
                    // re-applied with real sizes only once per instance.
                    if (layoutCounter.getAndIncrement() == 0) {
                        applyBitmap(bitmap, imageView);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467463006L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // The bitmap is shown immediately even when sizing was deferred; the deferred re-run sets
        // it again.
        imageView.setImageBitmap(bitmap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加广告View
     *
     * @param holder AdHolder<?>
     */
    @Override
    public void bindMedia(AdHolder<?> holder) {
        long startTime = System.currentTimeMillis();
        // With no container or holder there is nothing to render into, so nothing is added and no
        // load starts.
        if (container == null || holder == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final View nativeView = holder.getNativeView();
        // A null native view means the holder carries image URLs instead of a prepared view.
        if (nativeView == null) {//广告物料是图片
            final List<String> urls = holder.getImageUrls();

            // Empty material returns before any view is created, so the container is left
            // unchanged.
            if (urls == null || urls.size() == 0) {//广告物料是空的
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            final ImageView imageView = createImageView();
            // Only the first URL is shown; any further images in the list are ignored.
            imageUrl = urls.get(0);//取第一张图片

            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);

            // This call does not go through dispatchLoad, so it is not counted in loadCount; only
            // retries are.
            loadImage(new LoadListener() {

                private void applyLoadedBitmap(Bitmap loadedBitmap, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    applyBitmap(loadedBitmap, imageView);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467463005L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    // Passes this same listener, so a successful retry lands in onLoadingComplete
                    // below.
                    dispatchLoadFor(AdImageLoader.this, this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467463005L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
                    long startTime = System.currentTimeMillis();
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // View.post queues the work on the container's UI-thread message queue, so
                    // applyBitmap touches views on the main thread even if the loader calls back
                    // elsewhere.
                    container.post(() -> applyLoadedBitmap(loadedBitmap, imageView));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467463005L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Added right after the load starts with MATCH_PARENT (-1) width and height;
            // applyBitmap later changes only the container's height.
            container.addView(imageView, -1, -1);
        } else {//广告物料是NativeView
            // The native view is detached from any current parent first, because addView throws if
            // a child already has a parent.
            ViewUtils2.removeFromParent(nativeView);
            container.addView(nativeView, -1, -1);
            // Sizing runs through global layout listeners because the view's width and height are
            // 0 until it has been laid out.
            if (videoMode == 0) {
                fitViewHeight(nativeView);
            } else if (videoMode == 1) {
                adjustMediaLayout(nativeView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整view的布局
     *
     * @param view View
     */
    public void adjustMediaLayout(final View view) {
        long startTime = System.currentTimeMillis();
        // The listener stays registered until a size mismatch is found and fixed, so it keeps
        // running on every global layout while sizes already agree.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View target = view;
                // For a MediaViewLayout the inner content is measured and resized, not the
                // wrapper.
                if (target instanceof MediaViewLayout) {
                    target = ((MediaViewLayout) target).getContent();
                }
                int width = target.getWidth();
                int height = target.getHeight();

                // Unmeasured content is skipped and the listener stays in place for the next
                // layout pass.
                if (width == 0 || height == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467463006L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Landscape content keeps its own ratio; portrait content is fitted into a 16:9
                // box of the container's width.
                double ratio = width * 1.0 / height;
                double cur = ratio;
                boolean isLand = height < width;
                if (!isLand) {
                    cur = 16 / 9f;
                }

                int layoutW = container.getWidth(), layoutH = container.getHeight();
                // Example: container 1080 wide and portrait content 720x1280 (ratio 0.5625) give
                // rightH = (int)(1080 / 1.778) = 607 and rightW = (int)(607 * 0.5625) = 341, a
                // centred portrait inside a 16:9 slot.
                int rightH = (int) (layoutW / cur);
                int rightW = (int) (rightH * ratio);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutW + StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutH);
                // Landscape 1280x720 in a 1080-wide container gives rightH 607 and rightW
                // (int)(607 * 1.778) = 1079, so truncation alone can cause one resize.
                if (rightH != layoutH || rightW != layoutW) {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutH + StringDecoder.decode(new byte[]{}, new byte[]{}) + rightH);
                    target.getLayoutParams().height = rightH;
                    if (rightW != 0) {
                        target.getLayoutParams().width = rightW;
                    }
                    // Portrait content leaves bars at the sides of the 16:9 slot, so the wrapper
                    // view gets a background colour.
                    if (!isLand) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // Removed only after a resize, so the layout pass requested above does not
                    // trigger this logic again.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自适应代码位宽高，适配不是16:9的视频宽高
     *
     * @param mediaView 需要自适应的View
     */
    public void fitViewHeight(final View mediaView) {
        long startTime = System.currentTimeMillis();
        // Resizes the container's height rather than the media view, using the media view's
        // measured aspect ratio.
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // Returning early keeps the listener registered until both dimensions are
                // non-zero.
                if (mediaView.getWidth() == 0 || mediaView.getHeight() == 0) {
                    return;
                }
                // Removed as soon as real sizes exist, so the calculation below runs exactly once,
                // even if the container height ends up unchanged.
                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = mediaView.getWidth();
                int height = mediaView.getHeight();
                double ratio = width * 1.0 / height;

                double cur = ratio;

                boolean isLand = height < width;
                boolean is_large = getImageStyle(AdImageLoader.this) == DEFAULT_STYLE;
                // Large style forces portrait media into 16:9, and small style forces landscape
                // media into a 9:16 box; other combinations keep the media's own ratio.
                if (!is_large && isLand) {
                    cur = 9 / 16f;
                } else if (is_large && !isLand) {
                    cur = 16 / 9f;
                }

                int layoutW = container.getWidth(), layoutH = container.getHeight();
                // Examples with a 1080-wide container: large style with 1280x720 media gives 607,
                // large with 720x1280 media also gives 607, and small with 1280x720 media gives
                // (int)(1080 / 0.5625) = 1920.
                int rightH = (int) (layoutW / cur);

                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutW + StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutH);
                // A layout pass is requested only when the height actually changes, which avoids a
                // needless re-layout.
                if (rightH != layoutH) {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutH + StringDecoder.decode(new byte[]{}, new byte[]{}) + rightH);
                    container.getLayoutParams().height = rightH;
                    container.requestLayout();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置视频广告的显示方式
     *
     * @param videoMode 0：按视频比例调整容器高度，1：调整视频视图尺寸
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        // Only bindMedia reads this value, so it must be set before bindMedia to affect a native
        // view.
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置布局显示样式
     *
     * @param style ImageStyle
     */
    public void setImageStyle(@ImageStyle int style) {
        long startTime = System.currentTimeMillis();
        // Style 1 (DEFAULT_STYLE) is the large style tested by applyBitmap and fitViewHeight.
        imageStyle = style;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建ImageView，按配置使用圆形或圆角
     *
     * @return ImageView or {@link RoundImageView}
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        // Options are checked in order: a full circle wins over a uniform radius, which wins over
        // per-corner radii; with none of these a plain ImageView is used.
        if (roundCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }

        // CENTER_CROP is the starting scale type; applyBitmap switches to FIT_XY when the
        // container is sized to the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463006L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

}
