// Stand-in for the CSJ content (short-drama) SDK (not served): news feed parameters.
package com.bytedance.sdk.dp;

/**
 * Only listener reaches the widget; the rest go unused here.
 */
public class DPWidgetNewsParams {
    String channelCategory;
    boolean showRefreshAnim;
    IDPNewsListener listener;
    IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() { return new DPWidgetNewsParams(); }

    public DPWidgetNewsParams channelCategory(String c) { channelCategory = c; return this; }
    public DPWidgetNewsParams showRefreshAnim(boolean b) { showRefreshAnim = b; return this; }
    public DPWidgetNewsParams listener(IDPNewsListener l) { listener = l; return this; }
    public DPWidgetNewsParams adListener(IDPAdListener l) { adListener = l; return this; }
}
