/*
 * A concrete scene controller that builds configuration requests for two scene types. Each request
 * carries a JSON body holding the scene ID plus one fixed field, and a URL obtained from the
 * inherited getUrl. Both use a timeout of 1 and get an anonymous parser that maps the response
 * JSON onto a new SceneConfig. Requests are returned unsent, so the caller decides when to execute
 * them. Lifecycle binding and teardown come from BaseContentNetworkController, while getHost and
 * getFunName supply values to the inherited network client.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest7;
import unnamed.LogUtils2;
import unnamed.NetworkErrors;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        // Registration with the host Activity's lifecycle happens in the parent constructor.
        super(context);
    }

    @CallSuper
    @Override
    public void destroy() {
        long logicTime = System.currentTimeMillis();
        // Only delegates, so unregistering the observer and client teardown still happen in the
        // parent.
        super.destroy();
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468088L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取小满配置信息
     * @param sceneId 场景id
     * @return 小满配置数据
     */
    public ApiRequest7<SceneConfig> getXiaomanConfig(String sceneId) {
        long logicTime = System.currentTimeMillis();
        // 下发的参数放在jsonObject中
        JSONObject jsonObject = new JSONObject();
        // On Android, put with a null value removes the key, so a null sceneId leaves that field
        // out of the body rather than sending a JSON null.
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    sceneId);
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still built with whatever fields
            // were added before the failure.
            LogUtils2.logThrowableQuietly(e);
        }
        // The endpoint path is decoded at run time and turned into a full URL by the inherited
        // getUrl.
        final String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));

        // The timeout value 1 is passed as is, and its unit is whatever the builder defines.
        ApiRequest7<SceneConfig> request = newContentRequest()
            .withJsonObject(jsonObject)
            .withUrl(url)
            .withTimeout(1)
            .build();
        // The anonymous parser captures url and sceneId, so the debug log and the returned config
        // use this call's values.
        parse(request, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject rawData) {
                long logicTime = System.currentTimeMillis();
                SceneConfig result = parseSceneConfig(rawData);
                long runTime = System.currentTimeMillis() - logicTime;
                if (runTime > 1714467468088L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return result;
            }

            private SceneConfig parseSceneConfig(JSONObject data) {
                long logicTime = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                // A null response yields a default SceneConfig whose sceneId is not set, unlike
                // the normal path below.
                if (data == null) {
                    long runTime = System.currentTimeMillis() - logicTime;
                    if (runTime > 1714467468088L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return config;
                }
                // Logs the URL and the full response only when debug logging is on.
                if (LogUtils2.isDebugEnabled()) {
                    LogUtils2.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + url +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + data.toString());
                }
                // optString never returns null: a missing key gives an empty string, and a
                // non-string value is converted to text, so a number 123 becomes "123".
                config.adId = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.adInsertId = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.placeId = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.id = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.platformName = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // sceneId comes from the method argument, not from the response, so the caller's
                // ID is kept even if the server echoes a different one.
                config.sceneId = sceneId;
                long runTime = System.currentTimeMillis() - logicTime;
                if (runTime > 1714467468088L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return config;
            }
        });
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468088L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The request is returned without being executed, so no network traffic happens inside
        // this method.
        return request;
    }

    /**
     * 获取聚享玩配置信息
     * @param sceneId 场景id
     * @return 聚享玩配置数据
     */
    public ApiRequest7<SceneConfig> getJuXiangWanConfig(String sceneId) {
        // Follows the same steps as getXiaomanConfig; the parser differs by one extra log line.
        long logicTime = System.currentTimeMillis();
        // 下发的参数放在jsonObject中
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    sceneId);
            jsonObject.put(StringDecoder.decode(new byte[] {},
                    new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            // As above, a failed put leaves the body partly filled and the request is still built.
            LogUtils2.logThrowableQuietly(e);
        }
        final String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));

        ApiRequest7<SceneConfig> request = newContentRequest()
            .withJsonObject(jsonObject)
            .withUrl(url)
            .withTimeout(1)
            .build();
        // The parser again captures url and sceneId from this call.
        parse(request, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject rawData) {
                long logicTime = System.currentTimeMillis();
                SceneConfig result = parseSceneConfig(rawData);
                long runTime = System.currentTimeMillis() - logicTime;
                if (runTime > 1714467468088L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return result;
            }

            private SceneConfig parseSceneConfig(JSONObject data) {
                long logicTime = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                // A null response returns a default config with sceneId left unset.
                if (data == null) {
                    long runTime = System.currentTimeMillis() - logicTime;
                    if (runTime > 1714467468088L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return config;
                }
                if (LogUtils2.isDebugEnabled()) {
                    LogUtils2.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + url +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + data.toString());
                }
                // Unlike the debug-gated line above, this writes the full response to the Android
                // error log on every parse, whatever the debug setting.
                Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + data.toString());
                // A missing key yields an empty string, never null, as in the Xiaoman parser.
                config.adId = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.adInsertId = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.placeId = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.id = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                config.platformName = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The caller's sceneId is always copied in on the non-null path.
                config.sceneId = sceneId;
                long runTime = System.currentTimeMillis() - logicTime;
                if (runTime > 1714467468088L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return config;
            }
        });
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468088L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returned unsent, so the caller executes it.
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long logicTime = System.currentTimeMillis();
        // Only delegates, so ON_DESTROY still leads to destroy through the parent.
        super.onStateChanged(source, event);
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468088L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getHost() {
        long logicTime = System.currentTimeMillis();
        // The host is whatever NetworkErrors.getNetworkTip returns, passed back unchanged and
        // looked up again on each call.
        String host = NetworkErrors.getNetworkTip();
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468088L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return host;
    }

    @Override
    public String getFunName() {
        long logicTime = System.currentTimeMillis();
        // Decoded again on every call rather than cached, so each call returns a new String.
        String funName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468088L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return funName;
    }
}
