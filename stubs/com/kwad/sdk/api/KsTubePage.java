// Stand-in for the Kuaishou ad and content SDK (not served): short-drama lists answer from a small catalogue of plain dramas; pages are plain fragments; the tube page lists the catalogue and reports a tapped tube; the episode pages it loads ask its interact listener before a locked episode plays.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongConsumer;

public class KsTubePage {
    /**
     * The catalogue is fixed at 20 dramas of 10 episodes each; the real SDK serves its own drama
     * library.
     */
    static final int CATALOGUE = 20, EPISODES = 10;
    final KsScene scene;
    final KSTubeParam param;
    private final TubeFragment fragment = new TubeFragment();
    PageInteractListener interactListener;
    TubeClickListener tubeClickListener;

    KsTubePage(KsScene scene, KSTubeParam param) { this.scene = scene; this.param = param; fragment.page = this; }

    KSTubeChannelData tube(long id) {
        KSTubeChannelData t = new KSTubeChannelData();
        t.tubeId = id;
        // Only id, name and episode counts are filled; author, cover and play-count fields stay
        // unset, unlike real channel data.
        t.tubeName = "drama " + id;
        t.totalEpisodeCount = EPISODES;
        t.freeEpisodeCount = param == null ? 0 : param.getFreeEpisodeCount();
        t.unlockEpisodeCount = param == null ? 0 : param.getUnlockEpisodeCount();
        return t;
    }

    public Fragment getFragment() { return fragment; }

    public void setPageInteractListener(PageInteractListener l) { interactListener = l; }

    public void setTubeClickListener(TubeClickListener l) { tubeClickListener = l; }

    public KsContentPage loadTubeContentPage(Object channelData) { return new KsContentPage(this, (KSTubeChannelData) channelData); }

    public void requestTube(int pageNo, int pageSize, KSTubeLoadListener l) {
        List<KSTubeChannelData> list = new ArrayList<>();
        long from = (long) Math.max(0, pageNo - 1) * pageSize;
        for (long i = from; i < CATALOGUE && i - from < pageSize; i++) list.add(tube(i + 1));
        KsAdSDK.post(() -> l.onSuccess(new KSTubeResult(list)));
    }

    public void requestTube(List<Long> ids, KSTubeLoadListener l) {
        List<KSTubeChannelData> list = new ArrayList<>();
        for (Long id : ids) list.add(tube(id));
        KsAdSDK.post(() -> l.onSuccess(new KSTubeResult(list)));
    }

    public interface PageInteractListener {
        boolean isEpisodeLocked(KsContentPage.ContentItem item);
        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, UnlockCallback callback);
    }

    public interface TubeClickListener {
        void onTubeClick(KSTubeChannelData tube);
    }

    public static class TubeFragment extends Fragment {
        KsTubePage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // Taps report a numbered drama; the real tube page shows the SDK's own drama feed.
            return numbers(inflater.getContext(), page == null ? 0 : CATALOGUE, id -> { if (page.tubeClickListener != null) page.tubeClickListener.onTubeClick(page.tube(id)); });
        }
    }

    // a list of the numbers 1..count; a tapped number is reported
    static View numbers(Context c, long count, LongConsumer tap) {
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        for (long n = 1; n <= count; n++) {
            long number = n;
            TextView item = new TextView(c);
            item.setText(String.valueOf(n));
            item.setOnClickListener(v -> tap.accept(number));
            list.addView(item);
        }
        return list;
    }

    public interface UnlockCallback {
        void onRewardArrived();
    }
}
