/*
 * Wraps the ad SDK's unified interstitial ad as a bidding source for the surrounding controller.
 * prepareReport needs an Activity. It builds the SDK ad with a listener, applies the mute option
 * and starts the load. The listener passes price and extras to the base class, sets loaded and
 * relays load, show, click and close events to adListener. After loading, startBidding sends a win
 * notification, sendReport a loss notification, showAd displays the ad and destroy releases it.
 * All of these share interstitialAd, which stays null until prepareReport gets past its Activity
 * check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedInterstitialAdapter extends RewardVideoBidSource {
    /**
     * Assigned only in prepareReport. sendReport, destroy, startBidding, showAd and
     * applyVideoOption check it for null, so calling them before prepareReport, or after its
     * Activity check fails, does nothing to the SDK.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to the base class; fields used below such as context and
     * adTag are read from there.
     */
    public UnifiedInterstitialAdapter(Context context,
                                      BaseAdController controller,
                                      PositionConfigBean.PositionConfigItem positionConfig,
                                      AdListener2 listener,
                                      AdSlotState adSlotState,
                                      String adTag) {
        super(context, controller, positionConfig, listener, adSlotState, adTag);
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = readJsonObject();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void sendReport(String message, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtils.debug(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController()
                    .getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAd.sendLossNotification(price, 1, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(firstPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.info(adTag, error);
            finishAd();
            logError(error);
            if (AppBootstrap.getConfig().refreshAccount()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorHint + " " + error,
                        Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Callbacks the SDK runs after loadAD. They read interstitialAd, which is assigned below
        // before loadAD is called, so it is already set when onADReceive uses it without a null
        // check.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras reach the base class before loaded is set and onAdLoaded fires,
                // so a listener reacting to the load already sees the eCPM and its level.
                onPriceReceived(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                UnifiedInterstitialAdapter.this.sendNotice("", 0, 3);
                finishAd();
                UnifiedInterstitialAdapter.this.logError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error
                        .getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A non-empty requestId selects the five-argument constructor, with null as the fourth
        // argument; a null or empty one uses the three-argument form.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialADListener, null, requestId);
        }
        // The mute option is set before loadAD and set again in showAd.
        applyVideoOption();
        interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // 0 leaves the SDK default; 1 mutes, any other value plays with sound
            if (muteMode != 0) {
                // For example, muteMode 1 gives muted true and 2 gives false; auto-play and the
                // detail page always get the same flag.
                boolean muted = muteMode == 1;
                VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Follows the SDK's internal fields by reflection down to the ad's JSON data.
    public JSONObject readJsonObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reads one named field from the previous object. None of the intermediate
        // values is null-checked, so a missing field or a null link ends the chain with an
        // exception to the caller.
        UnifiedInterstitialAD ad = interstitialAd;
        // The first field is declared on the grandparent class of the ad, so that class is passed
        // for the lookup rather than the runtime class; a null interstitialAd throws here.
        Object outer = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The next four links look the field up on the object's own runtime class.
        Object wrapper = ReflectionUtils.getFieldValue(outer, outer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object impl = ReflectionUtils.getFieldValue(wrapper, wrapper.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object core = ReflectionUtils.getFieldValue(impl, impl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectionUtils.getFieldValue(core, core.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object model = ReflectionUtils.getFieldValue(holder, holder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last two fields sit on the superclasses of model and data, so those classes are
        // passed instead. The final value is cast to JSONObject, and a value of another type
        // throws ClassCastException.
        Object data = ReflectionUtils.getFieldValue(model, model.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(data, data.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

}
