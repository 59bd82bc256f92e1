/*
 * Builds and parses two content-service requests on top of BaseContentNetworkController: one
 * fetches a ContentConfig for a platform, the other fetches an encrypted list of per-platform
 * keys. Each getter configures an ApiRequest7 with a URL from getUrl, registers a ResponseParser
 * through parse, and returns the request without starting it, so the caller attaches listeners and
 * calls startRequest, as update does. The config request's error listener and parser both read the
 * instance fields mUrl and mSessionId when they run, not when the request is built. update runs
 * the key request on the main thread and hands any non-null result to PlatformKeyStore.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.EventReporter2;
import unnamed.LogUtils2;
import unnamed.NetworkErrors;
import unnamed.PlatformKeyStore;
import unnamed.ReportUtils;
import unnamed.ResponseParser;
import unnamed.CipherUtil;
import unnamed.StringDecoder;
import unnamed.StringTable;
import unnamed.ThreadHelper;
import unnamed.ApiRequest7;

public final class ContentNetworkController extends BaseContentNetworkController {

    private String mUrl;
    /**
     * Each controller starts with a fresh id from ReportUtils; setSessionId replaces it, and the
     * callbacks read the field at callback time.
     */
    private String mSessionId = ReportUtils.generateUniqueId();

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * The controller is created inside the posted Runnable, so construction, request building and
     * startRequest all happen on the main thread.
     */
    public static void update(Context context) {
        ThreadHelper.postOnMain(new Runnable() {

            @Override
            public void run() {
                new ContentNetworkController(context).getContentKeyConfig()
                        .setSuccessListener(new Callbacks.SuccessListener<Map<String, ContentPlatformKey>>() {

                            @Override
                            public void onSuccess(Map<String, ContentPlatformKey> ch) {
                                // A null map means the parser found no JSON or an empty encrypted
                                // field; PlatformKeyStore is then left untouched.
                                if(ch == null) {
                                    return;
                                }
                                PlatformKeyStore.getInstance().update(ch);
                            }
                        }).startRequest();
            }
        });
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * A null platform leaves its key out of the body, since org.json's put with a null value
     * removes the mapping.
     */
    public ApiRequest7<ContentConfig> getContentConfig(@Nullable String platform) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), platform);
        } catch (JSONException e) {
            // The failure is only logged, and the request is still sent with whatever params
            // holds.
            LogUtils2.logThrowableQuietly(e);
        }
        // Kept in a field so the parser's debug log can print it later; calling this method again
        // overwrites it for any parser still pending.
        mUrl = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ApiRequest7<ContentConfig> request7 = newContentRequest().withUrl(mUrl).withJsonObject(params)
                .withListener(new Callbacks.ErrorListener() {

                    // On a network error only a report tagged with the session id is sent; the
                    // parser does not run.
                    @Override
                    public void onError(VolleyError e) {
                        EventReporter2.newBuilder(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .dispatchSafely(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), mSessionId)
                                .send();
                    }
                }).build();
        parse(request7, new ResponseParser<ContentConfig, JSONObject>() {

            @Override
            public ContentConfig parse(JSONObject json) {
                // Null JSON and a failed fastjson mapping each send a failure report and yield
                // null; otherwise the config is stamped, reported and returned.
                if(json == null) {
                    EventReporter2.newBuilder(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .dispatchSafely(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), mSessionId)
                            .send();
                    return null;
                }
                // The org.json tree goes through a string so fastjson can bind it to
                // ContentConfig; the same string feeds the debug log.
                String jsonStr = json.toString();
                ContentConfig config = JSON.parseObject(jsonStr, ContentConfig.class);
                if(config == null) {
                    EventReporter2.newBuilder(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .dispatchSafely(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), mSessionId)
                            .send();
                    return null;
                }
                if(LogUtils2.isDebugEnabled()) {
                    LogUtils2.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + jsonStr);
                }
                // Set before the report so the reported config carries the session id too.
                config.setSessionId(mSessionId);
                EventReporter2.newBuilder(StringDecoder.decode(new byte[]{},
                        new byte[]{})).report(config).send();
                return config;
            }
        });
        return request7;
    }

    /**
     * The response holds one string field that CipherUtil decrypts into JSON array text; each
     * array element becomes one ContentPlatformKey.
     */
    public ApiRequest7<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ApiRequest7<Map<String, ContentPlatformKey>> request7 = newContentRequest().withUrl(url).withTimeout(1)
                .addParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringTable.DEFAULT_VALUE).build();
        parse(request7, new ResponseParser<Map<String, ContentPlatformKey>, JSONObject>() {

            @Override
            public Map<String, ContentPlatformKey> parse(JSONObject json) {
                if(json == null) {
                    return null;
                }
                String result = json.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A missing or empty field yields null, so update skips the store, whereas text
                // that fails to parse as an array yields an empty map, which update does pass on.
                if(TextUtils.isEmpty(result)) {
                    return null;
                }
                result = CipherUtil.decrypt(result, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if(LogUtils2.isDebugEnabled()) {
                    LogUtils2.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url);
                }
                // LinkedHashMap keeps entries in the order the array lists them.
                Map<String, ContentPlatformKey> container = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(result);
                } catch (JSONException e) {
                    LogUtils2.logThrowableQuietly(e);
                }
                if(array == null) {
                    return container;
                }
                // A JSONException from one nested partner string ends the loop, but entries
                // already put stay in the returned map.
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        ContentPlatformKey ck = new ContentPlatformKey();
                        ck.platform = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ck.platformType = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ck.appId = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ck.appKey = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        String appPartner = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // The partner data is itself JSON text held inside a string field, so it
                        // is parsed as a separate object.
                        if(!TextUtils.isEmpty(appPartner)) {
                            JSONObject partnerObj = new JSONObject(appPartner);
                            ck.appPartner = partnerObj.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            ck.appWebKey = partnerObj.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            ck.appSecureKey = partnerObj.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // When the first secure-key field is empty, a second field of the
                            // partner object is tried.
                            if(TextUtils.isEmpty(ck.appSecureKey)) {
                                ck.appSecureKey = partnerObj.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            // For one specific platform name, appId comes from the partner object
                            // instead of the top-level field read above.
                            if(StringDecoder.decode(new byte[]{},
                                    new byte[]{}).equals(ck.platform)) {
                                ck.appId = partnerObj.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                        // The key joins platform and platformType, e.g. "a" and "b" give "ab"; a
                        // repeated key replaces the earlier value but keeps its original position
                        // in the map.
                        container.put(ck.platform + ck.platformType, ck);
                    }
                } catch (JSONException e) {
                    LogUtils2.logThrowableQuietly(e);
                }
                return container;
            }
        });
        return request7;
    }

    /**
     * Returns the application context rather than the context passed to the constructor.
     */
    public Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getHost() {
        return NetworkErrors.getServiceTip();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source,
                               @NonNull Lifecycle.Event event) {
        // Lifecycle handling is left entirely to the base class.
        super.onStateChanged(source, event);
    }

    /**
     * Only takes effect for callbacks that run after this call, covering both the reports and the
     * parsed config.
     */
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }
}
