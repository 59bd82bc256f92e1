/*
 * Lazily creates one shared ApiManager per process, which wraps a GlobalConfigRequest built on the
 * application context and forwards two configuration calls to it, turning request errors into
 * message strings for a BidCallback. getInstance must run before either fetch method, and all
 * callers then share that instance and its client. fetchGlobalConfig passes the client's success
 * result straight through, while postConfigRequest parses the raw response into an
 * AdStrategyConfig with fastjson. Each public method and listener times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * Singleton manager for global configuration requests.
 */
public class ApiManager {
    private static final String EMPTY = "";
    /**
     * This is volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed instance rather than a partly published one.
     */
    private static volatile ApiManager instance;
    private final GlobalConfigRequest client;

    /**
     * Private constructor; the client is built on the application context.
     */
    private ApiManager(Context context) {
        // Keeping only the application context stops the singleton, which lives as long as the
        // class, from holding on to whatever narrower context a caller passed in.
        Context appContext = context.getApplicationContext();
        this.client = new GlobalConfigRequest(appContext);
    }

    /**
     * Gets the singleton instance with double-checked locking.
     */
    public static ApiManager getInstance(Context context) {
        // Only the first successful call in a process builds the instance; later calls find it
        // non-null, skip the lock and go straight to the timing check.
        long startTime = System.currentTimeMillis();

        // First check without locking
        if (instance == null) {
            try {
                synchronized (ApiManager.class) {
                    // Second check while holding the lock
                    if (instance == null) {
                        instance = new ApiManager(context);
                    }
                }
            } catch (Throwable e) {
                // The catch only measures and rethrows, so a constructor failure leaves instance
                // null and the next call tries to create it again.
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462735L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Fetches the global configuration and reports errors by their message.
     */
    public void fetchGlobalConfig(BidCallback<AdStrategyConfig> callback) {

        long startTime = System.currentTimeMillis();

        // The client runs the request and this method returns without waiting; the callback fires
        // later from whichever listener the client invokes.
        client.fetchGlobalConfig(
                callback::onSuccess,
                error -> {

                    long startTime1 = System.currentTimeMillis();

                    // Only the error's message is passed on, so callers see neither the exception
                    // type nor its cause.
                    callback.onError(error.getMessage());

                    long duration = System.currentTimeMillis() - startTime1;
                    if (duration > 1714467462735L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462735L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void postConfigRequest(BidCallback<AdStrategyConfig> callback) {
        long startTime = System.currentTimeMillis();
        client.postConfigRequest(response -> {
            long startTime1 = System.currentTimeMillis();
            // The response is turned into text with toString and parsed into AdStrategyConfig; if
            // parsing throws, it throws inside this listener before onSuccess runs, and onError is
            // not called for it.
            AdStrategyConfig config = JSON.parseObject(response.toString(), AdStrategyConfig.class);
            callback.onSuccess(config);

            long duration = System.currentTimeMillis() - startTime1;
            if (duration > 1714467462735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startTime1 = System.currentTimeMillis();

            callback.onError(error.getMessage());

            long duration = System.currentTimeMillis() - startTime1;
            if (duration > 1714467462735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462735L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
