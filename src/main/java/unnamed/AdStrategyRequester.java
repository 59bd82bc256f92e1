/*
 * Builds and sends the network requests that fetch ad strategy data: a strategy request and a
 * strategy file request as protobuf messages, and a strategy config request as JSON. Each public
 * request method picks a path from buildStrategyPath or buildFilePath and turns it into a full URL
 * with getNewUrl, which joins getHost, getFunName and the path through
 * DeviceInfo3.buildTokenString. It then builds the request with the caller's listeners and
 * executes it. getHost reads the mode from the AppConfig2 in ModuleRegistry, so that module must
 * be registered before any URL is built. Results reach the caller only through the listeners,
 * since every request method returns void.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 策略请求器
 */
public class AdStrategyRequester extends BaseNetClient {
    /**
     * The context goes only to BaseNetClient; the requests built below take their context from
     * AppBootstrap.getAppContext() instead.
     */
    public AdStrategyRequester(Context context) {
        super(context);
    }

    /**
     * Returns the path of the strategy request; useProto picks one of two decoded strings, and in
     * this class only requestStrategy calls it, always with true.
     */
    private String buildStrategyPath(boolean useProto) {
        long start = System.currentTimeMillis();
        if (useProto) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1714467462733L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1714467462733L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the path for the strategy file request when useProto is true and for the strategy
     * config request when it is false.
     */
    private String buildFilePath(boolean useProto) {
        long start = System.currentTimeMillis();
        if (useProto) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1714467462733L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1714467462733L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1714467462733L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        // config is used without a null check, so a missing AppConfig2 makes getHost, and with it
        // every URL build, throw a NullPointerException.
        AppConfig2 config = ModuleRegistry.get(AppConfig2.class);
        // Mode 0 selects the first host string; any other mode value selects the second.
        if (config.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1714467462733L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1714467462733L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String getNewUrl(String path) {
        long start = System.currentTimeMillis();
        // Host and function name are recomputed on every call, so a mode change in AppConfig2
        // affects the next request built.
        String result = DeviceInfo3.buildTokenString(getHost(), getFunName(), path);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462733L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求策略文件
     *
     * @param successV 成功回调
     * @param errorV   失败回调
     */
    public void requestStrategyFile(Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successV, Callbacks.ErrorListener errorV) {
        long start = System.currentTimeMillis();
        String url = getNewUrl(buildFilePath(true));
        // No fields are set on the builder, so the request message is sent with default values
        // only.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        // The response's default instance is handed to the builder as the message type the reply
        // is read into.
        ProtoRequest<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> request = ProtoRequest.newBuilder(AppBootstrap.getAppContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setExtra(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(successV)
                .setErrorListener(errorV).build3();
        // Sends the request; success or failure is reported later through successV or errorV.
        request.execute();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462733L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求策略配置
     *
     * @param successV 成功回调
     * @param errorV   失败回调
     */
    public void requestStrategyConfig(Callbacks.SuccessListener<JSONObject> successV, Callbacks.ErrorListener errorV) {
        long start = System.currentTimeMillis();
        // Uses the false branch of buildFilePath, so this JSON request goes to a different path
        // than requestStrategyFile.
        String url = getNewUrl(buildFilePath(false));

        // The body is an empty JSON object.
        JSONObject params = new JSONObject();
        //添加重试
        ApiJsonRequest request = ApiJsonRequest.newBuilder(AppBootstrap.getAppContext())
                .setUrl(url)
                .setParams(params)
                .setListener(successV)
                .setShouldCache(false)
                .setErrorListener(errorV)
                .setMethod(1)
                .setCallback(new RetryPolicy(30000, 3, 1f))
                .build3();

        request.execute();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462733L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求策略
     *
     * @param successV 成功回调
     * @param errorV   失败回调
     */
    public void requestStrategy(Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successV, Callbacks.ErrorListener errorV) {
        long start = System.currentTimeMillis();
        String url = getNewUrl(buildStrategyPath(true));
        // As with the file request, the strategy request message carries no fields set here.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ProtoRequest<AdAutoStrategyProto.AdAutoStrategyResponse> request = ProtoRequest.newBuilder(AppBootstrap.getAppContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setExtra(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(successV)
                .setErrorListener(errorV).build3();
        request.execute();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462733L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
