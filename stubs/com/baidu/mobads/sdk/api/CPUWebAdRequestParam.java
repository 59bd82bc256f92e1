// Stand-in for the Baidu mobads SDK (not served): a content web page request.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    String city, userId, subChannelId;
    boolean darkMode;
    CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;

    public static class Builder {
        private final CPUWebAdRequestParam r = new CPUWebAdRequestParam();
        public Builder setCityIfLocalChannel(String s) { r.city = s; return this; }
        public Builder setCustomUserId(String s) { r.userId = s; return this; }
        public Builder setLpDarkMode(boolean b) { r.darkMode = b; return this; }
        public Builder setLpFontSize(CpuLpFontSize f) { r.fontSize = f; return this; }
        public Builder setSubChannelId(String s) { r.subChannelId = s; return this; }
        public CPUWebAdRequestParam build() { return r; }
    }
}
