// Stand-in for the Kuaishou ad and content SDK (not served): video play settings.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean landscape, soundEnable = true;

    public void setVideoSoundEnable(boolean b) { soundEnable = b; }

    public static class Builder {
        private final KsVideoPlayConfig c = new KsVideoPlayConfig();
        public Builder showLandscape(boolean b) { c.landscape = b; return this; }
        public KsVideoPlayConfig build() { return c; }
    }
}
