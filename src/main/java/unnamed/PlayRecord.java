package unnamed;

// Play record reported for a drama (DramaNetModel.reportRecord); the drama id is set as id or idText, the episode as castId.
public class PlayRecord {
    public String id, idText, castType, lastUpdateTime, title;
    public Integer quality;
    public int castId, totalEpisode, episodeCount, unlockCurrent, source, sourceType, position;
    public long playTime;

    public String getDramaId() { return id != null ? id : idText; }

    public int getEpisodeId() { return castId; }
}
