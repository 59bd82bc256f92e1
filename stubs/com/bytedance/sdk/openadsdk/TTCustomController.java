// Stand-in for the CSJ ad SDK (not served): privacy switches the app overrides.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public boolean alist() { return true; }
}
