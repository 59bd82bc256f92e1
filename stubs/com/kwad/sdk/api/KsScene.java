// Stand-in for the Kuaishou ad and content SDK (not served): an ad request.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final long posId;
    int adNum = 1, width;
    String bidResponse;
    Map<String, String> rewardExtra;

    private KsScene(long posId) { this.posId = posId; }

    public long getPosId() { return posId; }

    public static class Builder {
        private final KsScene s;
        public Builder(long posId) { s = new KsScene(posId); }
        public Builder adNum(int n) { s.adNum = n; return this; }
        public Builder width(int w) { s.width = w; return this; }
        public Builder setBidResponse(String r) { s.bidResponse = r; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> m) { s.rewardExtra = m; return this; }
        public KsScene build() { return s; }
    }
}
