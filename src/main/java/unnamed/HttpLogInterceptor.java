/*
 * OkHttp interceptor that may rewrite one JSON-valued request header before sending. When
 * LogUtils2 debug is on, it logs the request, then the request with its response. It parses the
 * header, or a fallback string when the header is missing or empty, as JSON. If one key is present
 * it drops that key and sends a copy of the request with the new header value; otherwise, or on a
 * parse error, the request goes out unchanged. Header and key names come from lil11lll.li1llI1ll.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpLogInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {

        Request old = chain.request();
        Request newRequest = null;

        Headers headers = old.headers();
        String headerJson = headers.get(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        try {
            JSONObject object;
            if (headerJson == null || headerJson.isEmpty()) {
                object = new JSONObject(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                object = new JSONObject(headerJson);
            }
            // Without the key, newRequest stays null and chain.proceed below sends the original
            // request.
            if (object.has(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                object.remove(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                Headers newHeaders = headers.newBuilder()
                        .set(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), object.toString()).build();
                newRequest = old.newBuilder().headers(newHeaders).build();
            }
        } catch (JSONException e) {
            LogUtils2.logErrorWithThrowable(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), e);
        }
        // the original request is logged, the rewritten one is sent
        logRequest(old);

        Response response = chain.proceed(newRequest == null ? old : newRequest);

        logResponse(old, response);

        return response;
    }

    private void logResponse(Request old, Response response) {
        // Returning first means no request or response body is read while debug logging is off.
        if (!LogUtils2.isDebugEnabled()) {
            return;
        }
        HttpUrl url = old.url();
        String headerValue = old.header(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        String method = old.method();
        String requestBody = readRequestBody(old.body());
        String responseBody = readResponseBody(response.body());

        // The log line joins fixed pieces from lil11lll.li1llI1ll with the method, the URL, the
        // header value taken from the original request, and both bodies.
        String log = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + method
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + url
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + headerValue
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + requestBody
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + responseBody
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        LogUtils2.logDebugWithTag(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), log);
    }

    private void logRequest(Request old) {
        if (!LogUtils2.isDebugEnabled()) {
            return;
        }
        HttpUrl url = old.url();
        String headerValue = old.header(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        String method = old.method();
        String requestBody = readRequestBody(old.body());

        String log = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + method
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + url
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + headerValue
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + requestBody
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        LogUtils2.logDebugWithTag(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), log);
    }

    private String readRequestBody(@Nullable RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            // If writeTo fails partway, the error is logged and whatever reached the buffer is
            // still decoded.
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            LogUtils2.logErrorWithThrowable(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), e);
        }
        MediaType contentType = requestBody.contentType();
        Charset charset = null;
        if (contentType != null) {
            // charset(UTF_8) already returns UTF-8 when the content type names no charset, so the
            // null fallback below matters only when there is no content type.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        return buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    private String readResponseBody(@Nullable ResponseBody responseBody) {
        if (responseBody == null) {
            return "";
        }
        BufferedSource source = responseBody.source();
        long contentLength = responseBody.contentLength();
        try {
            // Pulls the whole body into the source's buffer; a read error is ignored and only what
            // was buffered gets logged.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            // ignore
        }
        Buffer buffer = source.getBuffer();
        MediaType contentType = responseBody.contentType();
        Charset charset = null;
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        // contentLength is -1 when unknown, so only a declared empty body returns an empty string.
        if (contentLength != 0) {
            // Reading a clone leaves the source's buffer intact, so the caller can still consume
            // the response body.
            return buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
        } else {
            return "";
        }
    }
}
