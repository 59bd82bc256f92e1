// Stand-in for the CSJ content (short-drama) SDK (not served): init settings.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    boolean debug;

    public static class Builder {
        private final DPSdkConfig c = new DPSdkConfig();
        public Builder debug(boolean b) { c.debug = b; return this; }
        public DPSdkConfig build() { return c; }
    }
}
