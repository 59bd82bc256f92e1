// Stand-in for the Kuaishou ad and content SDK (not served): a short drama (tube).
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public String authorId = "", authorName = "", tubeName = "", coverUrl = "";
    public long tubeId, playCount;
    public int totalEpisodeCount, freeEpisodeCount, unlockEpisodeCount;
    public boolean isFinished;
}
