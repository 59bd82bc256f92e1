/*
 * Contract for a WebView cache. It exposes the cache directory and cached streams, answers
 * intercepted requests, by url or by WebResourceRequest, with a WebResourceResponse, and clears
 * cached data. It also loads urls with or without headers and records the current url, headers and
 * user agent along with a force-cache switch.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebCacheApi {
    File getCacheDir();

    InputStream openCachedStream(String url);

    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptRequest2(WebResourceRequest request);

    void clearAllCache();

    void clearWebCache();

    void loadUrl(WebView webView, String url);

    void loadUrlWithHeaders(WebView webView, String url, Map<String, String> headers);

    void setCurrentUrl(String url, Map<String, String> headers, String userAgent);

    void setForceCache(boolean force);

    void setUrlAndUserAgent(String url, String userAgent);
}
