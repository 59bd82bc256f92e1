// Stand-in for the CSJ content (short-drama) SDK (not served): news feed callbacks (no-op defaults).
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import java.util.Map;

public abstract class IDPNewsListener {
    public boolean onDPNewsClickShare(Map<String, Object> map) { return false; }
    public List<Long> onDPNewsFilter(List<Map<String, Object>> list) { return null; }
    public View onDPStickView(Context context, ViewGroup parent) { return null; }
    public void onDPNewsDetailLoad() { }
    public void onDPRefreshStart() { }
    public void onDPRefreshFinish() { }
    public void onDPNewsFavor(Map<String, Object> map, IDPNativeData data) { }
    public void onDPNewsLike(Map<String, Object> map, IDPNativeData data) { }
    public void onDPNewsDetailEnter(Map<String, Object> map) { }
    public void onDPNewsDetailExit(Map<String, Object> map) { }
    public void onDPNewsDetailExitOnce(Map<String, Object> map) { }
    public void onDPNewsItemClick(Map<String, Object> map) { }
    public void onDPNewsOtherA(Map<String, Object> map) { }
    public void onDPNewsOtherB(Map<String, Object> map) { }
    public void onDPNewsOtherC(Map<String, Object> map) { }
    public void onDPNewsOtherD(Map<String, Object> map) { }
    public void onDPNewsOtherE(Map<String, Object> map) { }
    public void onDPNewsScrollTop(Map<String, Object> map) { }
    public void onDPNewsVideoDetailOrientation(Map<String, Object> map) { }
    public void onDPRelatedNewsClick(Map<String, Object> map) { }
    public void onDPVideoContinue(Map<String, Object> map) { }
    public void onDPVideoOver(Map<String, Object> map) { }
    public void onDPVideoPause(Map<String, Object> map) { }
    public void onDPVideoPlay(Map<String, Object> map) { }
}
