package unnamed;

import java.util.Map;

import wendu.dsbridge.DWebView;

// Receiver of the app's analytics events (NoopEventSink drops them).
public interface EventSink {
    void onAppStart(Map<String, Object> params);
    void onAppStop(Map<String, Object> params);
    void onEvent(int type, String event, Map<String, Object> params);
    void onPageShow(Map<String, Object> params);
    void onPageHide(Map<String, Object> params);
    void onError(Map<String, Object> params);
    void onCrash(Map<String, Object> params);
    void onUserAction(Map<String, Object> params);
    void onCustom(Map<String, Object> params);
    void onFlush(Map<String, Object> params);

    // Web pages report through the app's own JS bridge; no separate web tracking is set up.
    static void enableWebViewTracking(DWebView webView) {
    }
}
