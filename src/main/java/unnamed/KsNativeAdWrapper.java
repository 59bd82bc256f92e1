/*
 * Adapts a Kuaishou SDK KsNativeAd to the BaseNativeAd contract. Most getters read one field from
 * the wrapped data object, and image URLs are built once and then cached. prepareView looks up a
 * method on BaseNativeAd by reflection. When that lookup fails, it passes the content view to
 * onViewsReady, which registers views with the SDK. The SDK listener set up there turns click and
 * show events into reportClick and reportImpression calls. Every method times its own body and
 * prints the duration only above a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手的原生广告适配器
 *
 */
public class KsNativeAdWrapper extends BaseNativeAd<KsNativeAd> {

    public KsNativeAdWrapper(KsNativeAd data, AdListener2 listener) {
        super(data, listener);
    }

    /**
     * Returns the wrapped ad's description text from getAdDescription.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = data.getAdDescription();
        // This is the same elapsed-time check used in every method: the body's duration in
        // milliseconds is printed only when it exceeds the threshold constant.
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462299L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    /**
     * Returns a fixed decoded string and never consults the wrapped ad, unlike getCtaText, which
     * reads the ad's action description.
     */
    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462300L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * Holds no release logic beyond the timing check, and the wrapped KsNativeAd is left
     * untouched.
     */
    @Override
    public void recycle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462298L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the Kuaishou ad-tag drawable from this module's resources.
     */
    @Override
    public int getPlaceholderRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int ksTag = R.drawable.ygsdk_kuaishou_ad_tag;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462298L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksTag;
    }

    /**
     * Exposes the wrapped SDK object directly, so callers can reach KsNativeAd APIs that this
     * adapter does not wrap.
     */
    public KsNativeAd getAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = data;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462300L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup highlightedView, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != data && null != clickViews && clickViews.size() > 0) {
            if (highlightedView == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    highlightedView = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    // Expects the parent to be a ViewGroup; any other ViewParent makes this cast
                    // throw ClassCastException.
                    highlightedView = (ViewGroup) clickView.getParent();
                } else {
                    highlightedView = null;
                }
            }
            // The anonymous listener forwards SDK events: clicks go to reportClick and shows go to
            // reportImpression. The download-dialog callbacks only run the timing check.
            data.registerViewForInteraction(highlightedView, clickViews, new KsNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    reportClick();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1714467462296L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1714467462298L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    reportImpression();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1714467462298L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1714467462298L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1714467462298L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462298L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the URL list on the first call and caches it in the inherited tags field. Later calls
     * return that same list even if the ad's images change. A null image list yields an empty
     * list, which is also cached.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (tags == null) {
            tags = new ArrayList<>();
            List<KsImage> imageList = data.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    tags.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> list = tags;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462299L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the wrapped ad's app icon URL as the body value.
     */
    @Override
    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = data.getAppIconUrl();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462299L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public String getCtaText() {
        long currentTimeMillis = System.currentTimeMillis();
        String ctaText = data.getActionDescription();
        // A null or empty action description is replaced by a decoded default string.
        if (TextUtils.isEmpty(ctaText)) {
            ctaText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462299L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    /**
     * Returns the wrapped ad's app name as the headline.
     */
    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = data.getAppName();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462299L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad source string as the SDK reports it.
        String adSource = data.getAdSource();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462299L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad counts as valid only when its interaction type equals 1; any other type yields
        // false.
        boolean valid = data.getInteractionType() == 1;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462299L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public View getNativeView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new play config is built on every call with sound disabled. The view is created with
        // the application context from AppBootstrap rather than the caller's context.
        KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        ksAdVideoPlayConfig.setVideoSoundEnable(false);
        View videoView = data.getVideoView(AppBootstrap.getAppContext(), ksAdVideoPlayConfig);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462300L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    /**
     * Looks up a method on BaseNativeAd by its decoded name with (ViewGroup, List) parameters.
     * getDeclaredMethod sees only methods declared on BaseNativeAd itself, not inherited ones.
     * When the lookup succeeds, this method registers nothing.
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View contentView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isMethodExists = false;
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isMethodExists = true;
        } catch (NoSuchMethodException e) {
            // A failed lookup prints the stack trace and leaves isMethodExists false, which
            // triggers the fallback below.
            e.printStackTrace();
        }
        // 反射查找失败时，直接把内容视图注册为点击视图
        if (!isMethodExists) {
            // Logs a warning with a null tag before the fallback registration.
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The single-element list means only contentView reacts to clicks, with container
            // passed as the highlighted view.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(contentView);
            onViewsReady(container, clickViews);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462298L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
