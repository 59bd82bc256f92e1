// Stand-in for the Baidu mobads SDK (not served): the video view of a native ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class XNativeView extends RelativeLayout {
    NativeResponse item;
    boolean showProgress;

    public XNativeView(Context context) { super(context); }

    public void setNativeItem(NativeResponse r) { item = r; }
    public void render() { if (item != null) item.recordImpression(this); }
    public void setShowProgress(boolean b) { showProgress = b; }
    public void setProgressBarColor(int c) { }
    public void setProgressBackgroundColor(int c) { }
    public void setProgressHeightInDp(int dp) { }
}
