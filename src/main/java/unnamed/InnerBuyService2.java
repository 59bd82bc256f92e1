/*
 * Implements the in-app purchase functions behind FunctionInnerBuy: token verification, VIP status
 * lookup, product and order lists, order status and starting payments through requests sent by
 * UrlApi. The constructor loads the VIP end time, last sync time, access token and a device key
 * from MMKV into fields. queryVipInfo, verifyToken and storeVipEndTime update those fields and
 * write them back. Payment replies go to PayResponseHandler, which calls storeVipEndTime, getApp
 * and reportEvent on this instance. setUserId should run before pay, agreementPay and
 * getOrderList, because they send the userId field, which is null until then.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内付功能实现
 */
public class InnerBuyService2 implements FunctionInnerBuy {

    /**
     * Keys for the MMKV store and its entries, used by clearCache and storeVipEndTime; the
     * constructor and queryVipInfo decode their keys inline instead.
     */
    private static final String mmkvStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String vipEndTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastSyncKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceKeyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Application app;
    private String userId;
    private UrlApi apiClient;
    /**
     * Cached VIP expiry; any value above zero lets queryVipInfo answer without a network call.
     */
    private long vipEndTime;

    /**
     * Time in milliseconds of the last successful server sync; queryVipInfo skips the request when
     * this falls on the same day as now.
     */
    private long lastSyncTime;

    /**
     * Token the server has accepted; once it is non-empty, verifyToken compares against it locally
     * instead of asking the server.
     */
    private String accessToken;


    /**
     * Device key saved with the VIP data; if it differs from buildDeviceKey, the cache is treated
     * as coming from another device.
     */
    private String savedDeviceKey;

    public InnerBuyService2(Application app) {
        this.app = app;
        apiClient = new UrlApi(app);
        // Restores cached state. A missing end time reads as 0 and a missing token as an empty
        // string; the sync time and device key take whatever MMKV returns for an absent key.
        MMKV mmkv = MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.vipEndTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.lastSyncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.accessToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.savedDeviceKey = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 生成设备key
     */
    private String buildDeviceKey() {
        // Joins one device info field, the app key and the initializing flag as text. For example,
        // value "abc", key "k1" and false give "abck1false". A change in any of the three gives a
        // different key.
        String deviceValue = DeviceInfo3.buildDeviceInfo(app).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String initKey = AppBootstrap.getAppKey();
        boolean initializing = AppBootstrap.getConfig().isInitializing();
        return deviceValue + initKey + initializing;
    }


    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void verifyToken(String token, ResultCallback3<String> successCallback, ErrorCallback errorCallback) {
        // An empty or null token fails at once with code -1, reported only if an error callback
        // was given.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // If a token was accepted earlier, the check stays local: an equal token succeeds, any
        // other fails with code 2, and no request is sent.
        if (!TextUtils.isEmpty(accessToken)) {
            if (accessToken.equals(token)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // No token is stored yet, so the server decides, and the response code selects the
        // outcome.
        apiClient.postOptional(token, new Callbacks.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject jsonObject) {
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (code) {
                    // Code 1 accepts the token. It is kept in the field and written to MMKV so
                    // that later calls take the local path above.
                    case 1:
                        setAccessToken(token);
                        MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    // Codes 2 and 3 are passed on as errors with the same code; any other code
                    // becomes error code 0.
                    case 2:
                        errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ApiError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ApiError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new Callbacks.ErrorListener() {
            // Network or server failures are reported as code 500 with the Volley message.
            @Override
            public void onError(VolleyError error) {
                // 服务器错误
                errorCallback.onError(new ApiError(500, error.getMessage()));
            }
        });
    }

    @Override
    public void queryVipInfo(ResultCallback3<FunctionInnerBuy.VipInfo> callback) {
        // If the saved device key differs from the current one, the MMKV store is wiped and the
        // cached fields are reset, so cached VIP state is not reused on another device. An empty
        // saved key skips this check.
        if (!TextUtils.isEmpty(savedDeviceKey) && !buildDeviceKey().equals(savedDeviceKey)) {
            // 新设备
            // 清除缓存
            clearCache();
            // 清除会员有效时间
            vipEndTime = 0L;
            accessToken = "";
            lastSyncTime = 0L;
        }
        // Any positive cached end time is returned as it is, without comparing it with the current
        // time or with the server.
        if (vipEndTime > 0L) {
            FunctionInnerBuy.VipInfo initResult = new FunctionInnerBuy.VipInfo();
            initResult.setVipEndTime(vipEndTime);
            initResult.setToken(accessToken);
            callback.onSuccess(initResult);
            return;
        }
        // With no positive end time, a sync earlier today still answers from the cache, here with
        // an end time of zero or less. So after a successful sync that found no VIP time, the
        // server is not asked again that day.
        if (lastSyncTime > 0L) {
            // 上次同步的时间
            long now = System.currentTimeMillis();
            if (ServerClock2.isSameDay(now, lastSyncTime)) {
                // 同步过
                FunctionInnerBuy.VipInfo initResult = new FunctionInnerBuy.VipInfo();
                initResult.setVipEndTime(vipEndTime);
                initResult.setToken(accessToken);
                callback.onSuccess(initResult);
                return;
            }
        }
        apiClient.fetchDefault(new Callbacks.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject jsonObject) {
                String token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long vipEndTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A token equal to one particular decoded value is replaced by an empty string
                // before it is cached or returned.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                    token = "";
                }
                FunctionInnerBuy.VipInfo initResult = new FunctionInnerBuy.VipInfo();
                initResult.setVipEndTime(vipEndTime);
                initResult.setToken(token);

                // Updates the fields and saves the end time, token, sync time and current device
                // key. The next call can then answer from the cache and detect a device change.
                setVipEndTime(vipEndTime);
                setAccessToken(token);
                setLastSyncTime(System.currentTimeMillis());
                MMKV mmkv = MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), vipEndTime);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getLastSyncTime());
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceKey());
                callback.onSuccess(initResult);
            }
        }, new Callbacks.ErrorListener() {
            // A failed request still reports success, with end time 0 and an empty token. The
            // cache and sync time stay unchanged, so the next call asks the server again.
            @Override
            public void onError(VolleyError error) {
                FunctionInnerBuy.VipInfo initResult = new FunctionInnerBuy.VipInfo();
                initResult.setVipEndTime(0L);
                initResult.setToken("");
                callback.onSuccess(initResult);
            }
        });
    }

    private void clearCache() {
        // Removes every entry in the store named by mmkvStoreId; the in-memory fields are left for
        // the caller to reset.
        MmkvStore.getStore(mmkvStoreId).clearAll();
    }

    /**
     * Sends a payment result event with the order token, pay type, status code and message through
     * AppConfig2. If a JSONException occurs while the parameters are built, it is printed and the
     * event is still sent with the fields added so far.
     */
    void reportEvent(String token, int payType, int statusCode, String message) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.get(AppConfig2.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
    }


    @Override
    public void getProductList(ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback) {
        // Same as getProducts with a null order id.
        getProducts(null, successCallback, errorCallback);
    }

    @Override
    public void getProducts(String orderId, ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback) {
        apiClient.postKeyword(orderId, jsonResponse -> {
            // Succeeds only when the response holds the expected array; otherwise it fails with
            // code -1. Volley errors are converted by ApiError.fromVolleyError.
            JSONArray itemList = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (itemList != null) {
                successCallback.onSuccess(itemList);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback.onError(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void payOnTopActivity(FunctionInnerBuy.PayParams userInfo, ResultCallback3<PayResult> successCallback, ErrorCallback errorCallback) {
        // Pays with pay type 1 from the activity currently on top.
        pay(ActivityUtils.getTopActivity(), 1, userInfo, successCallback, errorCallback);
    }

    @Override
    public void pay(Activity mActivity, int payType, FunctionInnerBuy.PayParams userInfo, ResultCallback3<PayResult> successCallback, ErrorCallback errorCallback) {
        // Only types 0, 1 and 2 are accepted, and 0 is treated as 1. For example, pay(activity, 0,
        // ...) follows the same path as type 1 in PayResponseHandler.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        if (payType == 0) {
            payType = 1;
        }

        // The handler carries the callbacks, the pay type and the activity into the response step,
        // where the reply starts the payment for that type.
        PayResponseHandler responseHandler = new PayResponseHandler(this, errorCallback, payType, successCallback, mActivity);
        apiClient.postDetail(userId, userInfo.getProductId(), userInfo.getType(), payType, userInfo.getRemark(), responseHandler, error -> {
            ApiError apiError = ApiError.fromVolleyError(error);
            // Request failures are reported to AdReporter with a prefixed message before they
            // reach the caller.
            AdReporter.reportErrorCode(apiError.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiError.getMessage());
            errorCallback.onError(apiError);
        });
    }

    @Override
    public void agreementPay(FunctionInnerBuy.PayParams userInfo, ResultCallback3<PayResult> successCallback, ErrorCallback errorCallback) {
        // A particular package must be installed; otherwise the call fails with -1 before any
        // request is sent.
        boolean isInstalled = AppUtils4.isPackageInstalled(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isInstalled) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Sends the request with a fixed pay type of 2. The reply's VIP end time is saved before
        // the decrypted value is opened in a browser.
        apiClient.postCounted(this.userId, userInfo.getProductId(), 2, new Callbacks.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject jsonObject) {
                if (jsonObject == null) {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                String encryptUser = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String userId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long vipEndTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 保存会员信息
                storeVipEndTime(vipEndTime);
                // Errors from decryption or from opening the browser become code -1; the end time
                // stored just above is kept.
                try {
                    String decryptUser = CryptoUtil2.decrypt(encryptUser);
                    AuthPayApi authPayApi = ModuleRegistry.get(AuthPayApi.class);
                    authPayApi.openUrlInBrowser(AppBootstrap.getAppContext(), decryptUser);
                    PayResult payResult = new PayResult();
                    // The order id is the userId value from the response, which shadows this
                    // service's userId field.
                    payResult.setOrderId(userId);
                    successCallback.onSuccess(payResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, error -> {
            errorCallback.onError(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback3<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        apiClient.postOne(orderId, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jsonObject) {
                // fastjson maps the JSON text onto OrderStatus; a null result fails with -1.
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(jsonObject.toString(), FunctionInnerBuy.OrderStatus.class);
                if (status != null) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                errorCallback.onError(ApiError.fromVolleyError(error));
            }
        });
    }

    @Override
    public void getOrderList(ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback) {
        // Lists orders for the current userId; as in getProducts, a missing array fails with -1.
        apiClient.postSession(userId, jsonResponse -> {
            JSONArray itemList = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (itemList != null) {
                successCallback.onSuccess(itemList);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback.onError(ApiError.fromVolleyError(error));
        });
    }

    /**
     * 保存VIP截止时间
     */
    void storeVipEndTime(long vipEndTime) {
        // Called from payment replies. It updates the field and saves the end time with the
        // current device key, so queryVipInfo accepts this device's cache. The sync time and token
        // are not written here.
        this.vipEndTime = vipEndTime;
        MMKV mmkv = MmkvStore.getStore(mmkvStoreId);
        mmkv.encode(vipEndTimeKey, vipEndTime);
        mmkv.encode(deviceKeyKey, buildDeviceKey());
    }

    /**
     * 获取当前的设备key
     */
    private String getDeviceKey() {
        return buildDeviceKey();
    }

    Application getApp() {
        return app;
    }

    /**
     * Updates only the field; saving it is up to the caller, as queryVipInfo does.
     */
    private long setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
        return vipEndTime;
    }

    private long getLastSyncTime() {
        return lastSyncTime;
    }

    private String setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return accessToken;
    }

    private long setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return lastSyncTime;
    }
}
