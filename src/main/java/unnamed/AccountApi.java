/*
 * Builds and sends account-related JSON requests to the server through a shared client. Each post
 * method follows the same sequence: sign a URL, start the body from
 * ParamBuilder.buildWrappedParams(context), add its own fields, wrap the body with
 * ParamBuilder.wrapResponse, create a ServerJsonRequest with the caller's listeners, mark it for
 * the secure URL, hand it to RequestDispatcher and return an ApiResponse2 built from that request.
 * URLs are signed in one of two ways: buildSignStringWithId with getSecretKey(), or
 * buildSignString with an identifier and getAppKey(). DebugConfig.isDebug() is passed to every
 * ParamBuilder call that takes a debug flag.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits the context used by every request body from BaseApiClient, which receives it in the
 * constructor; getApiPath supplies this client's path to the base class.
 */
public class AccountApi extends BaseApiClient {

    /**
     * Creates the shared instance lazily; being synchronized, concurrent first calls still create
     * only one. The constructor stays public, so code calling it directly gets a separate object
     * that getInstance never returns.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    /**
     * Passes the application object to BaseApiClient, so callers never supply a context
     * themselves.
     */
    public AccountApi() {
        super(AppUtils2.getApplication());
    }

    /**
     * Sends all seven AccountParams fields (mobile, code, password, token, deviceId, appVersion,
     * channel) in one body, signed with the secret key. In org.json, putting a null value removes
     * the key, so any field that is null is simply left out of the body.
     */
    public ApiResponse2 postUserProfile(AccountParams accountParams,
                                       Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getSecretKey(), DebugConfig.isDebug());

        // The account fields below are added on top of these common parameters, so a key equal to
        // one already present would overwrite it.
        JSONObject json = ParamBuilder.buildWrappedParams(context);

        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), accountParams.mobile);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), accountParams.code);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), accountParams.password);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), accountParams.token);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), accountParams.deviceId);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), accountParams.appVersion);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), accountParams.channel);

        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                listener,
                errorListener);
        // Every method here marks its request for the secure URL and dispatches it before
        // returning, so the ApiResponse2 wraps a request already handed to RequestDispatcher.
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Sends only the common wrapped parameters. Unlike the methods signed with getSecretKey, its
     * URL is built from the current identifier and getAppKey().
     */
    public ApiResponse2 postSessionInfo(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener)
            throws Exception {
        String url = ParamBuilder.buildSignString(
                ParamBuilder.getIdentifier(DebugConfig.isDebug()),
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getAppKey(), DebugConfig.isDebug());

        JSONObject json = ParamBuilder.buildWrappedParams(context);

        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                listener,
                errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Signs like postSessionInfo, but adds two optional settings and a boolean flag, and stamps
     * the signing identifier onto the success response.
     */
    public ApiResponse2 postWithSessionParams(Callbacks.SuccessListener<JSONObject> listener,
                                             Callbacks.ErrorListener errorListener) throws Exception {
        // Kept in a final local so the success lambda below can capture it and report the
        // identifier that actually signed this request.
        final String identifier = ParamBuilder.getIdentifier(DebugConfig.isDebug());
        String url = ParamBuilder.buildSignString(
                identifier,
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getAppKey(), DebugConfig.isDebug());

        JSONObject json = ParamBuilder.buildWrappedParams(context);

        // The integer setting is sent only when positive; zero or a negative value leaves the key
        // out entirely.
        int autoOpen = SettingsStore.getInstance().getIntSetting();
        if (autoOpen > 0) {
            json.put(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ), autoOpen);
        }

        // The account id is added only when it is neither null nor empty, since TextUtils.isEmpty
        // treats both as empty.
        String pref = ComponentManager.Companion.getInstance().getAccountProvider().getAccountId();
        if (!TextUtils.isEmpty(pref)) {
            json.put(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ), pref);
        }

        // Unlike the two optional fields above, this boolean is always sent, whether true or
        // false.
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), SettingsStore.getInstance().isFlagSet());

        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                response -> {
                    // Adds the signing identifier to the server's response before the caller sees
                    // it; a JSONException here is ignored and the listener still receives the
                    // response without that key.
                    try {
                        response.put(StringDecoder.decode(
                                new byte[] {  },
                                new byte[] {  }
                        ), identifier);
                    } catch (JSONException e) {
                    }
                    listener.onSuccess(response);
                },
                errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Reads only dto.token from AccountParams; the other fields of the same type are not sent
     * here, unlike in postUserProfile.
     */
    public ApiResponse2 postTokenRequest(AccountParams dto, Callbacks.SuccessListener<JSONObject> listener,
                                        Callbacks.ErrorListener errorListener) throws Exception {
        String url = ParamBuilder.buildSignStringWithId(StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getSecretKey(), DebugConfig.isDebug());

        JSONObject json = ParamBuilder.buildWrappedParams(context);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), dto.token);
        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                listener,
                errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Sends the given int under one key with identifier-and-app-key signing; no range check is
     * made, so zero and negative values go out as given.
     */
    public ApiResponse2 postCodeValue(int coin, Callbacks.SuccessListener<JSONObject> listener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        String url = ParamBuilder.buildSignString(ParamBuilder.getIdentifier(DebugConfig.isDebug()),
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getAppKey(), DebugConfig.isDebug());

        JSONObject json = ParamBuilder.buildWrappedParams(context);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), coin);

        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                listener,
                errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Sends aliOpenId and aliUserId from the auth bean, signed with the secret key in the same way
     * as postUserProfile.
     */
    public ApiResponse2 postAlipayAuth(AlipayAuthBean dto, Callbacks.SuccessListener<JSONObject> listener,
                                      Callbacks.ErrorListener errorListener) throws Exception {
        String url = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getSecretKey(), DebugConfig.isDebug());

        JSONObject json = ParamBuilder.buildWrappedParams(context);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), dto.aliOpenId);
        json.put(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), dto.aliUserId);
        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                listener,
                errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Computed by StringDecoder on each call; nothing is cached.
     */
    @Override
    public String getApiPath() {
        return StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        );
    }

    /**
     * Set only inside getInstance, and read there under the class lock.
     */
    private static AccountApi instance;

    /**
     * Key for buildSignStringWithId in the secret-key signed methods; recomputed by StringDecoder
     * on every call.
     */
    public String getSecretKey() {
        return StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        );
    }

    /**
     * Sends only the common wrapped parameters under secret-key signing; it differs from
     * postEncryptedRequest only in the first argument given to buildSignStringWithId.
     */
    public ApiResponse2 postPlainRequest(Callbacks.SuccessListener<JSONObject> listener,
                                        Callbacks.ErrorListener errorListener) throws Exception {
        String url = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getSecretKey(), DebugConfig.isDebug());

        JSONObject json = ParamBuilder.buildWrappedParams(context);
        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                listener,
                errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }

    /**
     * Same sequence as postPlainRequest; apart from what ParamBuilder and the request itself do,
     * this method adds no encryption step.
     */
    public ApiResponse2 postEncryptedRequest(Callbacks.SuccessListener<JSONObject> listener,
                                            Callbacks.ErrorListener errorListener) throws Exception {
        String url = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                getSecretKey(), DebugConfig.isDebug());

        JSONObject json = ParamBuilder.buildWrappedParams(context);
        ServerJsonRequest request = new ServerJsonRequest(
                url,
                ParamBuilder.wrapResponse(json, DebugConfig.isDebug()),
                listener,
                errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.fromRequest(request);
    }
}
