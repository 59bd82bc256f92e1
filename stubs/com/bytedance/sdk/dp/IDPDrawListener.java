// Stand-in for the CSJ content (short-drama) SDK (not served): draw feed callbacks (no-op defaults).
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPPageChange(int position) { }
    public void onDPVideoPlay(Map<String, Object> map) { }
    public void onDPVideoCompletion(Map<String, Object> map) { }
    public void onDPVideoOver(Map<String, Object> map) { }
    public void onDPRefreshFinish() { }
    public void onDPClose() { }
}
