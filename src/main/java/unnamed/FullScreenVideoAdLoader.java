/*
 * Loads and shows one full-screen video ad through the KsAdSDK load manager as a BidAdLoader
 * subclass. prepareReport queues loadVideoAd through runWhenReady. The load callback then either
 * keeps the first returned ad, passes its media extra info to applyExtras and tells the inherited
 * adListener it loaded, or marks the load failed and reports a reason. showAd later attaches an
 * interaction listener that relays clicks, dismissal, play start, play end and skips to that same
 * adListener, then plays the ad in portrait. The inherited posId and adListener and the stored ad
 * are read through static accessors that the anonymous callbacks call with the outer instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one ad at a time: each successful load overwrites fullScreenVideoAd, and nothing
 * in this class clears it after a failed load or after showing.
 */
public class FullScreenVideoAdLoader extends BidAdLoader {
    /**
     * Set only through setFullScreenVideoAd from the load callback and null until then; showAd
     * checks it for null, but getAdObject dereferences it directly, so getAdObject must follow a
     * successful load.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Forwards every argument to BidAdLoader unchanged and adds no state of its own.
     */
    public FullScreenVideoAdLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
    }

    /**
     * Reports a failed load to the superclass through onLoadFailed. onError calls it with the SDK
     * code and message joined into one string, for example code 5 and message x become 5, then a
     * separator string, then x, and always after cleanupOnError has already run.
     */
    public static void logError(FullScreenVideoAdLoader fullScreenVideoAdLoader, String str) {
        // Times the body and prints the elapsed milliseconds plus a StringDecryptor string only
        // when the elapsed time exceeds the fixed threshold. The same block closes almost every
        // method below, and it never changes what a method returns or stores.
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the outer instance's adListener so the play-start callback can call onVideoStarted.
     * Many accessors below read this very same field under other names, so a null check made
     * through one covers the call made through another.
     */
    public static AdListener2 getPlayListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; the play-end callback uses it to call onVideoFinish.
     */
    public static AdListener2 getPlayEndListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited posId, used as the log tag in onError; every getPosIdFor accessor
     * returns this same value.
     */
    public static String getPosIdForLoad(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * The page-dismiss callback uses this read of adListener to send onAdPageDismissed.
     */
    public static AdListener2 getErrorListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the loaded ad and returns the same reference; the load callback ignores the return
     * value and reads the ad back through getFullScreenVideoAd.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader fullScreenVideoAdLoader, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.fullScreenVideoAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Asks the SDK for a full-screen video ad for the scene built by createSceneBuilder; every
     * outcome comes back through the listener below, never as a return value.
     */
    private void loadVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // Handles a failed request in a fixed order: log under posId, then markLoadFailed,
            // then onLoadFailed, so the failed state is already recorded when the failure is
            // reported.
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.error(FullScreenVideoAdLoader.getPosIdForLoad(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
                FullScreenVideoAdLoader.cleanupOnError(FullScreenVideoAdLoader.this);
                FullScreenVideoAdLoader.logError(FullScreenVideoAdLoader.this, i + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462310L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Receives the loaded ads; only this callback stores an ad, so a load counts as
            // successful only when it passes the check below.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.error(FullScreenVideoAdLoader.getPosIdForLoaded(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Only index 0 is used. A null list, an empty list or a null first entry all take
                // the failure branch; a list of three ads keeps the first and drops the other two.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    FullScreenVideoAdLoader.setFullScreenVideoAd(FullScreenVideoAdLoader.this, list.get(0));
                    FullScreenVideoAdLoader fullScreenVideoAdLoader = FullScreenVideoAdLoader.this;
                    // applyExtras runs before onAdLoaded, so whatever it sets is done by the time
                    // the listener hears of the load.
                    fullScreenVideoAdLoader.applyExtras(FullScreenVideoAdLoader.getFullScreenVideoAd(fullScreenVideoAdLoader).getMediaExtraInfo());
                    // With no adListener the ad is still stored and showAd can play it, but no one
                    // is told that it loaded.
                    if (FullScreenVideoAdLoader.getAdLoadedCheck(FullScreenVideoAdLoader.this) != null) {
                        FullScreenVideoAdLoader.getLoadedListener(FullScreenVideoAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Same failure pair as onError, markLoadFailed then onLoadFailed, but with a
                    // fixed message in place of an SDK code and text.
                    FullScreenVideoAdLoader.cleanupOnEmpty(FullScreenVideoAdLoader.this);
                    FullScreenVideoAdLoader.logMessage(FullScreenVideoAdLoader.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462310L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Does nothing beyond the timing block; an ad is taken only from
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462310L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns posId as the log tag for the skip callback.
     */
    public static String getPosIdForSkip(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * adListener read used as the null check before a skip is forwarded.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener read through which onSkippedVideo is forwarded.
     */
    public static AdListener2 getSkipCallback(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener read used as the null check before onVideoStarted is sent.
     */
    public static AdListener2 getPlayStartListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls markLoadFailed for an SDK error; it has the same effect as cleanupOnEmpty, which the
     * no-fill branch uses.
     */
    public static void cleanupOnError(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adListener read used as the single null check guarding both dismiss events.
     */
    public static AdListener2 getDismissCheck(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener read used as the null check before onVideoFinish is sent.
     */
    public static AdListener2 getPlayEndNotifier(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener read through which onAdClosed is sent, right after onAdPageDismissed.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener read used as the null check before a click is forwarded.
     */
    public static AdListener2 getClickListenerHolder(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * adListener read through which onAdClicked is sent.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns posId as the log tag for a playback error.
     */
    public static String getPosIdForPlayError(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * adListener read through which onAdLoaded is sent after a successful load.
     */
    public static AdListener2 getLoadedListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns posId as the log tag for play start.
     */
    public static String getPosIdForPlayStart(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * adListener read used as the null check before onAdLoaded is sent.
     */
    public static AdListener2 getAdLoadedCheck(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = fullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the stored ad, which may be null before the first successful load.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoAdLoader.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Calls markLoadFailed when the SDK returns no usable ad.
     */
    public static void cleanupOnEmpty(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns posId as the log tag for a click.
     */
    public static String getPosIdForClick(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Forwards the reason to onLoadFailed exactly as logError does; the empty-result branch calls
     * it with a fixed message.
     */
    public static void logMessage(FullScreenVideoAdLoader fullScreenVideoAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAdLoader.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns posId as the log tag for play end.
     */
    public static String getPosIdForPlayEnd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns posId as the log tag in onFullScreenVideoAdLoad.
     */
    public static String getPosIdForLoaded(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns posId as the log tag for page dismissal.
     */
    public static String getPosIdForDismiss(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = fullScreenVideoAdLoader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns true whether or not an ad has been loaded or already shown.
     */
    @Override
    public boolean isCacheValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads one field of the SDK ad object by reflection and returns it as an AdInfo.
     * getDeclaredField looks only at the runtime class itself, not its superclasses. A missing
     * field throws NoSuchFieldException, a null fullScreenVideoAd throws NullPointerException and
     * a value of another type throws ClassCastException, and each reaches the caller through the
     * throws clause.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Lets get read the field even when the SDK class declares it non-public; without it get
        // throws IllegalAccessException for an inaccessible field.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Hands the load to the inherited runWhenReady instead of starting it here, so the SDK request
     * is made only when that method runs the lambda.
     */
    @Override
    public void prepareReport() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> loadVideoAd());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462311L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally; the checks that decide whether an ad can actually play are
     * made in showAd.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plays the stored ad only when it exists, isAdEnable reports true and an activity is given.
     * In any other case the method returns without showing anything and without calling any
     * listener.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && null != activity) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)  // 设置为竖版播放
                    .build();
            // The interaction listener is set before showFullScreenVideoAd so that events from
            // this showing go through it; a new listener object is built on every call.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // Logs the click under posId and forwards it to adListener when one is set.
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.info(FullScreenVideoAdLoader.getPosIdForClick(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdLoader.getClickListenerHolder(FullScreenVideoAdLoader.this) != null) {
                        FullScreenVideoAdLoader.getClickListener(FullScreenVideoAdLoader.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462311L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // Sends two events in order, onAdPageDismissed then onAdClosed, both to the same
                // adListener; a null listener skips both.
                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.info(FullScreenVideoAdLoader.getPosIdForDismiss(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdLoader.getDismissCheck(FullScreenVideoAdLoader.this) != null) {
                        FullScreenVideoAdLoader.getErrorListener(FullScreenVideoAdLoader.this).onAdPageDismissed();
                        FullScreenVideoAdLoader.getCloseListener(FullScreenVideoAdLoader.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462311L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // Only logs the two SDK error values. No listener is told and the loader is not
                // marked failed, so adListener sees no event for a playback error.
                @Override
                public void onVideoPlayError(int i, int i2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.info(FullScreenVideoAdLoader.getPosIdForPlayError(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i2);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462311L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // Logs play end and forwards onVideoFinish when a listener is set.
                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.info(FullScreenVideoAdLoader.getPosIdForPlayEnd(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdLoader.getPlayEndNotifier(FullScreenVideoAdLoader.this) != null) {
                        FullScreenVideoAdLoader.getPlayEndListener(FullScreenVideoAdLoader.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462311L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // Logs play start and forwards onVideoStarted when a listener is set.
                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.info(FullScreenVideoAdLoader.getPosIdForPlayStart(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdLoader.getPlayStartListener(FullScreenVideoAdLoader.this) != null) {
                        FullScreenVideoAdLoader.getPlayListener(FullScreenVideoAdLoader.this).onVideoStarted();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462311L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // Logs the skip and forwards onSkippedVideo when a listener is set.
                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.info(FullScreenVideoAdLoader.getPosIdForSkip(FullScreenVideoAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdLoader.getSkipListener(FullScreenVideoAdLoader.this) != null) {
                        FullScreenVideoAdLoader.getSkipCallback(FullScreenVideoAdLoader.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462311L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // fullScreenVideoAd is not cleared afterwards, so a later showAd call tries the same
            // ad again if isAdEnable still returns true.
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462312L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
