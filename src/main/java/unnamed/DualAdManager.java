/*
 * Loads a primary ad into one container, plus a secondary ad when a second id is given, and then
 * picks one to display. Callbacks from both ads go to one shared AdEventListener built in load,
 * which turns them into calls on the outside AdLoadListener. Atomic flags record whether each ad
 * has loaded or failed, and show and the failure logic read them. scheduleTimeouts posts two
 * main-thread callbacks: an elapsed tick that releases a withheld secondary load, and a timeout
 * that reports onAdTimeout if no load was delivered. A shared lock makes delivery and timeout
 * exclude each other, so once one of them wins the other reports nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DualAdManager {
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AdHandler2 currentAd;
    private Handler timeoutHandler;
    /**
     * Timeout in seconds from FirstSplashConfig, -1 until getTimeoutSeconds first reads it.
     */
    private int cachedTimeout = -1;
    /**
     * Seconds passed since scheduleTimeouts, written by the elapsed tick and by the timeout
     * callback; the starting value of -1 keeps a secondary load withheld until the tick has run.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once the outside listener has received onAdLoaded; onTimeout reads it under the lock and
     * skips its report when it is set.
     */
    private final AtomicBoolean loadDelivered = new AtomicBoolean(false);
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean secondaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set under the lock when the timeout wins; after that, onAdLoaded delivers nothing.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Guards the check-then-set of loadDelivered and timedOut in both onAdLoaded and onTimeout.
     */
    private final Object lock = new Object();
    private final AtomicBoolean useSecondary = new AtomicBoolean(false);
    /**
     * Runs the automatic-dismiss callback that show posts; several primary ad callbacks clear it.
     */
    private final Handler displayHandler;
    private AdHandler2 primaryAd, secondaryAd;
    private AdEventListener eventListener;
    private AdLoadListener loadListener;

    /**
     * Smaller of the configured timeout in milliseconds and the settings interval: a 3 s timeout
     * with interval 5000 gives 3000, and with interval 2000 gives 2000.
     */
    private int getEffectiveTimeoutMillis() {
        int timeoutMillis = getTimeoutSeconds() * 1000;
        int interval = SettingsCache.getInstance().getInterval();
        return timeoutMillis >= interval ? interval : timeoutMillis;
    }
    /**
     * Builds the secondary ad with load-on-create; its listener forwards events to the shared
     * AdEventListener, except that a load is held back until the elapsed tick.
     */
    private void loadSecondaryAd(Context context, String str, ViewGroup viewGroup, AdEventListener adEventListener) {
        AdError2 info = new AdError2();
        info.setContext(context);
        info.setPlacementId(str);
        info.setContainer(viewGroup);
        info.setLoadOnCreate(true);
        info.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(info, new AdListener3() {
            private boolean isUserGroupMatched(){
                // False while the ad or its config is not set, otherwise the ad provider's match
                // result for the config's user group.
                return secondaryAd == null || secondaryAd.getConfig() == null || !ComponentManager.Companion.getInstance().getAdProvider().matchesUserGroup(secondaryAd.getConfig().getUserGroup()) ? false : true;
            }
            @Override
            public void onAdLoaded() {
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Recorded even when withheld, so onElapsedTick can forward it later and show can
                // choose this ad.
                secondaryLoaded.set(true);
                // Only report once the elapsed time has reached the effective timeout
                if (elapsedSeconds.get() * 1000 >= getEffectiveTimeoutMillis()) {
                    // With an effective timeout of 3000 ms, a load before the tick sees
                    // elapsedSeconds -1, and -1000 < 3000, so it waits; once the tick has set 3,
                    // 3000 >= 3000 forwards at once.
                    adEventListener.onAdLoaded();
                }
            }

            @Override
            public void onAdTimeout() {
                adEventListener.onAdAvailabilityChanged(isUserGroupMatched());
            }

            @Override public void onAdClicked() {
                adEventListener.onAdClicked();
            }

            @Override
            public void onAdSkipped() {
                super.onAdSkipped();
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                adEventListener.onAdSkipped();
            }

            @Override
            public void onAdReadyChanged() {
                adEventListener.onAdReadyChanged(isUserGroupMatched());
            }

            @Override
            public void onAdVisibilityChanged() {
                adEventListener.onAdVisibilityChanged(isUserGroupMatched());
            }

            @Override
            public void onAdFailed(String failureData) {
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + failureData;
                // Set before forwarding, so the shared onAdFailed already counts this ad as failed
                // when it checks whether both failed.
                secondaryFailed.set(true);
                adEventListener.onAdFailed(failureData);
            }
        });
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        loadAd(secondaryAd);
    }

    /**
     * Every ad this class creates has load called before request.
     */
    private void loadAd(AdHandler2 ad) {
        ad.load();
        ad.request();
    }

    public void setLoadListener(AdLoadListener listener) {
        this.loadListener = listener;
    }
    /**
     * Builds the primary ad. Unlike the secondary, its load is forwarded at once, and its timeout,
     * visibility, ready, failure and error callbacks clear any automatic dismiss still pending
     * from show.
     */
    private void loadPrimaryAd(Context context, String str, ViewGroup viewGroup, @NonNull AdEventListener adEventListener) {
        AdError2 info = new AdError2();
        info.setContext(context);
        info.setPlacementId(str);
        info.setContainer(viewGroup);
        info.setLoadOnCreate(true);
        info.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(info, new AdListener3() {
            private boolean isUserGroupMatched(){
                return !(primaryAd == null || primaryAd.getConfig() == null) && ComponentManager.Companion.getInstance().getAdProvider().matchesUserGroup(primaryAd.getConfig().getUserGroup());
            }
            @Override
            public void onAdLoaded() {
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                primaryLoaded.set(true);
                adEventListener.onAdLoaded();
            }
            @Override
            public void onAdTimeout() {
                displayHandler.removeCallbacksAndMessages(null);
                adEventListener.onAdAvailabilityChanged(isUserGroupMatched());
            }

            @Override public void onAdClicked() {
                adEventListener.onAdClicked();
            }

            @Override
            public void onAdSkipped() {
                super.onAdSkipped();
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                adEventListener.onAdSkipped();
            }

            @Override
            public void onAdVisibilityChanged() {
                displayHandler.removeCallbacksAndMessages(null);
                adEventListener.onAdVisibilityChanged(isUserGroupMatched());
            }

            @Override
            public void onAdReadyChanged() {
                displayHandler.removeCallbacksAndMessages(null);
                adEventListener.onAdReadyChanged(isUserGroupMatched());
            }

            @Override
            public void onAdFailed(String failureData) {
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + failureData;
                displayHandler.removeCallbacksAndMessages(null);
                // Set before forwarding, so the shared onAdFailed sees it when choosing between
                // waiting and reporting that all ads failed.
                primaryFailed.set(true);
                adEventListener.onAdFailed(failureData);
            }

            @Override
            public void onAdError(CountedValue countedValue) {
                super.onAdError(countedValue);
                displayHandler.removeCallbacksAndMessages(null);
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + countedValue.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // An error reaches the shared listener as a dismissal.
                adEventListener.onAdDismissed();
            }
        });
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        loadAd(primaryAd);
    }

    /**
     * Both handlers use the main looper, so every posted timeout and dismiss runs on the main
     * thread.
     */
    public DualAdManager() {
        displayHandler = new Handler(Looper.getMainLooper());
        timeoutHandler = new Handler(Looper.getMainLooper());
    }
    public int getTimeoutSeconds() {
        // -1 means not yet read; if the config itself returns -1, the cache stays unset and is
        // read again on the next call.
        if (cachedTimeout == -1) {
            cachedTimeout = FirstSplashConfig.getInstance().getFirstSplashTimeout();
        }
        return cachedTimeout;
    }

    public void destroy() {
        if (primaryAd != null) {
            primaryAd.release();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.release();
            secondaryAd = null;
        }
    }

    public AdHandler2 getCurrentAd() {
        return currentAd;
    }

    /**
     * Picks what to display: the primary if it loaded, the secondary if only it loaded, and if
     * both loaded, the higher price. Displays that ad and, if configured, schedules its dismissal.
     */
    public void show(Activity activity) {
        currentAd = null;
        if (primaryLoaded.get()) {
            currentAd = primaryAd;
        }
        if (secondaryLoaded.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + getEffectiveTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Prefer the secondary ad when it bids higher
                double currentPrice = currentAd.getConfig().getPrice();
                double secondaryPrice = secondaryAd.getConfig().getPrice();
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                // Strictly greater, so equal prices keep the primary; primary 1.5 and secondary
                // 2.0 switch to the secondary.
                if (secondaryPrice > currentPrice) {
                    currentAd = secondaryAd;
                    String switchMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        if (currentAd != null) {
            currentAd.prepare();
            currentAd.display(activity);
            String adName = currentAd.getAdInfo() == null ? "" : currentAd.getAdInfo().getName();
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adName;
            // Dismiss delay in seconds, where -1 means no automatic dismiss; a value of 5 posts
            // the dismiss 5000 ms later.
            int dismissDelay = SettingsCache.getInstance().getCachedValue();
            if (dismissDelay != -1) {
                // Clearing first means a repeated show leaves at most one dismiss pending.
                displayHandler.removeCallbacksAndMessages(null);
                displayHandler.postDelayed(() -> onCurrentAdTimeout(dismissDelay), (long) dismissDelay * 1000);
            } else {
                String skipMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Nothing loaded, so any dismiss left over from an earlier show is dropped.
            displayHandler.removeCallbacksAndMessages(null);
            String emptyMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Reads currentAd when the delay ends, so it dismisses whichever ad show chose last.
     */
    private void onCurrentAdTimeout(int i) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.dismiss();
        }
    }

    /**
     * Cancels earlier timers, then posts the tick 10 ms before the effective timeout and the
     * timeout at the interval. The effective timeout never exceeds the interval, so the tick
     * always runs first: a 3 s timeout with interval 5000 ticks at 2990 ms and times out at 5000
     * ms.
     */
    public void scheduleTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int interval = SettingsCache.getInstance().getInterval();
        int effectiveTimeout = getEffectiveTimeoutMillis();
        // A zero or negative effective timeout posts no tick, so no tick is scheduled to release a
        // withheld secondary load.
        if (effectiveTimeout > 0) {
            timeoutHandler.postDelayed(() -> onElapsedTick(effectiveTimeout), (long) (effectiveTimeout - 10));
        }
        timeoutHandler.postDelayed(() -> onTimeout(interval), (long) interval);
    }
    private void onTimeout(int i) {
        // Integer division: interval 5000 gives 5, 2500 gives 2.
        elapsedSeconds.set(i / 1000);
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // Under the lock, a load already delivered suppresses the timeout report.
            if (!loadDelivered.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadListener != null) {
                    loadListener.onAdTimeout();
                }
            }
        }
    }

    private void onElapsedTick(int seconds) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The parameter holds milliseconds: 3000 gives 3, which passes the secondary's
        // elapsed-time check.
        elapsedSeconds.set(seconds / 1000);
        // Forwards a secondary load that arrived before this tick; the shared onAdLoaded still
        // drops it if a load was already delivered or the timeout fired.
        if (secondaryLoaded.get()) {
            eventListener.onAdLoaded();
        }
    }

    /**
     * Removes both the tick and the timeout; the dismiss posted on displayHandler is not touched.
     */
    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * fastjson fills these fields from the JSON keys named in the JSONField annotations.
     */
    public static class AdConfig {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "timeout")
        public int timeout;

        public String[] splitUserGroups() {
            if (userGroup != null) {
                // String.split treats the decoded separator as a regular expression and drops
                // trailing empty entries.
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null, not an empty array, when no user group is set.
            return null;
        }

    }

    /**
     * Builds the shared listener before starting the primary, and also the secondary when
     * secondAdId is neither null nor empty; both ad listeners forward to that shared listener.
     */
    public void load(@NonNull Context context, @NonNull String firstAdId, @Nullable String secondAdId, @NonNull ViewGroup container) {
        eventListener = new AdEventListener() {
            public boolean clicked = false;

            private void notifyVisibilityChanged(boolean visible) {
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadListener != null) {
                    loadListener.onAdVisibilityChanged(visible);
                }
            }

            @Override public void onAdVisibilityChanged(boolean isVisible) {
                notifyVisibilityChanged(isVisible);
            }

            @Override
            public void onAdSkipped() {
                // A skip reaches the outside listener as onAdReady.
                if (loadListener != null) {
                    loadListener.onAdReady();
                }
            }

            @Override
            public void onAdDismissed() {
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadListener != null) {
                    loadListener.onAdDismissed();
                }
            }

            // Delivers only while no timeout has fired and only once; cancelling the timers first
            // stops the timeout from running after delivery.
            @Override public void onAdLoaded() {
                synchronized (lock) {
                    if (!timedOut.get()) {
                        cancelTimeouts();
                        if (loadListener != null && !loadDelivered.get()) {
                            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            loadListener.onAdLoaded();
                            loadDelivered.set(true);
                        }
                    }
                }
            }
            @Override public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // With two ads: if both failed, report onAllAdsFailed; if one failed and the other
                // loaded, deliver the load now; if the other is still pending, wait for its
                // callback.
                if (useSecondary.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                        cancelTimeouts();
                        if (loadListener != null) {
                            loadListener.onAllAdsFailed();
                        }
                    } else if (primaryLoaded.get() || secondaryLoaded.get()) {
                        cancelTimeouts();
                        onAdLoaded();
                    }
                } else if (primaryFailed.get()) {
                    String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                    cancelTimeouts();
                    if (loadListener != null) {
                        loadListener.onAllAdsFailed();
                    }
                }
            }

            // Ready, availability and visibility changes all reach the outside listener as
            // onAdVisibilityChanged.
            @Override public void onAdReadyChanged(boolean ready) {
                notifyVisibilityChanged(ready);
            }

            @Override
            public void onAdAvailabilityChanged(boolean available) {
                notifyVisibilityChanged(available);
            }
        };

        if (!TextUtils.isEmpty(secondAdId)) {
            useSecondary.set(true);
        }
        loadPrimaryAd(context, firstAdId, container, eventListener);
        if (useSecondary.get()) {
            loadSecondaryAd(context, secondAdId, container, eventListener);
        }
    }

    /**
     * Callbacks to the code that owns this manager, set through setLoadListener; every call is
     * skipped while it is null.
     */
    public interface AdLoadListener {
        void onAdReady();

        void onAdDismissed();

        void onAdVisibilityChanged(boolean visible);

        void onAllAdsFailed();

        void onAdLoaded();

        void onAdTimeout();
    }

    /**
     * Per-ad events, implemented once in load and shared by the listeners of both ads.
     */
    public interface AdEventListener {
        void onAdVisibilityChanged(boolean isVisible);

        void onAdDismissed();

        void onAdAvailabilityChanged(boolean available);

        void onAdReadyChanged(boolean ready);

        void onAdSkipped();

        void onAdClicked();

        void onAdFailed(String errorReason);

        void onAdLoaded();
    }
}
