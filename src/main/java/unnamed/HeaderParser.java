/*
 * Subclass of Volley's HttpHeaderParser that exposes its cache header parsing as parseHeaders,
 * returning the Cache.Entry built from the response headers.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

public class HeaderParser extends HttpHeaderParser {
    public static Cache.Entry parseHeaders(NetworkResponse response) { return parseCacheHeaders(response); }
}
