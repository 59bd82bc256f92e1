/*
 * Puts a BaseWebView with JavaScript on across the whole frame and gives page scripts two bridge
 * objects: ContainerApi, which forwards each call to BridgeApi, and any WebInterface passed to
 * setWebPageCallback. Each loadUrl clears a failure flag that main-frame errors set and
 * shouldReload reports, leaving the owner to decide whether to load again. Back presses walk the
 * web view's history and report whether they moved.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

import org.json.JSONObject;

import unnamed.BridgeApi;
import unnamed.DisableTouchAreaReceiver;
import unnamed.ResultCallback2;
import unnamed.WebInterface;
import unnamed.WebPageCallback;
import wendu.dsbridge.CompletionHandler;

// Container around the page's web view: page load listener, back press, touch areas reported by the page; the page's JS calls reach
// the container's own calls (ContainerApi) and the interface it is handed.
public class QuanWebView extends FrameLayout implements DisableTouchAreaReceiver {
    public interface PageLoadListener { void onPageFinished(); }

    /**
     * Created in the constructor and never replaced; getWebView hands out this same instance.
     */
    private final BaseWebView webView;
    /**
     * Null until setWebPageCallback runs, and set back to null when that call passes null, as
     * CommonWebViewFragment does.
     */
    private WebPageCallback pageCallback;
    private ResultCallback2<Boolean> backPressCallback;
    /**
     * One slot for both setters, so the later call of either replaces the earlier listener.
     */
    private PageLoadListener pageLoadListener;
    /**
     * True once the main frame of the current load has failed; sub-resource errors leave it alone
     * and only loadUrl clears it.
     */
    private boolean loadFailed;

    public QuanWebView(Context context) { this(context, null); }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                // The field is read at each page finish, so a listener set after loading started
                // still hears of it.
                if (pageLoadListener != null) pageLoadListener.onPageFinished();
            }

            @Override public void onReceivedError(WebView view, WebResourceRequest r, WebResourceError e) {
                if (r.isForMainFrame()) loadFailed = true;
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.addJavascriptObject(new ContainerApi(), null);
    }

    // the container's own calls for its pages, served by BridgeApi
    public final class ContainerApi {
        /**
         * Holds the dialog the last showLoading returned; it goes back into the next showLoading
         * call and into dismissLoading, so both act on that dialog.
         */
        private LoadingV2Dialog loading;

        @JavascriptInterface public void showToast(JSONObject data) { BridgeApi.showToast(data); }

        @JavascriptInterface public void vibrate(JSONObject data) { BridgeApi.vibrate(data); }

        /**
         * getContext here is the enclosing container's context, since ContainerApi is an inner
         * class.
         */
        @JavascriptInterface public void canOpenUri(JSONObject data, CompletionHandler handler) { BridgeApi.canOpenUri(getContext(), data, handler); }

        @JavascriptInterface public void startDownload(JSONObject data) { BridgeApi.startDownload(data); }

        @JavascriptInterface public void navigateByUrl(JSONObject data, CompletionHandler handler) {
            BridgeApi.navigateByUrl(data, new NavCallback() {
                // The page's handler completes only when ARouter reports arrival; lost or
                // interrupted routes never complete it.
                @Override public void onArrival(Postcard postcard) { handler.complete(); }
            });
        }

        @JavascriptInterface public String getUserInfoJson() { return BridgeApi.getUserInfoJson(); }

        @JavascriptInterface public double getScreenRatio() { return BridgeApi.getScreenRatio(ActivityUtils.getActivityByContext(getContext())); }

        @JavascriptInterface public String getNetworkType() { return BridgeApi.getNetworkType(); }

        @JavascriptInterface public String signAndEncode(JSONObject data) { return BridgeApi.signAndEncode(data); }

        @JavascriptInterface public boolean isPackageInstalled(JSONObject data) { return BridgeApi.isPackageInstalled(data); }

        /**
         * The page's data is not passed on; only the context and the completion handler reach
         * BridgeApi.
         */
        @JavascriptInterface public void clearCache(JSONObject data, CompletionHandler handler) { BridgeApi.clearCache(getContext(), handler); }

        @JavascriptInterface public String getStorageValue(JSONObject data) { return BridgeApi.getStorageValue(data); }

        @JavascriptInterface public void setStorageValue(JSONObject data) { BridgeApi.setStorageValue(data); }

        @JavascriptInterface public boolean hasStorageKey(JSONObject data) { return BridgeApi.hasStorageKey(data); }

        @JavascriptInterface public void filterCachedFiles(JSONObject data, CompletionHandler handler) { BridgeApi.filterCachedFiles(data, handler); }

        @JavascriptInterface public void downloadFile(JSONObject data, CompletionHandler handler) { BridgeApi.downloadFile(data, handler); }

        @JavascriptInterface public void showLoading(JSONObject data) { loading = BridgeApi.showLoading(getContext(), loading, data); }

        @JavascriptInterface public void dismissLoading() { BridgeApi.dismissLoading(loading); }
    }

    public WebView getWebView() { return webView; }

    // this container has no refresh layout, loading or error view of its own
    public void enablePullToRefresh(boolean enable) { }

    public void setLoadingEnabled(boolean enable) { }

    public void setErrorViewEnabled(boolean enable) { }

    public void setWebPageCallback(WebInterface webInterface, WebPageCallback callback) {
        pageCallback = callback;
        if (webInterface != null) {
            // onCreate runs before the object is added, so the interface already holds the web
            // view and this container when the page first calls it.
            webInterface.onCreate(webView, this);
            webView.addJavascriptObject(webInterface, null);
        }
    }

    @Override
    public void setDisableTouchAreas(List<DisableTouchAreaBean> areas) {
        // Without a WebPageCallback the reported areas are dropped.
        if (pageCallback != null) pageCallback.onDisableTouchAreas(areas);
    }

    public void loadUrl(String url, boolean clearHistory) {
        // Cleared before the new request so a failure from an earlier page cannot make
        // shouldReload report true for this one.
        loadFailed = false;
        if (clearHistory) webView.clearHistory();
        webView.loadUrl(url);
    }

    public boolean shouldReload() { return loadFailed; }

    public void setBackPressCallback(ResultCallback2<Boolean> callback) { backPressCallback = callback; }

    public boolean onBackPressed() {
        // History is checked first: with nothing to go back to, the press is not consumed, the
        // callback gets false and a caller such as CommonWebViewFragment lets the host handle
        // back.
        boolean back = webView.canGoBack();
        if (back) webView.goBack();
        if (backPressCallback != null) backPressCallback.onResult(back);
        return back;
    }

    public void setPageLoadListener(PageLoadListener listener) { pageLoadListener = listener; }

    public void setWebLoadCallback(PageLoadListener callback) { pageLoadListener = callback; }
}
