/*
 * Builds Volley request queues backed by OkHttp and a disk cache. It keeps two lazily created
 * shared queues with different network thread counts.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues {

    private static RequestQueue defaultQueue;
    private static RequestQueue applicationQueue;
    private static RequestQueue contextQueue;
    private VolleyQueues() {
    }

    public static synchronized RequestQueue getApplicationQueue() {
        // Uses min(4, cores - 1) network threads: 8 cores give 4 and 3 cores give 2.
        int cores = Runtime.getRuntime().availableProcessors();
        if (applicationQueue == null) {
            applicationQueue = createQueue(AppUtils2.getApplication(), Math.min(4, cores - 1));
        }
        return applicationQueue;
    }

    public static RequestQueue createQueue(Context context, int size) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        OkHttpClient client = new OkHttpClient.Builder().build();
        BasicNetwork net = new BasicNetwork(new OkHttpStack(client));
        // Each call creates and starts a new queue with its own OkHttpClient. Responses are
        // delivered one at a time through AsyncTask.SERIAL_EXECUTOR, off the main thread.
        RequestQueue queue = new RequestQueue(new DiskCache(cacheDir),
                net,
                size, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }


    public static synchronized RequestQueue getContextQueue(Context context) {
        int cores = Runtime.getRuntime().availableProcessors();
        // Only the first call's Context is used; later calls return the same queue whatever
        // Context they pass. It uses max(6, cores - 1) threads: 4 cores give 6 and 8 cores give 7.
        if (contextQueue == null) {
            contextQueue = createQueue(context, Math.max(6, cores - 1));
        }
        return contextQueue;
    }
}
