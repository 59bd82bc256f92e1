// Stand-in for the CSJ content (short-drama) SDK (not served): drama detail parameters.
package com.bytedance.sdk.dp;

public class DPWidgetDramaDetailParams {
    long id;
    int index;
    DPDramaDetailConfig detailConfig;

    public static DPWidgetDramaDetailParams obtain() { return new DPWidgetDramaDetailParams(); }

    public DPWidgetDramaDetailParams id(long i) { id = i; return this; }
    public DPWidgetDramaDetailParams index(int i) { index = i; return this; }
    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig c) { detailConfig = c; return this; }
}
