/*
 * Reports a count to the server. The shared request params get the count under a decoded key and
 * are posted compressed to a URL built from a decoded path and the debug flag, with the outcome
 * going to the given listeners.
 */
package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils2;
import unnamed.DebugConfig;
import unnamed.HttpJsonClient;
import unnamed.ParamBuilder;
import unnamed.ResponseListeners;
import unnamed.StringDecoder;

public class StatisticNetModel {
    private static final StatisticNetModel INSTANCE = new StatisticNetModel();

    public static StatisticNetModel getInstance() {
        return INSTANCE;
    }

    public void reportCount(int count, ResponseListeners.SuccessListener<JSONObject> listener, ResponseListeners.ErrorListener errorListener) throws JSONException {
        JSONObject params = ParamBuilder.buildWrappedParams(AppUtils2.getApplication());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        HttpJsonClient.postCompressed(ParamBuilder.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), DebugConfig.isDebug()), params, listener, errorListener);
    }
}
