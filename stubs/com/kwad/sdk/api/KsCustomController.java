// Stand-in for the Kuaishou ad and content SDK (not served): privacy switches the app overrides.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canUsePhoneState() { return true; }
    public boolean canUseOaid() { return true; }
    public boolean canReadInstalledPackages() { return true; }
    public String getAndroidId() { return null; }
    public String getImei() { return null; }
    public String getOaid() { return null; }
}
