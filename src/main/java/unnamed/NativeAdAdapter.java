/*
 * Loads one native unified ad from the com.qq.e SDK and exposes it through the
 * RewardVideoBidSource bidding flow. prepareReport starts the request. Its anonymous listener
 * either stores the first returned ad in nativeAd, forwards its eCPM, builds an AdLoadResult as
 * callback, marks the adapter loaded and notifies adListener, or sends empty and failed loads to
 * onNoAd and onFailure. startBidding, sendReport, resume and destroy skip their SDK calls while
 * nativeAd is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdAdapter extends RewardVideoBidSource {
    /**
     * Set only by the load listener, and only when the SDK returns a non-empty list; null until
     * then.
     */
    private NativeUnifiedADData nativeAd;

    public NativeAdAdapter(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String str) {
        super(context, adController, positionConfigItem, adListener2, adSlotState, str);
    }

    /**
     * Delegates to the reflective reader, so any reflection or null failure propagates to the
     * caller.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        return getExtraInfo2();
    }

    @Override
    public void sendReport(String ecpm, int i) {
        if (this.nativeAd != null) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Passes i, a fixed 1 and the ecpm string, in that order, to the SDK loss
            // notification.
            this.nativeAd.sendLossNotification(i, 1, ecpm);
        }
    }

    @Override
    public void startBidding() {
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            // Reports a win with firstPrice, but only after a successful load has set nativeAd.
            bidding.sendWinNotification(this.firstPrice);
        }
    }

    @Override
    public void prepareReport() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list takes the same onNoAd path as onNoAD but does not call
                // onFailure.
                if (list == null || list.isEmpty()) {
                    NativeAdAdapter.notifyLoadEmpty(NativeAdAdapter.this);
                    return;
                }
                // Only the first ad is kept; loadData(1) below asks the SDK for a single ad.
                NativeAdAdapter.setNativeAd(NativeAdAdapter.this, list.get(0));
                // The price is forwarded before the result object exists, so bidding can start
                // before the adapter is marked loaded.
                NativeAdAdapter.this.onPriceReceived(NativeAdAdapter.getNativeAd(NativeAdAdapter.this).getECPM(), NativeAdAdapter.getNativeAd(NativeAdAdapter.this).getECPMLevel());
                NativeAdAdapter nativeAdAdapter = NativeAdAdapter.this;
                nativeAdAdapter.applyExtras(NativeAdAdapter.getNativeAd(nativeAdAdapter).getExtraInfo());
                // With videoFlag 0 the option is null; otherwise both auto-play and detail-page
                // muting are on exactly when getVideoMuteFlag returns 1.
                VideoOption build = NativeAdAdapter.getVideoFlag(NativeAdAdapter.this) != 0 ? new VideoOption.Builder().setAutoPlayMuted(NativeAdAdapter.getVideoMuteFlag(NativeAdAdapter.this) == 1).setDetailPageMuted(NativeAdAdapter.getVideoMuteFlag(NativeAdAdapter.this) == 1).build() : null;
                NativeAdAdapter nativeAdAdapter2 = NativeAdAdapter.this;
                // The stored AdLoadResult is what showAd later attaches a listener to.
                NativeAdAdapter.setCallback(nativeAdAdapter2, new AdLoadResult(NativeAdAdapter.getNativeAd(nativeAdAdapter2), build, NativeAdAdapter.getPosId(NativeAdAdapter.this), NativeAdAdapter.this.getController().getAdType(), NativeAdAdapter.getAppId(NativeAdAdapter.this), NativeAdAdapter.getAdSlot(NativeAdAdapter.this)));
                // loaded is set before adListener is told, so the listener sees a loaded adapter;
                // the null check and the call both read the same adListener field.
                NativeAdAdapter.setLoaded(NativeAdAdapter.this, true);
                if (NativeAdAdapter.getAdListener(NativeAdAdapter.this) != null) {
                    NativeAdAdapter.getEventListener(NativeAdAdapter.this).onAdLoaded();
                }
            }

            @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
            public void onNoAD(AdError adError) {
                NativeAdAdapter.this.sendNotice("", 0, 3);
                LogUtils.error(NativeAdAdapter.getLogTag(NativeAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                NativeAdAdapter.notifyNoAd(NativeAdAdapter.this);
                NativeAdAdapter nativeAdAdapter = NativeAdAdapter.this;
                StringBuilder sb = new StringBuilder();
                sb.append(adError.getErrorCode());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adError.getErrorMsg());
                // The failure text is the error code, a decoded separator, then the SDK error
                // message.
                NativeAdAdapter.notifyFailure(nativeAdAdapter, sb.toString());
            }
        };
        // A null or empty requestId selects the three-argument SDK constructor; otherwise
        // requestId is passed as a fourth argument.
        if (TextUtils.isEmpty(this.requestId)) {
            new NativeUnifiedAD(this.context, this.appId, listener).loadData(1);
        } else {
            new NativeUnifiedAD(this.context, this.appId, listener, this.requestId).loadData(1);
        }
    }

    /**
     * Reports availability and an activity requirement unconditionally, whether or not an ad has
     * loaded.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        AdHolder baseNativeAd = this.callback;
        if (baseNativeAd != null) {
            // A fresh wrapper around adListener is attached each time showAd runs, and only when a
            // load result exists.
            baseNativeAd.setListener(new CompositeAdListener(this.adListener, null) {
            });
        }
        // Runs even when callback is null.
        showAdInternal(activity);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad; the nativeAd reference itself is not
        // cleared.
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }

    // Reads the raw JSON out of the SDK's internal objects via reflection.
    public JSONObject getExtraInfo2() throws Throwable {
        // Requires a loaded ad: with nativeAd null, getClass throws NullPointerException. Three
        // field reads descend through nested SDK objects, and the last one looks in the superclass
        // of the inner object's type.
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        Object fieldValue = ReflectionUtils.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerValue = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(innerValue, innerValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void resume() {
        // Resumes the base class before the SDK ad, with the same null guard as destroy.
        super.resume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
    }

    /**
     * These static accessors let the anonymous listener in prepareReport read and write this
     * adapter's fields; getAdSlot, getAdListener and getEventListener all return adListener.
     */
    public static NativeUnifiedADData getNativeAd(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.nativeAd;
    }

    public static AdListener2 getAdSlot(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.adListener;
    }

    public static void notifyFailure(NativeAdAdapter nativeAdAdapter, String str) {
        nativeAdAdapter.onFailure(str);
    }

    public static AdHolder setCallback(NativeAdAdapter nativeAdAdapter, AdHolder baseNativeAd) {
        nativeAdAdapter.callback = baseNativeAd;
        return baseNativeAd;
    }

    public static boolean setLoaded(NativeAdAdapter nativeAdAdapter, boolean z) {
        nativeAdAdapter.loaded = z;
        return z;
    }

    public static AdListener2 getAdListener(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.adListener;
    }

    public static void notifyNoAd(NativeAdAdapter nativeAdAdapter) {
        nativeAdAdapter.onNoAd();
    }

    public static void notifyLoadEmpty(NativeAdAdapter nativeAdAdapter) {
        nativeAdAdapter.onNoAd();
    }

    public static AdListener2 getEventListener(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.adListener;
    }

    public static NativeUnifiedADData setNativeAd(NativeAdAdapter nativeAdAdapter, NativeUnifiedADData nativeUnifiedADData) {
        nativeAdAdapter.nativeAd = nativeUnifiedADData;
        return nativeUnifiedADData;
    }

    public static String getAppId(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.appId;
    }

    public static String getLogTag(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.logTag;
    }

    public static String getPosId(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.posId;
    }

    /**
     * Both this accessor and getVideoFlag read videoFlag.
     */
    public static int getVideoMuteFlag(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.videoFlag;
    }

    public static int getVideoFlag(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.videoFlag;
    }
}
