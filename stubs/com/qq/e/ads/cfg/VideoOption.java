// Stand-in for the GDT/YLH ad SDK (not served): video play options.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted = true, detailPageMuted;
    int autoPlayPolicy;

    public static class Builder {
        private final VideoOption o = new VideoOption();
        public Builder setAutoPlayMuted(boolean b) { o.autoPlayMuted = b; return this; }
        public Builder setAutoPlayPolicy(int p) { o.autoPlayPolicy = p; return this; }
        public Builder setDetailPageMuted(boolean b) { o.detailPageMuted = b; return this; }
        public VideoOption build() { return o; }
    }
}
