/*
 * Decides whether a logout tip should be shown and records the server's answer in local
 * preferences. One lazily created instance holds a requester built on the application context.
 * checkLogout answers from a stored flag if it is set, and otherwise runs a GET whose JSON
 * handleResponse saves and then passes on. showLogoutTip runs that check only when
 * SessionManager's login check reports false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    private static final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile LogoutManager instance;
    private final FunNameRequester requester;

    private LogoutManager(Context context) {
        // Keeping the application context means the requester does not hold on to a passed
        // Activity.
        requester = new FunNameRequester(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static LogoutManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        return instance;
    }

    public void fetchState(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        requester.requestPost(listener, errorListener);
    }

    public void checkLogout(BooleanCallback callback) {
        PrefsStore prefs = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored true answers at once without any network request.
        if (prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            callback.onResult(true);
            return;
        }
        // Only a successful GET reaches handleResponse, which saves the state before it answers
        // the callback.
        requester.requestGet(json -> handleResponse(callback, json), null);
    }

    private void handleResponse(BooleanCallback callback, JSONObject json) {
        boolean inviteCode = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean destroyed = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long onTime = 0;
        // The time is read only when the first flag is true; for example, {flag false, time 500}
        // still stores 0.
        if (inviteCode) {
            onTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        }
        saveLogoutState(inviteCode, destroyed, onTime);
        callback.onResult(inviteCode);
    }

    /**
     * Writes all three values to the same decoded preference store that checkLogout and isTipShown
     * open.
     */
    public void saveLogoutState(boolean logout, boolean hadLogin, long onTime) {
        PrefsStore prefs = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logout);
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hadLogin);
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), onTime);
    }

    public boolean isTipShown() {
        PrefsStore prefs = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key counts as false.
        return prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void showLogoutTip(final Activity activity) {
        SessionManager.getInstance().checkLogin(new AccountStateListener() {
            @Override
            public void onResult(boolean inviteCode) {
                // A true login result ends here with no logout request.
                if (inviteCode) return;
                checkLogout(logout -> {
                    if (logout) {
                        LogoutTipActivity.start(activity);
                    }
                });
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    public interface BooleanCallback {
        void onResult(boolean inviteCode);
    }
}
