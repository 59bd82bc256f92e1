/*
 * Wraps an ApiRequest6 helper that sends the request and reports back through this object's
 * onSuccess and onError. Results are passed on to the listeners on a background thread via
 * ThreadHelper. A raw JSON listener and a default error listener are fixed at construction, while
 * the parser, typed success listener and extra error callback are set through chainable setters
 * before startRequest or ensureUserLoggedIn. ensureUserLoggedIn may first fetch user info before
 * sending.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * api 请求类
 */
public final class ApiRequest7<T> extends ApiRequest
        implements ResponseListeners.SuccessCallback, ResponseListeners.ErrorCallback {

    private final ApiRequest6 helper;
    private final ResponseListeners.SuccessCallback<JSONObject> jsonListener;
    private final ResponseListeners.ErrorCallback defaultErrorListener;
    private ResponseListeners.SuccessCallback<T> successListener;
    private ResponseListeners.ErrorCallback errorCallback;
    private ResponseParser<T, JSONObject> parser;
    private String userToken;

    public ApiRequest7(RequestBuilder2 builder) {
        super(builder.requestParams);
        // Registering this object as the helper's listeners sends every helper result through
        // onSuccess and onError below. jsonListener and defaultErrorListener take the inherited
        // fields' values at this point, so later changes to those fields are not seen.
        helper = new ApiRequest6(builder);
        this.jsonListener = listener;
        this.defaultErrorListener = errorListener;
        helper.setSuccessListener(this);
        helper.setErrorListener(this);
    }

    public ApiRequest7<T> setParser(ResponseParser<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    public ApiRequest7<T> setSuccessListener(ResponseListeners.SuccessCallback<T> successListener) {
        this.successListener = successListener;
        return this;
    }

    public final void startRequest() {
        helper.send();
    }

    @Override
    public JSONObject buildParams() {
        return helper.buildParams();
    }

    @Override
    public String buildBody(boolean crypt) {
        try {
            // The helper's body string is kept in the userToken field. If building throws, the
            // trace is printed and whatever the field already held is returned, which is null
            // before any successful build.
            userToken = helper.buildBody(crypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userToken;
    }


    /**
     * The raw JSON goes to jsonListener without needing a parser. Parsing runs on the calling
     * thread before the typed listener is posted. With no parser, the typed success listener is
     * never called.
     */
    public void dispatchResponse(final JSONObject response) {
        if (jsonListener != null) {
            ThreadHelper.postOnBackground(new Runnable() {
                @Override
                public void run() {
                    jsonListener.deliverResponse(response);
                }
            });
        }
        if (parser != null) {
            final T parsed = parser.parse(response);
            if (successListener != null) {
                ThreadHelper.postOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        successListener.deliverResponse(parsed);
                    }
                });
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        // The error is wrapped once, and the same wrapped instance goes to both listeners. The
        // default listener is always called before the extra callback, on one background task.
        final VolleyError wrapped = NetworkErrors.wrapVolleyError(error);
        ThreadHelper.postOnBackground(new Runnable() {
            @Override
            public void run() {
                if (defaultErrorListener != null) {
                    defaultErrorListener.dispatchError(wrapped);
                }
                if (errorCallback != null) {
                    errorCallback.dispatchError(wrapped);
                }
            }
        });

    }

    // 没有用户 id 时先获取用户信息，再发起请求
    public final void ensureUserLoggedIn() {
        UserService userService;
        try {
            // If the user service cannot be resolved, the call is logged and the request is never
            // sent.
            userService = ModuleRegistry.get(UserService.class);
        } catch (Exception e) {
            LogUtils2.traceDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        UserInfo userInfo = userService.getUserInfo();
        String id = userInfo == null ? null : userInfo.getUserId();
        // An empty or missing user id delays the send until user info arrives. If that fetch
        // fails, the request is not sent and the fetch error is passed on instead.
        if (TextUtils.isEmpty(id)) {
            userService.requestUserInfo(new RequestCallbacks.SuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    onUserInfo((UserInfo) response);
                }

                public void onUserInfo(UserInfo userInfo) {
                    startRequest();
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    ApiRequest7.this.dispatchError(error);
                }
            });
        } else {
            startRequest();
        }
    }

    @Override
    public void onSuccess(Object response) {
        dispatchResponse((JSONObject) response);
    }

    public final void cancelRequest() {
        helper.cancelRequest();
    }

    public ApiRequest7<?> setErrorCallback(ResponseListeners.ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }
}
