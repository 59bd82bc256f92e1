package com.syvetor.drama.play.csj;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.DramaItem;

/** J7 on the CSJ play screen: the unlock answer opens the episode it was asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class EpisodeUnlockedActionTest {
    @Test
    public void theAnswerUnlocksTheEpisodeItWasAskedFor() {
        DramaItem drama = new DramaItem();
        drama.episodes = List.of(DramaItem.Episode.create(1, false), DramaItem.Episode.create(2, true), DramaItem.Episode.create(3, true));
        drama.sourceId = 3; // the user has moved on to episode 3 before the answer for episode 2 came
        new EpisodeUnlockedAction(new CSJDramaPlayFragment(), drama, 2).invoke(0);
        assertFalse(drama.getEpisode(2).locked);
        assertTrue(drama.getEpisode(3).locked);
    }
}
