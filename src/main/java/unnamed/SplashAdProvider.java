/*
 * Wraps the SDK's SplashAD for the mediation base class. prepareReport builds a SplashADListener,
 * creates a SplashAD for the configured position and only fetches it. A later showAd call draws it
 * into the slot's container. The listener turns SDK events into calls on the inherited AdListener2
 * field, passes the eCPM to onPriceReceived, and sets the loaded and tickDone flags that later
 * steps read. startBidding and sendReport send win and loss results back to the SDK, and
 * getExtraInfo pulls a JSONObject out of the SDK object by reflection, so prepareReport must run
 * before any of these does real work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Reads inherited fields (slotState, tag, listener, firstPrice, requestId, appContext, slotId)
 * without assigning them, and writes only the inherited fetching flag. It adds the SDK object and
 * two flags of its own.
 */
public class SplashAdProvider extends RewardVideoBidSource {

    /**
     * Null until prepareReport runs, and each prepareReport call stores a new SplashAD here. Every
     * method that touches the ad reads this field at the moment it runs.
     */
    private SplashAD splashAd;
    /**
     * Becomes true after the first qualifying countdown tick, so onAdTick fires at most once.
     * Nothing in this class sets it back to false.
     */
    private boolean tickDone;
    /**
     * Set to true in onADLoaded and never reset here. onNoAD reads it to choose between the error
     * path (fetch already succeeded) and the fallback path (fetch failed).
     */
    private boolean loaded;

    /**
     * Passes every argument straight to the base class. The SDK object is not created here but in
     * prepareReport.
     */
    public SplashAdProvider(Context ctx, BaseAdController ctrl, PositionConfigBean.PositionConfigItem cfg, AdListener2 cb, AdSlotState slot, String tag) {
        super(ctx, ctrl, cfg, cb, slot, tag);
    }

    /**
     * Shows the fetched ad only when the slot state and its container exist, the container is
     * attached to a window, and the activity is non-null and not finishing. For example, a
     * finishing activity makes actReady false, so nothing is drawn and the failure branch runs
     * instead.
     */
    private void showSplashAd(Activity act) {
        long startTime = System.currentTimeMillis();
        boolean adShown = false;

        // The && chain stops at the first null, so the getContainer() call in the condition below
        // never runs on a null slotState or container.
        boolean viewReady = slotState != null && slotState.getContainer() != null;
        boolean actReady = act != null && !act.isFinishing();
        if (viewReady && slotState.getContainer().isAttachedToWindow() && actReady) {
            adShown = true;
        }

        LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShown);

        // splashAd is not null-checked here. It must have been created by prepareReport before
        // showAd is called.
        if (adShown) {
            splashAd.showAd(slotState.getContainer());
        } else {
            // A display failure is reported twice: through onFailure with a fixed code of -500,
            // and recorded with setError. Both use decoded messages.
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFailure(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only tells the SDK that this ad won, passing the inherited firstPrice. Before prepareReport
     * has run, splashAd is null and nothing is sent.
     */
    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(firstPrice);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally; the timing code around it does not change the result.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to showSplashAd, which does all the readiness checks and the failure reporting.
     */
    @Override
    public void showAd(Activity act) {
        long startTime = System.currentTimeMillis();
        showSplashAd(act);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the object found by getReflectedJson and lets any reflection failure reach the
     * caller as a Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject ext = getReflectedJson();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ext;
    }

    /**
     * Reports a lost auction to the SDK with the winner's id, the second price and a fixed reason
     * argument of 1, after logging the ad type, slot id, winner and price. Skipped entirely while
     * splashAd is null.
     */
    @Override
    public void sendReport(String winAdnId, int secondPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            splashAd.sendLossNotification(secondPrice, 1, winAdnId);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is built first because both SplashAD constructors take it. The ad is then
     * created and fetched without being displayed; display comes later through showAd. The
     * listener reaches the provider's private fields only through the static accessors declared
     * below.
     */
    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADLoaded(long cacheTime) {
                long startTime = System.currentTimeMillis();
                onPriceReceived(getSplashAd(SplashAdProvider.this).getECPM(), getSplashAd(SplashAdProvider.this).getECPMLevel());
                setLoaded(SplashAdProvider.this, true);
                applyExtras(getSplashAd(SplashAdProvider.this).getExtraInfo());
                // The null check covers a provider built without a listener. getLoadListener and
                // getLoadCallback both return the same field.
                if(getLoadListener(SplashAdProvider.this) != null){
                    getLoadCallback(SplashAdProvider.this).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714467462664L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getExposureTag(SplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714467462664L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getPresentTag(SplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(getPresentListener(SplashAdProvider.this) != null){
                    getPresentCallback(SplashAdProvider.this).onAdPresent();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714467462664L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getClickTag(SplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(getClickListener(SplashAdProvider.this) != null){
                    getClickCallback(SplashAdProvider.this).onAdClicked();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714467462664L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long time) {
                long startTime = System.currentTimeMillis();
                // The comparison is strictly greater, so a tick of exactly 900 passes and can fire
                // the callback.
                if (time > TICK_THRESHOLD_MS) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1714467462664L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Without the tickDone check, every tick under the threshold would call onAdTick
                // again.
                if (getTickListener(SplashAdProvider.this) != null &&
                        !getTickDone(SplashAdProvider.this)) {
                    LogUtils.info(getTickTag(SplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
                    getTickCallback(SplashAdProvider.this).onAdTick();
                    // Set after the callback, so if onAdTick throws, tickDone stays false and a
                    // later tick would try again.
                    setTickDone(SplashAdProvider.this, true);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714467462664L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getDismissTag(SplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(getDismissListener(SplashAdProvider.this) != null){
                    getDismissCallback(SplashAdProvider.this).onAdClosed();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714467462664L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                int errCode = error != null ? error.getErrorCode() : 500;
                String errMsg = error != null ? error.getErrorMsg() : "";
                LogUtils.error(getNoAdTag(SplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // fetching is cleared on every no-ad event, in either branch.
                setFetching(SplashAdProvider.this, false);

                // Already loaded: the failure is reported as an ad error through onFailure and
                // setError, and no fallback happens.
                if (isLoaded(SplashAdProvider.this)) {
                    onFailure(errCode, errMsg);
                    reportError(SplashAdProvider.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                } else {
                    // Not loaded: sendNotice gets an empty id, zero price and a fixed 3, the load
                    // error is recorded through setLoadError, and fallbackToNext moves on to the
                    // next source.
                    sendNotice("", 0, 3);
                    reportLoadError(SplashAdProvider.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    handleNoAdFallback(SplashAdProvider.this);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714467462664L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // requestId picks the constructor. TextUtils.isEmpty is true for both null and zero
        // length, and then the four-argument form is used; otherwise the id is passed as a fifth
        // argument. The 5000 value is the same in both.
        splashAd = TextUtils.isEmpty(requestId) ?
                new SplashAD(appContext, getPosId(), listener, 5000) :
                new SplashAD(appContext, getPosId(), listener, 5000, requestId);
        // Only fetches; nothing is shown until showAd. The listener's onADLoaded or onNoAD reports
        // the outcome.
        splashAd.fetchAdOnly();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 通过反射逐层读取 SDK 内部对象中的 JSON 数据
    public JSONObject getReflectedJson() throws Throwable {
        // The first field is read on the grandparent of splashAd's runtime class, the next four on
        // each value's own runtime class, and the last on the superclass of the final object's
        // class. A null link throws a NullPointerException at the next getClass(), and a
        // non-JSONObject result fails the cast; both reach the caller.
        long startTime = System.currentTimeMillis();
        // splashAd must be non-null here, so this only works after prepareReport.
        Object track = ReflectionUtils.getFieldValue(splashAd,
                splashAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        track = ReflectionUtils.getFieldValue(track, track.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        track = ReflectionUtils.getFieldValue(track, track.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        track = ReflectionUtils.getFieldValue(track, track.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        track = ReflectionUtils.getFieldValue(track, track.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the four reads above, the final read looks the field up on the superclass of the
        // object's class.
        JSONObject result = (JSONObject) ReflectionUtils.getFieldValue(track, track.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like the other static accessors below, it takes the provider explicitly and reads or writes
     * one field. The anonymous listener calls them with SplashAdProvider.this.
     */
    public static boolean getTickDone(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        boolean result = provider.tickDone;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same inherited listener field as every other get...Callback and get...Listener
     * accessor here; the different names do not select different listeners.
     */
    public static AdListener2 getDismissCallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value it stores. onADTick calls it only with true.
     */
    public static boolean setTickDone(SplashAdProvider provider, boolean value) {
        long startTime = System.currentTimeMillis();
        provider.tickDone = value;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Read when the callback runs, so the listener sees whatever SplashAD the field holds at that
     * moment.
     */
    public static SplashAD getSplashAd(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        SplashAD result = provider.splashAd;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getTickCallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used only on the not-loaded branch of onNoAD, and records the message through setLoadError
     * rather than setError.
     */
    public static void reportLoadError(SplashAdProvider provider, String errorMsg) {
        long startTime = System.currentTimeMillis();
        provider.setLoadError(errorMsg);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by onNoAD to pick its branch.
     */
    public static boolean isLoaded(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        boolean result = provider.loaded;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each get...Tag accessor returns the same inherited tag, used as the log tag in the listener.
     */
    public static String getPresentTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String result = provider.tag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getClickCallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getExposureTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String result = provider.tag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getPresentListener(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getTickListener(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls fallbackToNext on the provider. onNoAD reaches it only when no ad had loaded.
     */
    public static void handleNoAdFallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        provider.fallbackToNext();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored value. onADLoaded calls it only with true.
     */
    public static boolean setLoaded(SplashAdProvider provider, boolean value) {
        long startTime = System.currentTimeMillis();
        provider.loaded = value;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getClickTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String result = provider.tag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getNoAdTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String result = provider.tag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used on the loaded branch of onNoAD. It records through setError, the same method
     * showSplashAd uses for a display failure.
     */
    public static void reportError(SplashAdProvider provider, String errorMsg) {
        long startTime = System.currentTimeMillis();
        provider.setError(errorMsg);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDismissTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String result = provider.tag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getPresentCallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only write to the inherited fetching field in this class; onNoAD sets it to false.
     */
    public static boolean setFetching(SplashAdProvider provider, boolean value) {
        long startTime = System.currentTimeMillis();
        provider.fetching = value;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener2 getClickListener(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Paired with getLoadCallback in onADLoaded: one is null-checked and the other is used, and
     * both read the same field.
     */
    public static AdListener2 getLoadListener(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getDismissListener(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getLoadCallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = provider.listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTickTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String result = provider.tag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462665L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 倒计时剩余时间阈值(毫秒)
    private static final long TICK_THRESHOLD_MS = 900;
}
