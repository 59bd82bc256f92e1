/*
 * Wraps one Volley request; from, of and fromRequest are three names for the same construction,
 * and each call makes a new wrapper.
 */
package unnamed;

import com.android.volley.Request;

public class ApiResponse2 {
    public final Request<?> request;

    /**
     * Private, so wrappers can be made only through the three factory methods.
     */
    private ApiResponse2(Request<?> request) { this.request = request; }

    public static ApiResponse2 from(Request<?> request) { return new ApiResponse2(request); }

    public static ApiResponse2 of(Request<?> request) { return from(request); }

    public static ApiResponse2 fromRequest(Request<?> request) { return from(request); }
}
