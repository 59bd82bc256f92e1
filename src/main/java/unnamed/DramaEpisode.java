/*
 * Data holder for one episode: id, position, duration, an untyped content item and a nested
 * KsDramaEpisode with drama, author, count and lock fields.
 */
package unnamed;

public class DramaEpisode {
    public String id;
    public int position;
    public long duration;
    public Object contentItem;
    public KsDramaEpisode episode;

    public static class KsDramaEpisode {
        public String authorId, authorName, dramaName, coverUrl, recommendation;
        public long dramaId, playCount;
        public int episodeNo, totalCount, freeEpisodeCount, unlockEpisodeCount;
        public boolean finished, locked;
    }
}
