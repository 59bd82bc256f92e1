// Stand-in for the GDT/YLH ad SDK (not served): server-side reward check data.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    String userId, customData;

    public static class Builder {
        private final ServerSideVerificationOptions o = new ServerSideVerificationOptions();
        public Builder setUserId(String s) { o.userId = s; return this; }
        public Builder setCustomData(String s) { o.customData = s; return this; }
        public ServerSideVerificationOptions build() { return o; }
    }
}
