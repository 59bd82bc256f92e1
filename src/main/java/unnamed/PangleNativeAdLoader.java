/*
 * Loads one native ad through the ByteDance open ad SDK and wraps it in a CsjNativeAd holder for
 * the rest of the ad pipeline. prepareReport builds the AdSlot and starts an asynchronous
 * loadNativeAd. The callback then takes one of two paths: it either resets state and records an
 * error message, or it stores the first ad, passes on its media extra info, installs the holder
 * and notifies the listener. buildAdSlot3 is shared by loading and getBidToken, so both describe
 * the slot the same way. The static helpers give the anonymous callback access to the loader's
 * fields and base methods. destroy releases the SDK ad before the base cleanup.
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

import org.json.JSONObject;

/**
 * The base class supplies codeId, adMarkup, slotId, listener, adHolder and the state methods this
 * loader relies on.
 */
@Deprecated
public class PangleNativeAdLoader extends BaseAd {

    /**
     * Within this class, only onNativeAdLoad assigns this field. It stays null until a load
     * succeeds, which is why destroy checks it.
     */
    public TTNativeAd nativeAd;


    public PangleNativeAdLoader(Context context, BaseAdController request, PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener2 listener, AdSlotState config, String slotId) {
        super(context, request, positionConfigItem, listener, config, slotId);
    }

    /**
     * Requests exactly one native ad with native ad type 2 and accepted image size 600x257, with
     * deep links allowed. The base's applySlotParams runs after the optional bid markup, so it can
     * still change the builder before build.
     */
    public final AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // When bid markup is present, the slot carries it through withBid. Without markup, the
        // request is a plain one keyed by codeId.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);

        }
        applySlotParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    /**
     * Returns the loader's listener so the callback can hand it to the new holder.
     */
    public static AdListener2 listenerForAd(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Stores the holder on the loader and returns that same holder.
     */
    public static AdHolder assignAdHolder(PangleNativeAdLoader loader, AdHolder holder) {
        long startTime = System.currentTimeMillis();
        loader.adHolder = holder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return holder;
    }

    /**
     * Only passes the activity to bindActivity. No SDK display call is made here.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns as soon as the load is requested. The outcome arrives later through exactly one of
     * the two callback methods below.
     */
    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();

        AdSlot adSlot = buildAdSlot3();

        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The error path resets state first and then stores a message. The message is
                // built from the SDK error code, a decoded piece and the SDK message, in that
                // order.
                resetOnError(PangleNativeAdLoader.this);
                failOnError(PangleNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462525L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, just like onError. The difference is
                // that it stores a fixed decoded message instead of an SDK code.
                if (list == null || list.isEmpty()) {
                    resetOnEmpty(PangleNativeAdLoader.this);
                    failOnEmpty(PangleNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462525L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
                // Only the first ad is used, which matches the setAdCount(1) request.
                nativeAd = list.get(0);
                handleTrackingParams(nativeAd.getMediaExtraInfo());

                // The holder is built from the ad, the listener and this loader. It is stored in
                // adHolder before onAdLoaded fires, so a listener reading the holder finds it
                // already set.
                AdHolder holder = new CsjNativeAd(nativeAd, listenerForAd(PangleNativeAdLoader.this), PangleNativeAdLoader.this);
                assignAdHolder(PangleNativeAdLoader.this, holder);

                AdLog.info(readSlotId(PangleNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If no listener is set, notification is skipped and nothing fails.
                if (listenerToCheck(PangleNativeAdLoader.this) != null) {
                    listenerToNotify(PangleNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462525L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The token is requested with the same slot as loading. Whether adMarkup is present therefore
     * also changes the slot passed here. The last two arguments are fixed values.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    /**
     * Walks into the loaded ad by reflection. It reads two nested fields by decoded names, then
     * calls a no-argument method on the inner object and casts the result to JSONObject. A
     * reflection error or a failed cast propagates to the caller through the throws clause.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object innerValue = ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(innerValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extras = (JSONObject) ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extras;
    }

    /**
     * The SDK ad is destroyed first, if one was loaded, and then the base cleanup runs.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Used by the empty-list path. It calls the same resetState as resetOnError.
     */
    public static void resetOnEmpty(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the message for the empty-list failure through the base setErrorMessage.
     */
    public static void failOnEmpty(PangleNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Used by onError. It has the same effect as resetOnEmpty.
     */
    public static void resetOnError(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the combined code and message from onError.
     */
    public static void failOnError(PangleNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Supplies the slot id used as the log tag on successful load.
     */
    public static String readSlotId(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slotId;
    }

    /**
     * Returns the listener that receives onAdLoaded.
     */
    public static AdListener2 listenerToNotify(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Returns the same listener field, used only for the null check before notifying.
     */
    public static AdListener2 listenerToCheck(PangleNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462539L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

}
