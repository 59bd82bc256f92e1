/*
 * Loads one feed ad through the TTAdSdk native API and hands it to the rest of the ad layer.
 * prepareReport starts an asynchronous load with a slot from buildAdSlot2. On success the first ad
 * is stored in feedAd, wrapped in a CsjNativeAd holder, and its tracking data is passed on before
 * the listener hears onAdLoaded. On error or an empty result the loader is invalidated instead.
 * getBidToken reuses the same slot, and destroy releases the SDK ad. The small static helpers let
 * the anonymous callback reach the loader's inherited fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends BaseAd {
    /**
     * Holds the first ad of the latest successful load, or null before a load and after destroy.
     * getExtraInfo starts its reflection chain from this value, so it needs a loaded ad.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(Context context, BaseAdController adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adEventListener, AdSlotState adConfig3, String sdkSlotId) {
        super(context, adRequest, positionConfigItem, adEventListener, adConfig3, sdkSlotId);
        // With this flag true, buildAdSlot2 adds supportRenderControl to every slot it builds,
        // unless the inherited flag is changed later.
        this.renderControlEnabled = true;
    }

    /**
     * These static accessors give the anonymous FeedAdListener in prepareReport access to
     * inherited state. Several return the same field: getListener, getFeedListener and
     * getLoadListener all read listener. getTag and getLogTag read logTag, getAdName and getAdTag
     * read adName, and getCodeId and getSlotCode read codeId.
     */
    public static AdListener2 getListener(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdName(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        String adName = loader.adName;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    public static String getTag(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the holder on the loader and returns that same holder, so the caller can assign it
     * and use it in one expression.
     */
    public static AdHolder setAdWrapper(FeedAdLoader loader, AdHolder adWrapper) {
        long j = System.currentTimeMillis();
        loader.adWrapper = adWrapper;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    public static String getLogTag(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getFeedListener(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the already formatted message to the inherited handleError, which the error
     * callback uses after invalidating.
     */
    public static void reportError(FeedAdLoader loader, String message) {
        long j = System.currentTimeMillis();
        loader.handleError(message);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getLoadListener(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCodeId(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getAdTag(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        String adName = loader.adName;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Both invalidate helpers just call invalidate. One is used on the SDK error path and the
     * other when the SDK returns no ads.
     */
    public static void invalidateOnError(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        loader.invalidate();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invalidateOnEmpty(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        loader.invalidate();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotCode(FeedAdLoader loader) {
        long j = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    // Reads a JSON object from the SDK's internal ad objects through reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        long j = System.currentTimeMillis();
        // Reads three nested fields, then calls one method on the last object, with every name
        // produced by StringDecoder. The result is cast to JSONObject. A cast failure, a missing
        // member or a reflection error propagates out because the method declares Throwable.
        JSONObject transformJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return transformJson;
    }

    @Override
    public void destroy() {
        long j = System.currentTimeMillis();
        // The base cleanup runs first, then the SDK ad is destroyed. Nulling the field means a
        // second destroy call skips the SDK call.
        super.destroy();
        TTNativeAd feedAd = this.feedAd;
        if (feedAd != null) {
            feedAd.destroy();
            this.feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long j = System.currentTimeMillis();
        // Builds the same slot a real load would use, including any adMarkup, so the token matches
        // that request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void prepareReport() {
        long j = System.currentTimeMillis();
        // The load is asynchronous: this method returns at once, and the results arrive later
        // through onError or onFeedAdLoad.
        createAdNative2().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long j2 = System.currentTimeMillis();
                // Logs the ad name, slot code, error code and message, and marks the loader
                // invalid before reporting. The reported text is the error code, a decoded
                // separator and the SDK message.
                AdLog.info(FeedAdLoader.getLogTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getAdName(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getSlotCode(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                FeedAdLoader.invalidateOnError(FeedAdLoader.this);
                FeedAdLoader.reportError(FeedAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - j2;
                if (elapsed > 1714467462498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> adList) {
                long j2 = System.currentTimeMillis();
                AdLog.info(FeedAdLoader.getTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getAdTag(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getCodeId(FeedAdLoader.this));
                // A null or empty list takes the path below: the loader is invalidated, but
                // neither handleError nor onAdLoaded is called.
                if (adList != null && !adList.isEmpty()) {
                    // Only the first ad is kept, and buildAdSlot2 asks for a single ad with
                    // setAdCount(1).
                    FeedAdLoader.this.feedAd = adList.get(0);
                    FeedAdLoader feedAdLoader = FeedAdLoader.this;
                    // The holder receives the ad, the current listener and this loader, so events
                    // from the wrapped ad can reach both.
                    FeedAdLoader.setAdWrapper(feedAdLoader, new CsjNativeAd(feedAdLoader.feedAd, FeedAdLoader.getFeedListener(feedAdLoader), FeedAdLoader.this));
                    // Tracking parameters come from the media extra info of the same first ad that
                    // was stored above.
                    FeedAdLoader.this.handleTrackingParams(adList.get(0).getMediaExtraInfo());
                    // onAdLoaded fires only after feedAd and the holder are set, so the listener
                    // sees a ready ad. When no listener is set, the load still completes silently.
                    if (FeedAdLoader.getListener(FeedAdLoader.this) != null) {
                        FeedAdLoader.getLoadListener(FeedAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - j2;
                    if (elapsed > 1714467462498L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                FeedAdLoader.invalidateOnEmpty(FeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - j2;
                if (elapsed > 1714467462498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        // The Activity argument is not used. Showing is delegated to the inherited no-argument
        // showAd.
        showAd();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot2() {
        long j = System.currentTimeMillis();
        // The slot sets the code id, allows deep links, asks for one ad and accepts 640 by 320
        // images, a 2:1 ratio. It also carries the user id and media extra and uses orientation 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // This runs after the defaults above, so anything it sets on the builder is applied on top
        // of them.
        applySlotParams(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        // A null or empty adMarkup skips withBid, so the slot makes a plain request rather than a
        // bid-based one.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1714467462551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
}
