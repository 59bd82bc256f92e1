/*
 * Callback contracts for a Ks drama page. PageHolder exposes the fragment to host, and the
 * listener interfaces report page lifecycle and playback for each DramaEpisode and ask whether an
 * episode is locked.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.DramaEpisode;

public interface GZKsContentPage {
    interface PageHolder {
        Fragment getFragment();
    }

    interface TubeContentPage extends PageHolder {
    }

    interface PageListener {
        void onPageEnter(DramaEpisode episode);

        void onPageResume(DramaEpisode episode);

        void onPagePause(DramaEpisode episode);

        void onPageLeave(DramaEpisode episode);
    }

    interface VideoListener {
        void onVideoPlayStart(DramaEpisode episode);

        void onVideoPlayPaused(DramaEpisode episode);

        void onVideoPlayResume(DramaEpisode episode);

        void onVideoPlayCompleted(DramaEpisode episode);

        void onVideoPlayError(DramaEpisode episode, int what, int extra);
    }

    interface InteractListener {
        boolean isEpisodeLocked(DramaEpisode episode);

        /**
         * The outcome comes back through callback: onRewardArrived, or onRewardFail with an int
         * code.
         */
        void showAdIfNeeded(Activity activity, DramaEpisode episode, RewardCallback callback);

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }
}
