// Stand-in for the CSJ ad SDK (not served): a plain draw (full-screen feed) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    boolean canInterrupt;

    TTDrawFeedAd(Context context, AdSlot slot) { super(context, slot); }

    public void setActivityForDownloadApp(Activity a) { }
    public void setCanInterruptVideoPlay(boolean b) { canInterrupt = b; }
}
