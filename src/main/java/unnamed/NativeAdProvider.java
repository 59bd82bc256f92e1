/*
 * Loads one native ad through the TTAdNative SDK for a configured position and plugs it into the
 * shared BaseAd flow. buildAdSlot8 describes the request, and prepareReport sends it. On success,
 * prepareReport stores the first returned TTNativeAd in nativeAd, wraps it in a CsjNativeAd as
 * adWrapper and notifies adListener; on failure, it calls onLoadFailed and recordError.
 * getBidToken builds the same kind of slot to ask the SDK for a bidding token. getExtraInfo digs
 * data out of the loaded ad by reflection, so a load must succeed first. destroy releases the ad
 * before the base class cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdProvider extends BaseAd {
    /**
     * 已加载的原生广告
     */
    public TTNativeAd nativeAd;

    /**
     * Every argument goes straight to BaseAd; codeId, adMarkup, adListener and logTag used below
     * are inherited fields.
     */
    public NativeAdProvider(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem ad, AdListener2 listener, AdSlotState adSlotState, String onceToken) {
        super(context, controller, ad, listener, adSlotState, onceToken);

    }

    /**
     * Builds a new AdSlot on every call, asking for one ad with deep links on, an accepted image
     * size of 600 by 257 and native ad type 1; being final, it cannot be overridden.
     */
    public final AdSlot buildAdSlot8() {
        {
            long startTime = System.currentTimeMillis();
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(600, 257)
                    .setNativeAdType(1)
                    .setAdCount(1);
            // Only a non-empty adMarkup is passed to withBid; a null or empty one leaves the slot
            // without bid data.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // Runs after the fixed settings, so any setting it makes on the builder takes effect
            // over the ones above.
            applySlotParams(builder);
            AdSlot slot = builder.build();
            {
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462527L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return slot;
            }
        }
    }

    /**
     * Reads one field of nativeAd, then one field of that object, then calls one method on the
     * result, with each step starting from the object the previous step returned. The final value
     * is assigned to JSONObject, so a result of another type throws ClassCastException. A missing
     * field or method makes ReflectUtils throw, and the error reaches the caller.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        {
            long startTime = System.currentTimeMillis();
            ReflectUtils adReflect = ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ReflectUtils innerReflect = ReflectUtils.reflect((Object) adReflect.get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ReflectUtils methodReflect = ReflectUtils.reflect((Object) innerReflect.get()).method(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject result = methodReflect.get();
            {
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462527L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    @Override
    public void destroy() {
        {
            long startTime = System.currentTimeMillis();
            // The ad is destroyed only if one was loaded, and before super.destroy, so the base
            // class cleans up last.
            if (nativeAd != null)
                nativeAd.destroy();
            super.destroy();
            {
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462527L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
    }

    @Override
    public void prepareReport() {
        {
            long startTime = System.currentTimeMillis();
            // A new slot is built for each load, so it carries the current codeId and adMarkup.
            AdSlot slot = buildAdSlot8();

            // The SDK reports the outcome only through the listener below, so nativeAd and
            // adWrapper are set after the callback runs, not when this method returns.
            TTAdNative ttAdNative = createAdNative2();
            ttAdNative.loadNativeAd(slot, new TTAdNative.NativeAdListener() {
                @Override
                public void onError(int code, String message) {
                    {
                        long startTime = System.currentTimeMillis();
                        // Failure is signalled first; then the SDK error code and message are
                        // recorded, joined by a separator string.
                        onLoadFailed();
                        recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        {
                            long timeConsumed = System.currentTimeMillis() - startTime;
                            if (timeConsumed > 1714467462494L) {
                                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> ads) {
                    {
                        long startTime = System.currentTimeMillis();
                        // A null or empty list is handled the same way as onError, so onAdLoaded
                        // is only called once an ad is stored.
                        if (ads == null || ads.isEmpty()) {
                            {
                                onLoadFailed();
                                recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                {
                                    long timeConsumed = System.currentTimeMillis() - startTime;
                                    if (timeConsumed > 1714467462494L) {
                                        System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }
                            }
                        }
                        // Only the first ad is kept; the slot asks for one, so any extra entries
                        // are ignored.
                        nativeAd = ads.get(0);

                        Map<String, Object> extra = nativeAd.getMediaExtraInfo();

                        // Tracking parameters are taken from the SDK's media extra map before the
                        // wrapper is built and listeners are told.
                        handleTrackingParams(extra);
                        // NativeAdProvider.this is passed so the wrapper refers to this provider,
                        // not to the anonymous listener.
                        adWrapper = new CsjNativeAd(nativeAd, adListener, NativeAdProvider.this);
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // With no listener, the ad is still stored and wrapped, and only the log
                        // line above records the load.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        {
                            long timeConsumed = System.currentTimeMillis() - startTime;
                            if (timeConsumed > 1714467462494L) {
                                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            });
            {
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462527L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
    }

    @Override
    public String getBidToken() {
        {
            long startTime = System.currentTimeMillis();
            // Uses a freshly built slot, so the token matches the current codeId and adMarkup;
            // false and 1 go to the SDK as given.
            String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), false, 1);
            {
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462527L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return token;
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        {
            long startTime = System.currentTimeMillis();
            // Display is handled entirely by handleShow in the base class.
            handleShow();
            {
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462527L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
    }

}
