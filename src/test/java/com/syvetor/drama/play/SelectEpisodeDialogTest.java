/*
 * Opens SelectEpisodeDialog over a plain FragmentActivity for a 25-episode drama whose first two
 * episodes are free, after feeding Profiles a member type. showPicker checks the tab split, and
 * firstPage finds the list of the shown TabEpisodePageFragment. Clicks on its rows are recorded
 * into calls through the play, unlock and close lambdas. The tests check which lambda a free or
 * locked row reaches, and whether the adapter treats member types 0 and 20 as a member.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.main.Hidden;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.search.DramaSearchActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;

/** J6 (+J7 rule): the picker pages episodes by 21; a free episode is played, a locked one asks to unlock; only a
 *  paying member sees every episode as open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class SelectEpisodeDialogTest {
    /**
     * Shared by every showPicker call within one test, so a second picker's click lands at the
     * next index.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Returns the list of the first TabEpisodePageFragment with a view, in the fragment manager's
     * order; it fails the test if none has one.
     */
    private RecyclerView firstPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabEpisodePageFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_content);
            }
        }
        throw new AssertionError("no episode page shown");
    }

    private FragmentActivity showPicker(int memberType) throws Exception {
        // The member type is the only profile field fed; the adapter's member flag is expected to
        // follow it.
        Profiles.feed("{\"configInfo\":{},\"memberInfo\":{\"userMemberInfo\":{\"memberType\":" + memberType + "}}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaItem drama = DramaSearchActivityTest.drama("Sea Wind");
        drama.zpDrama.maxEpisodeNo = 25;
        drama.zpDrama.current = 1;
        drama.episodes = new ArrayList<>();
        // Episode.create(i, i > 2) locks every episode from 3 on, so adapter positions 0 and 1 are
        // free.
        for (int i = 1; i <= 25; i++) drama.episodes.add(DramaItem.Episode.create(i, i > 2));
        SelectEpisodeDialog dialog = SelectEpisodeDialog.DialogLauncher.show(activity, drama,
                (index, episode, d) -> { calls.add("play " + index); return Unit.INSTANCE; },
                (index, episode, d) -> { calls.add("unlock " + index); return Unit.INSTANCE; },
                d -> { calls.add("closed"); return Unit.INSTANCE; });
        // Idled so the dialog's tabs and first page are built before they are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((TabLayout) dialog.findViewById(R.id.tab_episode_layout)).getTabCount());
        // 25 episodes at 21 per page: 1-21 on the first tab, 22-25 on the second.
        assertEquals("22-25", ((TabLayout) dialog.findViewById(R.id.tab_episode_layout)).getTabAt(1).getText().toString());
        return activity;
    }

    @Test
    public void freeEpisodePlaysLockedEpisodeAsksToUnlock() throws Exception {
        RecyclerView page = firstPage(showPicker(0));
        TabEpisodePageFragment.TabEpisodePageAdapter adapter = (TabEpisodePageFragment.TabEpisodePageAdapter) page.getAdapter();
        assertFalse(adapter.getMemberUserWhetherItWorks());
        assertEquals(21, adapter.getItemCount());
        // Adapter position 1 is episode 2, which is free, so the play lambda gets index 2.
        page.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("play 2", calls.get(0));

        // A second picker in a new activity; calls keeps the first entry, so this answer is at
        // index 1.
        page = firstPage(showPicker(0));
        // Position 4 is episode 5, which is locked, so the unlock lambda is called instead.
        page.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("unlock 5", calls.get(1));
    }

    @Test
    public void onlyAnActiveMemberSeesEveryEpisodeOpen() throws Exception {
        // Member type 20 is expected to turn the adapter's flag on, where 0 left it off.
        assertTrue(((TabEpisodePageFragment.TabEpisodePageAdapter) firstPage(showPicker(20)).getAdapter()).getMemberUserWhetherItWorks());
    }
}
