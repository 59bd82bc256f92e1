/*
 * Adapts a unified interstitial ad from the com.qq.e SDK to this app's bidding ad-source base
 * class. prepareReport is the entry point: it builds an SDK listener, creates the ad for the
 * current Activity and placement id, and starts a full-screen load. The listener then forwards the
 * receive, click, exposure, close and video-complete events to the inherited listener field. On
 * receive it first records price and extras. After a load, showAd displays the ad, startBidding
 * and sendReport send win and loss notices, and destroy releases the SDK object. The static
 * accessors let the anonymous callback classes reach instance state, and getExtraInfo reads the
 * ad's raw JSON through extractAdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds one SDK interstitial per instance; the inherited listener, adReady, placementId, requestId
 * and firstPrice fields are the shared state that the callbacks and lifecycle methods read and
 * write.
 */
public class GdtInterstitialAd  extends RewardVideoBidSource {
    /**
     * Null until prepareReport passes its Activity check and constructs the ad. showAd,
     * startBidding, sendReport and destroy test it for null first, while extractAdInfo and
     * getExtraInfo dereference it directly and so need prepareReport to have created it.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only passes its arguments to the base class; no SDK object exists until prepareReport runs.
     */
    public GdtInterstitialAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
    }

    /**
     * Writes the inherited adReady flag and returns the value it was given. onADReceive calls it
     * with true after price and extras are stored.
     */
    public static boolean setAdReady(GdtInterstitialAd gdtInterstitialAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.adReady = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * This and the ten other static getters that return AdListener2 all read the same inherited
     * listener field, so a null check through one getter and a call through another always hit the
     * same object.
     */
    public static AdListener2 getClickListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVideoDelegate(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickDelegate(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseDelegate(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the message straight to reportFailure; onNoAD builds it from the SDK error code, a
     * separator and the error message.
     */
    public static void reportError(GdtInterstitialAd gdtInterstitialAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.reportFailure(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the callbacks the SDK ad object. onADReceive reads its eCPM, eCPM level and extra info
     * through it and attaches the media listener to it.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = gdtInterstitialAd.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    public static AdListener2 getDelegate(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getExposureListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Delegates to markFailed. onNoAD calls it before reportError, which matches the
     * markFailed-then-reportFailure order in prepareReport's no-Activity branch.
     */
    public static void handleFailure(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.markFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getExposureDelegate(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVideoListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadedListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = gdtInterstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extractAdInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void sendReport(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.firstPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is built from an Activity, so without one the load cannot begin. The source
        // is marked failed and the same message is reported, then the method returns before any ad
        // is created, leaving interstitialAd as it was.
        if (getActivity() == null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.info(this.tag, str);
            markFailed();
            reportFailure(str);
            // The on-screen notice appears only when the app config's refreshAccount() returns
            // true. The duration argument 0 is Toast.LENGTH_SHORT.
            if (AppBootstrap.getConfig().refreshAccount()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adName + " " + str, 0).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462657L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener instance serves every SDK event for this load; it captures the outer
        // GdtInterstitialAd and reaches its fields through the static accessors.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the click only when a listener is set; both accessors return the same
                // field, so the check protects the call.
                if (GdtInterstitialAd.getClickListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickDelegate(GdtInterstitialAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close the listener gets two calls in a fixed order: onAdDismissed first, then
                // onAdClosed, both only when a listener is set.
                if (GdtInterstitialAd.getCloseDelegate(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getDelegate(GdtInterstitialAd.this).onAdDismissed();
                    GdtInterstitialAd.getCloseListener(GdtInterstitialAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded as onAdExposed under the same listener null check.
                if (GdtInterstitialAd.getExposureDelegate(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getExposureListener(GdtInterstitialAd.this).onAdExposed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd gdtInterstitialAd = GdtInterstitialAd.this;
                // The SDK's eCPM and its eCPM level are passed together, in that order, to the
                // base class's price handling.
                gdtInterstitialAd.onPriceReceived(GdtInterstitialAd.getInterstitialAd(gdtInterstitialAd).getECPM(), GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd gdtInterstitialAd2 = GdtInterstitialAd.this;
                // Whatever getExtraInfo returns on the SDK ad is handed to the base class
                // unchanged.
                gdtInterstitialAd2.applyExtras(GdtInterstitialAd.getInterstitialAd(gdtInterstitialAd2).getExtraInfo());
                GdtInterstitialAd.setAdReady(GdtInterstitialAd.this, true);
                if (GdtInterstitialAd.getLoadListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getLoadedListener(GdtInterstitialAd.this).onAdLoaded();
                }
                // Video playback events are only observed once this listener is set, which happens
                // in onADReceive and not at construction time.
                GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is the only media event forwarded to the listener; the
                        // remaining media callbacks only log.
                        if (GdtInterstitialAd.getVideoListener(GdtInterstitialAd.this) != null) {
                            GdtInterstitialAd.getVideoDelegate(GdtInterstitialAd.this).onVideoCompleted();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null adError adds an empty suffix, so only the fixed prefix is logged.
                        // Otherwise the error message and code are appended in that order.
                        sb.append(adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "");
                        LogUtils.info(null, sb.toString());
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long readyTime) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The readyTime value the SDK supplies is appended to the log text as is.
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + readyTime);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462657L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714467462657L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtInterstitialAd.this.sendNotice("", 0, 3);
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAd.handleFailure(GdtInterstitialAd.this);
                GdtInterstitialAd.reportError(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462657L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The Activity is fetched again here, after the null check above has passed for it.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". With no requestId the three-argument
        // constructor is used; with one, for example "abc", the five-argument form receives null
        // as its fourth argument and "abc" as its fifth.
        if (TextUtils.isEmpty(this.requestId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener, null, this.requestId);
        }
        // Starts the asynchronous full-screen load; the outcome arrives in onADReceive or onNoAD
        // on the listener built above.
        this.interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462657L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object chain by reflection to reach the ad's raw JSON.
    public JSONObject extractAdInfo() throws Throwable {
        // The first hop reads a field declared on the grandparent class of the ad's runtime class.
        // The next three use each value's own runtime class, and the last reads a field declared
        // on the superclass of the fourth value. A null at any hop throws NullPointerException,
        // and a final value that is not a JSONObject throws ClassCastException.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        Object fieldValue = ReflectionUtils.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast assumes the final field holds a JSONObject; getExtraInfo returns this object to
        // its callers.
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462658L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
