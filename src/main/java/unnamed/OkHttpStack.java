/*
 * Lets Volley send its requests through OkHttp by implementing Volley's HttpStack. performRequest
 * derives a client with the request's timeout, copies the headers, and maps the Volley method code
 * and body onto an OkHttp request. It then runs the request synchronously. Finally it rebuilds the
 * OkHttp response as an Apache HttpResponse with a status line, an entity and headers, which is
 * the form the HttpStack contract returns.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    /**
     * Shared base client; each request builds a derived client from it instead of changing it.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    private static void applyRequestMethod(Request.Builder builder, com.android.volley.Request<?> request) throws IOException, AuthFailureError {
        // The codes follow Volley's Request.Method constants: -1 is the legacy GET-or-POST, 0 GET,
        // 1 POST, 2 PUT, 3 DELETE, 4 HEAD and 7 PATCH. Codes 5 and 6 send decoded method names
        // with no body.
        switch (request.getMethod()) {
            // For the legacy code, a request with a post body becomes a POST; otherwise the
            // builder keeps OkHttp's default GET.
            case -1: {
                byte[] bodyBytes = request.getPostBody();
                if (bodyBytes != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), bodyBytes));
                }
                break;
            }
            case 0: {
                builder.get();
                break;
            }
            case 1: {
                builder.post(buildRequestBody(request));
                break;
            }
            case 2: {
                builder.put(buildRequestBody(request));
                break;
            }
            case 3: {
                builder.delete();
                break;
            }
            case 4: {
                builder.head();
                break;
            }
            case 5: {
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            }

            case 6: {
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            }
            case 7: {
                builder.patch(buildRequestBody(request));
                break;
            }
            // Any other method code aborts the request with an IllegalStateException.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static RequestBody buildRequestBody(com.android.volley.Request request) throws AuthFailureError {
        byte[] bodyBytes = request.getBody();
        // A request with no body yields a null RequestBody, which is passed as is to post, put or
        // patch.
        if (bodyBytes == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), bodyBytes);
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // Maps OkHttp's protocol enum onto Apache ProtocolVersion major and minor pairs for the
        // status line; SPDY_3 becomes version 3.1.
        switch (protocol) {
            case HTTP_1_0: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            }
            case HTTP_1_1: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            }
            case SPDY_3: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            }
            case HTTP_2: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            }
        }
        // Any protocol not listed above ends here with an IllegalAccessError.
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody responseBody = response.body();
        // Streams the body instead of buffering it. The content length is -1 when OkHttp doesn't
        // know it.
        entity.setContent(responseBody.byteStream());
        entity.setContentLength(responseBody.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (responseBody.contentType() != null) {
            // type() keeps only the main type, so a body typed application/json; charset=utf-8 is
            // stored as application.
            entity.setContentType(responseBody.contentType().type());

        }
        return entity;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // The request timeout applies to connect, read and write alike; for example, 2500 ms gives
        // each of the three phases 2500 ms.
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        OkHttpClient client = clientBuilder
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder builder = new Request.Builder();

        Map<String, String> headers = request.getHeaders();
        // Volley's own headers go first, then the additional ones. addHeader keeps both values
        // when a name appears in both maps.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        // The method and body are set after the headers, and the URL is attached just before the
        // request is built.
        applyRequestMethod(builder, request);

        // execute runs the call synchronously and blocks the calling thread until the response
        // headers arrive.
        okhttp3.Response okHttpResponse = client.newCall(builder.url(request.getUrl()).build()).execute();

        BasicStatusLine basicStatusLine = new BasicStatusLine(
                toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(),
                okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(basicStatusLine);

        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        // Copies each response header in order and keeps repeated names as separate headers.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }
}
