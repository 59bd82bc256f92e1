// Stand-in for the CSJ ad SDK (not served): an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, userId, mediaExtra, primeRit, bidAdm;
    int adCount = 1, imgWidth, imgHeight, orientation, nativeAdType, adloadSeq;
    float expressWidth, expressHeight;

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }

    public static class Builder {
        private final AdSlot s = new AdSlot();
        public Builder setCodeId(String id) { s.codeId = id; return this; }
        /**
         * Deep-link support is dropped here; the SDK's builder keeps it for the request.
         */
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setAdCount(int n) { s.adCount = n; return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.imgWidth = w; s.imgHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public Builder setUserID(String id) { s.userId = id; return this; }
        public Builder setMediaExtra(String e) { s.mediaExtra = e; return this; }
        public Builder setOrientation(int o) { s.orientation = o; return this; }
        public Builder setNativeAdType(int t) { s.nativeAdType = t; return this; }
        public Builder setPrimeRit(String r) { s.primeRit = r; return this; }
        public Builder setAdloadSeq(int q) { s.adloadSeq = q; return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String adm) { s.bidAdm = adm; return this; }
        public AdSlot build() { return s; }
    }
}
