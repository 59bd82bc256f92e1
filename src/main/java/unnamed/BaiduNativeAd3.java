/*
 * Wraps one Baidu NativeResponse as a BaseNativeAd, so that each getter reads a field of the
 * response held in the inherited data field. The getter names do not all match what they return:
 * getIconUrl returns the description, getBody returns the icon URL and getErrorMessage returns the
 * Baidu logo URL. Click and impression tracking starts in onViewsReady, which registers the views
 * with the SDK and forwards its exposure and click callbacks to the base class report methods.
 * prepareView calls onViewsReady only when a reflective lookup on the base class fails.
 * getNativeView needs the context stored by the constructor and builds a single rendered
 * XNativeView that is then reused.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends BaseNativeAd<NativeResponse> {

    /**
     * Set only through setContext from the constructor; getNativeView returns null while it is
     * null.
     */
    private Context context;

    /**
     * Created lazily on the first getNativeView call with a non-null context, then returned
     * unchanged on later calls.
     */
    private XNativeView nativeView;

    public BaiduNativeAd3(Context context, NativeResponse response, AdListener2 listener) {
        super(response, listener);
        setContext(context);
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the response description, not an image URL.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup group,
                             @NonNull final List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when there is no response or no clickable view, so no impression
        // or click is reported for this ad.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            final ViewGroup viewGroup;
            if (group == null) {
                // Without a container, use the first clickable view or its parent
                View child = clickableViews.get(0);
                if (child instanceof ViewGroup) {
                    viewGroup = (ViewGroup) child;
                } else if (child.getParent() != null) {
                    // The cast assumes the parent of a plain view is a ViewGroup; when the first
                    // view is detached, null goes to the SDK as the container.
                    viewGroup = (ViewGroup) child.getParent();
                } else {
                    viewGroup = null;
                }
            } else {
                viewGroup = group;
            }
            // The same list is passed both as the clickable views and as the creative views, so
            // every view in it triggers the same click handling.
            data.registerViewForInteraction(viewGroup, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long callbackStart = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded with the container resolved above, which is
                    // captured as a final local so that it can be used later in the callback.
                    data.recordImpression(viewGroup);
                    // Tells the base class that the ad was shown; this is the only place where
                    // reportImpression is called.
                    reportImpression();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462580L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462580L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long callbackStart = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each SDK click is forwarded to the base class, with no de-duplication here.
                    reportClick();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462580L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462580L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462580L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        // Returns the Baidu logo URL of the response.
        String logoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once and cached in the inherited imageUrls field, so later changes to
        // the response are not seen. A single image URL takes priority: an image "a" with
        // multi-pictures [b, c] gives [a], and an empty image gives [b, c]. When neither is
        // present, the cached list stays empty.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                imageUrls.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(data.getMultiPicUrls());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        // Returns the icon URL of the response.
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getCtaText() {
        long startTime = System.currentTimeMillis();
        // The label depends on isValid: a true value picks the download button string, otherwise
        // the detail string. Both are read through the application context rather than the stored
        // context.
        String ctaText = isValid() ?
                AppBootstrap.getAppContext().getResources().getString(R.string.baidu_ad_btn_ad_download) :
                AppBootstrap.getAppContext().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // True only when the response reports action type 2. getCtaText relies on this value to
        // choose its label.
        boolean isDownloadAd = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownloadAd;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed decoded string and does not read the response.
        String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public void recycle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPlaceholderRes() {
        long startTime = System.currentTimeMillis();
        // Returns a bundled logo drawable; the response is not consulted.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public View getNativeView() {
        long startTime = System.currentTimeMillis();
        // Without a context no view can be inflated, so the caller gets null and must handle it.
        if (context==null){
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462576L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nativeView == null) {
            // setNativeItem binds the response before render, so the view draws this ad's content
            // on its first render.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(0xff888888);//进度颜色
            nativeView.setProgressBackgroundColor(0xff000000);//底部背景颜色
            nativeView.setProgressHeightInDp(1);//进度条高度
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    // Registers the view here only when the base class lacks the looked-up method
    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        // Looks up a method that is declared directly on BaseNativeAd, with a decoded name and
        // (ViewGroup, List) parameters. Inherited methods are not found by getDeclaredMethod.
        boolean methodFound = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            // A missing method is the case that leads to registration below, so the exception is
            // only printed.
            e.printStackTrace();
        }
        if (!methodFound) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view is wrapped in a one-element list, so it becomes both the clickable
            // view and the fallback container when viewGroup is null.
            List<View> nativeViews = new ArrayList<>();
            nativeViews.add(view);
            onViewsReady(viewGroup, nativeViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
