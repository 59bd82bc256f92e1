/*
 * Checks the search screen. Typed text must show the clear button, and the result callback either
 * lists the found dramas or switches to the no-result text. Results are fed straight into
 * searchDramaResultCallback, and the main looper is drained before visibility and item counts are
 * read.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.main.Hidden;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import unnamed.DramaItem;
import unnamed.UserProfile;

/** J4: typing a key asks for tips, the found dramas are listed (or "no result"). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class DramaSearchActivityTest {
    /**
     * Builds a drama item of source type 3 whose top-drama config uses the given name as both its
     * name and its id and has 3 episodes. It is public and static, so other tests can use it too.
     */
    public static DramaItem drama(String name) {
        DramaItem item = new DramaItem();
        item.sourceType = 3;
        item.zpDrama = new UserProfile.ActivityConfig.TopDramaConfig();
        item.zpDrama.dramaName = name;
        item.zpDrama.dramaId = name;
        item.zpDrama.maxEpisodeNo = 3;
        return item;
    }

    @Test
    public void searchListsFoundDramasOrSaysNoResult() {
        DramaSearchActivity activity = Robolectric.buildActivity(DramaSearchActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.input_et)).setText("Sea");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_search_key_v).getVisibility());

        // Two dramas must show the result scroll view, hide the no-result text and give an adapter
        // count of 2.
        activity.searchDramaResultCallback(Arrays.asList(drama("Sea Wind"), drama("Red Sea")));
        ShadowLooper.idleMainLooper();
        RecyclerView results = activity.findViewById(R.id.search_result_recycler_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_scrollView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_result_tv).getVisibility());
        assertEquals(2, results.getAdapter().getItemCount());

        // An empty list must hide the result list and show the no-result text, even right after a
        // filled result was shown.
        activity.searchDramaResultCallback(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_result_tv).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }
}
