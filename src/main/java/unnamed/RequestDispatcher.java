/*
 * Adds Volley requests to the queue that TaskRunner.getLimitedQueue returns for the application;
 * enqueue and add are plain aliases of dispatch.
 */
package unnamed;

import com.android.volley.Request;

public class RequestDispatcher {
    public static void dispatch(Request<?> request) { TaskRunner.getLimitedQueue(AppUtils2.getApplication()).add(request); }

    public static void enqueue(Request<?> request) { dispatch(request); }

    /**
     * Null becomes "" instead of throwing; any other text is percent-escaped by Uri.encode.
     */
    public static String convert(String s) { return s == null ? "" : android.net.Uri.encode(s); }

    public static void add(Request<?> request) { dispatch(request); }
}
