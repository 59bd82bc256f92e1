/*
 * Wraps one loaded Tencent GDT unified native ad (NativeUnifiedADData) so the app's shared
 * native-ad base type can read its texts, images and media view, bind it to views, and release it.
 * The host calls getNativeView first, which creates a MediaView only for video ads, and then
 * onViewsReady (directly or through prepareView), which binds the ad to the views and binds that
 * MediaView if it exists. onViewsReady finds a NativeAdContainer among the container's ancestors,
 * or adds one with a small proxy click view. The ad's SDK callbacks send clicks and exposures to
 * the base reporting methods, and send errors to EventReporter5 tagged with this ad's placement,
 * slot and scene ids.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AdLoadResult extends BaseNativeAd<NativeUnifiedADData> {
    /**
     * Stays null until getNativeView sees a video pattern, so onViewsReady binds media only when
     * getNativeView ran before it.
     */
    private MediaView mediaView;
    /**
     * May be null from the shorter constructor; onViewsReady then builds a default option once and
     * stores it here for later binds.
     */
    private VideoOption videoOption;

    /**
     * Ids set once per ad and attached to error metrics; read through the static getters below
     * from the listener inside onViewsReady.
     */
    private final String placementId;
    private final String slotId;
    private final String sceneId;

    /**
     * Side length in pixels of the proxy click view, worked out once when the class loads from 15
     * dp of the screen density.
     */
    private static final int clickViewSize = DisplayUtils2.dpToPx(15.0F);

    /**
     * Same as the full constructor with no video option, so a default VideoOption is built later
     * if a video is bound.
     */
    public AdLoadResult(NativeUnifiedADData ad, String placementId, String slotId, String sceneId, AdListener2 adListener) {
        this(ad, null, placementId, slotId, sceneId, adListener);
    }

    public AdLoadResult(NativeUnifiedADData ad, VideoOption videoOption, String placementId, String slotId, String sceneId, AdListener2 adListener) {
        super(ad, adListener);
        this.placementId = placementId;
        this.slotId = slotId;
        this.sceneId = sceneId;
        this.videoOption = videoOption;
    }

    /**
     * Returns only the SDK's isAppAd flag for the wrapped ad, with no check of expiry or loaded
     * state.
     */
    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        boolean appAd = data.isAppAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    /**
     * Binds the ad to the views and wires its callbacks. Does nothing if the container is null or
     * the click list is null or empty. Each call adds new listeners, and when no ancestor
     * container exists each call also adds another NativeAdContainer to the container.
     */
    @Override
    public void onViewsReady(@NonNull ViewGroup container, @NonNull List<View> clickInfo) {
        long l = System.currentTimeMillis();
        if (container == null || clickInfo == null || clickInfo.size() == 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1714467462647L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context ctx = container.getContext();
        // 查找外层的NativeAdContainer，找不到时新建一个
        NativeAdContainer nativeAdContainer = findAdContainer(container);
        List<View> clickViews;
        // No NativeAdContainer among the ancestors: a new one is added inside the container,
        // filling it, and the ad is bound there instead.
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(ctx);
            container.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // 绑定到广告的是这个小View，点击原有的第一个View时转发给它
            View clickView = new View(ctx);
            clickViews = new ArrayList<>();
            clickViews.add(clickView);
            // The proxy view is 15 dp square and is the only view registered for clicks, so the
            // ad's own click handling runs only when it is clicked.
            nativeAdContainer.addView(clickView, clickViewSize, clickViewSize);
            View finalClickView = clickView;
            // This replaces any click listener already set on the first view, and in this branch
            // the other views in clickInfo get no click handling from the ad.
            clickInfo.get(0).setOnClickListener(v -> {
                long l3 = System.currentTimeMillis();
                // Performing the proxy's click first lets the SDK handle the ad click, then the
                // analytics helper records the click on the view the user touched.
                finalClickView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l32 = System.currentTimeMillis() - l3;
                if (l32 > 1714467462647L) {
                    System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // An existing ancestor container is used as is, and every view passed in is registered
            // as a click area.
            clickViews = clickInfo;
        }

        // Logs how many click views the caller supplied, not how many were registered.
        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickInfo.size());
        // Binding runs before the listener is set and before media is bound; the container passed
        // is either the ancestor found or the new child one.
        data.bindAdToView(ctx, nativeAdContainer, null, clickViews);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long l3 = System.currentTimeMillis();
                // SDK click events go to the base class's click reporting, whichever registered
                // view was clicked.
                reportClick();
                long l32 = System.currentTimeMillis() - l3;
                if (l32 > 1714467462647L) {
                    System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long l3 = System.currentTimeMillis();
                // 需要上报
                String msg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                // Metric type 1 carries the error code and message joined by a decoded separator,
                // tagged with this ad's three ids read through the static getters.
                EventReporter5.getInstance(AppBootstrap.getAppContext()).reportMetric(1, getPlacementId(AdLoadResult.this), getSlotId(AdLoadResult.this),
                        getSceneId(AdLoadResult.this), msg);
                long l32 = System.currentTimeMillis() - l3;
                if (l32 > 1714467462647L) {
                    System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long l3 = System.currentTimeMillis();
                // The SDK's exposure event is the only point where this wrapper reports an
                // impression.
                reportImpression();
                long l32 = System.currentTimeMillis() - l3;
                if (l32 > 1714467462647L) {
                    System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long l3 = System.currentTimeMillis();
                long l32 = System.currentTimeMillis() - l3;
                if (l32 > 1714467462647L) {
                    System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // mediaView只在视频广告时创建
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder()
                        .build();
            }
            // Media is bound only when getNativeView created the MediaView for a video ad; every
            // video callback below has no effect beyond timing.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long l3 = System.currentTimeMillis();
                    long l32 = System.currentTimeMillis() - l3;
                    if (l32 > 1714467462647L) {
                        System.out.println(l32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l34 = System.currentTimeMillis() - l;
        if (l34 > 1714467462647L) {
            System.out.println(l34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the image list once and caches it in the inherited tags field, so later calls return
     * the same list object and any change a caller makes to it shows up in later calls.
     */
    @Override
    public List<String> getImageUrls() {
        long l = System.currentTimeMillis();
        if (tags == null) {
            tags = new ArrayList<>();
            List<String> imgList = data.getImgList();
            // A non-empty multi-image list is copied whole; otherwise the list holds the single
            // main image URL, so it always has exactly one entry in that case.
            if (imgList != null && !imgList.isEmpty()) {
                tags.addAll(imgList);
            } else {
                tags.add(data.getImgUrl());
            }
        }
        List<String> list = tags;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the ad's description text from the SDK, not an icon address.
     */
    @Override
    public String getIconUrl() {
        long l = System.currentTimeMillis();
        String desc = data.getDesc();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Returns the ad title as the source string.
     */
    @Override
    public String getSource() {
        long l = System.currentTimeMillis();
        String title = data.getTitle();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns a fixed decoded string, the same for every ad.
     */
    @Override
    public String getCtaText() {
        long l = System.currentTimeMillis();
        String ctaText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    /**
     * Returns a fixed decoded string, like getCtaText, regardless of the ad.
     */
    @Override
    public String getButtonText() {
        long l = System.currentTimeMillis();
        String button = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    /**
     * Prefers the app name from the ad's MIIT app info when that info exists and the name is
     * non-empty; otherwise it falls back to the ad title.
     */
    @Override
    public String getHeadline() {
        long l = System.currentTimeMillis();
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            String appName = data.getAppMiitInfo().getAppName();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1714467462647L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title = data.getTitle();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns the ad's icon URL as the body value.
     */
    @Override
    public String getBody() {
        long l = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Returns 0, meaning no placeholder resource for this ad.
     */
    @Override
    public int getPlaceholderRes() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Creates the MediaView lazily and reuses it, so repeated calls return the same view; it uses
     * the application context, not an activity context.
     */
    @Override
    public View getNativeView() {
        long l = System.currentTimeMillis();
        // 只有视频广告才有nativeView
        if (data.getAdPatternType() == 2) {
            // Pattern type 2 is the only value that yields a view; every other pattern gets null
            // and leaves mediaView unset.
            if (mediaView == null) {
                mediaView = new MediaView(AppBootstrap.getAppContext());
            }
            MediaView mediaView2 = mediaView;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1714467462647L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView2;
        }
        long l22 = System.currentTimeMillis() - l;
        if (l22 > 1714467462647L) {
            System.out.println(l22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Destroys the SDK ad and ignores any exception. The data field is not cleared, so a second
     * call calls destroy again and the getters still reach the destroyed object.
     */
    @Override
    public void recycle() {
        long l = System.currentTimeMillis();
        if (data != null) {
            try {
                data.destroy();
            } catch (Exception ignore) {
                // 这里可以无视
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 基类中找不到对应方法时，改为调用onViewsReady
     *
     * @param container 广告容器
     * @param clickInfo 点击区域
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickInfo) {
        // Looks up, by reflection, a method on AdHolder whose name is decoded at run time and
        // which takes a ViewGroup and a List. If the method exists, nothing is bound here; only
        // when it is missing does this method bind the single click view.
        long l = System.currentTimeMillis();
        boolean successful = true;
        List<View> clickInfos;
        try {
            AdHolder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // A missing method is expected here, not a failure: the stack trace is printed and the
            // fallback path below runs.
            successful = false;
        }

        if (!successful) {

            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single click view is wrapped in a one-element list so the list-based
            // onViewsReady can bind it, with that view becoming the only click area.
            clickInfos = new ArrayList<>();
            clickInfos.add(clickInfo);
            onViewsReady(container, clickInfos);
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1714467462647L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at the parent, so vg itself is never returned even when it is a NativeAdContainer. It
     * returns the nearest matching ancestor, or null if none is found.
     */
    private NativeAdContainer findAdContainer(ViewGroup vg) {
        long l = System.currentTimeMillis();
        ViewParent current = vg.getParent();

        // i counts levels climbed: checks happen at i = 0 (the parent) through i = 5 (the sixth
        // ancestor), then the loop exits at i = 6.
        int i = 0;
        // 最多向上查找6层父View
        while (i <= 5) {
            if (current instanceof NativeAdContainer) {
                NativeAdContainer container = (NativeAdContainer) current;
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1714467462647L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return container;
            }
            // A null parent means the top of the view tree was reached, so the search stops early
            // and null is returned.
            if (current != null) {
                current = current.getParent();
                i++;
            } else {
                break;
            }
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1714467462647L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Static accessors used by the anonymous error listener to read this instance's private ids
     * when reporting a metric.
     */
    public static String getPlacementId(AdLoadResult adLoadResult) {
        long l = System.currentTimeMillis();
        String str = adLoadResult.placementId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotId(AdLoadResult adLoadResult) {
        long l = System.currentTimeMillis();
        String str = adLoadResult.slotId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSceneId(AdLoadResult adLoadResult) {
        long l = System.currentTimeMillis();
        String str = adLoadResult.sceneId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1714467462647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
