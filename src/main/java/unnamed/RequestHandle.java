/*
 * Immutable wrapper around one Volley request; the private constructor means instances come only
 * from of().
 */
package unnamed;

import com.android.volley.Request;

public class RequestHandle {
    public final Request<?> request;

    private RequestHandle(Request<?> request) { this.request = request; }

    public static RequestHandle of(Request<?> request) { return new RequestHandle(request); }
}
