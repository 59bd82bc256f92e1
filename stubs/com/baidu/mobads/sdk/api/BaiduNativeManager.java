// Stand-in for the Baidu mobads SDK (not served): feed and express loads answer with one plain ad each.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) { this(context, adPlaceId, false); }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) { this.context = context; this.adPlaceId = adPlaceId; }

    public void setAppSid(String s) { appSid = s; }

    /**
     * Each feed load answers with one ad on the main thread and never fails, whereas the Baidu SDK
     * requests ads and may get none.
     */
    public void loadFeedAd(RequestParameters p, FeedAdListener l) { BDAdConfig.post(() -> l.onNativeLoad(Collections.singletonList(new XAdNativeResponse()))); }

    public void loadExpressAd(RequestParameters p, ExpressAdListener l) { BDAdConfig.post(() -> l.onNativeLoad(Collections.singletonList(new ExpressResponse(context, p)))); }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
}
