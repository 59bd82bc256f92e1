/*
 * Base listener for drama playback events whose methods default to empty, so subclasses override
 * only what they need. checkEpisodeLocked returns false by default, meaning no episode is treated
 * as locked. onUnlockEpisode receives a RewardCallback whose onDramaRewardArrived the subclass can
 * call.
 */
package unnamed;

import java.util.Map;

public abstract class DramaDetailListener {
    public void onVideoStart(Map<String, Object> map) {}

    public void onVideoPause(Map<String, Object> map) {}

    public void onVideoResume(Map<String, Object> map) {}

    public void onVideoComplete(Map<String, Object> map) {}

    public void onVideoProgress(int progress, Map<String, Object> map) {}

    public void onSeek(int fromPosition, long toPosition) {}

    public boolean checkEpisodeLocked(DramaInfo dramaInfo, int episodeIndex, Map<String, Object> map) {
        return false;
    }

    public void onUnlockEpisode(DramaInfo dramaInfo, RewardCallback rewardCallback, Map<String, Object> map) {}

    public interface RewardCallback {
        void onDramaRewardArrived();
    }
}
