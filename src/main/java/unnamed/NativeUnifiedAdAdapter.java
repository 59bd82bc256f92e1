/*
 * Adapts one native ad from the Tencent ad SDK (com.qq.e) to the RewardVideoBidSource base class.
 * prepareReport builds a NativeUnifiedAD with an anonymous listener and asks for one ad. On
 * success, onADLoaded stores the first returned NativeUnifiedADData in nativeAd, reports its
 * price, wraps it in an AdLoadResult kept as adHolder, marks the adapter loaded and notifies the
 * listener; an empty result or onNoAD goes to the failure callbacks instead. The later calls (win
 * and loss reports, app info copying, raw JSON extraction, showing, resume and destroy) all depend
 * on that stored ad, and every one except extractJson skips its SDK call while nativeAd is null.
 * Static helpers give the anonymous listeners read and write access to the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdAdapter extends RewardVideoBidSource {
    /**
     * The first ad from the latest successful load. It is null until onADLoaded runs, and every
     * method but extractJson checks it before use.
     */
    private NativeUnifiedADData nativeAd;

    public NativeUnifiedAdAdapter(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState slotState, String str) {
        super(context, adController, positionConfigItem, adListener, slotState, str);
    }

    /**
     * Returns the raw ad JSON from extractJson as this source's extra info. Call it only after a
     * load has set nativeAd, because extractJson dereferences that field directly.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractJson = extractJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractJson;
    }

    // Reports a lost bid with the given reason and price to the SDK.
    @Override
    public void sendReport(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            // The log line carries the ad type, app id, reason string and price. Nothing is logged
            // or sent when no ad was loaded.
            LogUtils.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // The int goes first and str last, with the middle argument fixed at 1. This is the
            // order the SDK's loss notification takes.
            this.nativeAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK that the loaded ad won, at the base-class field firstPrice. Before a load,
     * nativeAd is null and nothing is sent.
     */
    @Override
    public void startBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad is used only through the IBidding interface, which is all the win notification
        // needs.
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.firstPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the load and returns at once. The outcome arrives later through the listener below,
     * not as a return value, so nativeAd is still unset when this method returns.
     */
    @Override
    public void prepareReport() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {

            // Runs the success path in a fixed order: store the ad, report its price, apply its
            // extras, build the holder, set the loaded flag, then notify. The listener hears
            // onAdLoaded only after all adapter state is in place.
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is treated as no fill through onNoResult. Unlike onNoAD,
                // this path sends no notice and reports no error string.
                if (list == null || list.isEmpty()) {
                    NativeUnifiedAdAdapter.handleNoResult(NativeUnifiedAdAdapter.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462663L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the request for a single ad in
                // loadData(1).
                NativeUnifiedAdAdapter.setNativeAd(NativeUnifiedAdAdapter.this, list.get(0));
                NativeUnifiedAdAdapter nativeUnifiedAdAdapter = NativeUnifiedAdAdapter.this;
                // The price and price level come from the ad itself and are handed to
                // onPriceReceived before the holder exists.
                nativeUnifiedAdAdapter.onPriceReceived(NativeUnifiedAdAdapter.getNativeAd(nativeUnifiedAdAdapter).getECPM(), NativeUnifiedAdAdapter.getNativeAd(NativeUnifiedAdAdapter.this).getECPMLevel());
                NativeUnifiedAdAdapter nativeUnifiedAdAdapter2 = NativeUnifiedAdAdapter.this;
                // Hands the SDK's own extra-info value for this ad to the base class through
                // applyExtras.
                nativeUnifiedAdAdapter2.applyExtras(NativeUnifiedAdAdapter.getNativeAd(nativeUnifiedAdAdapter2).getExtraInfo());
                NativeUnifiedAdAdapter nativeUnifiedAdAdapter3 = NativeUnifiedAdAdapter.this;
                // AdLoadResult bundles the ad, placement id, ad type, app id and the value of
                // getAdConfig. getAdConfig returns the listener field.
                NativeUnifiedAdAdapter.setAdHolder(nativeUnifiedAdAdapter3, new AdLoadResult(NativeUnifiedAdAdapter.getNativeAd(nativeUnifiedAdAdapter3), NativeUnifiedAdAdapter.getPlacementId(NativeUnifiedAdAdapter.this), NativeUnifiedAdAdapter.this.getAdController().getAdType(), NativeUnifiedAdAdapter.getAppId(NativeUnifiedAdAdapter.this), NativeUnifiedAdAdapter.getAdConfig(NativeUnifiedAdAdapter.this)));
                NativeUnifiedAdAdapter.setAdLoaded(NativeUnifiedAdAdapter.this, true);
                // getListener and getAdListener read the same field, so a null listener simply
                // skips the loaded callback.
                if (NativeUnifiedAdAdapter.getListener(NativeUnifiedAdAdapter.this) != null) {
                    NativeUnifiedAdAdapter.getAdListener(NativeUnifiedAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On failure it sends a notice, logs the SDK's error code and message, calls
            // onNoResult, and then reports the code and message as one joined string.
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // The notice carries an empty string, 0 and 3; the success path never sends it.
                NativeUnifiedAdAdapter.this.sendNotice("", 0, 3);
                LogUtils.error(NativeUnifiedAdAdapter.getLogTag(NativeUnifiedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                NativeUnifiedAdAdapter.notifyFailure(NativeUnifiedAdAdapter.this);
                // The error string is the numeric code, a decoded separator and the SDK message,
                // joined in that order.
                NativeUnifiedAdAdapter.notifyError(NativeUnifiedAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        (TextUtils.isEmpty(this.requestId) ? new NativeUnifiedAD(this.context, this.appId, unifiedListener) : new NativeUnifiedAD(this.context, this.appId, unifiedListener, this.requestId)).loadData(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports true. It does not look at nativeAd or the loaded flag.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always reports true, whatever state the adapter is in.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * For a NativeAdStyle29 view, it copies the ad's app info onto the view before delegating. The
     * base wrapping therefore receives an already populated view; any other config goes straight
     * to super.
     */
    @Override
    public AdConfig3 wrapLoadRequest(AdConfig3 adConfig3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adConfig3 instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) adConfig3);
        }
        AdConfig3 wrapLoadRequest = super.wrapLoadRequest(adConfig3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapLoadRequest;
    }

    /**
     * When a holder exists, its listener is replaced with a CompositeAdListener built from this
     * adapter's listener and null. showNativeAd then runs whether or not a holder was set.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdHolder baseNativeAd = this.adHolder;
        if (baseNativeAd != null) {
            baseNativeAd.setListener(new CompositeAdListener(this.listener, null) {

                // Only delegates to the parent initialize, so the wrapper adds no behaviour of its
                // own.
                @Override
                public void initialize() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.initialize();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462663L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Copies the advertised app's compliance info onto the style view.
    public void applyAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        // Skips both when no ad is loaded and when the ad carries no app info. Each of the four
        // setters reads getAppMiitInfo again rather than reusing one value.
        if (!(nativeUnifiedADData == null || nativeUnifiedADData.getAppMiitInfo() == null)) {
            nativeAdStyle29.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the raw ad JSON out of the SDK's internal objects through reflection.
    public JSONObject extractJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        // Takes three reflective hops: a field on the ad object, then a field on that value, then
        // a field declared on the superclass of the second value's class. Each field name comes
        // from a decoded string. A null ad or a null intermediate value fails at getClass() with a
        // NullPointerException.
        Object fieldValue = ReflectionUtils.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup uses getSuperclass() because the JSON field is declared on the parent class,
        // not on the runtime class. The cast fails if that field holds anything other than a
        // JSONObject.
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        // Runs the base cleanup first, then destroys the SDK ad if one was loaded. The nativeAd
        // field is left as it is.
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        // Resumes the base class first, then the SDK ad if one was loaded. The order mirrors
        // destroy.
        long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNoAD. It does exactly what handleNoResult does: both call onNoResult only.
     */
    public static void notifyFailure(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeUnifiedAdAdapter.onNoResult();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNoAD after notifyFailure, so reportError always follows onNoResult on that
     * path.
     */
    public static void notifyError(NativeUnifiedAdAdapter nativeUnifiedAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeUnifiedAdAdapter.reportError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onADLoaded when the list is null or empty.
     */
    public static void handleNoResult(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeUnifiedAdAdapter.onNoResult();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so a caller can assign the flag and use it in one
     * expression.
     */
    public static boolean setAdLoaded(NativeUnifiedAdAdapter nativeUnifiedAdAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeUnifiedAdAdapter.adLoaded = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the listener field. onADLoaded uses it only for its null check.
     */
    public static AdListener2 getListener(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeUnifiedAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the listener field, the same value as getListener and getAdListener. It is passed as
     * the last argument of AdLoadResult.
     */
    public static AdListener2 getAdConfig(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeUnifiedAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Stores the holder that showAd later reads, and returns it unchanged.
     */
    public static AdHolder setAdHolder(NativeUnifiedAdAdapter nativeUnifiedAdAdapter, AdHolder baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeUnifiedAdAdapter.adHolder = baseNativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    /**
     * The only place outside the constructor path that assigns nativeAd. It is called solely from
     * onADLoaded, with the first ad in the list.
     */
    public static NativeUnifiedADData setNativeAd(NativeUnifiedAdAdapter nativeUnifiedAdAdapter, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeUnifiedAdAdapter.nativeAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Supplies the placement id that goes into the AdLoadResult.
     */
    public static String getPlacementId(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeUnifiedAdAdapter.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the app id that goes into the AdLoadResult.
     */
    public static String getAppId(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeUnifiedAdAdapter.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * onADLoaded calls this right after setNativeAd, so it returns the freshly stored ad there.
     */
    public static NativeUnifiedADData getNativeAd(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = nativeUnifiedAdAdapter.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Supplies the log tag for the error line written in onNoAD.
     */
    public static String getLogTag(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeUnifiedAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used for the onAdLoaded callback after getListener has confirmed that the field is not null.
     */
    public static AdListener2 getAdListener(NativeUnifiedAdAdapter nativeUnifiedAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = nativeUnifiedAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }
}
