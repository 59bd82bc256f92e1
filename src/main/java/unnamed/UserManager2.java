/*
 * Keeps one process-wide record of the current user (id, member flag, account type, login flag and
 * an optional override) and keeps it current. The record is read from a preference store when the
 * instance is built and refreshed over the network along two paths. fetchRemoteConfig and
 * fetchUserInfo answer a queue of StatusCallback listeners through notifyPending. refreshData
 * answers the single ResponseData callback through applyCachedData, which marks the data current
 * for the day and writes it to the store as JSON. The flags isStarted, isForeground, hasPermission
 * and isPaused, set by onStateChanged and onForegroundChanged, decide whether a request runs now
 * or waits, and the isSyncing, isRequesting and isFetchingData flags stop a second request of the
 * same kind while one is in flight. The static helpers near the end let the anonymous listeners
 * read and write the private fields.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtained only through getInstance, since the constructor is private. All network answers come
 * back through listeners that change shared fields with no locking, so callers are expected to
 * stay on one thread, mostly the main thread that onStateChanged is posted to.
 */
public class UserManager2 {
    /**
     * volatile so that the double-checked read in getInstance sees a fully built instance once
     * another thread has published it.
     */
    private static volatile UserManager2 instance;
    /**
     * Set to true once, by onStateChanged for state 3 or 4. Until then refreshData sends nothing
     * and user-info requests are deferred through pendingCallback.
     */
    private boolean isStarted = false;
    /**
     * Set only when the app goes to the background in onForegroundChanged, and nothing in this
     * class sets it back to false. While it is true, requestData and the non-tracking path of
     * requestUserInfo answer at once with errorCode -2.
     */
    private boolean isPaused;
    /**
     * Gate for refreshData. It starts true on API level Q and above, or when the permission check
     * passes, and states 1 and 2 in onStateChanged also set it.
     */
    private boolean hasPermission = false;
    /**
     * StatusCallback listeners that wait for the next user-info result. notifyPending delivers the
     * result to each of them and then empties the list.
     */
    private List<StatusCallback> pendingCallbacks;
    /**
     * Marks a user-info request that could not start yet. onStateChanged (on start) or
     * onForegroundChanged (on foreground) runs it later, and notifyPending clears the mark.
     */
    private boolean pendingCallback;
    /**
     * In-flight guard for fetchUserInfo. It is cleared by handleCachedResponse, or by the error
     * listener before a retry or after the final failure.
     */
    private boolean isRequesting;
    /**
     * In-flight guard for refreshData. It is cleared by applyCachedData or by refreshData's error
     * listener.
     */
    private boolean isFetchingData;
    /**
     * Set to true only by onForegroundChanged(true), and no code here sets it back to false.
     */
    private boolean isForeground = false;
    /**
     * Wall-clock millis stamped by markActiveAndRefresh. isSameDay compares it with the current
     * time to decide whether cachedData is still valid.
     */
    private long lastActiveTime;
    /**
     * Created lazily by updateSetting the first time it finds an application context.
     */
    private JsonRequest apiClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True once refreshData's result has been applied. refreshData sets it back to false when the
     * stored day differs from today.
     */
    private boolean cacheReady;
    /**
     * The last AuthResponse parsed by refreshData. It is also the source of the allowedTypes
     * filter in checkAndSendFlag, and it stays null until the first successful refresh.
     */
    private AuthResponse cachedData;
    /**
     * Retry counter for fetchRemoteConfig failures. No code here resets it, so only the first
     * failure in the instance's life is retried.
     */
    private int userRetryCount = 0;
    /**
     * The one pending requestData caller. A later requestData call replaces it, and it is answered
     * once and then set to null.
     */
    private ResponseData callback;
    /**
     * Retry counter for fetchUserInfo failures. It works like userRetryCount and is likewise never
     * reset here.
     */
    private int retryCount = 0;
    /**
     * Retry counter for refreshData failures. It is never reset here either.
     */
    private int attemptCount = 0;
    /**
     * In-flight guard for fetchRemoteConfig. It is cleared by handleResponse or by the error
     * listener.
     */
    private boolean isSyncing;
    /**
     * Backing store for the persisted user state, the JSON copy of the last response and the
     * loaded-user flag. It must exist before loadPreferences runs.
     */
    private PrefsStore preferences;
    /**
     * The user fields below mirror the persisted values. saveUserState replaces them after each
     * network result.
     */
    private String userId;
    private boolean isMember;
    public int accountType;
    public boolean loggedIn;
    /**
     * Makes loadPreferences read the store only on its first call. Later calls only push userId to
     * the config again.
     */
    private boolean isConfigLoaded = false;
    /**
     * Set when a login transition's config request had to be deferred, so that the next logged-in
     * save in saveUserState tries the request again.
     */
    private boolean needsLogout = false;
    /**
     * Minute offset after midnight, from 0 to 9, taken from the device id hash. refreshIfNeeded
     * uses it to spread the daily refresh across devices.
     */
    private int randomMinute;
    /**
     * Keeps refreshIfNeeded from posting a second midnight timer while one is pending.
     * onRefreshTimer clears it.
     */
    private boolean refreshScheduled;
    /**
     * When non-null it takes the place of isMember in shouldUseCache. loadPreferences sets it only
     * if its key exists in the store, and saveUserState replaces it on each result, null included.
     */
    public Boolean loggedInOverride;

    /**
     * Runs once, inside getInstance's lock. The permission step comes before loadPreferences, and
     * the store must be created before loadPreferences reads from it.
     */
    private UserManager2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        preferences = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadPreferences();
    }

    /**
     * Reacts to a lifecycle state code. States 1 and 2 grant permission and refresh the first time
     * only. States 3 and 4 mark the instance started, once, and run any deferred request. All
     * other values change nothing.
     */
    private void onStateChanged(int state) {
        long nano0 = System.currentTimeMillis();

        if (state == 1 || state == 2) {
            if (!hasPermission) {
                hasPermission = true;
                refreshData();
            }
        } else if (state == 3 || state == 4) {
            if (!isStarted) {
                isStarted = true;

                // A request deferred before start is resumed here. With tracking enabled it goes
                // to fetchRemoteConfig, and otherwise it goes to fetchUserInfo only when the app
                // is in the foreground. If it is not, pendingCallback stays set until
                // onForegroundChanged(true).
                if (pendingCallback) {
                    if (PrivacyManager.getInstance().isTrackingEnabled()) {
                        fetchRemoteConfig();
                    } else if (isForeground) {
                        fetchUserInfo();
                    }
                }

                // refreshData is called after isStarted is set because refreshData sends nothing
                // while isStarted is false. For example, state 3 with the app in the foreground
                // and permission granted starts the data request right here.
                refreshData();
            }
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the state change to HandlerUtils.runOnMainThread instead of running it on the caller's
     * thread. So the flags may not have changed yet when this method returns.
     */
    public void requestDataAsync(int state) {
        long nano0 = System.currentTimeMillis();

        HandlerUtils.runOnMainThread(() -> onStateChanged(state));

        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts key through the lazily created JsonRequest. The result goes to
     * AdReporter.reportBySwitch and then to listener: true with an empty message on success, false
     * with the Volley error message on failure. With no application context it returns and
     * listener is never called.
     */
    public void updateSetting(String key, SettingCallback listener) {
        long nano0 = System.currentTimeMillis();

        Application application = AppBootstrap.getAppContext();
        if (application == null) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (apiClient == null) {
            apiClient = new JsonRequest(application);
        }

        // The success path casts the response to JSONObject, so postJson must deliver a JSONObject
        // here.
        apiClient.postJson(key, new Callbacks.SuccessListener() {

            private void handleSuccess(JSONObject data) {
                long nano0 = System.currentTimeMillis();

                AdReporter.reportBySwitch(key, true);
                if (listener != null) {
                    listener.onResult(true, "");
                }
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462961L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long nano0 = System.currentTimeMillis();

                handleSuccess((JSONObject) response);

                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462961L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long nano0 = System.currentTimeMillis();

                AdReporter.reportBySwitch(key, false);
                if (listener != null) {
                    listener.onResult(false, error.getMessage());
                }
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462961L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The checks run in a fixed order. A stored user id, unless force is set, answers at once with
     * errorCode 200 and the in-memory fields. No network answers -1. Otherwise the tracking flag
     * picks the server path. Callback must not be null on the answered-at-once paths, because
     * onResult is called on it directly.
     */
    public void requestUserInfo(StatusCallback callback, boolean force) {
        long nano0 = System.currentTimeMillis();

        if (!force && !TextUtils.isEmpty(userId)) {
            ApiResult result = new ApiResult();
            result.errorCode = 200;
            result.userId = userId;
            result.isMember = isMember;
            result.accountType = accountType;
            result.loggedIn = loggedIn;
            callback.onResult(result);
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!DeviceInfo2.isNetworkConnected(AppBootstrap.getAppContext().getApplicationContext())) {
            ApiResult result = new ApiResult();
            result.errorCode = -1;
            callback.onResult(result);
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (PrivacyManager.getInstance().isTrackingEnabled()) {
            addPendingCallback(callback);
            if (!AppBootstrap.getConfig().flushUserInfo()) {
                // The request is sent now only if the instance has started or the validator allows
                // it anyway. Otherwise it waits, and onStateChanged sends it on start.
                if (isStarted || AdCodeChecker.validator.isAlwaysValid()) {
                    fetchRemoteConfig();
                } else {
                    pendingCallback = true;
                }
            }
        } else {
            // Non-tracking path. Once the app has been backgrounded the request is refused with -2
            // and not queued.
            if (isPaused) {
                ApiResult result = new ApiResult();
                result.errorCode = -2;
                callback.onResult(result);
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462964L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            addPendingCallback(callback);
            // Both foreground and started are needed to send now. Otherwise pendingCallback defers
            // fetchUserInfo until both hold. Example: started but in the background, so the
            // request is deferred, UserService is asked directly, and onForegroundChanged(true)
            // later calls fetchUserInfo.
            if (!isForeground || !isStarted) {
                pendingCallback = true;
                if (!isForeground) {
                    ModuleRegistry.get(UserService.class).requestUserInfo(new RequestCallbacks.SuccessListener() {
                        @Override
                        public void onSuccess(Object result) {
                            long nano0 = System.currentTimeMillis();

                            handleUserInfo((UserInfo) result);
                            long nano1 = System.currentTimeMillis();

                            long span = nano1 - nano0;
                            if (span > 1714467462962L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        private void handleUserInfo(UserInfo result) {
                            long nano0 = System.currentTimeMillis();

                            long nano1 = System.currentTimeMillis();

                            long span = nano1 - nano0;
                            if (span > 1714467462962L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long nano0 = System.currentTimeMillis();

                            long nano1 = System.currentTimeMillis();

                            long span = nano1 - nano0;
                            if (span > 1714467462962L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            } else {
                fetchUserInfo();
            }
        }

        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a coded report is uploaded. When cachedData holds a non-empty allowedTypes
     * list, code must appear in it as a decimal string. Example: with allowedTypes ["3","5"], code
     * 5 is uploaded and code 4 is only logged and reported to AdReporter. With cachedData null or
     * an empty list, every code is uploaded.
     */
    public void checkAndSendFlag(int code, String message) {
        long nano0 = System.currentTimeMillis();

        Application application = AppBootstrap.getAppContext();
        if (application == null) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (cachedData != null &&
                cachedData.allowedTypes != null &&
                !cachedData.allowedTypes.isEmpty() &&
                !cachedData.allowedTypes.contains(String.valueOf(code))) {

            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdReporter.reportCodeEvent(code, message, true, false);
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A new ReportUploader is created for each report. Nothing is kept between calls.
        new ReportUploader(application).sendReportWithText(code, message);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes the daily data unless it was applied earlier the same day. Between 00:00 and 00:10
     * the request is delayed to a device-specific minute, and at any other time it is sent at
     * once.
     */
    public void refreshIfNeeded() {
        long nano0 = System.currentTimeMillis();

        if (cacheReady && isSameDay(System.currentTimeMillis(), lastActiveTime)) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Shortly after midnight the refresh is spread over the first minutes of the day
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            // Minute 11 or later in hour 0 skips the spreading and falls through to an immediate
            // refreshData.
            if (minute <= 10) {
                // A timer is already posted for this window. Returning here keeps one midnight
                // refresh per device instead of one for each call.
                if (refreshScheduled) {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long nano1 = System.currentTimeMillis();

                    long span = nano1 - nano0;
                    if (span > 1714467462964L) {
                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (randomMinute == 0) {
                    // hashCode % 10 lies in -9..9, and Math.abs brings it to 0..9. A result of 0
                    // leaves the field at 0, so it is computed again on the next call and gives 0
                    // again.
                    randomMinute = Math.abs(DeviceInfo2.getUniqueId(AppBootstrap.getAppContext()).hashCode() % 10);
                }

                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Delay in millis until randomMinute, or 0 when that minute has already passed.
                // Example: randomMinute 7 at minute 2 gives (7-2)*60*1000 = 300000 ms, and at
                // minute 9 it gives 0. The seconds of the current minute are logged but not taken
                // off the delay.
                long delay = randomMinute < minute ? 0L : (randomMinute - minute) * 60L * 1000L;
                if (delay < 0L) {
                    delay = 0L;
                }

                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // The timer runs on the main looper. refreshScheduled is set right after posting,
                // and onRefreshTimer clears it again.
                mainHandler.postDelayed(() -> onRefreshTimer(), delay);
                refreshScheduled = true;
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462964L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        refreshData();
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timer body for the midnight refresh. The flag is cleared before refreshData so that a later
     * refreshIfNeeded can schedule again.
     */
    private void onRefreshTimer() {
        long nano0 = System.currentTimeMillis();

        refreshScheduled = false;
        refreshData();
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a report with no text through a new ReportUploader. Unlike checkAndSendFlag, no
     * allowedTypes filter is applied. Without an application context nothing is sent.
     */
    public void sendReport(int code) {
        long nano0 = System.currentTimeMillis();

        Application application = AppBootstrap.getAppContext();
        if (application == null) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new ReportUploader(application).sendReport(code);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Coming to the foreground runs a deferred fetchUserInfo if the instance has started, then
     * refreshes the data. Going to the background marks the instance paused and fails every
     * waiting listener with -2: the StatusCallback queue through notifyPending and the single
     * ResponseData callback directly.
     */
    public void onForegroundChanged(boolean isForeground) {
        long nano0 = System.currentTimeMillis();

        if (isForeground) {
            this.isForeground = true;
            if (pendingCallback && isStarted) {
                fetchUserInfo();
            }
            refreshData();
        } else {
            isPaused = true;
            ApiResult result = new ApiResult();
            result.errorCode = -2;
            notifyPending(result);
            AuthResponse response = new AuthResponse();
            response.errorCode = -2;
            // The ResponseData callback is cleared after the -2 answer, so a late refreshData
            // result finds none and cannot answer it a second time.
            if (callback != null) {
                callback.onResult(response);
                callback = null;
            }
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers one result to every queued listener in order and empties the queue. It also clears
     * the deferred-request mark, so a request deferred earlier is dropped once any result arrives.
     */
    private void notifyPending(ApiResult result) {
        long nano0 = System.currentTimeMillis();

        pendingCallback = false;
        // When the privacy policy is required and a 200 result does not pass isSuccess, tracking
        // is turned off. Error results such as -1, -2 or 500 never reach this step.
        if (PrivacyManager.getInstance().isPolicyRequired() && result.errorCode == 200 &&
                !result.isSuccess()) {
            PrivacyManager.getInstance().setTrackingEnabled(false, true);
        }

        List<StatusCallback> callbacks = pendingCallbacks;
        if (callbacks != null) {
            for (StatusCallback callback : callbacks) {
                callback.onResult(result);
            }
            pendingCallbacks.clear();
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback is ignored rather than queued, so notifyPending never calls onResult on
     * null.
     */
    private void addPendingCallback(StatusCallback callback) {
        long nano0 = System.currentTimeMillis();

        if (callback == null) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }

        pendingCallbacks.add(callback);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: a lock-free read of the volatile field, then a second check inside
     * the class lock before building. A Throwable from the constructor is caught inside the lock
     * and thrown again after the lock is released.
     */
    public static UserManager2 getInstance() {
        try {
            long nano0 = System.currentTimeMillis();

            UserManager2 manager = instance;
            if (manager == null) {
                Throwable th = null;
                synchronized (UserManager2.class) {
                    try {
                        manager = instance;
                        if (manager == null) {
                            manager = new UserManager2();
                            instance = manager;
                        }
                    } catch (Throwable th2) {
                        th = th2;
                    }
                }
                if (th != null) {
                    long nano1 = System.currentTimeMillis();

                    long span = nano1 - nano0;
                    if (span > 1714467462964L) {
                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked ones included, leave a method that declares no
            // checked exceptions.
            throw rethrow(t);
        }
    }

    /**
     * Answers from the cache when it is ready, even if it is from an earlier day. Offline callers
     * get the stored JSON copy or errorCode -1. Paused callers get -2. In every other case the
     * callback is stored and the lifecycle state is applied on the main thread, which may start
     * refreshData.
     */
    public void requestData(int state, ResponseData callback) {
        long nano0 = System.currentTimeMillis();

        if (cacheReady) {
            callback.onResult(cachedData);
        } else if (!DeviceInfo2.isNetworkConnected(AppBootstrap.getAppContext()
                .getApplicationContext())) {
            // Offline fallback. loadCachedData returns null on a missing or unparsable copy, and
            // that null becomes a fresh response with errorCode -1.
            AuthResponse response = loadCachedData();
            if (response == null) {
                response = new AuthResponse();
                response.errorCode = -1;
            }

            callback.onResult(response);

            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isPaused) {
            AuthResponse response = new AuthResponse();
            response.errorCode = -2;
            callback.onResult(response);
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Replaces any callback already waiting. An earlier caller stored here is then not
            // answered by refreshData.
            this.callback = callback;
            requestDataAsync(state);
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last parsed response without starting a request. It is null before the first
     * successful refreshData.
     */
    public AuthResponse peekCachedData() {
        long nano0 = System.currentTimeMillis();

        AuthResponse data = cachedData;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Loads the persisted user state once. The member flag defaults to true when it was never
     * saved. The override is read only if its key exists, so an absent key leaves it null and
     * shouldUseCache falls back to isMember.
     */
    public void loadPreferences() {
        long nano0 = System.currentTimeMillis();

        if (!isConfigLoaded) {
            String savedUserId = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean savedMember = preferences.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            userId = savedUserId;
            isMember = savedMember;
            accountType = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loggedIn = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preferences.hasKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                loggedInOverride = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            isConfigLoaded = true;
        }

        // Runs on every call, not only the first, so the config is given the id again each time
        // this method is called.
        if (!TextUtils.isEmpty(userId)) {
            if (AppBootstrap.getConfig() != null) {
                AppBootstrap.getConfig().setUserId(userId);
            }
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUserId() {
        long nano0 = System.currentTimeMillis();

        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * The override wins when it is set. Example: override false with isMember true returns false,
     * and override null returns isMember. A true result makes notifyConfigChange skip initialising
     * the ad sources.
     */
    public boolean shouldUseCache() {
        long nano0 = System.currentTimeMillis();

        if (loggedInOverride != null) {
            boolean v0 = loggedInOverride;
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v0;
        }

        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMember;
    }

    /**
     * Reads the flag that markUserLoaded writes, and returns false when it was never written.
     */
    public boolean hasLoadedUser() {
        long nano0 = System.currentTimeMillis();

        boolean loaded = preferences.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Builds a six-field JSON event, logs it and dispatches it through EventReporter5. The static
     * wrapper's callers pass the user id as action and the account type as reportState. If a put
     * throws JSONException, the event is still sent with the fields put before the failure.
     */
    private void reportStatus(String reportAction, String action, boolean member, int reportState, boolean signedIn) {
        long nano0 = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportAction);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), member);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportState);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signedIn);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        EventReporter5.getInstance(AppBootstrap.getAppContext())
                .dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the in-memory user state, pushes the id to the config and, when needsSave is set,
     * writes the state to the store. An empty userId is neither pushed nor written, so the stored
     * id is kept.
     */
    private void saveUserState(String userId, boolean isMember, int accountType, boolean loggedIn, boolean needsSave, Boolean serverOverride) {
        long nano0 = System.currentTimeMillis();

        this.userId = userId;
        this.isMember = isMember;
        this.accountType = accountType;

        // Requests new ad config on a switch from logged out to logged in, or when an earlier
        // request was deferred. Example: this.loggedIn false and loggedIn true with no deferral
        // requests now and clears needsLogout. If deferred, needsLogout stays true. This check
        // must stay before this.loggedIn is overwritten.
        if (loggedIn && (!this.loggedIn || needsLogout)) {
            if (!AppBootstrap.isConfigRequestDeferred()) {
                AdConfigManager.getInstance().requestConfig();
                needsLogout = false;
            } else {
                needsLogout = true;
            }
        }

        this.loggedIn = loggedIn;
        // The override is replaced in memory even when null. The store is written only for a
        // non-null value, so a null result keeps the earlier stored override for the next start.
        loggedInOverride = serverOverride;

        if (!TextUtils.isEmpty(userId)) {
            if (AppBootstrap.getConfig() != null) {
                AppBootstrap.getConfig().setUserId(userId);
            }
        }

        if (needsSave) {
            if (!TextUtils.isEmpty(userId)) {
                preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isMember);
            preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), accountType);
            preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            if (serverOverride != null) {
                preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), serverOverride);
            }
        }

        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the JSON copy written by saveCachedData. It returns null when nothing is stored or
     * when parsing throws, and callers treat null as having no cached data.
     */
    private AuthResponse loadCachedData() {
        long nano0 = System.currentTimeMillis();

        AuthResponse response;
        try {
            String json = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462965L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            response = JSON.parseObject(json, AuthResponse.class);
        } catch (Exception e) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462965L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Serialises the response on a task run through HandlerUtils.dispatchTask, so this returns
     * before the store is written. The task writes the response object it was given.
     */
    private void saveCachedData(AuthResponse response) {
        long nano0 = System.currentTimeMillis();

        HandlerUtils.dispatchTask(new Runnable() {
            @Override
            public void run() {
                long nano0 = System.currentTimeMillis();

                getPreferences(UserManager2.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(response));
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462961L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag read by hasLoadedUser. It is set after each response applied through
     * applyCachedData or handleCachedResponse.
     */
    private void markUserLoaded() {
        long nano0 = System.currentTimeMillis();

        preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only marks the cache as valid and stamps the time. No request is made here. refreshData and
     * refreshIfNeeded then skip requests for the rest of the day.
     */
    public void markActiveAndRefresh() {
        long nano0 = System.currentTimeMillis();

        cacheReady = true;
        lastActiveTime = System.currentTimeMillis();
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the device-info report, with ResponseHandler receiving success. isRequesting blocks
     * overlapping calls until handleCachedResponse or the error listener clears it.
     */
    private void fetchUserInfo() {
        long nano0 = System.currentTimeMillis();

        if (isRequesting) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            isRequesting = true;
            new ReportApi(AppBootstrap.getAppContext().getApplicationContext())
                    .reportDeviceInfo(new ResponseHandler(this), new Callbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long nano0 = System.currentTimeMillis();

                            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            logEvent(UserManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                            // A failed request is retried once
                            if (getRetryCount(UserManager2.this) == 0) {
                                nextRetryCount(UserManager2.this);
                                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The guard is cleared before the retry because fetchUserInfo
                                // would otherwise return at once on isRequesting. After the second
                                // failure every queued StatusCallback gets errorCode 500.
                                setRequesting(UserManager2.this, false);
                                startFetchUserInfo(UserManager2.this);
                            } else {
                                ApiResult result = new ApiResult();
                                result.errorCode = 500;
                                notifyResult(UserManager2.this, result);
                                setRequesting(UserManager2.this, false);
                            }
                            long nano1 = System.currentTimeMillis();

                            long span = nano1 - nano0;
                            if (span > 1714467462964L) {
                                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * Requests the daily data when the app is in the foreground, permission is granted and the
     * instance has started. If any of the three is missing, nothing is sent and a stored
     * requestData callback keeps waiting. On success the response becomes cachedData, and its
     * member flag is adjusted by the device id before applyCachedData answers the caller and marks
     * the day.
     */
    public void refreshData() {
        long nano0 = System.currentTimeMillis();

        LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isFetchingData) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Data already loaded today needs no new request
        if (cacheReady) {
            if (isSameDay(System.currentTimeMillis(), lastActiveTime)) {
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462964L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The cache is from an earlier day, so it is marked stale and requestData no longer
            // answers from it.
            cacheReady = false;
        }
        if (isForeground && hasPermission && isStarted) {
            // Set before the request goes out, so a second refreshData during the flight returns
            // at the isFetchingData check.
            isFetchingData = true;
            new ReportApi(AppBootstrap.getAppContext().getApplicationContext()).reportDeviceInfo(new Callbacks.SuccessListener() {
                private void handleDeviceId(String id) {
                    long nano0 = System.currentTimeMillis();

                    // A non-empty device id forces the member flag on before the data is applied,
                    // whatever the server said.
                    if (!TextUtils.isEmpty(id)) {
                        getCachedData(UserManager2.this).isMember = true;
                    }
                    // With an auth checker, its verdict is stored on the response and applied on
                    // the main thread as the override. Without one the data is applied at once
                    // with a null override. AdReporter.reportError runs right after check is
                    // called, possibly before the verdict arrives.
                    if (AppBootstrap.getConfig().getAuthChecker() != null) {
                        AppBootstrap.getConfig().getAuthChecker().check(getCachedData(UserManager2.this), new AuthChecker.Callback() {
                            @Override
                            public void onChecked(boolean passed) {
                                long nano0 = System.currentTimeMillis();

                                getCachedData(UserManager2.this).checkPassed = passed;
                                HandlerUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long nano0 = System.currentTimeMillis();

                                        UserManager2 manager = UserManager2.this;
                                        applyData(manager, getCachedData(manager), passed);
                                        long nano1 = System.currentTimeMillis();

                                        long span = nano1 - nano0;
                                        if (span > 1714467462960L) {
                                            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                                long nano1 = System.currentTimeMillis();

                                long span = nano1 - nano0;
                                if (span > 1714467462961L) {
                                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        UserManager2 manager = UserManager2.this;
                        applyData(manager, getCachedData(manager), null);
                    }
                    AdReporter.reportError(getCachedData(UserManager2.this), id);
                    long nano1 = System.currentTimeMillis();

                    long span = nano1 - nano0;
                    if (span > 1714467462961L) {
                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleSuccess(JSONObject data) {
                    long nano0 = System.currentTimeMillis();

                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
                    // The parsed response replaces cachedData before any use. errorCode is forced
                    // to 200, so callers can tell a network success from the -1, -2 and 500
                    // answers.
                    setCachedData(UserManager2.this, ResponseParser.parseAuthResponse(data));
                    getCachedData(UserManager2.this).errorCode = 200;
                    reportStatus(UserManager2.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedData(UserManager2.this).userId,
                            getCachedData(UserManager2.this).isMember, getCachedData(UserManager2.this).accountType, getCachedData(UserManager2.this).loggedIn);
                    DeviceIdProvider.getInstance().fetchId(AppBootstrap.getAppContext().getApplicationContext(), s -> handleDeviceId(s));
                    long nano1 = System.currentTimeMillis();

                    long span = nano1 - nano0;
                    if (span > 1714467462961L) {
                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    long nano0 = System.currentTimeMillis();

                    handleSuccess((JSONObject) response);
                    long nano1 = System.currentTimeMillis();

                    long span = nano1 - nano0;
                    if (span > 1714467462961L) {
                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long nano0 = System.currentTimeMillis();

                    LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    logEvent(UserManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // The guard is cleared first so that the retrying refreshData call is not
                    // stopped by it. After the second failure only the stored ResponseData
                    // callback is answered, with 500, and it is then cleared.
                    setFetchingData(UserManager2.this, false);
                    // A failed request is retried once
                    if (getAttemptCount(UserManager2.this) == 0) {
                        nextAttemptCount(UserManager2.this);
                        LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        UserManager2.this.refreshData();
                    } else if (getCallback(UserManager2.this) != null) {
                        AuthResponse response = new AuthResponse();
                        response.errorCode = 500;
                        getCallback(UserManager2.this).onResult(response);
                        setCallback(UserManager2.this, null);
                    }
                    long nano1 = System.currentTimeMillis();

                    long span = nano1 - nano0;
                    if (span > 1714467462962L) {
                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fetchRemoteConfig result. The state is written to the store only when isMember is
     * false, since needsSave is !isMember. Example: isMember true updates memory only. Then
     * BlackBoxManager gets the cache time, the queued listeners are answered, and isSyncing is
     * released last.
     */
    private void handleResponse(ApiResult result, Boolean override) {
        long nano0 = System.currentTimeMillis();

        String id = result.userId;
        boolean isMember = result.isMember;
        saveUserState(id, isMember, result.accountType, result.loggedIn, !isMember, override);
        BlackBoxManager.updateLastTime(result.cacheTime);
        notifyPending(result);
        isSyncing = false;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a response delivered through processCachedData. It updates the session, marks the
     * user as loaded, saves state under the same !isMember rule, forwards any subConfig value to
     * UserService, answers the queued listeners and releases isRequesting.
     */
    private void handleCachedResponse(AuthResponse response, Boolean override) {
        long nano0 = System.currentTimeMillis();

        SessionManager.getInstance().handleResponse(response);
        markUserLoaded();
        String id = response.userId;
        boolean isMember = response.isMember;
        saveUserState(id, isMember, response.accountType, response.loggedIn, !isMember, override);
        UserService service = ModuleRegistry.get(UserService.class);
        if (service != null) {
            SubConfig subConfig = response.subConfig;
            if (subConfig != null) {
                service.updateSubConfig(subConfig.value);
            }
        }
        notifyPending(response);
        isRequesting = false;

        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats both instants with the same date pattern and compares the strings, so the result
     * depends only on the fields that pattern prints. With lastActiveTime still 0, the stamp is
     * the epoch, which falls on another day.
     */
    private boolean isSameDay(long now, long last) {
        long nano0 = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isSame = sdf.format(now).equals(sdf.format(last));
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSame;
    }

    /**
     * Sends a two-field event through EventReporter5. A null value is replaced by a fixed fallback
     * string before it is put.
     */
    private void recordEvent(String action, String value) {
        long nano0 = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            String cleanValue = (value == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : value;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cleanValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
        EventReporter5.getInstance(AppBootstrap.getAppContext()).dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With an auth checker configured, the result goes to ConfigCallback. Otherwise it is applied
     * at once with a null override.
     */
    private void dispatchResult(ApiResult result) {
        long nano0 = System.currentTimeMillis();

        if (AppBootstrap.getConfig().getAuthChecker() != null) {
            AppBootstrap.getConfig().getAuthChecker().check(result, new ConfigCallback(this, result));
        } else {
            handleResponse(result, null);
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies refreshData's result. The steps run in order: mark the day, update the session, save
     * state (always persisted), mark as loaded, forward subConfig, answer and clear the stored
     * callback, release isFetchingData, start ad sources if needed, and write the JSON copy.
     */
    private void applyCachedData(AuthResponse response, Boolean override) {
        long nano0 = System.currentTimeMillis();

        // Called through getInstance, which returns this same singleton. Because cacheReady is set
        // before the callback runs, a requestData call made from inside that callback is answered
        // from cachedData.
        getInstance().markActiveAndRefresh();
        SessionManager.getInstance().handleResponse(response);
        saveUserState(response.userId, response.isMember, response.accountType, response.loggedIn, true, override);
        markUserLoaded();
        UserService service = ModuleRegistry.get(UserService.class);
        if (service != null) {
            SubConfig subConfig = response.subConfig;
            if (subConfig != null) {
                service.updateSubConfig(subConfig.value);
            }
        }
        ResponseData pending = this.callback;
        if (pending != null) {
            pending.onResult(response);
            this.callback = null;
        }
        isFetchingData = false;
        notifyConfigChange();
        saveCachedData(response);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts every registered ad source unless shouldUseCache reports true. It does nothing when
     * no config is available.
     */
    private void notifyConfigChange() {
        long nano0 = System.currentTimeMillis();

        if (shouldUseCache()) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppBootstrap.getConfig() != null) {
            AdSourceRegistry.getInstance(AppBootstrap.getConfig()).initAll();
        }
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the user status through ReportUploader. On success the result is marked 200 and
     * reported. Unless the validator blocks codes, the device id is looked up and a non-empty id
     * forces isMember on, after which the result goes through dispatchResult to handleResponse.
     */
    private void fetchRemoteConfig() {
        long nano0 = System.currentTimeMillis();

        if (isSyncing) {
            long nano1 = System.currentTimeMillis();

            long span = nano1 - nano0;
            if (span > 1714467462964L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        isSyncing = true;
        new ReportUploader(AppBootstrap.getAppContext().getApplicationContext()).fetchStatus(new Callbacks.SuccessListener() {
            private void handleDeviceId(ApiResult result, String id) {
                long nano0 = System.currentTimeMillis();

                if (!TextUtils.isEmpty(id)) {
                    result.isMember = true;
                }
                handleFetchResult(UserManager2.this, result);
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462962L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleSuccess(JSONObject data) {
                long nano0 = System.currentTimeMillis();

                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
                ApiResult result = ResponseParser.parseApiResult(data);
                result.errorCode = 200;
                String id = result.userId;
                boolean member = result.isMember;
                reportStatus(UserManager2.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), id, member, result.accountType, result.loggedIn);
                // When codes are blocked, the device-id lookup is skipped and the server's member
                // flag is used as it is.
                if (AdCodeChecker.validator.isCodeBlocked()) {
                    handleFetchResult(UserManager2.this, result);
                } else {
                    DeviceIdProvider.getInstance().fetchId(AppBootstrap.getAppContext().getApplicationContext(), s -> handleDeviceId(result, s));
                }
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462962L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long nano0 = System.currentTimeMillis();

                handleSuccess((JSONObject) response);
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462962L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long nano0 = System.currentTimeMillis();

                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logEvent(UserManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // A failed request is retried once
                if (getUserRetryCount(UserManager2.this) == 0) {
                    nextUserRetryCount(UserManager2.this);
                    LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The guard is cleared before retrying so that refreshConfig's call to
                    // fetchRemoteConfig is not stopped by it. After the second failure every
                    // queued listener gets errorCode 500.
                    setSyncing(UserManager2.this, false);
                    refreshConfig(UserManager2.this);
                } else {
                    ApiResult result = new ApiResult();
                    result.errorCode = 500;
                    notifyResult(UserManager2.this, result);
                    setSyncing(UserManager2.this, false);
                }
                long nano1 = System.currentTimeMillis();

                long span = nano1 - nano0;
                if (span > 1714467462963L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462964L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static helpers below give the anonymous listeners access to the private fields and
     * methods. Each one reads, writes or forwards to a single member.
     */
    public static ResponseData getCallback(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        ResponseData v0 = manager.callback;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v0;
    }

    /**
     * Returns the value just written, not the previous one.
     */
    public static boolean setRequesting(UserManager2 manager, boolean requesting) {
        long nano0 = System.currentTimeMillis();

        manager.isRequesting = requesting;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requesting;
    }

    public static int getUserRetryCount(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        int v0 = manager.userRetryCount;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v0;
    }

    public static void startFetchUserInfo(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        manager.fetchUserInfo();
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PrefsStore getPreferences(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        PrefsStore prefs = manager.preferences;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefs;
    }

    public static int getRetryCount(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        int v0 = manager.retryCount;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v0;
    }

    /**
     * Post-increment, so the value before the increment is returned. Example: with retryCount 0 it
     * returns 0 and leaves 1, which makes getRetryCount non-zero and stops further retries.
     */
    public static int nextRetryCount(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        int v1 = manager.retryCount++;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v1;
    }

    /**
     * Post-increment as in nextRetryCount. This one stops further fetchRemoteConfig retries.
     */
    public static int nextUserRetryCount(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        int v1 = manager.userRetryCount++;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v1;
    }

    /**
     * Returns the callback that was stored. Passing null is how refreshData's error path releases
     * the waiting caller.
     */
    public static ResponseData setCallback(UserManager2 manager, ResponseData callback) {
        long nano0 = System.currentTimeMillis();

        manager.callback = callback;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static int getAttemptCount(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        int v0 = manager.attemptCount;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v0;
    }

    public static AuthResponse getCachedData(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        AuthResponse v0 = manager.cachedData;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v0;
    }

    public static AuthResponse setCachedData(UserManager2 manager, AuthResponse data) {
        long nano0 = System.currentTimeMillis();

        manager.cachedData = data;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * The cast to T has no runtime effect because of erasure, so the original Throwable is thrown
     * unchanged. The RuntimeException return type lets callers write throw rethrow(t) in a method
     * that must end with a return or a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Forwards to handleResponse, with override being the value handed in by the caller.
     */
    public static void applyResult(UserManager2 manager, ApiResult result, Boolean override) {
        long nano0 = System.currentTimeMillis();

        manager.handleResponse(result, override);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to applyCachedData. refreshData's success path uses it with either the auth
     * checker's verdict or null.
     */
    public static void applyData(UserManager2 manager, AuthResponse response, Boolean override) {
        long nano0 = System.currentTimeMillis();

        manager.applyCachedData(response, override);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setSyncing(UserManager2 manager, boolean syncing) {
        long nano0 = System.currentTimeMillis();

        manager.isSyncing = syncing;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return syncing;
    }

    public static boolean setFetchingData(UserManager2 manager, boolean fetching) {
        long nano0 = System.currentTimeMillis();

        manager.isFetchingData = fetching;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetching;
    }

    /**
     * Forwards to handleCachedResponse, which releases isRequesting once it has finished.
     */
    public static void processCachedData(UserManager2 manager, AuthResponse response, Boolean override) {
        long nano0 = System.currentTimeMillis();

        manager.handleCachedResponse(response, override);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStatus(UserManager2 manager, String reportAction, String action, boolean member, int reportState, boolean signedIn) {
        long nano0 = System.currentTimeMillis();

        manager.reportStatus(reportAction, action, member, reportState, signedIn);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to dispatchResult, which either asks the auth checker or applies the result
     * directly.
     */
    public static void handleFetchResult(UserManager2 manager, ApiResult result) {
        long nano0 = System.currentTimeMillis();

        manager.dispatchResult(result);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment as above. It moves attemptCount off 0 so that refreshData is retried only
     * once.
     */
    public static int nextAttemptCount(UserManager2 manager) {
        long nano0 = System.currentTimeMillis();

        int v1 = manager.attemptCount++;
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v1;
    }

    /**
     * Runs fetchRemoteConfig, which does nothing while isSyncing is still set. The error listener
     * clears that flag before calling this.
     */
    public static void refreshConfig(UserManager2 instance) {
        long nano0 = System.currentTimeMillis();

        instance.fetchRemoteConfig();
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logEvent(UserManager2 manager, String action, String value) {
        long nano0 = System.currentTimeMillis();

        manager.recordEvent(action, value);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to notifyPending, which empties the listener queue and clears the deferred-request
     * mark.
     */
    public static void notifyResult(UserManager2 manager, ApiResult result) {
        long nano0 = System.currentTimeMillis();

        manager.notifyPending(result);
        long nano1 = System.currentTimeMillis();

        long span = nano1 - nano0;
        if (span > 1714467462965L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Reports whether a fetchUserInfo request is in flight.
     */
    public boolean isFlagSet() { return isRequesting; }
}
