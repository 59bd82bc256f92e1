/*
 * Sends each MatchResult to the server at most once per key by combining a persistent MMKV flag
 * store with an in-memory list of requests in flight. request builds the key and skips it if the
 * store already marks it done or if it is still pending. Otherwise it records the key as pending
 * and hands the result to JsonRequestClient. The success callback writes the done flag and clears
 * the pending entry, while the error callback only clears it, so a failed key can be sent again on
 * a later call.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 请求去重管理类
 * 负责处理重复的请求，确保相同业务方的相同数据不会重复请求
 */
public class RequestDeduplicator {
    // 单例模式，确保只有一个去重管理器实例
    private static volatile RequestDeduplicator instance;

    /**
     * Name of the MMKV store holding completed-request flags, read by the check in request and
     * written by onRequestSuccess.
     */
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // 使用线程安全的集合来存储待处理的请求标识
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    // 私有构造函数，防止外部直接实例化
    private RequestDeduplicator() {}

    /**
     * 请求成功的回调方法
     * 在本地缓存中标记请求已完成，并从待处理列表中移除
     * @param requestKey 请求的唯一标识
     * @param result 结果对象
     * @param response 服务器响应对象
     */
    private void onRequestSuccess(String requestKey, MatchResult result, JSONObject response) {
        // 在本地缓存中标记该请求已处理
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeKey);

        // Without a store the flag is not written, so the key is only blocked while pending and
        // may be sent again later.
        if (mmkv != null) {
            mmkv.encode(requestKey, true);
        }

        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String taskCompletedMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + result.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 请求处理完成，从待处理列表中移除
        pendingKeys.remove(requestKey);
    }

    /**
     * 请求失败的回调方法
     * 处理失败的响应，从待处理列表中移除
     * @param result 结果对象
     * @param requestKey 请求的唯一标识
     * @param error 错误对象
     */
    private void onRequestError(MatchResult result, String requestKey, VolleyError error) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String errorMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + result.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // No flag is written on failure, so the next request call with this key goes to the server
        // again.
        pendingKeys.remove(requestKey);
    }

    /**
     * 获取RequestDeduplicator单例实例
     * @return RequestDeduplicator实例
     */
    public static RequestDeduplicator getInstance() {
        // 双重检查锁定实现单例模式，确保线程安全
        if (instance == null) {
            // 同步代码块，保证线程安全
            synchronized (RequestDeduplicator.class) {
                // Checked again under the lock so two threads that both saw null do not each
                // create an instance; volatile makes the finished instance visible to other
                // threads.
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    /**
     * 处理结果并发送到服务器
     * 包含去重逻辑，避免重复请求相同的数据
     * @param result 结果对象
     */
    public void request(MatchResult result) {
        // 生成请求的唯一标识，由业务方和名称组成
        String requestKey = result.owner + result.testName;
        
        // Example: owner "a" and testName "b" give the key "ab", used both as the MMKV flag name
        // and as the pending entry.
        try {
            // 首先检查是否在本地缓存中已经标记为处理过
            MMKV mmkv = MmkvProvider.getInstance()
                .getMmkv(storeKey);

            // decodeBool yields false for a key never written, so only keys stored by an earlier
            // success are skipped here.
            if (mmkv != null && mmkv.decodeBool(requestKey)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String skipMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + result.toString()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return;
            }

            // 检查是否有相同的请求正在处理中
            if (pendingKeys.contains(requestKey)) {
                // A pending key means an earlier call for the same key has not had its callback
                // run yet, so returning avoids a second server request.
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String duplicateMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + result.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // 将请求标识添加到待处理列表
            pendingKeys.add(requestKey);

            // The key is marked pending before sending, so a call arriving while this request is
            // outstanding stops at the check above. The callbacks capture requestKey and result to
            // clean up afterwards.
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String preparingMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            // 发送JSON请求到服务器
            JsonRequestClient.getInstance().sendJsonRequest(
                result,
                // 请求成功的回调
                response -> onRequestSuccess(requestKey, result, response),
                // 请求失败的回调
                error -> onRequestError(result, requestKey, error)
            );
        } catch (Exception e) {
            // If the exception came after the key was added, removing it keeps the key from
            // staying pending forever; if it came earlier, the removal finds nothing.
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String exceptionMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + e.getMessage();
            // 发生异常时移除待处理标记
            pendingKeys.remove(requestKey);
        }
    }
}
