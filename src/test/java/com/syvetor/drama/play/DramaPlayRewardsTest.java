package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;
import com.syvetor.drama.search.DramaSearchActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdLoader4;
import unnamed.DramaItem;

import unnamed.ProgressRedPacketBean;
import unnamed.RadarRedPacketBean;
import unnamed.ReceiveAwardBean;
import unnamed.UserCenterData;

/** J7 unlock, J8 in-play red packets, J9 watch and new-user awards: the play screen acts on what the presenter hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class DramaPlayRewardsTest {
    private DramaPlayActivity activity;

    @Before
    public void create() {
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class);
        try {
            controller.create();
        } catch (RuntimeException hiddenRoute) {
            // the player fragment's route is a hidden string ARouter rejects; the screen's own views are in place
        }
        activity = controller.get();
    }

    private TextView circle(int viewId) {
        return activity.findViewById(viewId).findViewById(R.id.tv_circle);
    }

    @Test
    public void progressRedPacketFillsUpAndShowsTheFullTip() {
        ProgressRedPacketBean bean = new ProgressRedPacketBean();
        bean.progressInfo = new ProgressRedPacketBean.ProgressInfo();
        bean.progressInfo.totalCount = 5;
        bean.progressInfo.currentCount = 2;
        activity.applyProgressRedpackBean(bean);
        ShadowLooper.idleMainLooper();
        View payouts = activity.findViewById(R.id.double_it_red_envelope_view_large_payouts_model);
        assertEquals("5/5", circle(R.id.double_it_red_envelope_view_large_payouts_model).getText().toString());
        assertEquals(View.VISIBLE, payouts.findViewById(R.id.tv_full_tip).getVisibility());
    }

    @Test
    public void radarRedPacketCountIsCappedAndFullShowsTheTip() {
        RadarRedPacketBean bean = new RadarRedPacketBean();
        bean.config = new RadarRedPacketBean.Config();
        bean.config.totalCount = 3;
        bean.config.currentCount = 7;
        activity.applyRadarRedpackBean(bean);
        ShadowLooper.idleMainLooper();
        View rebate = activity.findViewById(R.id.double_it_red_envelope_view_large_rebate_model);
        assertEquals(View.VISIBLE, rebate.getVisibility());
        assertEquals("3/3", circle(R.id.double_it_red_envelope_view_large_rebate_model).getText().toString());
        assertEquals(View.VISIBLE, rebate.findViewById(R.id.tv_full_tip).getVisibility());
    }

    @Test
    public void closedRadarRedPacketStaysHidden() {
        View rebate = activity.findViewById(R.id.double_it_red_envelope_view_large_rebate_model);
        int before = rebate.getVisibility();
        RadarRedPacketBean bean = new RadarRedPacketBean();
        bean.status = 1;
        bean.config = new RadarRedPacketBean.Config();
        bean.config.totalCount = 3;
        activity.applyRadarRedpackBean(bean);
        ShadowLooper.idleMainLooper();
        assertEquals(before, rebate.getVisibility());
    }

    @Test
    public void newUserAwardOpensTheSuccessDialog() {
        ReceiveAwardBean award = new ReceiveAwardBean();
        award.awardNumber = 3;
        activity.receiveAwardNewUserSuccess(award);
        // not idled: the dialog's Lottie file name is a hidden string, so its load fails on the looper
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewUserRedPocketSuccessDialogV3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the main looper, its clock moving on, until [done] holds. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        Profiles.await(() -> { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); return done.getAsBoolean(); });
    }

    private static final String NO_TICKET = "{\"configInfo\":{},\"userMode\":\"a\",\"balanceInfo\":{\"balance\":1.0},\"firstUnlockAwardStatus\":0,\"withdrawGuide\":1,\"currMovieTicket\":0,\"userStatisticalData\":{\"totalAddTicketTimes\":1},"
        + "\"memberInfo\":{\"userMemberInfo\":{\"memberType\":0}}}";

    @Test
    public void lockedEpisodeWatchesTheRewardAdAndTheEarnedTicketIsUsed() throws Exception {
        Hidden.mode(1);
        Profiles.feed(NO_TICKET);
        DramaItem drama = DramaSearchActivityTest.drama("Sea Wind");
        drama.episodes = List.of(DramaItem.Episode.create(1, false), DramaItem.Episode.create(2, true));
        activity.setDramaItem(drama);
        activity.canNotUserMovieTicket(drama.episodes.get(1));
        until(() -> activity.getUnlockDramaDialog().isShowing());

        Field loaderField = DramaPlayPresenter.class.getDeclaredField("primaryLoader");
        loaderField.setAccessible(true);
        AdLoader4 loader = (AdLoader4) loaderField.get(activity.getPresenter());
        Object before = loader.getAdParam().getStatusListener();
        activity.getUnlockDramaDialog().findViewById(R.id.iv_open).performClick();
        until(() -> loader.getAdParam().getStatusListener() != before);
        // the reward ad is loaded for the episode

        closeTheEarnedTicketsDialog(drama);
        until(() -> activity.getSuccessMovieTicketDramaDialog() != null); // canUserMovieTicket: the episode is handed its reward
    }

    /** Hands the app's own handler the server's answer to a ticket-only award and closes its success dialog, the screen laid out. */
    private void closeTheEarnedTicketsDialog(DramaItem drama) throws Exception {
        Profiles.feed(NO_TICKET.replace("\"currMovieTicket\":0", "\"currMovieTicket\":1"));
        new AddMovieTicketCenterSuccess(activity.getPresenter(), 0.0, drama, 2, 1).invoke(JSON.parseObject("{\"currMovieTicket\":1,\"awardMovieTicket\":1}", UserCenterData.class));
        SuccessMovieTicketDramaDialog1 success = activity.getSuccessMovieTicketDramaDialog1();
        until(success::isShowing);
        assertNotNull(success.getGrantCallback());
        View screen = activity.getWindow().getDecorView(); // laid out, the balance view gives the earned ticket a place to fly to
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        success.findViewById(R.id.iv_close).performClick();
    }

    @Test
    public void inMode4WithNoWithdrawLevelInReachTheEarnedTicketIsUsed() throws Exception {
        Hidden.mode(4);
        DramaItem drama = DramaSearchActivityTest.drama("Sea Wind");
        drama.episodes = List.of(DramaItem.Episode.create(1, false), DramaItem.Episode.create(2, true));
        activity.setDramaItem(drama);
        View used = activity.getFlUseMovieTicket();
        used.setTranslationY(100); // out of sight, where the last used ticket's banner was left
        closeTheEarnedTicketsDialog(drama); // no withdraw levels were handed in
        until(() -> used.getTranslationY() == 0); // canUserMovieTicket slides the used ticket's banner in
    }

    @Test
    public void receivingTheRadarRedPacketAsksTheAdLoaderAndEnds() {
        RadarRedPacketBean bean = new RadarRedPacketBean();
        bean.config = new RadarRedPacketBean.Config();
        bean.config.totalCount = 3;
        bean.config.currentCount = 1;
        activity.applyRadarRedpackBean(bean);
        ShadowLooper.idleMainLooper();
        View rebate = activity.findViewById(R.id.double_it_red_envelope_view_large_rebate_model);
        rebate.findViewById(R.id.iv_radar_red_envelope_cirque_view).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingV2Dialog);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS); // no ad offline: the loader answers, the loading goes
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void watchAwardDialogShowsTheAwardedAmountAndCloses() throws Exception {
        Hidden.mode(1);
        Profiles.feed(NO_TICKET);
        activity.setSuccessMovieTicketDramaDialog(activity.getSuccessMovieTicketDramaDialog1()); // as a used ticket leaves it
        ReceiveAwardBean award = JSON.parseObject("{\"ticketCount\":1,\"addCount\":1,\"balance\":1.5,\"totalCount\":1,\"remainTime\":0,"
            + "\"awardType\":1,\"awardAmount\":0.5,\"awardTime\":0,\"cashAmount\":0,\"cashBalance\":0}", ReceiveAwardBean.class);
        activity.receiveAward1Success(0, award);
        SuccessMovieTicketDramaDialog1 dialog = activity.getSuccessMovieTicketDramaDialog1();
        until(dialog::isShowing);
        assertEquals("0.5", dialog.getHelper().avatarUrl); // the added amount under the name the dialog shows ("+" + avatarUrl)
        dialog.getHelper().vipInfo = DramaItem.Episode.create(2, true); // a bean with an episode and a ticket: closed, the ticket flies
        dialog.getHelper().awardMovieTicket = 1;
        View screen = activity.getWindow().getDecorView(); // laid out, unlike the dialog, which hands over null rects
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        dialog.findViewById(R.id.iv_close).performClick();
        until(() -> !dialog.isShowing());
    }
}
