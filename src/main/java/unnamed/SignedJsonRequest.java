/*
 * Extends ApiRequest4 with two changes to the outgoing request. One fixed header is added to the
 * inherited headers, and the inherited body is gzip-compressed through FileUtils4 before it is
 * returned. Both overrides print their elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class SignedJsonRequest extends ApiRequest4 {
    public SignedJsonRequest(int method, String url, JSONObject json, String str2, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, json, str2, listener, errorListener);
    }

    public SignedJsonRequest(int method, String url, JSONObject json, String str2, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener, int i) {
        super(method, url, json, str2, listener, errorListener, i);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long mm = System.currentTimeMillis();
        // The header is put into the map returned by the superclass, so that map must be mutable;
        // an inherited header with the same key is replaced.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463178L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long mm = System.currentTimeMillis();
        // The parent's body is compressed again on every call rather than cached, so repeated
        // calls repeat the compression work.
        byte[] gzipCompress = FileUtils4.gzipCompress(super.getBody());
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463178L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return gzipCompress;
    }
}
