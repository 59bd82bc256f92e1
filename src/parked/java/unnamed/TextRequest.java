package unnamed;

import java.io.UnsupportedEncodingException;

public class TextRequest extends StringRequest {
    public TextRequest(int method, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) { super(method, url, listener, errorListener); }

    public TextRequest(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) { super(url, listener, errorListener); }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        long startTime = System.currentTimeMillis();
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Callbacks<String> result = Callbacks.success(parsed, HeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
