// Stand-in for the Baidu mobads SDK (not served): a content list request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    String city, userId, subChannelId;
    int listScene;
    boolean darkMode;
    CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;

    public static class Builder {
        private final CPUAdRequest r = new CPUAdRequest();
        public Builder setCityIfLocalChannel(String s) { r.city = s; return this; }
        public Builder setCustomUserId(String s) { r.userId = s; return this; }
        public Builder setListScene(int s) { r.listScene = s; return this; }
        public Builder setLpDarkMode(boolean b) { r.darkMode = b; return this; }
        public Builder setLpFontSize(CpuLpFontSize f) { r.fontSize = f; return this; }
        public Builder setSubChannelId(String s) { r.subChannelId = s; return this; }
        public CPUAdRequest build() { return r; }
    }
}
