// Stand-in for the Kuaishou ad and content SDK (not served): a drama's episode page on a plain fragment listing the episodes.
// When the page resumes (first episode) and when an episode is tapped it enters that episode, asks the tube page's interact
// listener whether it is locked (past the free count) and, if so, plays it once the listener's showAdIfNeeded gives it.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;

public class KsContentPage {
    final KsTubePage page;
    final KSTubeChannelData tube;
    private final EpisodeFragment fragment = new EpisodeFragment();
    PageListener pageListener;
    VideoListener videoListener;
    private boolean started;

    KsContentPage(KsTubePage page, KSTubeChannelData tube) { this.page = page; this.tube = tube; fragment.page = this; }

    public Fragment getFragment() { return fragment; }
    public void setPageListener(PageListener l) { pageListener = l; }
    public void setVideoListener(VideoListener l) { videoListener = l; }

    private ContentItem item(int episode) {
        ContentItem item = new ContentItem();
        item.id = tube.tubeId + "-" + episode;
        item.position = episode - 1;
        // Every episode gets a fixed 60-second duration here; the real SDK reports each video's
        // own length.
        item.videoDuration = 60_000;
        TubeData d = item.tubeData = new TubeData();
        d.authorId = tube.authorId; d.authorName = tube.authorName; d.tubeName = tube.tubeName; d.coverUrl = tube.coverUrl;
        d.tubeId = tube.tubeId; d.playCount = tube.playCount; d.isFinished = tube.isFinished; d.episodeNumber = episode;
        d.totalEpisodeCount = tube.totalEpisodeCount; d.freeEpisodeCount = tube.freeEpisodeCount; d.unlockEpisodeCount = tube.unlockEpisodeCount;
        d.isLocked = episode > tube.freeEpisodeCount;
        return item;
    }

    /**
     * Only onPageEnter and onVideoPlayStart are ever called in this stub; the real page also
     * reports resume, pause, leave, completion and errors as playback goes on.
     */
    void play(int episode) {
        ContentItem item = item(episode);
        KsTubePage.UnlockCallback start = () -> { started = true; if (videoListener != null) videoListener.onVideoPlayStart(item); };
        if (pageListener != null) pageListener.onPageEnter(item);
        KsTubePage.PageInteractListener l = page.interactListener;
        if (l != null && l.isEpisodeLocked(item)) l.showAdIfNeeded(fragment.getActivity(), item, start); else start.onRewardArrived();
    }

    public static class EpisodeFragment extends Fragment {
        KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // A list of episode numbers takes the place of the real SDK's video player.
            return KsTubePage.numbers(inflater.getContext(), page == null ? 0 : page.tube.totalEpisodeCount, n -> page.play((int) n));
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null && !page.started) page.play(1);
        }
    }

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
