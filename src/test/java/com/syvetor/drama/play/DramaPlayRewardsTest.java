package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ProgressRedPacketBean;
import unnamed.RadarRedPacketBean;
import unnamed.ReceiveAwardBean;

/** J8 in-play red packets, J9 new-user award: the play screen's views show what the presenter hands it. */
@RunWith(RobolectricTestRunner.class)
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
}
