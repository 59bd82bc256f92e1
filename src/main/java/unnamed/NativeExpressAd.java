/*
 * Loads, renders and shows a single express-style ad from the bytedance openadsdk, sizing the
 * request to the slot container and reporting each outcome to the shared listener. prepareReport
 * builds an AdSlot via buildAdSlot, requests ads asynchronously and keeps only the first one
 * returned. It then attaches the interaction listener and calls render. Success is signalled to
 * the listener only once rendering succeeds; load errors, empty results and render failures all go
 * through notifyFailure. showAd puts the rendered view into the container, and destroy releases
 * the ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Express ad variant of BaseAd; the inherited fields it uses are slotState, adId, adMarkup,
 * listener and logTag, while the loaded SDK object is held here.
 */
public class NativeExpressAd extends BaseAd {

    /**
     * Null until onNativeExpressAdLoad receives a non-empty list, and null again after destroy, so
     * showAd and destroy both check it first.
     */
    public TTNativeExpressAd nativeExpressAd;

    /**
     * Passes every argument straight to BaseAd, which owns the context, controller, position
     * config, listener, slot state and ad id.
     */
    public NativeExpressAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState slotState, String adId) {
        super(context, adController, positionConfigItem, adListener, slotState, adId);
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // Uses the container's size when it is already laid out, otherwise the screen size
    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Screen size is the fallback, used when there is no slot state, no container, or a
        // container not yet measured.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        if (this.slotState != null) {
            ViewGroup container = this.slotState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // Both sides must be positive to replace the fallback; a container measured at
                // 1080x0 px keeps the full screen size for both, so width and height always come
                // from the same source.
                if (width > 0 && height > 0) {
                    appScreenHeight = height;
                    appScreenWidth = width;
                }
            }
        }
        // The express view size is given in dp and the image size in raw pixels, hence px2dp on
        // only the first pair; with one ad requested, the load callback reads index 0 of the list.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(DisplayUtils2.px2dp(appScreenWidth), DisplayUtils2.px2dp(appScreenHeight)).setImageAcceptedSize(appScreenWidth, appScreenHeight).setOrientation(1);
        // When a bid markup has been set, the load is tied to that bid response; with null or
        // empty markup the slot is a plain request by code id.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the standard fields and before build, so anything it sets on the builder ends
        // up in the returned slot.
        applySlotParams(builder);
        AdSlot build = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public void prepareReport() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure and goes through notifyFailure, the
                // same path as load errors and render failures, but without logging or reporting
                // an error string.
                if (list == null || list.size() == 0) {
                    onNoAdLoaded(NativeExpressAd.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1714467462492l) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Any ads after the first are ignored; storing this one in the field is what makes
                // showAd, getExtraInfo and destroy work on it.
                nativeExpressAd = list.get(0);
                // Passes the SDK's media extra info to the base class before any callback fires,
                // so the values are already set when click or show events arrive.
                handleTrackingParams(nativeExpressAd.getMediaExtraInfo());
                nativeExpressAd.setCanInterruptVideoPlay(true);
                nativeExpressAd.setDownloadListener(new AppDownloadReporter());
                // The listener must be set before render below, otherwise the render success or
                // failure callback could fire with no one to receive it.
                nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The null check and the call each read the listener field separately;
                        // both return the same object, so a listener present at the check is the
                        // one invoked.
                        if (getClickListener(NativeExpressAd.this) != null) {
                            getClickTarget(NativeExpressAd.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1714467462494l) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (getShowListener(NativeExpressAd.this) != null) {
                            getShowTarget(NativeExpressAd.this).onAdShowed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1714467462494l) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.error(getRenderLogTag(NativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        // A render failure marks the ad failed before the error is reported; the
                        // reported string starts with the numeric code followed by the SDK
                        // message.
                        onRenderFailed(NativeExpressAd.this);
                        reportRenderError(NativeExpressAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1714467462494l) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The ad counts as loaded only after rendering succeeds, so a fetch that
                        // fails to render never reaches onAdLoaded.
                        if (getLoadListener(NativeExpressAd.this) != null) {
                            getLoadTarget(NativeExpressAd.this).onAdLoaded();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1714467462494l) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts right after loading; its outcome comes back through
                // onRenderSuccess or onRenderFail above.
                nativeExpressAd.render();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1714467462492l) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Load errors are logged with both the code and the message, reported as code plus
                // message, and then signalled as a failure, in that order.
                LogUtils.error(getLogTag(NativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                reportLoadError(NativeExpressAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                onLoadFailed(NativeExpressAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467462492l) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is added only when it has no parent, so repeated showAd calls never add it
        // twice or move it out of another container; without a loaded ad or a container the call
        // does nothing.
        if (nativeExpressAd != null && nativeExpressAd.getExpressAdView().getParent() == null && slotState != null && slotState.getContainer() != null) {
            slotState.getContainer().addView(nativeExpressAd.getExpressAdView());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's internal extra info through two nested fields and a method, by reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Three nested reflective steps: read a field of the ad, read a field of that object, then
        // call a method on the result; any failure there, or a result that is not a JSONObject, is
        // thrown to the caller through the declared Throwable.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeExpressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Paired with getClickTarget, which reads the same listener field, so the click callback
     * checks and calls one object.
     */
    public static AdListener2 getClickListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = nativeExpressAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClickTarget(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = nativeExpressAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field as getShowListener; onAdShow uses the pair to guard and then call
     * onAdShowed.
     */
    public static AdListener2 getShowTarget(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = nativeExpressAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Render failures share notifyFailure with onNoAdLoaded and onLoadFailed, so the base class
     * sees one failure signal whatever the cause.
     */
    public static void onRenderFailed(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.notifyFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The render error string carries the numeric code and message built in onRenderFail.
     */
    public static void reportRenderError(NativeExpressAd nativeExpressAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener as getLoadListener; onRenderSuccess uses the two to guard and call
     * onAdLoaded.
     */
    public static AdListener2 getLoadTarget(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = nativeExpressAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the tag used when logging render failures; getLogTag returns the same field for
     * load errors.
     */
    public static String getRenderLogTag(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getShowListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = nativeExpressAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used only for the empty or null result list, which has no error code, so nothing is reported
     * before the failure signal.
     */
    public static void onNoAdLoaded(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.notifyFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the code plus message string built in onError, sharing reportError with the render
     * failure path.
     */
    public static void reportLoadError(NativeExpressAd nativeExpressAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getLoadListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = nativeExpressAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTag(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Called last in onError, after the log and the error report.
     */
    public static void onLoadFailed(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.notifyFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462498l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
