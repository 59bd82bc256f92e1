/*
 * Adapts a NativeResponse from the Baidu mobile ads SDK to the BaseNativeAd accessors. Text, image
 * and logo values come from the inherited data field, and the call-to-action label depends on the
 * response's action type. prepareView calls onViewsReady with the single view when a reflective
 * lookup on BaseNativeAd fails. onViewsReady picks a container and registers the views with the
 * SDK, whose exposure and click callbacks record the impression and forward to reportImpression
 * and reportClick. Most methods also time their body and print only when the elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseNativeAd<NativeResponse> {

    /**
     * Static accessor that returns the wrapped data as a plain Object; the exposure callback
     * inside onViewsReady reaches the response through it by passing BaiduNativeAd2.this.
     */
    public static Object getResponse(BaiduNativeAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Object response = ad.data;
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        // The interval is the gap between two clock reads taken around the body, so the print
        // happens only when that gap exceeds the constant; the same check recurs in the methods
        // below.
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public BaiduNativeAd2(NativeResponse response, AdListener2 listener) {
        super(response, listener);
    }

    @Override
    public View getNativeView() {
        long currentTimeMillis = System.currentTimeMillis();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getBody() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // The body value is taken from the response's icon URL, while getIconUrl below returns the
        // description.
        String iconUrl = ((NativeResponse) data).getIconUrl();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public int getPlaceholderRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The placeholder is always the bundled logo mipmap, whatever the response holds.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public void recycle() {
        long currentTimeMillis = System.currentTimeMillis();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // An action type of exactly 2 makes the ad count as valid; getCtaText reuses this result
        // to choose the download label over the detail label.
        boolean isDownload = ((NativeResponse) data).getAdActionType() == 2;
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup group, @NonNull List<View> views) {
        // view holds the container later used as the click view for recordImpression; it starts as
        // the passed group and changes only if group has to be resolved below.
        View view = group;
        long currentTimeMillis = System.currentTimeMillis();
        // Registration is skipped entirely when there is no response or the views list is null or
        // empty, so nothing is exposed or clickable in that case.
        if (data != null && views != null && views.size() > 0) {
            // Fallback for a null group despite the annotation: use the first view itself if it is
            // a ViewGroup, else its parent (the cast assumes the parent is a ViewGroup), else
            // leave both the container and the click view null.
            if (group == null) {
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    group = (ViewGroup) firstView;
                    view = group;
                } else if (firstView.getParent() != null) {
                    group = (ViewGroup) firstView.getParent();
                    view = group;
                } else {
                    group = null;
                    view = null;
                }
            }
            // The anonymous listener can only capture effectively final locals, and view is
            // reassigned above, so its final value is copied here.
            View clickView = view;
            //注册曝光
            data.registerViewForInteraction(group, views, views, new NativeResponse.AdInteractionListener() {
                // On exposure the steps run in this order: log, record the impression on the
                // response with the resolved click view, then notify the base class through
                // reportImpression.
                @Override
                public void onADExposed() {
                    long exposedTimeMillis = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getResponse(BaiduNativeAd2.this)).recordImpression(clickView);
                    reportImpression();
                    long exposedInterval = System.currentTimeMillis() - exposedTimeMillis;
                    if (exposedInterval > 1714467462574L) {
                        System.out.println(exposedInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failure, status changes and union clicks are only timed; none of them
                // reports anything to the base class.
                @Override
                public void onADExposureFailed(int errorCode) {
                    long failedTimeMillis = System.currentTimeMillis();
                    long failedInterval = System.currentTimeMillis() - failedTimeMillis;
                    if (failedInterval > 1714467462574L) {
                        System.out.println(failedInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A click is logged and forwarded through reportClick; no impression is recorded
                // here.
                @Override
                public void onAdClick() {
                    long clickTimeMillis = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportClick();
                    long clickInterval = System.currentTimeMillis() - clickTimeMillis;
                    if (clickInterval > 1714467462574L) {
                        System.out.println(clickInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long statusTimeMillis = System.currentTimeMillis();
                    long statusInterval = System.currentTimeMillis() - statusTimeMillis;
                    if (statusInterval > 1714467462574L) {
                        System.out.println(statusInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long unionClickTimeMillis = System.currentTimeMillis();
                    long unionClickInterval = System.currentTimeMillis() - unionClickTimeMillis;
                    if (unionClickInterval > 1714467462574L) {
                        System.out.println(unionClickInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup group, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean declared = false;
        // Looks up a method declared directly on BaseNativeAd with a decoded name and a
        // (ViewGroup, List) signature; getDeclaredMethod ignores inherited methods. On
        // NoSuchMethodException the stack trace is printed and the single view is wrapped in a
        // one-element list for onViewsReady. If the method exists, prepareView registers nothing.
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            declared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!declared) {
            //兼容未重写的情况
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onViewsReady(group, views);
        }
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public List<String> getImageUrls() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built once and cached in the inherited tags field. A non-empty single image
        // URL wins; otherwise all multi-picture URLs are added. If both are missing, the cached
        // list stays empty and later calls do not query the response again. Example: an empty
        // image URL and two multi-picture URLs give a two-element list.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(((NativeResponse) data).getImageUrl())) {
                tags.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                tags.addAll(data.getMultiPicUrls());
            }
        }
        List<String> imageUrls = tags;
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }


    @Override
    public String getIconUrl() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the response's description text as the icon URL value.
        String desc = data.getDesc();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getHeadline() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        String title = data.getTitle();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getErrorMessage() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the response's Baidu logo URL as the error message value.
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getButtonText() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // The button text is a fixed decoded string that does not depend on the response, unlike
        // getCtaText, which varies with isValid.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getCtaText() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // Example: action type 2 makes isValid true and selects the download string; any other
        // type selects the detail string. The text is resolved through the application context
        // from AppBootstrap, so that context must exist before this is called.
        int buttonTextRes = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String ctaText = AppBootstrap.getAppContext().getResources().getString(buttonTextRes);
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    @Override
    public String getSource() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467462580L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

}
