/*
 * Downloads files over HTTP into a StrategyCacheManager, keyed by a URL hash the caller supplies,
 * and skips keys already marked in the shared pendingUrls set. download() starts a background
 * refresh: it skips pending keys, allows each key one attempt per five minutes via
 * lastAttemptTimes, and deletes the existing cached file before fetching. fetchWithCallback serves
 * a readable cached file immediately and otherwise starts a download that reports the saved path.
 * Both routes end in downloadFile, which enqueues an OkHttp call and streams the body into the
 * key's cache file, deleting that file on any error.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    private final StrategyCacheManager cache;
    /**
     * Holds the keys with a download in flight; a key is added before a request starts and removed
     * in both the success and failure callbacks.
     */
    private final Set<String> pendingUrls;

    // 下载间隔：5 分钟
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000;
    /**
     * Holds the time each key was last started by download(); fetchWithCallback neither reads nor
     * writes it.
     */
    private final Map<String, Long> lastAttemptTimes;

    public FileDownloader(StrategyCacheManager cache) {
        this.cache=cache;
        pendingUrls = Collections.synchronizedSet(new HashSet<>());
        lastAttemptTimes = new HashMap<>();
    }

    /**
     * Enqueues an asynchronous OkHttp request and returns at once; the outcome reaches callback
     * later on OkHttp's callback thread, with the cache file's absolute path on success.
     */
    private void downloadFile(String urlMd5, String url, BidCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        final Request request = new Request.Builder().url(url).build();
        HttpRequestHelper.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                // A network failure is passed on with the exception message alone, without the
                // prefix that onResponse adds.
                if(callback!=null) callback.onFailure(e.getMessage());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462731L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                BufferedSink sink = null;
                String message = null;
                boolean ok = true;
                // The body is written straight into this key's cache file, replacing any content
                // it had.
                File file = cache.getCacheFile(urlMd5);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName()+ StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                try {
                    // A non-2xx status becomes an IOException whose message is the status code, so
                    // it takes the same catch path as a write error: the partial file is deleted,
                    // and a 404 reply ends in onFailure with the prefix followed by 404.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    message = e.getMessage();
                    ok = false;
                    file.delete();
                }
                finally {
                    if (sink != null) {
                        sink.close();
                    }
                }

                if (callback != null) {
                    if (ok) {
                        callback.onSuccess(file.getAbsolutePath());//返回文件全路径
                    } else {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462731L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 下载文件
    public void download(final String urlMd5, final String url) {
        long startTime = System.currentTimeMillis();
        // Checks run in order: an in-flight key returns first, then the retry window, and only
        // then is the attempt recorded and the key marked.
        if (pendingUrls.contains(urlMd5)) { // 正在下载
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 检查上次尝试时间
        Long lastAttempt = lastAttemptTimes.get(urlMd5);
        if (lastAttempt == null) {
            lastAttempt = 0L;
        }
        // A key never tried counts as attempted at time 0, so it passes; one tried at t is skipped
        // until t + 300000 ms, so a call 120000 ms later returns here.
        if (System.currentTimeMillis() - lastAttempt < RETRY_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 距离上次尝试不足间隔时间，不重试
        }
        // The attempt time is recorded before the request, so even a successful download blocks
        // another download() of the same key for five minutes.
        lastAttemptTimes.put(urlMd5, System.currentTimeMillis()); // 更新上次尝试时间
        pendingUrls.add(urlMd5); // 标记为正在下载
        // 删除已有缓存文件
        File existing = cache.getReadableFile(urlMd5);
        if (existing != null) {
            cache.deleteFile(existing);
        }
        // No caller callback exists on this path; the wrappers only clear the pending mark.
        downloadFile(urlMd5, url, new BidCallback<String>() {
            @Override
            public void onSuccess(String ignore) {
                long startTime = System.currentTimeMillis();
                pendingUrls.remove(urlMd5); // 下载成功，取消下载状态标记
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462731L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                long startTime = System.currentTimeMillis();
                pendingUrls.remove(urlMd5); // 无论成功还是失败，都取消下载状态标记
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462731L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询某个 URL md5 的本地文件
     */
    public void fetchWithCallback(String urlMd5, String url, final BidCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        // 检查是否已经有对应的缓存文件
        File file = cache.getReadableFile(urlMd5);
        // A readable cached file is answered at once with its absolute path, with no network call
        // and no pending check.
        if (file != null) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlMd5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 已有文件，直接返回文件路径
            callback.onSuccess(file.getAbsolutePath());
        } else {
            // 检查是否已经有正在进行的下载请求
            if (pendingUrls.contains(urlMd5)) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlMd5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462731L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return; // 已经在下载中，不再重复请求
            }
            // Unlike download(), this path neither checks nor records the retry interval, and it
            // has no cached file to delete.
            pendingUrls.add(urlMd5); // 标记为正在下载
            downloadFile(urlMd5, url, new BidCallback<String>() {
                @Override
                public void onSuccess(String filePath) {
                    long startTime = System.currentTimeMillis();
                    pendingUrls.remove(urlMd5); // 下载成功，取消下载状态标记
                    if (callback != null) {
                        callback.onSuccess(filePath); // 回调处理文件路径
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462730L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onFailure(String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    pendingUrls.remove(urlMd5); // 无论成功还是失败，都取消下载状态标记
                    if (callback != null) {
                        callback.onFailure(errorMessage); // 回调处理错误信息
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462730L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
