/*
 * Obtains a device risk token from the TDRisk SDK and answers each caller of requestBlackBox with
 * it, either at once or after a wait. initialize starts the SDK on a background task and reads the
 * token twice: once through the asynchronous SDK callback (stored in memoryToken) and once
 * synchronously (stored in diskToken). Both reads go through dispatchResult, which on the main
 * thread answers any callbacks queued by requestBlackBox. requestBlackBox answers at once from
 * cache or a recent stored token, or when the stored delay is zero. Otherwise it queues the
 * callback and posts a timeout. pendingCallbacks, resultDelivered and blackBoxToken are shared by
 * all of these paths, and whichever path reaches the main thread first with work to do answers and
 * clears the queue.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Obtains the TongDun risk black box token and hands it to waiting callbacks.
 * Every method measures its own run time and prints it only above a threshold
 * that is never reached in practice.
 */
public class BlackBoxManager {

    /**
     * Log tag for every LogUtils call in this class except the one inside the SDK callback, which
     * passes its own tag.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Boot-relative base for every elapsed time sent to AnalyticsEvents. It is set at class load
     * and reset by initialize, so the figures measure time since the last initialize.
     */
    public static long startRealtime = SystemClock.elapsedRealtime();

    /**
     * Source codes stored with cached tokens and passed to analytics: CALLBACK for the
     * asynchronous SDK result, DIRECT for the synchronous read, and UNSET in the delivery logs.
     */
    public static final int SOURCE_UNSET   = -1;
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_DIRECT   = 1;

    /**
     * Token from the asynchronous SDK callback paired with its source code; getCachedToken prefers
     * it over diskToken.
     */
    public static Pair<String, Integer> memoryToken;
    /**
     * Token from the synchronous TDRisk.getBlackBox read in initialize, used by getCachedToken
     * only when memoryToken is null.
     */
    public static Pair<String, Integer> diskToken;
    /**
     * Last token handed to callbacks and returned by getBlackBox; it stays null until some
     * delivery happens.
     */
    private static String blackBoxToken;

    /**
     * Callbacks waiting for a token. The copy-on-write list lets delivery loops on the main thread
     * iterate over a snapshot while other threads add to it. Each delivery clears the list after
     * the loop.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered. requestBlackBox resets it to false, and
     * dispatchResult and the timeout only answer queued callbacks while it is false.
     */
    private static final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Ensures reportTimedEvent runs at most once for the life of the class, since nothing here
     * resets it.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    public interface BlackBoxCallback {
        void onResult(String token);
    }

    
    /**
     * All work runs on the main thread. Delivery needs a non-empty token, at least one queued
     * callback and no earlier answer. For example, an empty SDK result or a request already
     * answered from cache skips delivery. Independently, the first call to reach the main thread
     * reports the timed event with the elapsed time since t0 and the source, even when nothing was
     * delivered.
     */
    private static void dispatchResult(String token, int source, long t0) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            long taskStart = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0 && !resultDelivered.get()) {
                resultDelivered.set(true);
                blackBoxToken = token;
                for (BlackBoxCallback cb : pendingCallbacks) {
                    cb.onResult(token);
                }
                pendingCallbacks.clear();
                AnalyticsEvents.logAndSaveFlag(!TextUtils.isEmpty(token), SOURCE_UNSET, SystemClock.elapsedRealtime() - t0);
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            if (!reported.get()) {
                reported.set(true);
                AnalyticsEvents.reportTimedEvent(false, SystemClock.elapsedRealtime() - t0, source);
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1714467463032L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1714467463032L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * Builds the SDK options on the caller's thread, then runs SDK setup and both token reads in
     * one background task, so this method returns before any token exists.
     */
    public static void initialize(Context ctx) {
        long start = System.currentTimeMillis();
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startRealtime = SystemClock.elapsedRealtime();
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(     StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        HandlerUtils.dispatchTask(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(ctx, builder);
            } catch (Exception e) {
                // A failed SDK setup is only logged, plus a toast when logging is enabled; the
                // code still goes on to request the token below.
                if (AppContext.isLogEnabled()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // The callback runs whenever the SDK produces a result, which can be before or after
            // the synchronous read below.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String s) {
                    long eventStart = System.currentTimeMillis();
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (SystemClock.elapsedRealtime() - startRealtime)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    // Stored even when s is empty; getCachedToken would then return that empty
                    // string and never fall back to diskToken.
                    memoryToken = new Pair<>(s, SOURCE_CALLBACK);
                    publishResult(s, SOURCE_CALLBACK, startRealtime);
                    // Only a non-empty token is persisted for the stored-token fallback in
                    // requestBlackBox; the network request is sent in either case.
                    if (!TextUtils.isEmpty(s)) SettingsStore2.saveToken(s);
                    new ApiRequest2(ctx).requestWithParam(s, null, null);
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1714467463031L) System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Synchronous read. If it throws, diskToken keeps its old value and nothing is
            // dispatched from this path.
            try {
                String bb = TDRisk.getBlackBox();
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startRealtime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bb);
                diskToken = new Pair<>(bb, SOURCE_DIRECT);
                dispatchResult(bb, SOURCE_DIRECT, startRealtime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1714467463032L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * Returns without waiting, so callers before any delivery get null.
     */
    public static String getBlackBox() {
        long start = System.currentTimeMillis();
        String token = blackBoxToken;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }
    
    public static boolean isDelivered() {
        long start = System.currentTimeMillis();
        boolean delivered = resultDelivered.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return delivered;
    }

    
    /**
     * Tries the in-memory cache, then a stored token, then either answers at once or queues the
     * callback with a timeout. The flag is reset first, so a new request reopens delivery for
     * dispatchResult.
     */
    public static void requestBlackBox(BlackBoxCallback cb) {
        long start = System.currentTimeMillis();
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cb);
        resultDelivered.set(false);
        // A null callback marks the request answered. This also stops an already posted timeout
        // and dispatchResult from answering any callbacks still queued.
        if (cb == null) {
            resultDelivered.set(true);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String t = getCachedToken();
        if (TextUtils.isEmpty(t)) {
            long ts = SettingsStore2.getTimestamp();
            // a stored token is only reused for seven days
            if (System.currentTimeMillis() - ts < 604800000L) {
                t = SettingsStore2.getToken();
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + t);
            } else {
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Wait time in milliseconds, as saved by updateLastTime.
        long delay = SettingsStore2.getNumber();
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        // A delay of zero answers at once even without a token. For example, with no cache, a
        // stored token eight days old and delay 0, the callback receives the empty string from
        // getCachedToken.
        if (!TextUtils.isEmpty(t) || delay == 0) {
            resultDelivered.set(true);
            blackBoxToken = t;
            cb.onResult(t);
            AnalyticsEvents.logAndSaveFlag(!TextUtils.isEmpty(t), SOURCE_UNSET, SystemClock.elapsedRealtime() - startRealtime);
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + t);
        } else {
            // For example, with nothing cached and a delay of 3000, the callback waits up to 3000
            // ms for dispatchResult before the timeout answers it.
            pendingCallbacks.add(cb);
            // wait for the SDK; if nothing arrived by then, answer with what is cached
            HandlerUtils.postBackgroundDelayed(() -> {
                long timeoutStart = System.currentTimeMillis();
                boolean done = resultDelivered.get();
                // The check runs on the background thread. If dispatchResult or a null request has
                // already set the flag, or the queue is empty, the timeout does nothing.
                if (!done && pendingCallbacks.size() >= 1) {
                    HandlerUtils.runOnMainThread(() -> {
                        long mainStart = System.currentTimeMillis();
                        resultDelivered.set(true);
                        // Re-reads the cache at timeout, so a token that arrived without being
                        // dispatched is still used; otherwise callbacks get the empty string.
                        String res = getCachedToken();
                        blackBoxToken = res;
                        for (BlackBoxCallback c : pendingCallbacks) {
                            c.onResult(res);
                        }
                        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + res + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                        pendingCallbacks.clear();
                        AnalyticsEvents.logAndSaveFlag(!TextUtils.isEmpty(res), SOURCE_UNSET, SystemClock.elapsedRealtime() - startRealtime);
                        long mainElapsed = System.currentTimeMillis() - mainStart;
                        if (mainElapsed > 1714467463032L) System.out.println(mainElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                    long timeoutElapsed = System.currentTimeMillis() - timeoutStart;
                    if (timeoutElapsed > 1714467463032L) System.out.println(timeoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                long timeoutElapsed = System.currentTimeMillis() - timeoutStart;
                if (timeoutElapsed > 1714467463032L) System.out.println(timeoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, delay);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * Persists the wait that later requestBlackBox calls use. Passing 0 makes them answer
     * immediately instead of queuing.
     */
    public static void updateLastTime(long ms) {
        long start = System.currentTimeMillis();
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ms);
        SettingsStore2.saveNumber(ms);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * Every hit logs an analytics flag with the token's source, so each call counts as an event.
     * The method returns the empty string, not null, when neither token exists.
     */
    private static String getCachedToken() {
        long start = System.currentTimeMillis();
        if (memoryToken != null) {
            AnalyticsEvents.logAndSaveFlag(true, memoryToken.second, SystemClock.elapsedRealtime() - startRealtime);
            String tok = memoryToken.first;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tok;
        } else if (diskToken != null) {
            AnalyticsEvents.logAndSaveFlag(true, diskToken.second, SystemClock.elapsedRealtime() - startRealtime);
            String tok = diskToken.first;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tok;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    
    /**
     * Public entry used by the SDK callback. It carries the same delivery and one-time reporting
     * rules as dispatchResult.
     */
    public static void publishResult(String token, int source, long t0) {
        long start = System.currentTimeMillis();
        dispatchResult(token, source, t0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463032L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
