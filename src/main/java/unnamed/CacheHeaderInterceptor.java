/*
 * Post-processes OkHttp responses according to a cache-type header on the request, whose value is
 * compared with the decimal ordinal of a GZCacheType constant. A NORMAL match passes the response
 * through as is, and a GZ_REVIEW_FORCE match rewrites its headers. Any other value, including a
 * missing header, yields an unchanged rebuilt copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器
 */
public class CacheHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cacheType = request.header(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        Response response = chain.proceed(request);
        // The match is on text, so with a constant at ordinal 1 only the header value "1"
        // qualifies, while "01" or " 1" fall through to the last branch.
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            return response;
        } else if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            // Removes two headers from the network response and sets a third; header() replaces
            // any existing values of that name.
            return response.newBuilder().removeHeader(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})).removeHeader(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})).header(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})).build();
        } else {
            return response.newBuilder().build();
        }
    }
}
