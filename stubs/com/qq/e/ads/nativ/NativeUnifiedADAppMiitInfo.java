// Stand-in for the GDT/YLH ad SDK (not served): an app ad's publisher info.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    public String getAppName() { return ""; }
    public String getAuthorName() { return ""; }
    public String getPermissionsUrl() { return ""; }
    public String getPrivacyAgreement() { return ""; }
    public String getVersionName() { return ""; }
}
