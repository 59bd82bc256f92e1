// Stand-in for the CSJ ad SDK (not served): a plain feed ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) { super(context, slot); }
}
