// Stand-in for the Baidu mobads SDK (not served): a plain content page view; requesting data reports its impression.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import java.util.Map;

public class CpuAdView extends RelativeLayout {
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;
    final CPUWebAdRequestParam param;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener l) {
        super(context);
        this.channelId = channelId;
        this.param = param;
        listener = l;
    }

    /**
     * Loads no page: it only reports a content impression with the channel id, where the Baidu SDK
     * loads its content web page.
     */
    public void requestData() { BDAdConfig.post(() -> { if (listener != null) listener.onContentImpression(String.valueOf(channelId)); }); }
    public boolean onKeyBackDown(int keyCode, KeyEvent event) { return false; }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String msg);
        void onAdClick();
        void onAdImpression(String id);
        void onContentClick();
        void onContentImpression(String id);
        void onExitLp();
        void onLpContentStatus(Map<String, Object> data);
    }
}
