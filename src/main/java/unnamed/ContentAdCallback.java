/*
 * Callbacks for each stage of a content-page ad, keyed by ContentAdType, plus a source name and a
 * signal that loading has finished.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

// Content-page ad callback; EmptyContentCallback is its no-op form.
public interface ContentAdCallback extends ErrorHandler {
    void onAdFailed(ContentAdType adType, String msg);
    void onAdDismissed();
    void onAdShow(ContentAdType adType);
    void onAdClick(ContentAdType adType);
    void onAdStart(ContentAdType adType);
    String getSourceName();
    void onLoaded();
}
