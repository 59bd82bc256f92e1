// Stand-in for the CSJ ad SDK (not served): the init settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId, appName, data;
    boolean debug;
    TTCustomController controller;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();
        public Builder appId(String s) { c.appId = s; return this; }
        public Builder appName(String s) { c.appName = s; return this; }
        /**
         * This and the other setters that return at once drop their argument, unlike the SDK's
         * builder.
         */
        public Builder titleBarTheme(int t) { return this; }
        public Builder allowShowNotify(boolean b) { return this; }
        public Builder debug(boolean b) { c.debug = b; return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean b) { return this; }
        public Builder useTextureView(boolean b) { return this; }
        public Builder data(String s) { c.data = s; return this; }
        public Builder customController(TTCustomController cc) { c.controller = cc; return this; }
        public TTAdConfig build() { return c; }
    }
}
