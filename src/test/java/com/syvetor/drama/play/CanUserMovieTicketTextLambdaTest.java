package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.DramaItem;
import unnamed.UserCenterData;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class CanUserMovieTicketTextLambdaTest {
    @Test
    public void episodesThatAreNotARunAreListedApart() {
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class);
        try {
            controller.create();
        } catch (RuntimeException hiddenRoute) {
            // the player fragment's route is a hidden string ARouter rejects; the screen's own views are in place
        }
        DramaPlayActivity activity = controller.get();
        UserCenterData unlocked = new UserCenterData();
        unlocked.currUnlockEpisodes = List.of(1, 12);
        new CanUserMovieTicketTextLambda(activity, DramaItem.Episode.create(1, false), unlocked).invoke(2);
        // the label's words around the numbers are hidden strings ("")
        assertEquals("1,12", activity.getTvFlUseMovieTicketLotteryAndLevelWithdrawUser().getText().toString());
    }
}
