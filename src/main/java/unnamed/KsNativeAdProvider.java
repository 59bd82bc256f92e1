/*
 * Loads one native ad through the KsAdSDK load manager and exposes it to the bidding base class.
 * prepareReport hands requestNativeAd to runWhenReady, and the SDK answers asynchronously through
 * a listener. On failure the listener calls finishLoad and recordError. On success it stores the
 * first ad in nativeAd, applies its media extra info, wraps it in KsNativeAdWrapper and notifies
 * the listener. getAdObject reads nativeAd, so it needs a successful load first; otherwise
 * getClass on null throws NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdProvider extends BidAdLoader {
    /**
     * Set only from the first entry of a successful load result; it stays null after an error or
     * an empty result.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdProvider(Context context, BaseAdController adRequest, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState adConfig, String tag) {
        super(context, adRequest, item, listener, adConfig, tag);
    }

    /**
     * Sends a single asynchronous request built from createSceneBuilder, so this method returns
     * before either callback has run or nativeAd is set.
     */
    private void requestNativeAd() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // finishLoad runs before recordError, and the error text joins the numeric code
                // and the SDK message.
                finishLoad();
                recordError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1714467462313L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null list, an empty list and a null first element all count as a failure; any
                // ads after the first are ignored.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    finishLoad();
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    nativeAd = list.get(0);
                    // Extras are applied and adWrapper is built before onAdLoaded fires, so the
                    // listener sees a fully prepared wrapper.
                    applyExtras(nativeAd.getMediaExtraInfo());
                    adWrapper = new KsNativeAdWrapper(nativeAd, listener);
                    // With no listener the load still stores the ad but notifies nobody.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1714467462313L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714467462313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The ad info is only reachable through a private field of the SDK's ad object
        Field infoField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading a private field throws IllegalAccessException.
        infoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) infoField.get(nativeAd);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714467462313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void prepareReport() {
        long start = System.currentTimeMillis();
        // The request is deferred through runWhenReady instead of being issued directly.
        runWhenReady(this::requestNativeAd);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714467462313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // Reports availability as true whatever the load state.
        boolean result = true;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714467462313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity argument is not used; display goes through the base class's showLoadedAd.
        showLoadedAd();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714467462313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
