/*
 * Adapts one Baidu NativeResponse to the shared BaseNativeAd interface, mapping its fields onto
 * the base getters and wiring its click and impression callbacks into the base reporting. Text and
 * image getters read straight from the response. The image list and the video view are built on
 * the first call and then kept. prepareView checks by reflection for a method on AdHolder; if that
 * method is missing, it registers the native view itself through onViewsReady. A Context must be
 * set for getNativeView to build a video view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体广告
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {

    /**
     * Created on the first successful getNativeView call and reused afterwards; it stays null for
     * ads without a playable video.
     */
    public XNativeView videoView;
    /**
     * Needed only to build the video view; getNativeView gives up when it is null.
     */
    private Context context;

    /**
     * The context is stored through setContext, so it can be changed later, before the video view
     * is built.
     */
    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener2 listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    /**
     * Returns the response's description text, not an icon URL.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always the same Baidu logo mipmap, whatever the response holds.
     */
    @Override
    public int getPlaceholderRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    /**
     * Registers views with the SDK so its click and exposure callbacks reach the base class's
     * reporting.
     */
    @Override
    public void onViewsReady(@NonNull ViewGroup main, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null response or an empty click list registers nothing, so no clicks or impressions
        // get reported for this ad.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, fall back to the first click view or its parent
            final View recordView;
            // The chosen view goes to the SDK and later to recordImpression: the container if
            // given, else the first click view when it is a ViewGroup, else that view's parent,
            // else null.
            if (main != null) {
                recordView = main;
            } else if (clickViews.get(0) instanceof ViewGroup) {
                recordView = main = (ViewGroup) clickViews.get(0);
            } else if (clickViews.get(0).getParent() != null) {
                recordView = main = (ViewGroup) clickViews.get(0).getParent();
            } else {
                recordView = main = null;
            }

            ((NativeResponse) data).registerViewForInteraction(main, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                // Logs the click and reports it through the base class on every click callback.
                @Override
                public void onAdClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    reportClick();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462573L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // On exposure, records the impression on recordView with the SDK first, then
                // reports it through the base class.
                @Override
                public void onADExposed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    ((NativeResponse) data).recordImpression(recordView);
                    reportImpression();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462573L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // A failed exposure does nothing here, so no impression is reported for it.
                @Override
                public void onADExposureFailed(int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462573L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // Status changes are logged only and change no state.
                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462573L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // Logged only, with no click reported.
                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462573L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the logo URL and returns it; nothing else is read from the response.
     */
    @Override
    public String getErrorMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.info(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    /**
     * Builds the list once in the inherited tags field, so later calls return the same list even
     * if the response changes.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (tags == null) {
            tags = new ArrayList<>();
            // A single image URL wins. The multi-picture list is used only when that URL is empty,
            // and when neither exists the list stays empty, not null.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else if (((NativeResponse) data).getMultiPicUrls() != null
                    && ((NativeResponse) data).getMultiPicUrls().size() > 0) {
                tags.addAll(((NativeResponse) data).getMultiPicUrls());
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * Returns the response's icon URL.
     */
    @Override
    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Picks the button label from the app resources by the isValid result.
     */
    @Override
    public String getCtaText() {
        long currentTimeMillis = System.currentTimeMillis();
        int i;
        // For example, an action type of 2 makes isValid true and selects the download string; any
        // other type selects the detail string.
        if (isValid()) {
            i = R.string.baidu_ad_btn_ad_download;
        } else {
            i = R.string.baidu_ad_btn_ad_detail;
        }

        String ctaText = AppBootstrap.getAppContext().getResources().getString(i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    /**
     * Returns the brand name as the source.
     */
    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Returns null for ads without video or without a context; otherwise returns one XNativeView
     * that is built lazily.
     */
    @Override
    public View getNativeView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing URL or a duration of zero or less both mean no video; for example, a duration
        // of 0 returns null even when a URL exists.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            LogUtils.info(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462575L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Checked after the video test, so a non-video ad returns null without needing a context.
        if (context == null) {
            LogUtils.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462575L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Set up only once: gray progress bar, black track, 1 dp high, bound to this response and
        // rendered. Later calls reuse it.
        if (videoView == null) {
            videoView = new XNativeView(context);
            videoView.setShowProgress(true);
            videoView.setProgressBarColor(Color.GRAY);
            videoView.setProgressBackgroundColor(Color.BLACK);
            videoView.setProgressHeightInDp(1);
            videoView.setNativeItem(data);
            videoView.render();
        }

        XNativeView nativeView = videoView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    /**
     * Looks up by reflection a method on AdHolder that takes a ViewGroup and a List, declared on
     * that class itself.
     */
    @Override
    public void prepareView(@NonNull ViewGroup containerView, @NonNull View nativeView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasMethodOnViewsReadyWithRelativeOrder = false;
        String methodName = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        // getDeclaredMethod ignores inherited methods, so the method counts only if AdHolder
        // declares it directly.
        try {
            AdHolder.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasMethodOnViewsReadyWithRelativeOrder = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the method is missing, the native view becomes the only click view and is
        // registered here; when it exists, this method registers nothing.
        if (!hasMethodOnViewsReadyWithRelativeOrder) {
            LogUtils.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(nativeView);
            onViewsReady(containerView, clickViews);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the response title as the headline.
     */
    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * True only when the response's action type equals 2; getCtaText depends on this result.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean valid = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Returns a fixed label, whatever the response holds.
     */
    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * Releases nothing: the video view, context and cached image list all stay held.
     */
    @Override
    public void recycle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462575L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
