/*
 * Lazily builds one shared OkHttpClient with 15-second write, read and connect timeouts and an
 * HttpLogInterceptor, and returns that same instance on every later call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    private static OkHttpClient client;

    public static OkHttpClient getClient() { long startTime = System.currentTimeMillis();
        // The unlocked check skips synchronization once the client exists; the second check inside
        // the lock stops a thread that waited for the lock from building another client.
        if (client == null) {
            try {
                synchronized (HttpClientProvider.class) {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new HttpLogInterceptor())
                                .build();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467468084L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If building fails, the field stays null, so the error reaches the caller and the
                // next call tries again.
                throw e;
            }
        }
 OkHttpClient result = client;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467468084L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }
}
