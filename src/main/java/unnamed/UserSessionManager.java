/*
 * Keeps the current user's info in memory, backed by an MMKV store, and coordinates how it is
 * loaded, cached and handed to waiting callers. loadUserInfo is the main entry point. It returns
 * the in-memory user at once, or queues the caller while a fetch is running, or reuses a stored
 * copy younger than thirty minutes, or else fetches from the network. applyUserInfo and
 * onLoginError then notify and clear the queued listeners. The two login methods and
 * retryPendingRefresh replace the user from server replies. Login and refresh times are read from
 * the store in the constructor and written back whenever a non-zero value is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户会话管理模块
 * 负责用户登录、信息获取与缓存管理
 */
public class UserSessionManager {

    // 内部API实例
    private final RequestApi api;

    // 内存中的用户信息
    private UserInfo userInfo;

    // 绑定状态
    private boolean weixinBound;
    /**
     * Follows the loaded user in applyUserInfo and restoreUserFromJson, and bindAliAccount can
     * also set it to true.
     */
    private boolean aliBound;

    // 回调监听器
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;
    /**
     * Together with successCallbacks, a non-empty list marks a fetch still in flight; both lists
     * are cleared after every outcome, and copy-on-write lists let iteration proceed while other
     * calls add listeners.
     */
    private final List<Callbacks.ErrorListener> errorCallbacks;

    // 会话状态标记
    private long loginTime;
    /**
     * Zero means unset; getRefreshTime then falls back to loginTime.
     */
    private long refreshTime;
    /**
     * Set only when a fetch fails with no stored copy, and reset before each new fetch; while set,
     * addPendingCallback fails callers immediately.
     */
    private boolean loginFailed = false;
    /**
     * Set when loadUserInfo answers from the stored copy, so that a later retryPendingRefresh
     * fetches fresh data once.
     */
    private boolean refreshPending = false;
    /**
     * Notified on a successful load in applyUserInfo or a failed one in onLoginError.
     */
    private List<AdEvent3> pendingCallbacks;

    // MMKV存储键常量 - 使用StringDecoder动态解码
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refreshTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastCheckKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 构造函数
     *
     * @param context 应用上下文
     */
    public UserSessionManager(Context context) {
        this.api = new RequestApi(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();

        // 从持久化存储恢复状态
        MMKV store = MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loginTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.refreshTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    // ======= 公共接口方法 =======

    /**
     * 带单个参数的请求，未登录时直接回调错误
     */
    public void requestWithParam(String param, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        // A loaded user is required; otherwise the error listener runs synchronously and no
        // request is sent.
        if (this.userInfo == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // 构建参数对象
        Map<String, String> params = new HashMap<>();
        // The caller's value is sent as the only entry of the parameter map.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        // 发起请求
        api.postParams(params, success, error);
    }

    /**
     * 带单个参数的请求，未登录时直接回调错误
     */
    public void requestByKey(String param, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        // Same guard as requestWithParam: without a loaded user the error fires before any request
        // is built.
        if (this.userInfo == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // 构建参数对象
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        // 发起请求
        api.postParams(params, success, error);
    }

    /**
     * 加载用户信息（含自动刷新机制）
     * 缓存间隔为30分钟，自动决策是否需要网络请求
     *
     * @param success 成功回调
     * @param error   失败回调
     */
    public void loadUserInfo(Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener error) {
        // 已有用户信息，直接返回
        if (this.userInfo != null) {
            // A null success listener is allowed, and the call then does nothing.
            if (success != null) {
                success.onSuccess(this.userInfo);
            }
            return;
        }

        // 检查是否已有请求在进行中
        boolean hasPendingRequest = !successCallbacks.isEmpty() || !errorCallbacks.isEmpty();
        // An earlier call has started a fetch that has not finished, so this caller only joins the
        // listener lists; if it passes two null listeners it joins nothing, and the next call
        // starts a new fetch.
        if (hasPendingRequest) {
            if (success != null) {
                successCallbacks.add(success);
            }
            if (error != null) {
                errorCallbacks.add(error);
            }
            LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 注册回调
        if (success != null) {
            // Listeners are registered before the cache check so that applyUserInfo also notifies
            // this caller when the stored copy is used.
            successCallbacks.add(success);
        }
        if (error != null) {
            errorCallbacks.add(error);
        }

        // 从缓存恢复
        if (!AppBootstrap.isLogEnabled()) {
            // The stored copy is consulted only when logging is off; with logging on, every load
            // goes to the network.
            UserInfo cachedUser = loadCachedUserInfo();
            MMKV store = MmkvStore.getStore(mmkvName);
            long lastCheck = store.decodeLong(lastCheckKey);
            long now = System.currentTimeMillis();
            // 30 * 60 * 1000 = 1,800,000 ms. A copy checked 10 minutes ago gives 600,000 <
            // 1,800,000 and is used, while one from 40 minutes ago (2,400,000) is not. A missing
            // timestamp decodes as 0, so now - 0 always exceeds the interval.
            long CACHE_VALID_INTERVAL = 30 * 60 * 1000L;

            // 缓存有效则使用缓存
            if (cachedUser != null && now - lastCheck < CACHE_VALID_INTERVAL) {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Marks that the data came from the store, so retryPendingRefresh can later
                // replace it with server data.
                refreshPending = true;
                applyUserInfo(cachedUser, true);
                return;
            }
        }

        // 触发网络请求
        loginFailed = false;
        // Replies go through onUserInfoReceived into applyUserInfo; failures go to onLoginError,
        // which may still fall back to the stored copy.
        api.fetchList(response -> onUserInfoReceived(response), error1 -> onLoginError(error1));
    }

    /**
     * 提交登录信息，已绑定微信时直接返回
     *
     * @param id     第一个提交参数
     * @param name   第二个提交参数
     * @param type   第三个提交参数
     * @param source 第四个提交参数
     */
    public void loginWithCode(String id, String name, String type, String source) {
        // When weixinBound is set, no request is sent and the caller gets no result.
        if (this.weixinBound) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 触发带回调的登录请求
        api.submitInfo(id, name, type, source, response -> handleRefreshResponse(response), error -> LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()));
    }

    /**
     * 使用Profile中的信息提交登录
     *
     * @param profile 用户信息
     * @param success 成功回调
     * @param error   失败回调
     */
    public void login(Profile profile, Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener error) {
        // 验证Profile参数
        if (profile == null) {
            // A null profile is reported through the error listener, if one is given, and nothing
            // is sent.
            if (error != null) {
                error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // 提取Profile中的参数
        Profile.Option option = profile.getOption();
        // Without an option, name and id are sent as empty strings.
        String name = option != null ? option.getName() : "";
        String id = option != null ? option.getHint() : "";
        String type = profile.getSummary();
        String source = profile.getLabel();

        // The caller's success listener goes to handleLoginResponse. A failure is logged first and
        // then passed on unchanged.
        api.submitInfo(id, name, type, source, response -> handleLoginResponse(success, response), error1 -> {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error1.getMessage());
            if (error != null) {
                error.onError(error1);
            }
        });
    }

    /**
     * 添加待处理回调
     * <p>
     * 已有用户信息时立即回调，登录失败时回调失败，否则等待用户信息加载完成
     *
     * @param callback 待处理的回调
     */
    public void addPendingCallback(AdEvent3 callback) {
        // The loaded user takes priority, then the failure flag; only while a load is still open
        // is the callback queued.
        if (userInfo != null) {
            callback.onUserReady(userInfo);
            return;
        }

        if (loginFailed) {
            String ERROR_LOGIN_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onFailure(ERROR_LOGIN_FAILED);
            return;
        }

        // 添加到待处理列表
        if (this.pendingCallbacks != null) {
            this.pendingCallbacks.add(callback);
        }
    }

    /**
     * 刷新时间，未设置时返回登录时间
     *
     * @return 刷新时间
     */
    public long getRefreshTime() {
        // With refreshTime 0 and loginTime 5000, this returns 5000.
        return refreshTime > 0 ? refreshTime : this.loginTime;
    }

    /**
     * 使用缓存用户信息后，重新从网络获取用户信息
     * <p>
     * 成功时由restoreUserFromJson处理，失败时忽略
     */
    public void retryPendingRefresh() {
        // The flag is cleared before the request, so repeated calls send one request, and a failed
        // request is not retried.
        if (refreshPending) {
            refreshPending = false;
            // 触发网络请求
            api.fetchList(response -> {
                restoreUserFromJson(response);
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // 失败时不做处理
                }
            });
        }
    }

    /**
     * 设置刷新时间并持久化，为0时忽略
     *
     * @param timestamp 刷新时间
     */
    public void setRefreshTime(long timestamp) {
        // Zero is ignored so it cannot overwrite a stored time with "unset".
        if (timestamp == 0) {
            return;
        }

        this.refreshTime = timestamp;

        // Written synchronously, unlike cacheUserInfo, which dispatches its writes.
        MMKV store = MmkvStore.getStore(mmkvName);
        store.encode(refreshTimeKey, this.refreshTime);

    }

    /**
     * 微信渠道是否已绑定
     *
     * @return 是否已绑定微信渠道
     */
    public boolean isWeixinBound() {
        return weixinBound;
    }

    /**
     * 支付宝渠道是否已绑定
     *
     * @return 是否已绑定支付宝渠道
     */
    public boolean isAliBound() {
        return aliBound;
    }

    /**
     * 登录时间
     *
     * @return 登录时间
     */
    public long getLoginTime() {
        return loginTime;
    }

    /**
     * 获取当前用户信息
     *
     * @return 用户信息，可能为null
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 绑定支付宝账号
     *
     * @param userId 支付宝用户ID
     */
    public void bindAliAccount(String userId) {
        // Only acts when the id is non-empty and a user is loaded; it changes the in-memory user
        // and flag, not the stored copy.
        if (!TextUtils.isEmpty(userId) && this.userInfo != null) {
            this.userInfo.setAliUserId(userId);
            this.userInfo.setBindAliFlag(true);
            this.aliBound = true;
        }
    }

    /**
     * 单独请求用户信息，不更新本地状态
     *
     * @param success 成功回调
     * @param error   失败回调
     */
    public void requestUserInfo(Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener error) {
        // The parsed user goes straight to the caller; userInfo, the flags and the store are left
        // untouched.
        api.queryData(response -> {
            if (success != null) {
                success.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
        }, error1 -> {
            if (success != null) {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error1.getMessage());
                error.onError(error1);
            }
        });
    }

    // ======= 私有辅助方法 =======

    /**
     * [内部方法] login 的成功回调
     */
    private void handleLoginResponse(Callbacks.SuccessListener<UserInfo> success, JSONObject response) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // The reply replaces the in-memory user, is stored, and supplies the login time before the
        // caller is told.
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUserInfo(this.userInfo);
        saveLoginTime(this.userInfo.getCtime());
        // This path can only set weixinBound to true, never clear it; aliBound is not updated
        // here.
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        if (success != null) {
            success.onSuccess(this.userInfo);
        }
    }

    /**
     * [内部方法] 获取用户信息失败处理，优先使用缓存
     */
    private void onLoginError(VolleyError error) {
        // The stored copy is used regardless of age here; there is no thirty-minute check on the
        // failure path.
        UserInfo cachedUser = loadCachedUserInfo();
        if (cachedUser != null) {
            applyUserInfo(cachedUser, true);
        } else {
            // With no usable copy, the failure is recorded and the error reaches every registered
            // listener and every pending callback.
            loginFailed = true;
            UserManager2.getInstance().onForegroundChanged(false);
            for (Callbacks.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            // 遍历所有待处理的回调任务
            if (pendingCallbacks != null) {
                for (AdEvent3 callback : pendingCallbacks) {
                    callback.onFailure(error.getMessage());
                }
            }
        }
        // Cleared in both branches so the next loadUserInfo starts a fresh fetch.
        successCallbacks.clear();
        errorCallbacks.clear();
    }

    /**
     * [内部方法] loginWithCode 的成功回调
     */
    private void handleRefreshResponse(JSONObject response) {
        // Same handling as handleLoginResponse, but there is no caller listener to notify.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);

        cacheUserInfo(this.userInfo);
        saveLoginTime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
    }

    /**
     * [内部方法] 获取用户信息成功
     */
    private void onUserInfoReceived(JSONObject response) {
        // Marked as network data so applyUserInfo updates server time and login time and stores
        // the copy.
        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);
        applyUserInfo(user, false);
    }

    /**
     * [内部方法] 从缓存读取用户信息，设备ID不一致或读取失败时返回null
     */
    private UserInfo loadCachedUserInfo() {
        // Any failure, including unparsable JSON, is treated the same as no stored copy.
        try {
            MMKV store = MmkvStore.getStore(mmkvName);
            String cachedJson = store.decodeString(userInfoKey);
            if (TextUtils.isEmpty(cachedJson)) {
                return null;
            }

            UserInfo user = JSON.parseObject(cachedJson, UserInfo.class);
            // 验证设备ID
            if (!TextUtils.isEmpty(user.getDeviceId()) && !user.getDeviceId().equals(AppBootstrap.getChannelOrDefault(AppBootstrap.getAppContext()))) {
                return null;
            }
            // 更新时间戳
            user.setCurrentTimeStamp(System.currentTimeMillis());
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * [内部方法] 应用用户信息
     * 将用户信息应用到本地状态并通知等待的回调
     */
    private void applyUserInfo(UserInfo user, boolean isCached) {
        // 设置内部引用
        this.userInfo = user;

        // A null user, for example from a null parse result, skips the state updates, but the
        // lists are still cleared and pending callbacks still run.
        if (this.userInfo != null) {
            UserManager2.getInstance().onForegroundChanged(true);
            // 更新绑定状态
            this.weixinBound = userInfo.isBindWeixinFlag();
            this.aliBound = userInfo.isBindAliFlag();

            // 网络数据才需要更新时间戳和缓存
            if (!isCached) {
                // Only server data updates server time, login time and the store; a stored copy
                // would just write itself back.
                ServerClock2.setServerTime(userInfo.getCurrentTimeStamp());
                saveLoginTime(userInfo.getCtime());
                cacheUserInfo(userInfo);
            }

            SyncManager.getInstance().retryPendingUserInfo();

            // 通知所有成功回调监听器
            for (Callbacks.SuccessListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }
        }

        // 统一清理所有回调列表
        successCallbacks.clear();
        errorCallbacks.clear();

        // Pending callbacks receive userInfo even when it is null.
        if (this.pendingCallbacks != null) {
            for (AdEvent3 callback : this.pendingCallbacks) {
                callback.onUserReady(this.userInfo);
            }
        }
    }

    /**
     * [内部方法] 持久化存储用户信息
     * 将userInfo序列化保存到MMKV
     */
    private void cacheUserInfo(UserInfo user) {
        // Tagging the object before storing lets loadCachedUserInfo accept it later on the same
        // device.
        user.setDeviceId(AppBootstrap.getChannelOrDefault(AppBootstrap.getAppContext()));
        // The writes run in a dispatched task, so the store may not hold the new copy when this
        // method returns.
        HandlerUtils.dispatchTask(new Runnable() {
            @Override
            public void run() {
                MMKV store = MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(user));
                // Stores the JSON together with the current time, under keys decoded inside the
                // task.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            }
        });
    }

    /**
     * [内部方法] 保存登录时间戳
     */
    private void saveLoginTime(long ctime) {
        // A zero ctime is ignored, leaving the previous login time in memory and in the store.
        if (ctime == 0) {
            return;
        }
        this.loginTime = ctime;
        MMKV store = MmkvStore.getStore(mmkvName);
        store.encode(loginTimeKey, this.loginTime);
    }

    /**
     * [内部方法] 从JSON恢复用户信息
     */
    private void restoreUserFromJson(JSONObject jsonObject) {
        // Unlike applyUserInfo, this neither stores the copy, saves the login time nor notifies
        // any listener.
        UserInfo user = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (user != null) {
            this.userInfo = user;
            this.weixinBound = userInfo.isBindWeixinFlag();
            this.aliBound = userInfo.isBindAliFlag();

            // 更新服务器时间
            ServerClock2.setServerTime(userInfo.getCurrentTimeStamp());
        }
    }

}
