/*
 * Episode entry that pairs play and cover URLs with its DramaItem.Episode and index; getPlayUrl
 * and setPlayUrl read and write url, and the final State holds a mutable cached flag.
 */
package unnamed;

public class EpisodeItem {
    public String url;
    public String coverUrl;
    public DramaItem.Episode episode;
    public int index;
    public final State state = new State();

    public String getPlayUrl() { return url; }
    public void setPlayUrl(String playUrl) { url = playUrl; }

    public static class State {
        public boolean cached;
    }
}
