// Stand-in for the Kuaishou ad and content SDK (not served): a drama's episode page on a plain fragment.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;

public class KsContentPage {
    final KSTubeChannelData tube;
    private final Fragment fragment = new Fragment();
    PageListener pageListener;
    VideoListener videoListener;

    KsContentPage(KSTubeChannelData tube) { this.tube = tube; }

    public Fragment getFragment() { return fragment; }
    public void setPageListener(PageListener l) { pageListener = l; }
    public void setVideoListener(VideoListener l) { videoListener = l; }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public TubeData tubeData;
    }

    public static class TubeData {
        public String authorId, authorName, tubeName, coverUrl;
        public long tubeId, playCount;
        public int episodeNumber, totalEpisodeCount, freeEpisodeCount, unlockEpisodeCount;
        public boolean isFinished, isLocked;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);
        void onPageResume(ContentItem item);
        void onPagePause(ContentItem item);
        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);
        void onVideoPlayPaused(ContentItem item);
        void onVideoPlayResume(ContentItem item);
        void onVideoPlayCompleted(ContentItem item);
        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
