/*
 * A Volley string request whose body is decoded with a charset name from StringDecoder instead of
 * the charset in the response headers. If that charset is unsupported, it uses the platform
 * default charset. Cache metadata comes from HeaderParser. The method times itself and prints only
 * past a fixed limit.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

public class TextRequest extends StringRequest {
    public TextRequest(int method, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) { super(method, url, listener, errorListener); }

    public TextRequest(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) { super(url, listener, errorListener); }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        long startTime = System.currentTimeMillis();
        try {
            // Uses a fixed charset name and ignores any charset header.
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // Fallback to the platform default charset when the named charset is unsupported.
            parsed = new String(response.data);
        }
        Response<String> result = Response.success(parsed, HeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
