package com.syvetor.drama.play.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.kwad.sdk.api.KsContentPage;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.DramaPlayCallBackImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import unnamed.TubeInfo;

/** J7 on the Kuaishou play screen: the episode page asks the app's lock check before a locked episode plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class KSDramaPlayFragmentTest {
    private static final String NO_TICKET = "{\"configInfo\":{},\"userMode\":\"a\",\"balanceInfo\":{\"balance\":1.0},\"currMovieTicket\":0,"
        + "\"userStatisticalData\":{\"totalAddTicketTimes\":1},\"memberInfo\":{\"userMemberInfo\":{\"memberType\":%d}}}";

    /** The play screen with the KS player for a Kuaishou drama, as initDrama sets it up for source type 2 (the keyword that forces
     *  the own player and the player's route are hidden strings, so the test hands the KS player in). */
    private static DramaPlayActivity open(int memberType) throws Exception {
        Hidden.mode(1);
        Profiles.feed(String.format(NO_TICKET, memberType));
        List<TubeInfo> tube = new ArrayList<>();
        ComponentManager.getInstance().getDramaKSService().requestKsDrama(RuntimeEnvironment.getApplication(), 0L, 1L, t -> { tube.add(t); return Unit.INSTANCE; });
        Profiles.await(() -> !tube.isEmpty());
        DataCenter.Companion.getInstance().setTubeInfo(tube.get(0)); // as openRedPacketDrama does
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class);
        try {
            controller.create();
        } catch (RuntimeException hiddenRoute) {
            // the player fragment's route is a hidden string ARouter rejects
        }
        DramaPlayActivity activity = controller.get();
        KSDramaPlayFragment player = new KSDramaPlayFragment();
        player.setArguments(new Bundle()); // as ARouter's navigation hands it
        activity.setKsDramaPlayFragment(player);
        player.setDramaPlayCallBack(new DramaPlayCallBackImpl(activity));
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_play_container, player).commitNow();
        controller.start().resume();
        return activity;
    }

    @Test
    public void aLockedEpisodeOpensTheUnlockDialogForANonMember() throws Exception {
        DramaPlayActivity activity = open(0);
        Profiles.await(() -> activity.getUnlockDramaDialog().isShowing());
    }

    @Test
    public void aMemberIsNotAskedToUnlock() throws Exception {
        DramaPlayActivity activity = open(20);
        KSDramaPlayFragment player = activity.getKsDramaPlayFragment();
        // the locked episode goes straight to the unlock report, whose answer (the server's) plays it
        Profiles.await(() -> player.getDramaItem() != null && Integer.valueOf(1).equals(player.getDramaItem().sourceId));
        assertFalse(activity.getUnlockDramaDialog().isShowing());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void aSecondPauseTakesOffOnlyWhatWasWatchedSinceTheResume() throws Exception {
        DramaPlayActivity activity = open(20);
        KSDramaPlayFragment player = activity.getKsDramaPlayFragment();
        Profiles.await(() -> player.getDramaItem() != null); // the episode page was entered
        KsContentPage.VideoListener video = (KsContentPage.VideoListener) field(field(field(player, "loadTubeContentPage"), "contentPage"), "videoListener");
        player.setCurrentViewFinishEpisode(60_000L); // a minute to watch before the episode counts as watched
        video.onVideoPlayPaused(null);
        long left = player.getCurrentViewFinishEpisode();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // paused
        video.onVideoPlayResume(null);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // watched
        video.onVideoPlayPaused(null);
        assertEquals(left - 10_000, (long) player.getCurrentViewFinishEpisode());
    }
}
