/*
 * Intercepts WebView resource requests and answers them from an offline directory, from
 * AssetLoader, or through an OkHttp client with a disk cache. The constructor copies every setting
 * from Builder, builds the OkHttp client, and initialises AssetLoader only when a cache base URL
 * is set. interceptRequest and interceptRequest2 both lead into interceptAndCache. That method
 * filters by cache type, URL prefix, UrlFilter and extension, then tries the three sources in that
 * order. The load methods and the two URL setters record the page URL, its origin and the user
 * agent, which buildHeaders later adds to requests that come through interceptRequest.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.syvetor.web.webviewcache.GZCacheType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebCacheClient implements WebCacheApi {
    /**
     * interceptAndCache sets this header to a GZCacheType ordinal for HTML pages and for URLs
     * ending in one decoded suffix.
     */
    public static final String CACHE_HEADER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private File cacheDir, offlineDir;
    private long cacheSize, connectTimeout, readTimeout;
    private GZCacheType cacheType;
    private boolean reportEnabled, trustAllHostnames;
    private UrlFilter urlFilter;
    private CacheExtensionConfig cacheExtensionConfig;
    private SSLSocketFactory sslSocketFactory;
    private String cacheBaseUrl;
    private Dns dns;
    private boolean enableResourceCache;
    private X509TrustManager trustManager;
    private OkHttpClient httpClient;
    /**
     * Page state written by the load methods and the URL setters; it starts empty, so buildHeaders
     * adds none of these headers until a valid URL has been recorded.
     */
    private String currentOrigin, currentUrl, userAgent;
    private Context context;

    /**
     * The defaults assigned first are all overwritten from builder. buildHttpClient must come
     * after the copying because it reads cacheDir, cacheSize, the timeouts, the SSL settings and
     * dns.
     */
    public WebCacheClient(Builder builder) {
        cacheBaseUrl = null;
        trustAllHostnames = false;
        sslSocketFactory = null;
        trustManager = null;
        dns = null;
        enableResourceCache = false;
        httpClient = null;
        currentOrigin = "";
        currentUrl = "";
        userAgent = "";
        cacheExtensionConfig = Builder.getCacheExtensionConfig(builder);
        cacheDir = Builder.getCacheDir(builder);
        offlineDir = Builder.getOfflineDir(builder);
        cacheSize = Builder.getCacheSize(builder);
        cacheType = Builder.getCacheType(builder);
        connectTimeout = Builder.getConnectTimeout(builder);
        readTimeout = Builder.getReadTimeout(builder);
        context = Builder.getContext(builder);
        reportEnabled = Builder.isReportEnabled(builder);
        cacheBaseUrl = Builder.getCacheBaseUrl(builder);
        trustManager = Builder.getTrustManager(builder);
        sslSocketFactory = Builder.getSslSocketFactory(builder);
        trustAllHostnames = Builder.isTrustAllHostnames(builder);
        urlFilter = Builder.getUrlFilter(builder);
        enableResourceCache = Builder.isEnableResourceCache(builder);
        dns = Builder.getDns(builder);
        buildHttpClient();
        // AssetLoader gets a base path only when one was configured; interceptAndCache checks the
        // same condition before calling openPath.
        if (hasCacheBaseUrl()) {
            initCacheManager();
        }
    }

    private void initCacheManager() {
        AssetLoader.getInstance().init(context).setBasePath(cacheBaseUrl).setFiltered(enableResourceCache);
    }

    private boolean hasCacheBaseUrl() {
        return cacheBaseUrl != null;
    }

    private void buildHttpClient() {
        // OkHttp's disk cache lives in cacheDir, bounded by cacheSize bytes; the Builder default
        // is 104857600, which is 100 MiB.
        Cache cache = new Cache(cacheDir, cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache);
        // Both timeouts are counted in seconds, 20 each unless the Builder changed them.
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS).readTimeout(readTimeout, TimeUnit.SECONDS).addNetworkInterceptor(new CacheHeaderInterceptor());
        if (trustAllHostnames) {
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String str, SSLSession sSLSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
                }
            });
        }
        SSLSocketFactory sSLSocketFactory = sslSocketFactory;
        // A custom socket factory is applied only together with its trust manager;
        // Builder.setSslSocketFactory already refuses to store one without the other.
        if (sSLSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sSLSocketFactory, trustManager);
        }
        Dns dns = this.dns;
        if (dns != null) {
            builder.dns(dns);
        }
        httpClient = builder.build();
    }

    /**
     * Checks run in this order: empty, prefix, filter, suffix, extension. A URL with the decoded
     * suffix is accepted without an extension lookup, and one with no extension is rejected;
     * otherwise CacheExtensionConfig decides.
     */
    private boolean isCacheableUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (!str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        UrlFilter urlFilter = this.urlFilter;
        // A null filter lets every URL through; a filter that is set can only reject.
        if (urlFilter != null && !urlFilter.accept(str)) {
            return false;
        }
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        String extension = UrlHelper.getExtension(str);
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        return cacheExtensionConfig.canCache(extension);
    }

    /**
     * Each call makes a new map, so the CACHE_HEADER_KEY that interceptAndCache adds later never
     * stays behind between requests; empty page values are left out.
     */
    private Map<String, String> buildHeaders() {
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(currentOrigin)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentOrigin);
        }
        if (!TextUtils.isEmpty(currentUrl)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUrl);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
        }
        return hashMap;
    }

    /**
     * Returns null so that WebView loads the resource itself. That happens for the NORMAL cache
     * type, a URL that cannot be cached, a 504 while offline, a rejected status or an IOException.
     * A non-null response replaces WebView's own load.
     */
    private WebResourceResponse interceptAndCache(String str, Map<String, String> map) {
        InputStream inputStream;
        File cachedFile;
        String str2;
        if (cacheType == GZCacheType.NORMAL) {
            return null;
        }
        if (!isCacheableUrl(str)) {
            return null;
        }
        // A file found under offlineDir comes first, ahead of AssetLoader and the network.
        if (hasOfflineDir() && (cachedFile = OfflineCacheManager.getInstance().getCachedFile(offlineDir, str)) != null) {
            DebugLog.logDebugIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str), reportEnabled);
            String mimeType = UrlHelper.getMimeType(str);
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(cachedFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return new WebResourceResponse(mimeType, "", fileInputStream);
        }
        if (hasCacheBaseUrl() && (inputStream = AssetLoader.getInstance().openPath(str)) != null) {
            DebugLog.logDebugIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str), reportEnabled);
            return new WebResourceResponse(UrlHelper.getMimeType(str), "", inputStream);
        }
        Request.Builder url = new Request.Builder().url(str);
        // HTML pages carry the current cacheType ordinal. A URL with the decoded suffix then
        // overwrites the same key with GZ_REVIEW_FORCE's ordinal, because put replaces the earlier
        // value.
        if (cacheExtensionConfig.isHtml(UrlHelper.getExtension(str))) {
            map.put(CACHE_HEADER_KEY, String.valueOf(cacheType.ordinal()));
        }
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            map.put(CACHE_HEADER_KEY, String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()));
        }
        addHeaders(url, map);
        // With no connection, FORCE_CACHE makes OkHttp answer only from its cache, and it returns
        // a 504 when nothing is stored.
        if (!NetworkUtils.isNetworkConnected(context)) {
            url.cacheControl(CacheControl.FORCE_CACHE);
        }
        Request build = url.build();
        // For suffix URLs the cache control is replaced: FORCE_NETWORK when connected and
        // FORCE_CACHE when not. The check here uses the application context from AppUtils2.
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!NetworkUtils.isNetworkConnected(AppUtils2.getApplication())) {
                build = build.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            } else {
                build = build.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
            }
        }
        try {
            Response execute = httpClient.newCall(build).execute();
            // A non-null cacheResponse means OkHttp used its cached copy, possibly after
            // revalidation; only the log message differs.
            if (execute.cacheResponse() != null) {
                DebugLog.logDebugIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str), reportEnabled);
            } else {
                DebugLog.logDebugIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str), reportEnabled);
            }
            String mimeType2 = UrlHelper.getMimeType(str);
            WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType2, "", execute.body().byteStream());
            // A 504 while offline means the forced cache lookup found nothing, so null hands the
            // request back to WebView.
            if (execute.code() == 504 && !NetworkUtils.isNetworkConnected(context)) {
                return null;
            }
            // setStatusCodeAndReasonPhrase and setResponseHeaders exist from API 21. Below that,
            // only the mime type and stream are returned. An empty reason phrase is replaced by a
            // decoded default because WebResourceResponse rejects empty phrases.
            if (Build.VERSION.SDK_INT >= 21) {
                String message = execute.message();
                if (TextUtils.isEmpty(message)) {
                    str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str2 = message;
                }
                try {
                    // Status codes that WebResourceResponse refuses make it throw; returning null
                    // then falls back to WebView's own load.
                    webResourceResponse.setStatusCodeAndReasonPhrase(execute.code(), str2);
                } catch (Exception e) {
                    return null;
                }
                webResourceResponse.setResponseHeaders(NetworkUtils.convertHeaders(execute.headers().toMultimap()));
            }
            return webResourceResponse;
        } catch (IOException e3) {
            e3.printStackTrace();
            return null;
        }
    }

    private boolean hasOfflineDir() {
        return offlineDir != null;
    }

    @Override
    public void setCurrentUrl(String str, Map<String, String> map, String str2) {
        // The map argument is not used; an invalid URL leaves all three page values unchanged.
        if (!isValidUrl(str)) {
            return;
        }
        currentUrl = str;
        currentOrigin = NetworkUtils.getOrigin(str);
        userAgent = str2;
    }

    /**
     * Uses addHeader, so a name already on the builder gets a second value instead of being
     * replaced; a null map adds nothing.
     */
    public void addHeaders(Request.Builder builder, Map<String, String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public InputStream openCachedStream(String str) {
        // Delegates to CacheStreams with the same cacheDir that backs the OkHttp cache.
        return CacheStreams.openStream(cacheDir, str);
    }

    @Override
    public void loadUrl(WebView webView, String str) {
        if (!isValidUrl(str)) {
            return;
        }
        webView.loadUrl(str);
        SensorsDataAutoTrackHelper.loadUrl2(webView, str);
        // The page state is read back from the WebView through getUrl and its settings, not taken
        // from str.
        currentUrl = webView.getUrl();
        currentOrigin = NetworkUtils.getOrigin(currentUrl);
        userAgent = webView.getSettings().getUserAgentString();
    }

    @Override
    public WebResourceResponse interceptRequest(String str) {
        // Headers come from the recorded page state here, while interceptRequest2 passes the
        // WebView request's own headers.
        return interceptAndCache(str, buildHeaders());
    }

    /**
     * true selects FORCE and false selects NORMAL, which makes interceptAndCache return null for
     * every request; any other type set through Builder is replaced.
     */
    @Override
    public void setForceCache(boolean z) {
        if (z) {
            cacheType = GZCacheType.FORCE;
        } else {
            cacheType = GZCacheType.NORMAL;
        }
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public void clearWebCache() {
        // Calls AssetLoader.preload and leaves cacheDir as it is; clearAllCache is the method that
        // deletes files.
        AssetLoader.getInstance().preload();
    }

    @Override
    public void setUrlAndUserAgent(String str, String str2) {
        if (!isValidUrl(str)) {
            return;
        }
        currentUrl = str;
        currentOrigin = NetworkUtils.getOrigin(str);
        userAgent = str2;
    }

    @Override
    @TargetApi(value = 21)
    public WebResourceResponse interceptRequest2(WebResourceRequest webResourceRequest) {
        return interceptAndCache(webResourceRequest.getUrl().toString(), webResourceRequest.getRequestHeaders());
    }

    @Override
    public void clearAllCache() {
        // Deletes the files under cacheDir and then resets AssetLoader.
        FileUtils.deleteFiles(cacheDir.getAbsolutePath(), false);
        AssetLoader.getInstance().reset();
    }

    @Override
    public void loadUrlWithHeaders(WebView webView, String str, Map<String, String> map) {
        if (!isValidUrl(str)) {
            return;
        }
        webView.loadUrl(str, map);
        SensorsDataAutoTrackHelper.loadUrl2(webView, str, map);
        currentUrl = webView.getUrl();
        currentOrigin = NetworkUtils.getOrigin(currentUrl);
        userAgent = webView.getSettings().getUserAgentString();
    }

    public boolean isValidUrl(String str) {
        // URLUtil.isValidUrl returns false for null or empty strings and for unrecognised schemes,
        // which makes every caller here skip its update.
        return URLUtil.isValidUrl(str);
    }

    /**
     * Defaults are 20 s timeouts, a 100 MiB cache, reporting on and the FORCE cache type. Most
     * setters ignore null or out-of-range values and keep what was there before.
     */
    public static class Builder {
        private File cacheDir;
        private Context context;
        private File offlineDir;
        private UrlFilter urlFilter;
        private long connectTimeout = 20;
        private long readTimeout = 20;
        private long cacheSize = 104857600;
        private boolean reportEnabled = true;
        private GZCacheType cacheType = GZCacheType.FORCE;
        private boolean trustAllHostnames = false;
        private SSLSocketFactory sslSocketFactory = null;
        private X509TrustManager trustManager = null;
        private String cacheBaseUrl = null;
        private CacheExtensionConfig cacheExtensionConfig;
        private boolean enableResourceCache = false;
        private Dns dns = null;

        public Builder(Context context) {
            this.context = context;
            // The default cache directory is a subdirectory, with a decoded name, of the app's
            // cache directory.
            this.cacheDir = new File(context.getCacheDir().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.cacheExtensionConfig = new CacheExtensionConfig();
        }

        /**
         * These static accessors let the WebCacheClient constructor read the Builder's private
         * fields.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static long getCacheSize(Builder builder) {
            return builder.cacheSize;
        }

        public static GZCacheType getCacheType(Builder builder) {
            return builder.cacheType;
        }

        public static boolean isTrustAllHostnames(Builder builder) {
            return builder.trustAllHostnames;
        }

        public static boolean isReportEnabled(Builder builder) {
            return builder.reportEnabled;
        }

        public static File getCacheDir(Builder builder) {
            return builder.cacheDir;
        }

        public static UrlFilter getUrlFilter(Builder builder) {
            return builder.urlFilter;
        }

        public static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static SSLSocketFactory getSslSocketFactory(Builder builder) {
            return builder.sslSocketFactory;
        }

        public static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static File getOfflineDir(Builder builder) {
            return builder.offlineDir;
        }

        public static String getCacheBaseUrl(Builder builder) {
            return builder.cacheBaseUrl;
        }

        public static X509TrustManager getTrustManager(Builder builder) {
            return builder.trustManager;
        }

        public static Dns getDns(Builder builder) {
            return builder.dns;
        }

        public static CacheExtensionConfig getCacheExtensionConfig(Builder builder) {
            return builder.cacheExtensionConfig;
        }

        public static boolean isEnableResourceCache(Builder builder) {
            return builder.enableResourceCache;
        }

        public Builder setConnectTimeout(long j) {
            // Negative values are ignored. Zero is accepted and reaches OkHttp, where a timeout of
            // 0 means no timeout.
            if (j >= 0) {
                this.connectTimeout = j;
            }
            return this;
        }

        public Builder setReadTimeout(long j) {
            if (j >= 0) {
                this.readTimeout = j;
            }
            return this;
        }

        public Builder setCacheSize(long j) {
            // Sizes of 1024 or less are ignored; for example, setCacheSize(1024) keeps 104857600.
            if (j > 1024) {
                this.cacheSize = j;
            }
            return this;
        }

        public Builder setCacheDir(File file) {
            if (file != null) {
                this.cacheDir = file;
            }
            return this;
        }

        public Builder setReportEnabled(boolean z) {
            this.reportEnabled = z;
            return this;
        }

        public Builder setOfflineDir(File file) {
            if (file != null) {
                this.offlineDir = file;
            }
            return this;
        }

        public Builder setSslSocketFactory(SSLSocketFactory sSLSocketFactory, X509TrustManager x509TrustManager) {
            // Both must be non-null; otherwise neither is stored and the OkHttp default TLS setup
            // stays in place.
            if (sSLSocketFactory != null && x509TrustManager != null) {
                this.sslSocketFactory = sSLSocketFactory;
                this.trustManager = x509TrustManager;
            }
            return this;
        }

        public Builder setCacheType(GZCacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setTrustAllHostnames() {
            this.trustAllHostnames = true;
            return this;
        }

        public Builder setCacheBaseUrl(String str) {
            if (str != null) {
                this.cacheBaseUrl = str;
            }
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig cacheExtensionConfig) {
            if (cacheExtensionConfig != null) {
                this.cacheExtensionConfig = cacheExtensionConfig;
            }
            return this;
        }

        public Builder setEnableResourceCache(boolean z) {
            this.enableResourceCache = z;
            return this;
        }

        /**
         * Unlike the other setters, setDns and setUrlFilter return void and so cannot be chained;
         * null means no custom resolver or filter.
         */
        public void setDns(Dns dns) {
            this.dns = dns;
        }

        public void setUrlFilter(UrlFilter urlFilter) {
            this.urlFilter = urlFilter;
        }

        /**
         * Each call builds a new client with its own OkHttpClient, all using this Builder's
         * cacheDir.
         */
        public WebCacheApi build2() {
            return new WebCacheClient(this);
        }
    }
}
