/*
 * Tests DramaBalanceView in two modes set through Hidden.mode. In mode 5 it sits inside
 * RedPocketSuccessDialog, which is given a UserCenterData holding new and awarded values. Its
 * texts are expected to start at the values before the award and reach the new ones after three
 * seconds of main-looper time. In mode 1 the view is built alone and is expected to add a single
 * DramaBalanceView1 child once Profiles delivers the fed balance.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.RedPocketSuccessDialog;
import unnamed.UserCenterData;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class DramaBalanceViewTest {
    @Test
    public void theRedPocketSuccessDialogCountsTheBalanceAndExpUpInMode5() throws Exception {
        Hidden.mode(5);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RedPocketSuccessDialog dialog = new RedPocketSuccessDialog(activity);
        UserCenterData award = new UserCenterData();
        // sessionToken and avatarUrl carry the new balance and the awarded amount as text, beside
        // the numeric awardBalance.
        award.sessionToken = "1.5";
        award.avatarUrl = "0.5";
        award.awardBalance = 0.5;
        award.userExp = 30;
        award.awardExp = 10;
        dialog.setUserCenterData(award);
        dialog.show();
        DramaBalanceView balance = dialog.findViewById(R.id.drama_balance_view);
        TextView money = balance.findViewById(R.id.tv_ticket_num), exp = balance.findViewById(R.id.tv_balance_num);
        // Before any looper time passes, the experience shows userExp less awardExp: 30 − 10 = 20.
        assertEquals("20", exp.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Parsed as a number, so "1.5" and "1.50" both pass.
        assertEquals(1.5, Double.parseDouble(money.getText().toString()), 0);
        assertEquals("30", exp.getText().toString());
    }

    @Test
    public void outsideMode5TheBalanceViewShowsItsInnerViewOnceTheProfilesBalanceArrives() throws Exception {
        Hidden.mode(1);
        Profiles.feed("{\"configInfo\":{},\"balanceInfo\":{\"balance\":1.5}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaBalanceView balance = new DramaBalanceView(activity);
        // No assertion follows; the test rests on this condition being met.
        Profiles.await(() -> balance.getChildCount() == 1 && balance.getChildAt(0) instanceof DramaBalanceView1);
    }
}
