// Stand-in for the CSJ ad SDK (not served): hands out the loader; bidding tokens are empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }

    public String getBiddingToken(AdSlot slot, boolean isSplash, int adType) { return ""; }
}
