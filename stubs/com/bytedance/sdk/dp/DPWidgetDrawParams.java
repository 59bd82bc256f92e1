// Stand-in for the CSJ content (short-drama) SDK (not served): draw-video feed parameters.
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Only listener reaches the widget here, for page changes; the other settings, closeListener and
 * adListener go unused, unlike in the SDK.
 */
public class DPWidgetDrawParams {
    boolean enableRefresh, showGuide, hideFollow, hideChannelName, hideClose;
    int progressBarStyle, contentType, channelType;
    View.OnClickListener closeListener;
    IDPDrawListener listener;
    IDPAdListener adListener;

    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }

    public DPWidgetDrawParams enableRefresh(boolean b) { enableRefresh = b; return this; }
    public DPWidgetDrawParams progressBarStyle(int s) { progressBarStyle = s; return this; }
    public DPWidgetDrawParams drawContentType(int t) { contentType = t; return this; }
    public DPWidgetDrawParams drawChannelType(int t) { channelType = t; return this; }
    public DPWidgetDrawParams showGuide(boolean b) { showGuide = b; return this; }
    public DPWidgetDrawParams hideFollow(boolean b) { hideFollow = b; return this; }
    public DPWidgetDrawParams hideChannelName(boolean b) { hideChannelName = b; return this; }
    public DPWidgetDrawParams hideClose(boolean b, View.OnClickListener l) { hideClose = b; closeListener = l; return this; }
    public DPWidgetDrawParams listener(IDPDrawListener l) { listener = l; return this; }
    public DPWidgetDrawParams adListener(IDPAdListener l) { adListener = l; return this; }
}
