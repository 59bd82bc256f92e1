/*
 * Loads a single draw-feed ad through the openadsdk TTAdNative API and ties its lifecycle to the
 * BaseAd base class. prepareReport starts an asynchronous load. Its callback keeps the first
 * returned ad in drawFeedAd, wraps it in a CsjNativeAd stored as adWrapper, and notifies the
 * shared listener. Empty results and errors instead clear the ad and report a failure. showAd,
 * getExtraInfo and destroy then act on the stored ad, so showAd with an activity and getExtraInfo
 * need a successful load first. The callback reaches the inherited listener, logTag, clearAd and
 * reportFailure through the static helpers at the end of the class. Each method times itself and
 * prints the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BaseAd {
    /**
     * Holds the first ad from the most recent successful load; null until a load succeeds, and
     * destroy does not reset it.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String param2) {
        super(context, baseAdController, positionConfigItem, adListener2, adSlotState, param2);
    }

    /**
     * The reflection chain starts from drawFeedAd, so calling this before a successful load fails
     * inside the chain. Any such failure propagates to the caller, as the method declares
     * Throwable. The cast also fails if the reflected method returns something other than a
     * JSONObject.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
            long currentTimeMillis = System.currentTimeMillis();
            // Reads the ad's internal JSON data through two nested fields and a method via reflection
            JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get();
            // Elapsed time is printed with a decoded suffix only past the fixed threshold, the
            // same pattern every method here follows.
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462502L) {
                StringBuilder str2 = new StringBuilder();
                str2.append(currentTimeMillis2);
                str2.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(str2.toString());
            }
            return jSONObject;
        }
    /**
     * Releases the SDK ad before the base class cleanup. The null check covers destroy being
     * called when no load ever succeeded.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.drawFeedAd != null) {
            this.drawFeedAd.destroy();
        }
        // Base cleanup runs whether or not an SDK ad was present.
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str2 = new StringBuilder();
            str2.append(currentTimeMillis2);
            str2.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str2.toString());
        }
    }

    /**
     * Uses buildAdSlot, the same builder prepareReport passes to the load, so the token and a
     * later load describe the same slot. The last two arguments are passed through as they stand.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
        return biddingToken;
    }

    /**
     * Only dispatches the load request and returns at once. Results arrive later on the listener
     * below, so the elapsed time printed at the end of this method covers only the dispatch, not
     * the load.
     */
    @Override
    public void prepareReport() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is handled like an error. The ad state is cleared, then a
                // failure with a decoded message is reported, and onAdLoaded is never called.
                if (list == null || list.isEmpty()) {
                    DrawFeedAdLoader.clearAdOnEmptyResult(DrawFeedAdLoader.this);
                    DrawFeedAdLoader.notifyNoAdLoaded(DrawFeedAdLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1714467462526L) {
                        StringBuilder str = new StringBuilder();
                        str.append(currentTimeMillis2);
                        str.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(str.toString());
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                DrawFeedAdLoader.this.drawFeedAd = list.get(0);
                DrawFeedAdLoader drawFeedAdLoader = DrawFeedAdLoader.this;
                // Tracking parameters come from the ad's media extra info and are handled before
                // the wrapper is built and the listener is told.
                drawFeedAdLoader.handleTrackingParams(drawFeedAdLoader.drawFeedAd.getMediaExtraInfo());
                DrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                DrawFeedAdLoader drawFeedAdLoader2 = DrawFeedAdLoader.this;
                // The wrapper receives the ad, the shared listener and this loader, and
                // setAdWrapper stores it in the inherited adWrapper field.
                DrawFeedAdLoader.setAdWrapper(drawFeedAdLoader2, new CsjNativeAd(drawFeedAdLoader2.drawFeedAd, DrawFeedAdLoader.getListener(drawFeedAdLoader2), DrawFeedAdLoader.this));
                // getLoadCallback and getFeedListener return the same listener field, so this null
                // check guards the onAdLoaded call on the next line.
                if (DrawFeedAdLoader.getLoadCallback(DrawFeedAdLoader.this) != null) {
                    DrawFeedAdLoader.getFeedListener(DrawFeedAdLoader.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1714467462526L) {
                    StringBuilder str2 = new StringBuilder();
                    str2.append(currentTimeMillis3);
                    str2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    System.out.println(str2.toString());
                }
            }

            // Clears the ad state first, then reports a failure whose message joins the SDK error
            // code and text with a decoded separator. For example, code 5 with text "x" becomes
            // "5", then the separator, then "x". Finally it logs under this loader's tag.
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.CommonListener
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                DrawFeedAdLoader.clearAdOnError(DrawFeedAdLoader.this);
                DrawFeedAdLoader.notifyErrorWithCode(DrawFeedAdLoader.this, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                LogUtils.info(DrawFeedAdLoader.getLogTag(DrawFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467462526L) {
                    StringBuilder str2 = new StringBuilder();
                    str2.append(currentTimeMillis2);
                    str2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    System.out.println(str2.toString());
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
    }

    /**
     * Keeps the base result when it is already a VideoDrawAdRender or when no container is
     * available. Otherwise the base result is discarded and replaced by a new VideoDrawAdRender
     * built on the slot's container.
     */
    @Override
    public AdConfig3 buildAdView(AdConfig3 adConfig3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 buildAdView = super.buildAdView(adConfig3);
        if (buildAdView instanceof VideoDrawAdRender) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462502L) {
                StringBuilder str = new StringBuilder();
                str.append(currentTimeMillis2);
                str.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(str.toString());
            }
            return buildAdView;
        }
        // A null slotState is treated like a missing container and returns the base view.
        ViewGroup container = this.slotState == null ?
                null :
                this.slotState.getContainer();
        if (container == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1714467462502L) {
                StringBuilder str2 = new StringBuilder();
                str2.append(currentTimeMillis3);
                str2.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(str2.toString());
            }
            return buildAdView;
        }
        // slotState is non-null here, because the container was read from it.
        VideoDrawAdRender videoDrawAdRender = new VideoDrawAdRender(this.context, container);
        // Sizes are applied as gradient colors only when present. The retry count is applied as
        // the text color only when it is nonzero, so zero skips that call.
        if (this.slotState.getSizes() != null) {
            videoDrawAdRender.setGradientColors(this.slotState.getSizes());
        }
        if (this.slotState.getRetryCount() != 0) {
            videoDrawAdRender.setTextColor(this.slotState.getRetryCount());
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1714467462502L) {
            StringBuilder str3 = new StringBuilder();
            str3.append(currentTimeMillis4);
            str3.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str3.toString());
        }
        return videoDrawAdRender;
    }

    /**
     * The activity is bound for download handling only when it is non-null, and afterBindActivity
     * runs in both cases. A non-null activity with no loaded ad dereferences a null drawFeedAd.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        afterBindActivity();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
    }
    /**
     * Returns the inherited listener field. getLoadCallback and getFeedListener below read the
     * same field, so all three return the same object.
     */
    public static AdListener2 getListener(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = drawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
        return adListener2;
    }

    /**
     * Stores the wrapper in the inherited adWrapper field and returns the same object unchanged.
     */
    public static BaseNativeAd setAdWrapper(DrawFeedAdLoader drawFeedAdLoader, BaseNativeAd baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.adWrapper = baseNativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
        return baseNativeAd;
    }

    /**
     * Forwards the message to reportFailure; used on the empty-result path. notifyErrorWithCode
     * does the same on the error path.
     */
    public static void notifyNoAdLoaded(DrawFeedAdLoader drawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str2 = new StringBuilder();
            str2.append(currentTimeMillis2);
            str2.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str2.toString());
        }
    }

    /**
     * Calls clearAd; used on the error path. clearAdOnEmptyResult does the same for empty results.
     */
    public static void clearAdOnError(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.clearAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462501L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
    }

    /**
     * Same effect as notifyNoAdLoaded; the message passed in already carries the SDK error code
     * and text.
     */
    public static void notifyErrorWithCode(DrawFeedAdLoader drawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str2 = new StringBuilder();
            str2.append(currentTimeMillis2);
            str2.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str2.toString());
        }
    }

    /**
     * Same effect as clearAdOnError, called before the failure is reported so that listeners see a
     * cleared state.
     */
    public static void clearAdOnEmptyResult(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.clearAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
    }

    /**
     * Returns the inherited logTag, which onError uses for its log line.
     */
    public static String getLogTag(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = drawFeedAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str2 = new StringBuilder();
            str2.append(currentTimeMillis2);
            str2.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str2.toString());
        }
        return str;
    }

    /**
     * Its result is checked for null before onAdLoaded is called on getFeedListener's result; both
     * are the same field.
     */
    public static AdListener2 getLoadCallback(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = drawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
        return adListener2;
    }

    /**
     * Called only after getLoadCallback has returned non-null, so the success path does not
     * dereference a null listener.
     */
    public static AdListener2 getFeedListener(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = drawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462502L) {
            StringBuilder str = new StringBuilder();
            str.append(currentTimeMillis2);
            str.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str.toString());
        }
        return adListener2;
    }
}
