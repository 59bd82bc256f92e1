/*
 * Builds and sends POST requests for ad configuration and related endpoints, returning results
 * through caller-supplied success and error callbacks. Each request method picks an endpoint name
 * by the app config's alternate-domain flag and turns it into a URL through getNewUrl. It then
 * fills a body with values such as strategy id, network type, operation count, the cached previous
 * strategy id and a version-gated bid flag. JSON bodies go out through a signed ApiRequest, and
 * the ad-config call goes out as a protobuf ProtoRequest. Every method times itself and prints
 * only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告请求辅助类
 */
public class AdConfigRequester extends BaseRequest {
    private static final String decodedKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only forwards the context to BaseRequest; this class keeps no per-instance state, so one
     * instance can serve any number of calls.
     */
    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * Supplies the function-name segment that getNewUrl places between the host and the endpoint
     * name, so overriding it changes every URL this class builds.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Elapsed-time check; the threshold is far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462737L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The URL joins UrlBuilder's host, this class's getFunName() and the given endpoint name, in
     * that order.
     */
    @Override
    public String getNewUrl(String funName) {
        long startTime = System.currentTimeMillis();
        String url = UrlBuilder.build(UrlBuilder.getHost(), getFunName(), funName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462737L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Any exception thrown while building the body or enqueueing, including JSONException from
     * put, is caught and sent to errorListener as a VolleyError, so callers see failures only
     * through the callback; errorListener must therefore be non-null.
     */
    public void postJsonRequest(String strategyId, String payload,
                                ResponseListeners.SuccessCallback<JSONObject> successListener,
                                ResponseListeners.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        // Both branches go through getNewUrl, so the flag selects only the endpoint name; host and
        // function segment stay the same.
        String url = AppContext.getConfig().isAltDomain()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategyId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetworkHelper.getNetworkTypeName(AppContext.getAppContext()));
            // The operation count is read from the ReportManager singleton when the body is built,
            // not when the response arrives.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportManager.getInstance().getCount());

            // The previous strategy id is sent only if AdCacheStore has a record for this
            // strategyId; otherwise the field is left out and only a debug line is logged.
            if (AdCacheStore.hasRecordedKey(strategyId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdCacheStore.getStrategyId(strategyId));
            } else {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdVersionRegistry.VersionInfo info =
                    AdVersionRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The bid flag is added only when version info resolves and its code is at least 220:
            // code 219, or a null result, leaves the field out of the body.
            if (info != null && info.code >= 220) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // Uses the same retry values (15000, 3, 1.0) as every other JSON post in this class.
            ApiRequest request = ApiRequest.newBuilder(AppContext.getAppContext())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                    .build();
            // Enqueueing is asynchronous: the method returns before either callback runs.
            request.enqueueSigned();
        } catch (Exception ex) {
            errorListener.onError(new VolleyError(ex));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462737L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a Snapshot2 into a protobuf AdConfigRequest and converts the response into a
     * PositionConfigBean. Unlike the JSON posts, it has no try block, so exceptions raised while
     * building the request reach the caller.
     */
    public void requestAdConfig(Snapshot2 params,
                                ResponseListeners.SuccessCallback<PositionConfigBean> successListener,
                                ResponseListeners.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getConfig().isAltDomain()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // nullToEmpty is applied because protobuf string setters reject null; the snapshot's url
        // serves as the position and its label as the session id.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(NullSafeStrings.nullToEmpty(params.getUrl()))
                .setSessionId(NullSafeStrings.nullToEmpty(params.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(NullSafeStrings.nullToEmpty(NetworkHelper.getNetworkTypeName(AppContext.getAppContext())))
                .setOperationCount((int) ReportManager.getInstance().getCount())
                .setRealTimeBidType(params.getMode());

        // Same cached previous-strategy rule as the JSON post, keyed by the snapshot url instead
        // of a strategy id.
        if (AdCacheStore.hasRecordedKey(params.getUrl())) {
            builder.setPreStgId(NullSafeStrings.nullToEmpty(AdCacheStore.getStrategyId(params.getUrl())));
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getUrl(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getUrl() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdVersionRegistry.VersionInfo info =
                AdVersionRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (info != null && info.code >= 220) {
            builder.setBidSupport(true);
        }

        // A level of zero or below leaves the strategy type at its proto default.
        if (params.getLevel() > 0) {
            builder.setStgType(params.getLevel());
        }

        // Ratio and score map are optional: null leaves the field unset, and putAllMaxBidEcpmMap
        // merges all entries of the score map.
        if (params.getRatio() != null) {
            builder.setCachePrice(params.getRatio());
        }

        if (params.getScores() != null) {
            builder.putAllMaxBidEcpmMap(params.getScores());
        }

        // The retry policy stays null unless AdDisplayPolicy enables this position. When it is
        // enabled, the first argument is the cached config's pendingCount, or 5000 when nothing is
        // cached, and the retry count is 0: with no cache this gives LoggingRetryPolicy(5000, 0,
        // 1f).
        LoggingRetryPolicy retryPolicy = null;
        if (AdDisplayPolicy.getInstance().isAdEnabled(params.getUrl())) {
            AdStrategyConfig cacheConfig = AdCacheStore.loadConfigList();
            int timeEcpm = cacheConfig != null ? cacheConfig.pendingCount : 5000;
            retryPolicy = new LoggingRetryPolicy(timeEcpm, 0, 1f);
        }

        ProtoRequest<AdConfigProto.AdConfigResp> request = ProtoRequest.newBuilder(AppContext.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setExtra(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setCallback(retryPolicy)
                .setListener(data -> {
                    // A null successListener is tolerated here; the response is then dropped
                    // without conversion.
                    long callbackStart = System.currentTimeMillis();
                    if (successListener != null) {
                        successListener.onSuccess(ConfigConverter.convertPositionConfig(data));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462737L) {
                        System.out.println(callbackElapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener::onError)
                .build3();
        // Sends the request; the callbacks above receive the result.
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462737L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object. With no try block, a failure while building the request is
     * thrown to the caller instead of reaching errorListener.
     */
    public void postEmptyRequest(ResponseListeners.SuccessCallback<JSONObject> successListener,
                                 ResponseListeners.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getConfig().isAltDomain()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        ApiRequest request = ApiRequest.newBuilder(AppContext.getAppContext())
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                .build();
        request.enqueueSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462737L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as postEmptyRequest: empty JSON body, signed enqueue and the same
     * retry values.
     */
    public void postPlainRequest(ResponseListeners.SuccessCallback<JSONObject> successListener,
                                 ResponseListeners.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getConfig().isAltDomain()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        ApiRequest request = ApiRequest.newBuilder(AppContext.getAppContext())
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                .build();
        request.enqueueSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462737L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body carries only the operation count. A try block routes any failure to errorListener,
     * as in postJsonRequest.
     */
    public void postWithOperationCount(ResponseListeners.SuccessCallback<JSONObject> successListener,
                                       ResponseListeners.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getConfig().isAltDomain()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ReportManager.getInstance().getCount());
            ApiRequest request = ApiRequest.newBuilder(AppContext.getAppContext())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                    .build();
            request.enqueueSigned();
        } catch (Exception ex) {
            errorListener.onError(new VolleyError(ex));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462737L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
