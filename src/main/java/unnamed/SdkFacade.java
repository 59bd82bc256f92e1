/*
 * Implements UserService by forwarding every call to one UserSessionManager, the only state held
 * here. That manager is created in setApplication, so setApplication must run before any other
 * method; until then session is null and each call throws NullPointerException. The interface
 * names often differ from the session action they trigger: configuration saving logs in with a
 * code, cache clearing retries a pending refresh, the timeout setter stores the refresh time, and
 * the readiness and enabled checks read account-binding flags. Return values and callbacks pass
 * through unchanged.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

public class SdkFacade extends ApplicationHolder implements UserService {

    /**
     * Set only in setApplication; every other method dereferences it, and a new call to
     * setApplication replaces it with a fresh manager.
     */
    private UserSessionManager session;

    /**
     * Forwards the four values in the same order to loginWithCode, so this call performs a code
     * login rather than merely storing settings.
     */
    @Override
    public void saveConfig(String type, String typeVersion, String id, String token) {
        long start = System.currentTimeMillis();
        session.loginWithCode(type, typeVersion, id, token);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the session load user info and report the result through the given listeners; nothing
     * is returned here.
     */
    @Override
    public void requestUserInfo(SuccessListener<UserInfo> successListener, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        session.loadUserInfo(successListener, errorListener);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the path to requestByKey with both listeners; the reply arrives as a JSONObject
     * through the success listener.
     */
    @Override
    public void getJson(String apiPath, SuccessListener<JSONObject> listener, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        session.requestByKey(apiPath, listener, errorListener);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as getJson, but forwards to requestWithParam.
     */
    @Override
    public void postJson(String apiPath, SuccessListener<JSONObject> listener, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        session.requestWithParam(apiPath, listener, errorListener);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues the event through addPendingCallback instead of sending it at once.
     */
    @Override
    public void reportEvent(AdEvent3 event) {
        long start = System.currentTimeMillis();
        session.addPendingCallback(event);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this runs retryPendingRefresh on the session and clears nothing here.
     */
    @Override
    public void clearCache() {
        long start = System.currentTimeMillis();
        session.retryPendingRefresh();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given value as the session's refresh time; getCacheExpiry reads the same value
     * back.
     */
    @Override
    public void setTimeout(long currentTime) {
        long start = System.currentTimeMillis();
        session.setRefreshTime(currentTime);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setTimeout last stored through the session's refresh time.
     */
    @Override
    public long getCacheExpiry() {
        long start = System.currentTimeMillis();
        long refreshTime = session.getRefreshTime();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshTime;
    }

    /**
     * Calls the base first so the application is held there, then builds the session from that
     * application; the session must exist before any other method is used.
     */
    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        session = new UserSessionManager(application);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the session's login time as the last update time.
     */
    @Override
    public long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        long loginTime = session.getLoginTime();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loginTime;
    }

    /**
     * Runs a session login with the given profile; results come back through the listeners, not
     * through getUserInfo.
     */
    @Override
    public void updateUserInfo(Profile profile, SuccessListener<UserInfo> successListener, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        session.login(profile, successListener, errorListener);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the user info the session currently holds, which may predate a login still in
     * progress.
     */
    @Override
    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo userInfo = session.getUserInfo();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    /**
     * Readiness is the result of isWeixinBound on the session, not a check that setup has
     * finished.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean weixinBound = session.isWeixinBound();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weixinBound;
    }

    /**
     * Enabled state is the result of isAliBound on the session.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean aliBound = session.isAliBound();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aliBound;
    }

    /**
     * Passes the token to bindAliAccount, so setting a token binds an account, and isEnabled reads
     * that binding.
     */
    @Override
    public void setToken(String token) {
        long start = System.currentTimeMillis();
        session.bindAliAccount(token);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462998L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
