/*
 * Configures Android web views for bridge-based pages and routes URLs, scripts and posts through
 * them. Two setup paths exist. setupWebView applies settings and installs a WebViewClient that
 * defers to a PageCallback. initWebView applies a similar set of settings and also registers the
 * view in a static weak-reference list. That list, guarded by the class lock, is what
 * setBlockNetworkImages walks to switch image loading on each live registered view. Script helpers
 * funnel through runJs, which picks evaluateJavascript or a loadUrl fallback by API level, and the
 * URL helpers classify, validate or encode strings using decoded prefix and pattern constants.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {

    /**
     * Returned by encodeUrl when URLEncoder throws UnsupportedEncodingException.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Registered web views, held weakly so that image blocking can be toggled for all of them.
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Wraps data in an envelope object that holds two zero-valued fields and the payload under a
     * third key, then posts the envelope's UTF-8 bytes to url.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject data) {
        JSONObject root = new JSONObject();
        try {
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e2) {
            // A failed put is only logged; the body is still posted with whatever fields were
            // added before the failure.
            e2.printStackTrace();
        }

        byte[] body = root.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, body);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, body);
    }

    /**
     * Returns true for null and for any url starting with one of four decoded prefixes;
     * handleUrlIntent treats true as handled without launching anything.
     */
    private static boolean isExternalScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns file access, database and geolocation off and installs a client that forwards
     * page-finished and URL-override decisions to callback. If the view has no settings object, it
     * returns after applying only overscroll, debugging and the chrome client. Unlike initWebView,
     * it does not register the view, so setBlockNetworkImages never reaches it.
     */
    @TargetApi(value = 19)
    public static void setupWebView(final DWebView webView, boolean debug, final PageCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setWebContentsDebuggingEnabled exists from API 19 and is static, so debug applies to
        // every WebView in the process.
        if (Build.VERSION.SDK_INT >= 19) {
            DWebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings ws = webView.getSettings();
        if (ws == null) {
            return;
        }
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowContentAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);
        ws.setDatabaseEnabled(false);
        ws.setGeolocationEnabled(false);
        // Mixed content modes exist from API 21; compatibility mode lets some insecure
        // subresources load on secure pages.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeLegacyJsInterfaces(webView);
        DeviceInfo4.setChannelId(ws.getUserAgentString());
        ws.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // A null callback makes this client behave like a default WebViewClient; when
                // present, the callback runs before the superclass hook.
                if (callback != null) {
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading url itself; the default behaviour
                // applies only when the callback declines.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Returns true when url is dealt with outside the WebView. A url with either of two decoded
     * prefixes gets an intent only if it also ends with a decoded suffix; otherwise the result is
     * false and the WebView loads it. Urls accepted by isExternalScheme are reported as handled
     * with no intent. Every other url gets an intent, and a failed launch is still reported as
     * true. url must be non-null, because these startsWith calls run before isExternalScheme's
     * null check.
     */
    public static boolean handleUrlIntent(Context context, String url) {
        boolean httpLike = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (httpLike) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception e2) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (isExternalScheme(url)) {
            return true;
        } else {
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
                return true;
            } catch (Exception e3) {
                return true;
            }
        }
    }

    /**
     * Skips null views, null scripts and scripts that are empty after trimming; any exception from
     * the bridge call is logged rather than thrown.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView == null || script == null) {
                return;
            }
            if (TextUtils.isEmpty(script.trim())) {
                return;
            }
            webView.evaluateJavascript(script);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Acts only below API 17, where it removes three interfaces registered under decoded names; on
     * later versions it does nothing.
     */
    public static void removeLegacyJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callJsCallback(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prepends a decoded prefix to js. From API 19 the script runs through evaluateJavascript with
     * no result callback; on older versions the combined string is loaded as a URL instead.
     * webView must be non-null.
     */
    private static void runJs(DWebView webView, String js) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + js, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + js;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Null gives false; otherwise the result is true when script contains either of two decoded
     * substrings.
     */
    public static boolean containsAnyMarker(String script) {
        if (script == null) {
            return false;
        }
        return script.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || script.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Picks one of two decoded scripts according to state and runs it through runJs.
     */
    public static void setCallbackState(DWebView webView, boolean state) {
        String script = state
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        runJs(webView, script);
    }

    /**
     * Compiles the decoded pattern on each call and requires the whole trimmed url to match, not
     * just a prefix. A null url throws.
     */
    public static boolean isValidUrl(String url) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        return pattern.matcher(url.trim()).matches();
    }

    /**
     * A false result means the view had no history entry to return to.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void invokeJsHandler1(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void invokeJsHandler2(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detaches the view from its parent before clearing its children and destroying it. destroy
     * comes last because the view cannot be used after it.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15 && webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Returns a decoded prefix followed by url form-encoded by URLEncoder with a decoded charset
     * name. If that charset is unsupported, the error is logged and fallbackUrl is returned.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return fallbackUrl;
        }
    }

    /**
     * Registers webView at most once. Inside the class lock it creates the list lazily, collects
     * null and cleared references while scanning, and returns without adding if the same instance
     * is already present. Stale entries are removed after the loop, because removing them during
     * the for-each would throw ConcurrentModificationException. An early return for a duplicate
     * leaves the stale entries seen so far until a later call.
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> stale = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    stale.add(ref);
                } else if (ref.get() == null) {
                    stale.add(ref);
                } else if (ref.get() == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(stale);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Applies settings close to setupWebView's, but enables file access, database storage and
     * geolocation, sets no WebViewClient, and registers the view for setBlockNetworkImages. A null
     * view does nothing, and a missing settings object skips everything after the chrome client,
     * including registration.
     */
    @TargetApi(value = 19)
    public static void initWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            DWebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings ws = webView.getSettings();
        if (ws == null) {
            return;
        }
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);
        ws.setDatabaseEnabled(true);
        // The database lives in an app-private directory; getDir with mode 0 creates it if it is
        // absent.
        ws.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        ws.setGeolocationEnabled(true);
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeLegacyJsInterfaces(webView);
        EventSink.enableWebViewTracking(webView);
        DeviceInfo4.setChannelId(ws.getUserAgentString());
        ws.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * If the input starts with one decoded prefix, a second decoded prefix is put in front of it.
     * The result is returned unchanged when isValidUrl accepts it and passed through encodeUrl
     * otherwise.
     */
    public static String normalizeUrl(@NonNull String fallback) {
        String value = fallback;
        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
        }
        return isValidUrl(value) ? value : encodeUrl(value);
    }

    /**
     * Applies block to each live registered view and prunes null or cleared references in the same
     * pass. Nothing happens before the first addWebView call creates the list.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> stale = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    stale.add(ref);
                } else {
                    DWebView webView = ref.get();
                    if (webView == null) {
                        stale.add(ref);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViewRefs.removeAll(stale);
        }
    }

    /**
     * Hooks for the client that setupWebView installs; shouldOverrideUrl returning true claims the
     * URL so the WebView does not load it.
     */
    public interface PageCallback {

        boolean shouldOverrideUrl(WebView view, String url);

        void onPageFinished2(WebView view, String url);
    }
}
