/*
 * A lazily created singleton gates account access. It loads a logged-in flag, a force-logout flag
 * and a collecting flag from two preference stores and answers checkLogin through
 * AccountStateListener callbacks. When the stored flags decide the answer, checkLogin replies at
 * once and may start a notice activity. When the device is online, no server response has arrived
 * yet and tracking is not enabled, the listener waits in pendingCallbacks. handleResponse then
 * saves the new state, pushes the flags to LogoutManager, shows the matching notice and flushes
 * the queue. Listeners parked in deferredCallbacks, and an Activity and LoginCallback2 kept by
 * attach, are settled later by detach.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionManager {

    /**
     * Log tag passed to every LogUtils.info call in this class.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static SessionManager instance;
    /**
     * When true, checkLogin answers true at once and starts the unusable notice without looking at
     * any other flag.
     */
    private boolean loggedIn = false;
    private AuthResponse response;
    /**
     * Set to true whenever either notice activity is started. Only setNoticeShown can set it back.
     */
    private boolean noticeShown = false;

    /**
     * activity and callback are kept only by attach, and only while not logged in and collecting.
     * detach clears both.
     */
    private Activity activity;
    private LoginCallback2 callback;

    private boolean forceLogout;
    private boolean collecting;
    /**
     * pendingCallbacks holds listeners waiting for the first successful server response.
     * deferredCallbacks holds listeners that detach settles later.
     */
    private List<AccountStateListener> pendingCallbacks;
    private List<AccountStateListener> deferredCallbacks;

    /**
     * All three flags default to false when their keys are missing, so a fresh install starts with
     * no gate applied.
     */
    private SessionManager() {
        PrefsStore prefsStore = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedIn = prefsStore.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        PrefsStore verifyPrefsStore = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        forceLogout = verifyPrefsStore.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        collecting = verifyPrefsStore.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();
        LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        LogoutTipActivity.start(AppBootstrap.getAppContext());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * This reads reasonCode and message from the response field, so handleResponse must store the
     * response before calling it.
     */
    private void persistLoginState(boolean isLoggedIn) {
        long startTime = System.currentTimeMillis();
        this.loggedIn = isLoggedIn;
        PrefsStore prefsStore = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLoggedIn);
        prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.reasonCode);
        prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is created on the first call under the class lock. A constructor failure is
     * rethrown and leaves instance null, so a later call tries again.
     */
    public static SessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager.class) {
                try {
                    if (instance == null) {
                        instance = new SessionManager();
                    }
                } catch (Throwable e) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1714467462971L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        SessionManager result = instance;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();
        LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getAppContext());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every queued listener gets the same answer, and then the queue is emptied, so each queued
     * listener hears only once.
     */
    private void notifyCallbacks(boolean allow) {
        long startTime = System.currentTimeMillis();
        for (AccountStateListener callback : pendingCallbacks) {
            callback.onResult(allow);
        }
        pendingCallbacks.clear();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null expireTime is passed on as 0.
     */
    private void applySettings(AuthResponse response) {
        long startTime = System.currentTimeMillis();
        boolean forceLogout = response.forceLogout;
        boolean collecting = response.collecting;
        long expireTime = (response.expireTime != null) ? response.expireTime : 0;
        updateFlags(forceLogout, collecting, expireTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void handleResponse(AuthResponse response) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // On a null or non-200 response, queued listeners get false and the stored state is left
        // alone. Because response stays null, later checkLogin calls can still queue.
        if (response == null || response.statusCode != 200) {
            notifyCallbacks(false);
            LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (response != null ? response.statusCode : null));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462971L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The response must be stored before persistLoginState, which reads it. Once it is set,
        // checkLogin stops queueing listeners.
        this.response = response;

        persistLoginState(response.loggedIn);

        applySettings(response);

        // Notices and the flush happen only when a listener is waiting. Otherwise the response is
        // just saved. Example: with loggedIn false, forceLogout true, collecting true and two
        // queued listeners, both listeners are copied to deferredCallbacks, the logout tip starts,
        // and both then get onResult(true).
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {

            if (response.loggedIn) {

                showUnusableNotice();

            } else if (response.forceLogout) {

                // This is the field that applySettings has just set from response.collecting.
                if (collecting) {
                    for (AccountStateListener pendingCallback : pendingCallbacks) {
                        deferredCallbacks.add(pendingCallback);
                    }
                }
                showLogoutTip();
            }

            // The answer is true when the response says logged in or force logout, and false when
            // neither is set.
            notifyCallbacks(response.loggedIn || response.forceLogout);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // A forced logout also counts as logged in here.
        boolean result = loggedIn || forceLogout;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNoticeShown() {
        long startTime = System.currentTimeMillis();
        boolean shown = noticeShown;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    public void setNoticeShown(boolean value) {
        long startTime = System.currentTimeMillis();
        noticeShown = value;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If logged in, or if not collecting, the call returns early and keeps any activity and
     * callback stored earlier.
     */
    public void attach(Activity activity, LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        if (loggedIn) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462971L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!collecting) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462971L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.callback = callback;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With accept set and an activity stored, the policy request goes to PrivacyManager. With
     * accept set and no activity, each deferred listener gets onCancelled. Without accept,
     * deferred listeners are dropped without being called. In every case, the deferred list and
     * the stored references are cleared.
     */
    public void detach(boolean accept) {
        long startTime = System.currentTimeMillis();
        if (accept) {
            if (activity != null) {
                PrivacyManager.getInstance().requestPolicy(activity, callback);
            } else {
                for (AccountStateListener callback : deferredCallbacks) {
                    callback.onCancelled();
                }
            }
        }
        deferredCallbacks.clear();
        activity = null;
        callback = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The in-memory flags are updated first, then the flags and the expire time are handed to
     * LogoutManager to save.
     */
    public void updateFlags(boolean forceLogout, boolean collecting, long expireTime) {
        long startTime = System.currentTimeMillis();
        this.forceLogout = forceLogout;
        this.collecting = collecting;
        LogoutManager.getInstance(AppBootstrap.getAppContext()).saveLogoutState(forceLogout, collecting, expireTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The checks run in this order: logged in, force logout, the UserManager2 flag, then the queue
     * condition. Every path except the queue answers the listener once before returning. A queued
     * listener is answered later by handleResponse. Example: with loggedIn false and forceLogout
     * true, the listener is parked if collecting, the logout tip starts, and the listener gets
     * true.
     */
    public void checkLogin(AccountStateListener listener) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loggedIn);

        if (loggedIn) {

            showUnusableNotice();

            listener.onResult(true);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462971L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (forceLogout) {

            if (collecting) {
                deferredCallbacks.add(listener);
            }

            showLogoutTip();

            listener.onResult(true);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462971L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When the UserManager2 flag is set, the answer is false at once and the listener is never
        // queued.
        if (UserManager2.getInstance().isFlagSet()) {
            LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onResult(false);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462971L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A listener is queued only when all three hold: the device is online, no successful
        // response has been stored, and PrivacyManager reports tracking as not enabled.
        if (DeviceInfo2.isNetworkConnected(AppBootstrap.getAppContext().getApplicationContext()) && response == null && !PrivacyManager.getInstance().isTrackingEnabled()) {
            pendingCallbacks.add(listener);
            LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462971L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // In every other case the answer is false at once: offline, a response already stored, or
        // tracking enabled.
        LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        listener.onResult(false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462971L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
