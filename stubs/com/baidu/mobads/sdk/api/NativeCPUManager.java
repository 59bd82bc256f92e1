// Stand-in for the Baidu mobads SDK (not served): a content list load answers with a page of plain items.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize = 10, timeout;
    CPUAdRequest request;

    public NativeCPUManager(Context context, String appSid, CPUAdListener l) { listener = l; }

    public void setPageSize(int n) { pageSize = n; }
    public void setRequestParameter(CPUAdRequest r) { request = r; }
    public void setRequestTimeoutMillis(int ms) { timeout = ms; }

    /**
     * Page, channel, request and timeout are ignored and no error is reported: each load gives
     * pageSize blank items, none if it is 0.
     */
    public void loadAd(int page, int channelId, boolean showAd) {
        List<IBasicCPUData> list = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) list.add(new IBasicCPUData() { });
        BDAdConfig.post(() -> listener.onAdLoaded(list));
    }

    public interface DataPostBackListener {
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String msg, int code);
        void onDisLikeAdClick(int position, String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onExitLp();
        void onLpCustomEventCallBack(HashMap<String, Object> event, DataPostBackListener l);
    }
}
