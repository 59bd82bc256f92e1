package unnamed;

import wendu.dsbridge.DWebView;

// A JS interface object bound to a page's web view.
public interface WebInterface {
    void onCreate(DWebView webView, InjectJSContainer injectJSContainer);

    void onDestroy(DWebView webView);
}
