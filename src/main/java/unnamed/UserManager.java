/*
 * Holds the signed-in user's balance record and account record, each cached in memory and
 * persisted as JSON in MMKV under a key derived from the device identifier. Balance data is
 * fetched through AccountApi and handed to the callback on the main thread. Account fetches are
 * merged: callers queue in pendingCallbacks, the fetching flag lets only the first one send a
 * request, and the success or failure handler answers and clears the whole queue. Login calls are
 * forwarded to LoginManager, and setUserAccount records the account id in settings prefs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserManager {

    private volatile static UserManager instance;

    private BalanceInfo userInfo;
    private UserInfo2 accountInfo;
    /**
     * Callbacks waiting for the account request in flight; emptied by each of the three completion
     * handlers.
     */
    private List<AccountInfoCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True while an account request is outstanding; only the caller that flips it from false sends
     * the request.
     */
    private AtomicBoolean fetching = new AtomicBoolean(false);

    private final IPushService pushService;

    private UserManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Drops the singleton so the next getInstance builds a new one with empty caches; references
     * already held keep the old object.
     */
    public static synchronized void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public BalanceInfo getUserInfo() {
        // Loads lazily under the same key saveUserInfo writes; if nothing parses, the field stays
        // null and the next call reads storage again.
        if (userInfo == null) {
            String uuid = ParamBuilder.getIdentifier(DebugConfig.isDebug());
            MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String stringValue = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid.hashCode(), null);
            userInfo = JSON.parseObject(stringValue,BalanceInfo.class);
        }
        return userInfo;
    }

    private void saveUserInfo(BalanceInfo userInfo) {
        // Memory is updated first, then storage under the prefix plus the identifier's hashCode,
        // matching the key getUserInfo reads.
        this.userInfo = userInfo;

        MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = JSON.toJSON(this.userInfo).toString();
        String key = ParamBuilder.getIdentifier(DebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{})+key.hashCode(),str);
    }

    private void handleUserInfoResponse(BalanceCallback callback, JSONObject object) {
        BalanceInfo userInfo = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), BalanceInfo.class);
        // A response without a parsable record reports an error and leaves the stored record
        // untouched.
        if (userInfo == null) {
            if (callback != null) {
                MainThread2.runOnMain(() ->
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // Saved before the callback is posted, so getUserInfo inside onSuccess already returns
            // the new record.
            saveUserInfo(userInfo);

            if(callback != null){
                MainThread2.runOnMain(() ->{
                    callback.onSuccess(userInfo);
                });
            }
        }
    }


    public void fetchUserInfo(final BalanceCallback callback) {
        try {
            final AccountApi api = AccountApi.getInstance();
            api.postPlainRequest(object -> handleUserInfoResponse(callback, object), error -> {
                if (callback != null) {
                    MainThread2.runOnMain(() -> callback.onError(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A request that fails to start calls onError directly on the current thread, not
            // through MainThread2.
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void logoutAndClear() {
        SensorsAnalytics.logout();
        ComponentManager.Companion.getInstance().getLoginService().logout();
    }

    public void setUserAccount(String account) {
        if (account == null) {
            return;
        }
        String oldAccount = ComponentManager.Companion.getInstance().getUserService().getAccountId();
        // The tracking event fires only for a non-empty id that differs from the user service's
        // current one; the id is stored either way, including an empty one.
        if (!TextUtils.isEmpty(account) && !account.equals(oldAccount)) {
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SharedPrefsManager prefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        prefs.commit2();
    }

    public void loginWithWechat(Context context, final LoadCallback callback) {
        // The caller's callback is used without a null check, so one must be passed; each event is
        // forwarded unchanged.
        LoginManager.getInstance().startLogin(context, new LoadCallback() {
            @Override
            public void onSuccess(AccountParams accountParams) {
                callback.onSuccess(accountParams);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }


            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    public void loginWithAlipay(Context context, final AuthCallback callback) {
        // Delegates to LoginManager.loginWithQq with the same pass-through forwarding, so a
        // non-null callback is needed here too.
        LoginManager.getInstance().loginWithQq(context, new AuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean accountParams) {
                callback.onSuccess(accountParams);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }


            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    private void saveAccountInfo(String uuid, UserInfo2 accountInfo) {
        this.accountInfo = accountInfo;
        // accountInfo is dereferenced here, so a null record from the response fails before
        // anything is stored.
        SensorsAnalytics.login(accountInfo.userId);

        MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = JSON.toJSON(this.accountInfo).toString();
        // The key is the prefix plus the digest of the given id, or of the device identifier when
        // that id is empty.
        String key = TextUtils.isEmpty(uuid) ? ParamBuilder.getIdentifier(DebugConfig.isDebug()) : uuid;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{})+HashUtils.md5(key), str);
    }

    private void handleAccountResponse(JSONObject object) {
        UserInfo2 userInfo = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo2.class);
        String openId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        saveAccountInfo(openId, userInfo);

        // The flag is cleared before callbacks run, so a callback that requests again is not held
        // back; every queued caller gets the same record.
        fetching.set(false);
        for (AccountInfoCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyFailure(VolleyError error) {
        // Failure mirrors success: each queued caller gets the Volley message and the queue is
        // emptied so the next request starts fresh.
        fetching.set(false);
        for (AccountInfoCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyCancelled() {
        // Used when the request could not be sent; queued callers get a decoded error text instead
        // of a Volley message.
        fetching.set(false);
        for (AccountInfoCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    public UserInfo2 getCachedAccountInfo() {
        // Reads storage only when nothing is in memory; the digest-based key is tried first, then
        // the hash-code key.
        if (this.accountInfo == null) {
            String str;
            String refreshToken = ParamBuilder.getIdentifier(DebugConfig.isDebug());
            MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

            str = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{})+HashUtils.md5(refreshToken), null);
            accountInfo = JSON.parseObject(str, UserInfo2.class);

            if(accountInfo == null){
                // Fall back to the entry stored under the hash-code key
                accountInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{})+refreshToken.hashCode(), null), UserInfo2.class);
            }
        }

        return this.accountInfo;
    }

    public void requestAccountInfo(AccountInfoCallback callback) {
        // Runs the fetch through MainThread2.execute rather than directly on the caller's stack.
        MainThread2.execute(() -> fetchAccountInfo(callback), false);
    }

    private void fetchAccountInfo(AccountInfoCallback callback) {
        // Only the in-memory record counts here; stored data read by getCachedAccountInfo is not
        // consulted, so an empty field always leads to a request.
        if (this.accountInfo != null) {
            if (callback != null) {
                callback.onSuccess(this.accountInfo);
            }
            return;
        }

        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        // Example: three calls while a request is out queue three callbacks but post only once;
        // the single response answers all three.
        if (fetching.compareAndSet(false, true)) {
            try {
                AccountApi api = AccountApi.getInstance();
                api.postWithSessionParams(this::onRequestSuccess, this::onRequestError);
            } catch (Exception e) {
                // Resets the flag and fails the queue so later calls can try again.
                MainThread2.runOnMain(this::notifyCancelled);
            }
        }
    }

    public void restoreSession() {
        try {
            SharedPrefsManager customSystemConfig = SharedPrefsManager.getCustomPrefs(AppUtils2.getApplication());
            String authToken = customSystemConfig.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // With no token yet, reads once more after 2000 ms and passes whatever is found,
            // possibly null, to onAccountLoaded.
            if (TextUtils.isEmpty(authToken)) {
                MainThread2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPrefsManager customSystemConfig = SharedPrefsManager.getCustomPrefs(AppUtils2.getApplication());
                        String authToken = customSystemConfig.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onAccountLoaded(authToken);
                    }
                }, 2000L);
            } else {
                onAccountLoaded(authToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRequestSuccess(JSONObject object) {
        // Both Volley handlers hop to the main thread before touching the queue and the flag.
        MainThread2.runOnMain(() -> handleAccountResponse(object));
    }

    private void onRequestError(VolleyError error) {
        MainThread2.runOnMain(() -> notifyFailure(error));
    }

    public void onAccountLoaded(String accountInfo) {
    }
}
