/*
 * Wraps a com.qq.e UnifiedBannerView as one bidding ad source. prepareReport creates and loads the
 * view into bannerView, and its listener records price and extras and forwards load, exposure,
 * close and click events to adListener. startBidding and sendReport send win and loss notices
 * through that same view, showAd places it in the slot's container, and getExtraInfo reads a
 * JSONObject out of it by reflection. Every other method needs bannerView, so prepareReport must
 * run first; before that they do nothing, except getExtraInfo, which throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通 Banner
 */
public class GdtBannerAd extends RewardVideoBidSource {

    /**
     * Stays null until prepareReport finds an Activity; showAd, startBidding, sendReport and
     * destroy check it for null first.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD call and never reset in this class, so any later failures are only
     * logged.
     */
    private boolean loadFailed;

    public GdtBannerAd(Context context, BaseAdController request, PositionConfigBean.PositionConfigItem adTag, AdListener2 listener, AdSlotState slotState, String tagName) {
        super(context, request, adTag, listener, slotState, tagName);
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Throws NullPointerException if prepareReport has not yet created bannerView, because
        // extractJsonInfo calls getClass on it.
        return extractJsonInfo();
    }

    @Override
    public void sendReport(String adsId, int price) {
        if (bannerView != null) {
            LogUtils.debug(tagName, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequest().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adsId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Sends the given price and adsId together with the fixed value 1 as this view's loss
            // notice.
            bannerView.sendLossNotification(price, 1, adsId);
        }
    }

    @Override
    public void startBidding() {
        if (bannerView != null) {
            // Sends the win notice with firstPrice, a field from the base class.
            bannerView.sendWinNotification(firstPrice);
        }
    }

    @Override
    public void prepareReport() {
        // The banner view is built from an Activity, so without one the slot is released and an
        // error is set before any view exists.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.info(tagName, msg);
            release();
            setError(msg);

            // The toast shows only in debug mode and adds the tag to the same message that was
            // logged.
            if (AppBootstrap.getConfig().isDebugMode()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.info(tagName, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first failure is reported
                if (!loadFailed) {
                    sendNotice("", 0, 3);
                    release();
                    setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    // The flag is set after the error is recorded, so these steps run once even if
                    // the SDK reports failure again.
                    loadFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                // Price and extras are recorded first, so they are in place by the time adListener
                // hears of the load.
                onPriceReceived(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtras(bannerView.getExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Leaving the application is not passed on to adListener.
            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };

        Activity activity = getActivity();
        // Without a requestId the plain constructor is used; otherwise null and the requestId go
        // to the longer constructor.
        if (TextUtils.isEmpty(requestId)) {
            bannerView = new UnifiedBannerView(activity, posId, listener);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, listener, null, requestId);
        }
        bannerView.setRefresh(0);
        // The result comes back later through the listener above, not from this call.
        bannerView.loadAD();
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK view if one was created.
        super.destroy();
        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true whatever the load state, even before a banner has arrived.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (bannerView == null || slotState == null || slotState.getContainer() == null) {
            return;
        }

        // The parent check keeps the view from being added twice, since Android throws when adding
        // a view that already has a parent; the remove listener calls destroy when the view leaves
        // the container.
        if (bannerView.getParent() == null) {
            slotState.getContainer().addView(bannerView);
            ViewRemoveHelper.attachRemoveListener(slotState.getContainer(), bannerView, this::destroy);
        }
    }

    /**
     * Walks a chain of private fields inside the banner SDK objects via reflection to reach a JSONObject.
     */
    public JSONObject extractJsonInfo() throws Throwable {
        // Each step reads one named private field; a null anywhere in the chain ends it with
        // NullPointerException.
        Object loader = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is looked up on the grandparent class of the loader's class, not on its own
        // class.
        Object adManager = ReflectionUtils.getFieldValue(loader, loader.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object posData = ReflectionUtils.getFieldValue(adManager, adManager.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object itemData = ReflectionUtils.getFieldValue(posData, posData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object listData = ReflectionUtils.getFieldValue(itemData, itemData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object basicData = ReflectionUtils.getFieldValue(listData, listData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dataHolder = ReflectionUtils.getFieldValue(basicData, basicData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object disposer = ReflectionUtils.getFieldValue(dataHolder, dataHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object checker = ReflectionUtils.getFieldValue(disposer, disposer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object engine = ReflectionUtils.getFieldValue(checker, checker.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so any other type throws ClassCastException.
        return (JSONObject) ReflectionUtils.getFieldValue(engine, engine.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
