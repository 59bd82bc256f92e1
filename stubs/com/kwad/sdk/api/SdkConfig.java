// Stand-in for the Kuaishou ad and content SDK (not served): init settings.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId, appName, appKey, appWebKey;
    boolean showNotification, debug;
    KsCustomController controller;

    public static class Builder {
        private final SdkConfig c = new SdkConfig();
        public Builder appId(String s) { c.appId = s; return this; }
        public Builder appName(String s) { c.appName = s; return this; }
        public Builder appKey(String s) { c.appKey = s; return this; }
        public Builder appWebKey(String s) { c.appWebKey = s; return this; }
        public Builder showNotification(boolean b) { c.showNotification = b; return this; }
        public Builder debug(boolean b) { c.debug = b; return this; }
        public Builder customController(KsCustomController cc) { c.controller = cc; return this; }
        public SdkConfig build() { return c; }
    }
}
