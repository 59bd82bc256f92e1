/*
 * Decides whether the app must show its privacy-policy dialog, records the user's agreement, and
 * tears the session down when consent is revoked. A lazily created singleton keeps the agreement
 * flag, a tracking flag and a remote config URL in memory, and loads the flag and URL from a
 * preferences store in its constructor. requestPolicy is the main entry: it checks the session
 * notice, the stored agreement, the SDK config and the user id, in that order, and either reports
 * agreement at once, auto-accepts, or shows the dialog through showPolicyDialog. loadPolicyConfig
 * fetches remote config that can replace the stored URL and announce a policy change, and
 * showRevokeDialog leads to clearSessionAndExit, which finishes every activity and ends the
 * process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Every flow shares one instance from getInstance, so the in-memory flags below hold app-wide
 * state for the whole process.
 */
public class PrivacyManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly constructed object.
     */
    private static volatile PrivacyManager instance;
    /**
     * Backing store for the agreement flag, the config URL and the device id; created once in the
     * constructor from the application context.
     */
    private PrefsStore prefs;

    /**
     * Account source for the user id, the cache decision and user-info requests used by
     * requestPolicy and isPolicyRequired.
     */
    private UserManager2 accountManager;

    /**
     * Holds the last value returned by getDeviceId; it is reloaded from prefs on every call, so
     * this field is never the source of truth.
     */
    private String deviceId;
    /**
     * In-memory copy of the persisted agreement; saveAgreement updates both together, and
     * clearSessionAndExit leaves this copy alone because the process exits soon after.
     */
    private boolean privacyAgreed;
    /**
     * Starts false in each process; setTrackingEnabled acts only when it moves from true to false.
     */
    private boolean trackingEnabled;

    /**
     * Loaded from prefs at startup and replaced, in memory and in prefs, each time onConfigLoaded
     * runs.
     */
    private String configUrl;

    /**
     * Builds its state from the application context, so AppBootstrap must have an application
     * context before the first getInstance call.
     */
    private PrivacyManager() {
        trackingEnabled = false;
        accountManager = UserManager2.getInstance();
        Application appContext = AppBootstrap.getAppContext();
        prefs = new PrefsStore(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key yields false, so a fresh install begins as not agreed.
        privacyAgreed = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success handler for loadPolicyConfig; runs after the remote config request completes.
     */
    private void onConfigLoaded(Activity activity, JSONObject configResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        // Missing flag defaults to false, so no change dialog is shown unless the response sets
        // it.
        boolean forceUpdate = configResponse.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // optString returns an empty string for a missing key, so a response without it replaces
        // the stored URL with an empty one.
        String newConfigUrl = configResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String updateLog = configResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Updated before the dialog is shown, so a later loadPolicyConfig call uses the new URL
        // even if the dialog is still open.
        configUrl = newConfigUrl;
        if (forceUpdate) {
            PrivacyPolicyVChangeDialog.show(activity, updateLog);
        }
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newConfigUrl);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used from inner callbacks; it only forwards to saveAgreement and does not
     * notify any callback.
     */
    public static void acceptPrivacy(PrivacyManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.saveAgreement();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the session reports a login, the dialog is skipped and the session takes over the
     * activity and callback; otherwise the dialog decides between agreement and refusal.
     */
    private void showPolicyDialog(Activity activity, LoginCallback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionManager.getInstance().checkLogin(new AccountStateListener() {
            @Override
            public void onResult(boolean isLogged) {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (isLogged) {
                    // In this branch onPolicyState and onAgreed are not called here; the session
                    // now owns the callback.
                    SessionManager.getInstance().attach(activity, callback);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1714467462967L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // State 0 is reported before the dialog appears, then 1 on accept or 2 on refusal,
                // so a caller sees 0 followed by at most one of those.
                callback.onPolicyState(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The agreement is persisted before the callbacks fire, so a callback that
                        // calls isPrivacyAgreed already sees true.
                        acceptPrivacy(PrivacyManager.this);
                        // Passing false here takes effect only if tracking was on; with tracking
                        // already off it just stores false.
                        setTrackingEnabled(false, true);
                        callback.onPolicyState(1);
                        callback.onAgreed();
                        long l2 = System.currentTimeMillis() - currentTimeMillis2;
                        if (l2 > 1714467462967L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // Refusal reports state 2 only: nothing is persisted and onAgreed is not
                        // called, so the next requestPolicy asks again.
                        callback.onPolicyState(2);
                        long l2 = System.currentTimeMillis() - currentTimeMillis2;
                        if (l2 > 1714467462967L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714467462967L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancelled() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the memory flag and the persisted flag together, so isPrivacyAgreed and the constructor
     * of the next process agree.
     */
    private void saveAgreement() {
        long currentTimeMillis = System.currentTimeMillis();
        privacyAgreed = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the revoke dialog's confirm action; forwards to clearSessionAndExit,
     * which ends the process.
     */
    public static void logout(PrivacyManager manager, Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.clearSessionAndExit(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry that lets the anonymous user-info callback in requestPolicy reach the private
     * showPolicyDialog.
     */
    public static void showPolicy(PrivacyManager manager, Activity activity, LoginCallback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.showPolicyDialog(activity, callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two racing threads from both constructing.
     */
    public static PrivacyManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Clears persisted values, resets the session, finishes every activity and then ends the
     * process; the order lets the activities close before System.exit runs.
     */
    private void clearSessionAndExit(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // Hands the activity to the logout tip screen before the session is detached and all
        // activities are finished.
        LogoutTipActivity.logoutOperating(activity);
        SessionManager.getInstance().setNoticeShown(false);
        // The notice flag is cleared first, so a requestPolicy call in this process no longer
        // takes its session-attach shortcut.
        SessionManager.getInstance().detach(false);
        ActivityUtils.finishAllActivities();
        // Terminate the process shortly after all activities are finished
        HandlerUtils.postMainDelayed(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            System.exit(0);
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1714467462968L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached field without rereading prefs.
     */
    public boolean isPrivacyAgreed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = privacyAgreed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only a change from enabled to disabled does work: it resets the event tracker, flushes the
     * reporter with false and, if flush is set and the account flag is clear, starts a user-info
     * request whose result is ignored. Any other change just stores the value.
     */
    public void setTrackingEnabled(boolean enabled, boolean flush) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean prev = trackingEnabled;
        trackingEnabled = enabled;
        if (prev && !enabled) {
            EventTracker3.getInstance().initialize(enabled);
            EventReporter5.getInstance(AppBootstrap.getAppContext()).flush2(enabled);
            if (flush && !UserManager2.getInstance().isFlagSet()) {
                UserManager2.getInstance().requestUserInfo(new StatusCallback() {
                    @Override
                    public void onResult(ApiResult result) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462967L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTrackingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = trackingEnabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Fire-and-forget: enables entry 1, then requests config from the current configUrl; success
     * goes to onConfigLoaded and errors are dropped without retry.
     */
    public void loadPolicyConfig(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        EntryRegistry.enableEntry(1);
        RemoteConfigClient.getInstance().requestConfig(configUrl,
            configResponse -> onConfigLoaded(activity, configResponse),
            error -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714467462968L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: not agreed, policy required and result.isSuccess() false gives false; not agreed
     * and policy not required gives true whatever the result; agreed always gives false.
     */
    public boolean shouldShowPolicy(ApiResult result) {
        long currentTimeMillis = System.currentTimeMillis();
        if (privacyAgreed) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isPolicyRequired()) {
            boolean should = result.isSuccess();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return should;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The first action of the revoke dialog does nothing; only the second, confirming action
     * changes state.
     */
    public void showRevokeDialog(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity,
            () -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714467462968L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            },
            new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // The strategy holder is told of the revocation before logout, because logout
                    // ends the process.
                    AdConfig5 sdkConfig = AppBootstrap.getConfig();
                    if (sdkConfig != null && sdkConfig.getStrategyHolder() != null) {
                        sdkConfig.getStrategyHolder().onPrivacyRevoked();
                    }
                    logout(PrivacyManager.this, activity);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1714467462967L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when no SDK config exists; false when the current user id appears in the
     * config's visible-flag list; otherwise true only when the max-count value is 0.
     */
    public boolean isPolicyRequired() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig5 sdkConfig = AppBootstrap.getConfig();
        if (sdkConfig == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // An empty user id skips the list, so anonymous users fall through to the max-count check.
        if (sdkConfig.getVisibleFlag() != null && !TextUtils.isEmpty(accountManager.getUserId())) {
            for (String userId : sdkConfig.getVisibleFlag()) {
                // Example: user id "u1" with list ["a", "u1"] returns false on the second entry,
                // before max-count is read.
                if (accountManager.getUserId().equals(userId)) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1714467462968L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        }
        boolean required = sdkConfig.getMaxCountValue() == 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return required;
    }

    /**
     * Reads the stored id each time; only when it is empty or missing is a new id generated and
     * persisted, so later calls return that same value.
     */
    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        deviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = RequestIdGenerator.generateRequestId();
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        String result = deviceId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns 0; no field or config is read.
     */
    public int getDefaultStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Chooses one outcome per call: hand off to the session, report agreement, show the dialog,
     * auto-accept, or defer the choice until user info arrives.
     */
    public void requestPolicy(Activity activity, LoginCallback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // When the session notice was already shown, the session takes the activity and callback
        // and nothing else runs.
        if (SessionManager.getInstance().isNoticeShown()) {
            SessionManager.getInstance().attach(activity, callback);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A stored agreement reports onAgreed directly without any onPolicyState call.
        if (privacyAgreed) {
            callback.onAgreed();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdConfig5 sdkConfig = AppBootstrap.getConfig();
        // With the config's logs flag set, the dialog is shown before any user-id check and the
        // delay timer is pushed back by 2000 ms.
        if (sdkConfig.isHasLogs()) {
            showPolicyDialog(activity, callback);
            DelayTimer.postpone(2000L);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(accountManager.getUserId())) {
            if (isPolicyRequired()) {
                // A known user who needs the policy but should not use the cache is accepted
                // silently: agreement is persisted and onAgreed called, with no dialog and no
                // state callbacks.
                if (!accountManager.shouldUseCache()) {
                    saveAgreement();
                    callback.onAgreed();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1714467462968L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                showPolicyDialog(activity, callback);
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            // With no user id yet, the decision waits for the user-info request; isPolicyRequired
            // is evaluated only once the result arrives.
            UserManager2 userManager = accountManager;
            userManager.requestUserInfo(new StatusCallback() {
                @Override
                public void onResult(ApiResult result) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    if (isPolicyRequired()) {
                        if (result.isSuccess()) {
                            showPolicy(PrivacyManager.this, activity, callback);
                        } else {
                            // When the policy is required but the request failed, agreement is
                            // stored and reported without a dialog; a successful request shows the
                            // dialog instead.
                            acceptPrivacy(PrivacyManager.this);
                            callback.onAgreed();
                        }
                    } else {
                        // When the policy is not required the dialog is shown whatever the request
                        // result.
                        showPolicy(PrivacyManager.this, activity, callback);
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1714467462967L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462968L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
