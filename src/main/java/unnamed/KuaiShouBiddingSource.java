/*
 * Sends one bid request and hands the parsed result to a BidCallback as a
 * KuaiShouS2SBiddingBean.Resp. requestBid picks one of two paths based on AdConfigManager's cache
 * flag. One path POSTs a JSON body through a Volley request queue, then copies the JSON reply
 * field by field into protobuf builders. The other sends a protobuf Req and receives Resp
 * directly. Both paths are asynchronous and report failures to onFailure as a message string. A
 * single shared instance is held by SingletonHolder.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据源
 *
 * 快手 业务实现
 */
public class KuaiShouBiddingSource extends BaseNetClient {
    /**
     * Passes the application context from AppBootstrap to BaseNetClient. The constructor is
     * public, so instances other than the shared one can also be created.
     */
    public KuaiShouBiddingSource() {
        super(AppBootstrap.getAppContext());
    }

    /**
     * Returns the shared instance. Class initialization builds SingletonHolder.INSTANCE once, the
     * first time the holder is accessed.
     */
    public static KuaiShouBiddingSource getInstance() {
        long timeStamp1 = System.currentTimeMillis();
        KuaiShouBiddingSource result = SingletonHolder.getInstance();
        // Measures the time since timeStamp1 and prints it only when it exceeds the fixed
        // threshold. Every method below wraps its body in this same timing pattern.
        long timeStamp = System.currentTimeMillis() - timeStamp1;
        if (timeStamp>1714467462322L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求
     */
    private void requestBidding(String requestToken,String reqUrl,String reqToken, String basketName,BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // Builds a JSON body with three top-level string fields (reqToken, basketName,
        // requestToken) plus an array. The array holds one object containing reqUrl and the
        // constant 1. tag is passed to BaseJsonRequest and also appended to the log lines.
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Exceptions thrown while building the body or enqueuing the request are reported through
        // onFailure on the caller's thread, before any network call happens.
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqToken);
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), basketName);
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestToken);
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqUrl);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // put at index 0 means the array always holds exactly this single entry.
            array.put(0, object);
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            //打印请求参数
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsObject.toString());
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Adding the request to the limited queue returns immediately. The success or error
            // listener calls the callback later, so requestBidding returns before any result
            // arrives.
            TaskRunner.getLimitedQueue(AppBootstrap.getAppContext()).add(new BaseJsonRequest(Request.Method.POST, tag, paramsObject, response -> {
                long timeStamp1 = System.currentTimeMillis();
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Each opt call supplies a default, so missing fields do not throw. Missing
                    // numeric ids become -1 and missing strings become "". For example, a reply of
                    // {} yields result -1, llsid -1 and empty text fields.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String egid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String cookie = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String impAdInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String extra = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");


                    // The builder collects the top-level reply fields first. Ad bids parsed below
                    // are appended to this same builder before it is built.
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(egid)
                            .setCookie(cookie)
                            .setImpAdInfo(impAdInfo)
                            .setExtra(extra);


                    // optJSONArray returns null when the key is absent or not an array, and the
                    // guard then skips the loop. In that case the response carries no ad bids.
                    JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBidsArray != null && adBidsArray.length() > 0) {
                        KuaiShouS2SBiddingBean.AdBids.Builder adBidsBuilder = null;
                        for (int i = 0; i < adBidsArray.length(); i++) {
                            // Entries that are not JSON objects return null here and are skipped.
                            // Each valid entry is appended in array order, with creative id
                            // defaulting to -1 and both ecpm values defaulting to 0.
                            JSONObject jsonObject = adBidsArray.optJSONObject(i);
                            if (jsonObject != null) {
                                adBidsBuilder = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                        .setEcpm(jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setBidEcpm(jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setWinNoticeUrl(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                builder.addAdBids(adBidsBuilder.build());
                            }
                        }
                    }

                    // The request id is llsid as a decimal string, for example 123 becomes "123"
                    // and a missing llsid becomes "-1". onSuccess runs inside the try, so an
                    // exception it throws is passed on to onFailure.
                    callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(llsid + "").setKsOriginResponse(builder.build()).build());

                } catch (Exception ex) {
                    // Any exception raised while reading the reply or building the protobuf
                    // message reaches the callback only as its message text.
                    callback.onFailure(ex.getMessage());
                }
                long timeStamp = System.currentTimeMillis() - timeStamp1;
                if (timeStamp>1714467462322L) {
                    System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long timeStamp1 = System.currentTimeMillis();
                // msg starts with a fixed default and is replaced by the error's message whenever
                // error is non-null. That message may itself be null.
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error!=null) {
                    msg = error.getMessage();
                }
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onFailure(msg);
                long timeStamp = System.currentTimeMillis() - timeStamp1;
                if (timeStamp>1714467462322L) {
                    System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));

        } catch (Exception e) {
            // Only failures raised synchronously land here. Network errors go to the error
            // listener above.
            callback.onFailure(e.getMessage());
        }
        long timeStamp = System.currentTimeMillis() - startTime;
        if (timeStamp>1714467462322L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single shared instance. INSTANCE is created when this class is initialized, not
     * when KuaiShouBiddingSource is loaded.
     */
    public static class SingletonHolder {
        private static final KuaiShouBiddingSource INSTANCE = new KuaiShouBiddingSource();

        private SingletonHolder(){}

        /**
         * Returns the same INSTANCE on every call.
         */
        public static KuaiShouBiddingSource getInstance(){
            long timeStamp1 = System.currentTimeMillis();
            KuaiShouBiddingSource result = INSTANCE;
            long timeStamp = System.currentTimeMillis() - timeStamp1;
            if (timeStamp>1714467462322L) {
                System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Builds a protobuf Req carrying the token (passed through NullSafeStrings.nullToEmpty) and
     * one AdImpInfo. reqUrl must be a decimal number: "123" becomes posId 123, while "abc" throws
     * NumberFormatException. That exception propagates to the caller because this method has no
     * try.
     */
    private void requestBiddingViaProto(String requestToken,String reqUrl,BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Resp's default instance serves as the prototype for parsing the reply. The request is
        // retried once, and the URL is built from the same value that getHost returns.
        ProtoRequest<KuaiShouS2SBiddingBean.Resp> mProtoRequest = (ProtoRequest<KuaiShouS2SBiddingBean.Resp>) ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                            .setExtra(KuaiShouS2SBiddingBean.Req.newBuilder()
                                .setSdkToken(NullSafeStrings.nullToEmpty(requestToken))
                                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(reqUrl)).build())
                                .build())
                            .setUrl(DeviceInfo3.buildTokenString(DeviceInfo3.getSimSerial(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                            .setRetryCount(1).setListener(response -> {
                                long timeStamp1 = System.currentTimeMillis();
                                // Converting the response to JSON text happens only when logging
                                // is enabled, so the formatting cost is paid only then.
                                if (LogUtils.isEnabled()) {
                                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                                }
                                callback.onSuccess(response);
                                long timeStamp = System.currentTimeMillis() - timeStamp1;
                                if (timeStamp>1714467462322L) {
                                    System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }).setErrorListener(error -> {
                                long timeStamp1 = System.currentTimeMillis();
                                // Unlike the JSON path, error is dereferenced without a null
                                // check.
                                callback.onFailure(error.getMessage());
                                long timeStamp = System.currentTimeMillis() - timeStamp1;
                                if (timeStamp>1714467462322L) {
                                    System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            })
                            .build3();
        // execute starts the request. Both listeners fire later, so this method returns before the
        // callback runs.
        mProtoRequest.execute();
        long timeStamp = System.currentTimeMillis() - startTime;
        if (timeStamp>1714467462322L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies BaseNetClient with a fixed name string.
     */
    @Override
    public String getFunName() {
        long timeStamp1 = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeStamp = System.currentTimeMillis() - timeStamp1;
        if (timeStamp>1714467462322L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns DeviceInfo3.getSimSerial(). requestBiddingViaProto passes the same value as the
     * first argument to buildTokenString.
     */
    @Override
    public String getHost() {
        long timeStamp1 = System.currentTimeMillis();
        String result = DeviceInfo3.getSimSerial();
        long timeStamp = System.currentTimeMillis() - timeStamp1;
        if (timeStamp>1714467462322L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 提供外部调用的 请求接口
     */
    public final void requestBid(String requestToken,String reqUrl,String basketName, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // Public entry point. With the cache flag on, it takes the JSON path and uses the config
        // string as reqToken. With the flag off, it takes the protobuf path, which ignores
        // basketName. Either way the result arrives later through the callback.
        long timeStamp1 = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isCacheEnabled()) {
            requestBidding(requestToken,reqUrl,AdConfigManager.getInstance().getConfigString(),basketName,callback);
        } else {
            requestBiddingViaProto(requestToken,reqUrl,callback);
        }
        long timeStamp = System.currentTimeMillis() - timeStamp1;
        if (timeStamp>1714467462322L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



}
