// Stand-in for the CSJ content (short-drama) SDK (not served): drama detail callbacks (no-op defaults).
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {
    public void onDPPageChange(int position, Map<String, Object> map) { }
    public void onDPVideoPlay(Map<String, Object> map) { }
    public void onDPVideoPause(Map<String, Object> map) { }
    public void onDPVideoContinue(Map<String, Object> map) { }
    public void onDPVideoCompletion(Map<String, Object> map) { }
    public void onDPSeekTo(int position, long time) { }
    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) { }
    public void onDPVideoOver(Map<String, Object> map) { }
    public void onDPClose() { }
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) { return false; }

    public interface Callback {
        void onDramaRewardArrived();
    }
}
