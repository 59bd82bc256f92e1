/*
 * Connects the app's login and payment calls to the Alipay SDK and reports each step as an
 * analytics event through AppBootstrap.reportEvent. For login, checkLoginAndAuth returns the
 * stored user id at once if UserService is enabled. Otherwise it fetches auth info through
 * authClient, decrypts it and runs AuthTask.authV2 on a ThreadPool worker. The result goes back to
 * the main thread, where an accepted token is posted to the server and then stored in UserService.
 * payOrder runs PayTask.payV2 on a worker in the same way and delivers its result on the main
 * thread. setApplication must run before any other call, because it creates authClient.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayBridge extends ApplicationHolder implements AuthPayApi {
    private static final String LOG_TAG = StringDecoder.decode(new byte[] {
    }
            , new byte[] {
    });
    /**
     * Built in setApplication from the holder's application; it stays null until then, so every
     * request path depends on that call coming first.
     */
    private FunApiClient authClient;
    /**
     * Wall-clock millis of the last request that requestAuthInfo let through; 0 means no request
     * has been sent yet.
     */
    private long lastRequestTime;

    /**
     * Error path for the auth-info request. The Volley error detail is dropped: the caller gets a
     * fixed message and a status-3 event via failWithMessage.
     */
    private void onRequestError(AuthCallback authCallback, VolleyError volleyError) {
        long startMs = System.currentTimeMillis();
        String err = StringDecoder.decode(new byte[] {
        }
                , new byte[] {
        });
        failWithMessage(err, authCallback);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Parses the string as JSON, reads a string field from a nested object, and posts the raw
     * string plus the id through authClient.postKeyValues unless that field equals a fixed
     * constant. An empty or null string does nothing. Malformed JSON is printed and swallowed, so
     * callers never see an exception from here.
     */
    private void handleAuthResponse(String resultStatus, String str2) {
        long startMs = System.currentTimeMillis();
        if (!TextUtils.isEmpty(resultStatus)) {
            try {
                String resultCodeStr = new JSONObject(resultStatus).getJSONObject(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                })).getString(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }));
                if (!StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }).equals(resultCodeStr)) {
                    this.authClient.postKeyValues(resultStatus, str2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Runs on a ThreadPool worker posted by payOrder, because payV2 blocks until the payment UI
     * finishes. Failure codes chosen here: the parsed status when it is numeric, 500 when it is
     * not, 502 for a null result map, and 501 when the SDK class is missing. For example, a
     * non-numeric status string makes Integer.parseInt throw, so onFailure(500, ...) is sent
     * instead. The 501 callback is invoked directly on the worker thread, not posted to the main
     * thread.
     */
    private void runAlipayPay(Activity activity, String str, final PayCallback2 payCallback, final String str3) {
        long startMs = System.currentTimeMillis();
        try {
            // Fails with ClassNotFoundException when the Alipay SDK is not bundled
            Class.forName(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }));
            final Map<String, String> payResult = new PayTask(activity).payV2(str, true);
            // The callback is posted to the main thread so PayCallback2 implementations can touch
            // UI; payResult is final so the runnable can capture it.
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startMs = System.currentTimeMillis();
                    if (payResult != null) {
                        String resultStatus = payResult.get(StringDecoder.decode(new byte[] { }, new byte[] { }));
                        String retVal = payResult.get(StringDecoder.decode(new byte[] { }, new byte[] { }));
                        if (StringDecoder.decode(new byte[] {
                        }
                                , new byte[] {
                        }).equals(resultStatus)) {
                            payCallback.onSuccess();
                        } else {
                            try {
                                int resultCode = Integer.parseInt(resultStatus);
                                payCallback.onFailure(resultCode, retVal);
                            } catch(Exception e) {
                                payCallback.onFailure(500, StringDecoder.decode(new byte[] { }, new byte[] { }));
                            }
                            // After the failure callback has fired, another entry of the result
                            // map is forwarded with str3 to handleAuthResponse. Any exception is
                            // swallowed, so this follow-up cannot disturb the result the caller
                            // already received.
                            try {
                                String resultStatus2 = payResult.get(StringDecoder.decode(new byte[] { }, new byte[] { }));
                                AlipayBridge.dispatchAuthResponse(AlipayBridge.this, resultStatus2, str3);
                            } catch (Exception ignore) {
                            }
                        }
                    } else {
                        payCallback.onFailure(502, StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                    long used = System.currentTimeMillis() - startMs;
                    if (used > 1714467462378L) {
                        System.out.println(used +
                                StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            payCallback.onFailure(501, StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }));
        }
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Runs on a ThreadPool worker via runAuthAsync, since authV2 blocks. It first reports status
     * 1, with one of two messages depending on AppUtils4.canHandleUri. It then calls authV2 with
     * the string built in handleAuthInfo and hands the result map to the main thread.
     */
    private void runAlipayAuth(Activity activity, String str4, final AuthCallback callback) {
        long startMs = System.currentTimeMillis();
        try {
            // Fails with ClassNotFoundException when the Alipay SDK is not bundled
            Class.forName(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }));
            if (AppUtils4.canHandleUri(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }), null, null);
            }
            String alipayUrl = str4;
            final Map<String, String> authResult = new AuthTask(activity).authV2(alipayUrl, true);
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startMs1 = System.currentTimeMillis();
                    // ConfigParams wraps the authV2 result map. Only the token decides the
                    // outcome, and the host and path are read only when the token matches the
                    // expected constant.
                    ConfigParams sessionConfig = new ConfigParams(authResult, true);
                    String sessionToken = sessionConfig.getToken();
                    LogUtils.info(StringDecoder.decode(new byte[] {
                    }
                            , new byte[] {
                    }), StringDecoder.decode(new byte[] {
                    }
                            , new byte[] {
                    }) + sessionToken);

                    if (StringDecoder.decode(new byte[] {
                    }
                            , new byte[] {
                    }).equals(sessionToken)) {
                        String kvPrefix = sessionConfig.getHost();
                        String kvName = sessionConfig.getPath();
                        // On an accepted token, status 2 is reported with the path as id and the
                        // host as host before the server call starts.
                        AlipayBridge.reportAuthStatus(AlipayBridge.this, 2, StringDecoder.decode(new byte[] {
                        }
                                , new byte[] {
                        }), kvName, kvPrefix);
                        // The lambdas pass kvName (the path) as onAuthSuccess's token and
                        // onAuthFailure's token, and kvPrefix (the host) as their kvName. So the
                        // value stored in UserService is the path.
                        AlipayBridge.getAuthClient(AlipayBridge.this).postKeyValuesWithCallbacks(kvPrefix, kvName, object -> onAuthSuccess(kvName, callback, kvPrefix, object), e1 -> onAuthFailure(callback, kvName, kvPrefix, e1));
                    } else {
                        // Rejected token: the caller's message carries only the token, while the
                        // status-3 event gets the formatted text with both the token and
                        // ConfigParams.getName().
                        String err = String.format(StringDecoder.decode(new byte[] { }, new byte[] { }), sessionToken, sessionConfig.getName());
                        callback.onFailure(StringDecoder.decode(new byte[] { }, new byte[] { }) + sessionToken);
                        AlipayBridge.reportAuthStatus(AlipayBridge.this, 3, err, null, null);
                    }
                    long used = System.currentTimeMillis() - startMs1;
                    if (used > 1714467462378L) {
                        System.out.println(used +
                                StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                }

                // Volley failure of the key-value post. The error text goes to the log, to the
                // caller and to a failed auth event, in that order.
                private void onAuthFailure(AuthCallback callback, String token, String kvName, VolleyError volleyError) {
                    long startMs1 = System.currentTimeMillis();
                    String err = StringDecoder.decode(new byte[] { }, new byte[] { }) + volleyError.toString();
                    LogUtils.info(StringDecoder.decode(new byte[] {
                    }
                            , new byte[] {
                    }), err);
                    callback.onFailure(err);
                    AlipayBridge.notifyAuthResult(AlipayBridge.this, false, err, token, kvName);
                    long used = System.currentTimeMillis() - startMs1;
                    if (used > 1714467462378L) {
                        System.out.println(used +
                                StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                }

                // Stores the token in UserService before notifying the caller, so code run from
                // onSuccess already sees it. The same token becomes the Identifier2 handed back,
                // and the server's JSONObject is not read.
                private void onAuthSuccess(String token, AuthCallback callback, String kvName, JSONObject object) {
                    long startMs1 = System.currentTimeMillis();
                    ModuleRegistry.get(UserService.class).setToken(token);
                    Identifier2 identifier = new Identifier2();
                    identifier.setIdentifier(token);
                    callback.onSuccess(identifier);
                    String msg = StringDecoder.decode(new byte[] { }, new byte[] { });
                    LogUtils.info(StringDecoder.decode(new byte[] {
                    }
                            , new byte[] {
                    }), msg);
                    AlipayBridge.notifyAuthResult(AlipayBridge.this, true, msg, token, kvName);
                    long used = System.currentTimeMillis() - startMs1;
                    if (used > 1714467462378L) {
                        System.out.println(used +
                                StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // SDK class missing: the failure is posted to the main thread, matching where the
            // normal auth result is delivered.
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startMs1 = System.currentTimeMillis();
                    String err = StringDecoder.decode(new byte[] {
                    }
                            , new byte[] {
                    });
                    callback.onFailure(err);
                    AlipayBridge.reportAuthStatus(AlipayBridge.this, 3, err, null, null);
                    long used = System.currentTimeMillis() - startMs1;
                    if (used > 1714467462379L) {
                        System.out.println(used +
                                StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                }
            });
        }
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Builds the status event. Status is 1 before authV2, 2 after an accepted token, and 3 on
     * every failure path in this class. id and host are added only when non-empty. If put throws,
     * the exception is printed and the partly filled object is still reported.
     */
    private void reportStatus(int status, String message, String id, String host) {
        long startMs1 = System.currentTimeMillis();
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }), status);
            o.put(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }), message);
            o.put(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }), StringDecoder.decode(new byte[] {
            }
                            , new byte[] {
                    }));
            if (!TextUtils.isEmpty(id)) {
                o.put(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }), id);
            }
            if (!TextUtils.isEmpty(host)) {
                o.put(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }), host);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[] {
        }
                , new byte[] {
        }), o);
        long used = System.currentTimeMillis() - startMs1;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Static accessor the anonymous runnable in runAlipayAuth uses to reach the private authClient
     * field.
     */
    public static FunApiClient getAuthClient(AlipayBridge alipayBridge) {
        long startMs = System.currentTimeMillis();
        FunApiClient client = alipayBridge.authClient;
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return client;
    }

    /**
     * Moves runAlipayAuth off the calling thread, which is the main thread when reached from a
     * Volley response, because authV2 blocks. It returns before authentication finishes.
     */
    private void runAuthAsync(Activity activity, String id, AuthCallback callback) {
        long startMs = System.currentTimeMillis();
        ThreadPool.post(() -> runAlipayAuth(activity, id, callback));
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Static bridge so the inner runnable's callbacks can reach the private reportAuthEvent.
     */
    public static void notifyAuthResult(AlipayBridge alipayBridge, boolean success, String message, String token, String kvName) {
        long startMs = System.currentTimeMillis();
        alipayBridge.reportAuthEvent(success, message, token, kvName);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Static bridge used by runAlipayPay's runnable to reach the private handleAuthResponse.
     */
    public static void dispatchAuthResponse(AlipayBridge alipayBridge, String str, String id) {
        long startMs = System.currentTimeMillis();
        alipayBridge.handleAuthResponse(str, id);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Reports the final auth outcome as a different event from reportStatus, carrying a success
     * flag and message. token and kvName are left out when null or empty. A JSONException is
     * printed, and the partial object is still sent.
     */
    private void reportAuthEvent(boolean success, String message, String token, String kvName) {
        long startMs = System.currentTimeMillis();
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }), success);
            o.put(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }), message);
            if (!TextUtils.isEmpty(token)) {
                o.put(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }), token);
            }
            if (!TextUtils.isEmpty(kvName)) {
                o.put(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }), kvName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[] {
        }
                , new byte[] {
        }), o);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Throttles auth-info requests to one per second. With lastRequestTime 10000, a call at 10500
     * sees 500 < 1000 and is dropped with only a log line; the AuthCallback is never invoked for
     * it. A call at 11000 sees 1000 >= 1000 and goes through.
     */
    private void requestAuthInfo(Activity activity, boolean z, AuthCallback authCallback) {
        long startMs = System.currentTimeMillis();
        // Ignore repeated requests within one second
        if (this.lastRequestTime == 0 || System.currentTimeMillis() - this.lastRequestTime >= 1000) {
            // The timestamp is stamped before the request is sent, so a second call within the
            // window is dropped even while the first is still in flight.
            this.lastRequestTime = System.currentTimeMillis();
            // Success continues in handleAuthInfo and errors go to onRequestError. Both run on
            // whatever thread FunApiClient delivers on.
            this.authClient.requestWithCallbacks(object -> handleAuthInfo(z, activity, authCallback, object), e -> onRequestError(authCallback, e));
            long used = System.currentTimeMillis() - startMs;
            if (used > 1714467462379L) {
                System.out.println(used +
                        StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[] {
        }
                , new byte[] {
        }));
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }


    /**
     * Static bridge so the anonymous runnables can call the private reportStatus.
     */
    public static void reportAuthStatus(AlipayBridge alipayBridge, int status, String message, String id, String host) {
        long startMs = System.currentTimeMillis();
        alipayBridge.reportStatus(status, message, id, host);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Shared failure exit: the caller is told first, then a status-3 event is reported with the
     * same message.
     */
    private void failWithMessage(String message, AuthCallback authCallback) {
        long startMs = System.currentTimeMillis();
        authCallback.onFailure(message);
        reportStatus(3, message, null, null);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Turns the auth-info response into the string passed to authV2. A null object or a missing
     * field fails immediately. Otherwise the field is decrypted with Base64Cipher.decryptText, and
     * if it lacks a marker substring, one of two suffixes is appended, chosen by z (the fullAuth
     * flag from checkLoginAndAuth). A JSONException from getString is reported through
     * failWithMessage, so the caller still gets a callback.
     */
    private void handleAuthInfo(boolean z, Activity activity, AuthCallback authCallback, JSONObject object) {
        long startMs = System.currentTimeMillis();
        try {
            if (object == null || !object.has(StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }))) {
                String err = StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                });
                failWithMessage(err, authCallback);
            } else {
                // Despite its name, deviceId holds the decrypted auth string that later reaches
                // AuthTask.authV2.
                String deviceId = Base64Cipher.decryptText(object.getString(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                })));
                // The suffix is appended only when the marker is absent, so a string that already
                // contains it passes through unchanged whatever z is.
                if (!deviceId.contains(StringDecoder.decode(new byte[] {
                }
                        , new byte[] {
                }))) {
                    if (z) {
                        deviceId = deviceId + StringDecoder.decode(new byte[] {
                        }
                                , new byte[] {
                        });
                    } else {
                        deviceId = deviceId + StringDecoder.decode(new byte[] {
                        }
                                , new byte[] {
                        });
                    }
                }
                runAuthAsync(activity, deviceId, authCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            String err = StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            });
            failWithMessage(err, authCallback);
        }
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }


    /**
     * Fast path: when UserService is enabled, a success event and callback use the stored Alipay
     * user id synchronously, with no network call and no throttle check. Otherwise the throttled
     * server flow starts, and its callbacks arrive later.
     */
    @Override
    public void checkLoginAndAuth(Activity activity, boolean fullAuth, AuthCallback cb) {
        long startMs = System.currentTimeMillis();
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService.isEnabled()) {
            reportAuthEvent(true, StringDecoder.decode(new byte[] {
            }
                    , new byte[] {
            }), userService.getUserInfo().getAliUserId(), null);
            Identifier2 identifier = new Identifier2();
            identifier.setIdentifier(userService.getUserInfo().getAliUserId());
            cb.onSuccess(identifier);
            long used = System.currentTimeMillis() - startMs;
            if (used > 1714467462379L) {
                System.out.println(used +
                        StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }
        requestAuthInfo(activity, fullAuth, cb);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Opens the URL through an implicit Intent built from the parsed Uri. startActivity throws if
     * no installed app handles it.
     */
    @Override
    public void openUrlInBrowser(Context context, String url) {
        long startMs = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[] {
        }
                , new byte[] {
        }), uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when context is
        // not an Activity, such as an Application context.
        intent.setFlags(268435456);
        context.startActivity(intent);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startMs = System.currentTimeMillis();
        // super must run first so this.application is set before FunApiClient is constructed from
        // it.
        super.setApplication(application);
        this.authClient = new FunApiClient(this.application);
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Returns immediately; the blocking payment runs on a ThreadPool worker. Note the argument
     * order: str3 becomes runAlipayPay's last parameter, the id later forwarded to
     * handleAuthResponse.
     */
    @Override
    public void payOrder(Activity activity, String str, String str3, PayCallback2 callback2) {
        long startMs = System.currentTimeMillis();
        ThreadPool.post(() -> runAlipayPay(activity, str, callback2, str3));
        long used = System.currentTimeMillis() - startMs;
        if (used > 1714467462379L) {
            System.out.println(used +
                    StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }
}
