// Stand-in for the Kuaishou ad and content SDK (not served): short-drama page settings.
package com.kwad.sdk.api.tube;

public class KSTubeParam {
    int freeEpisodeCount, unlockEpisodeCount;
    boolean showTitleBar, disableUnlockTipDialog, disableAutoOpenPlayPage;
    String userId, userName;

    public static KSTubeParam obtain() { return new KSTubeParam(); }

    public KSTubeParam setFreeEpisodeCount(int n) { freeEpisodeCount = n; return this; }
    public KSTubeParam setUnlockEpisodeCount(int n) { unlockEpisodeCount = n; return this; }
    public KSTubeParam setShowTitleBar(boolean b) { showTitleBar = b; return this; }
    public KSTubeParam setUserId(String s) { userId = s; return this; }
    public KSTubeParam setUserName(String s) { userName = s; return this; }
    public KSTubeParam setDisableUnLockTipDialog(boolean b) { disableUnlockTipDialog = b; return this; }
    public KSTubeParam setDisableAutoOpenPlayPage(boolean b) { disableAutoOpenPlayPage = b; return this; }
    public int getFreeEpisodeCount() { return freeEpisodeCount; }
    public int getUnlockEpisodeCount() { return unlockEpisodeCount; }
}
