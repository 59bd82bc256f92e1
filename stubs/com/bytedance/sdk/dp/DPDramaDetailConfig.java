// Stand-in for the CSJ content (short-drama) SDK (not served): drama detail settings.
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Only listener is read here; the layout and tip settings change nothing on screen, unlike in the
 * SDK.
 */
public class DPDramaDetailConfig {
    final String mode;
    int bottomOffset, scriptTipsTopMargin;
    boolean infiniteScroll, hideLeftTopTips, hideMore;
    View.OnClickListener leftTopTipsClick;
    IDPDramaListener listener;

    private DPDramaDetailConfig(String mode) { this.mode = mode; }

    public static DPDramaDetailConfig obtain(String mode) { return new DPDramaDetailConfig(mode); }

    public DPDramaDetailConfig bottomOffset(int o) { bottomOffset = o; return this; }
    public DPDramaDetailConfig infiniteScrollEnabled(boolean b) { infiniteScroll = b; return this; }
    public DPDramaDetailConfig scriptTipsTopMargin(int m) { scriptTipsTopMargin = m; return this; }
    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener l) { hideLeftTopTips = hide; leftTopTipsClick = l; return this; }
    public DPDramaDetailConfig hideMore(boolean b) { hideMore = b; return this; }
    public DPDramaDetailConfig listener(IDPDramaListener l) { listener = l; return this; }
}
