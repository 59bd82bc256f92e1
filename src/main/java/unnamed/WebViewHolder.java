/*
 * Holds a WebView and its WebViewListener through weak references, plus a strong Context, so the
 * holder alone does not keep the view or listener alive. The getters return null once a referent
 * is collected or after release. release marks the holder destroyed and drops every reference.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Weak, so getWebView can return null whenever nothing else references the view.
     */
    public WeakReference<WebView> webViewRef;

    public WeakReference<WebViewListener> listenerRef;
    /**
     * Strong reference, kept until release sets it to null.
     */
    public Context context;

    /**
     * Set to true only by release and never reset.
     */
    public boolean destroyed = false;

    /**
     * 构造函数，创建WebViewHolder实例
     * @param context 上下文对象
     * @param webView WebView对象
     * @param webListener WebViewListener对象
     */
    public WebViewHolder(Context context, WebView webView, WebViewListener webListener) {

        this.context = context;
        this.webViewRef = new WeakReference<WebView>(webView);
        this.listenerRef = new WeakReference<WebViewListener>(webListener);
    }

    /**
     * 获取WebViewListener实例
     * @return WebViewListener实例
     */
    public WebViewListener getListener() {
        long startTime = System.currentTimeMillis();
        WebViewListener listener = null;
        // The null check covers calls made after release, which sets listenerRef to null.
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 获取WebView实例
     * @return WebView实例
     */
    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    /**
     * 释放WebViewHolder资源
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        // A repeated call only sets the flag again, because the references are already null.
        destroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
