/*
 * Runs DataCenterGetAddBalanceLambda on a hand-built BalanceInfo with a single stair and checks
 * the two strings it passes to its callback, the added balance and its no-ad share.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserProfile;

/** The balance an unlock adds comes from the stair the balance is on, and its no-ad share from the stair config's divisor. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterGetAddBalanceLambdaTest {
    @Test
    public void aDivisorOfThreeGivesTheNoAdShare() {
        UserProfile.BalanceInfo info = new UserProfile.BalanceInfo();
        info.balance = 5;
        info.balanceStairConfig = new UserProfile.BalanceInfo.BalanceStairConfig();
        info.balanceStairConfig.noAdDivide = "3";
        UserProfile.BalanceInfo.BalanceStairConfig.StairRule stair = new UserProfile.BalanceInfo.BalanceStairConfig.StairRule();
        // Balance 5 falls inside this 0 to 10 stair, so this stair is the one used.
        stair.currBalanceMin = "0";
        stair.currBalanceMax = "10";
        // With the minimum equal to the maximum, the add can only be 1.
        stair.addBalanceMin = "1";
        stair.addBalanceMax = "1";
        info.balanceStairConfig.stairConfigs = List.of(stair);
        List<String> answer = new ArrayList<>();
        // The callback records the add and then the share, so index 0 holds the add and index 1
        // the share.
        new DataCenterGetAddBalanceLambda((add, half) -> { answer.add(add); answer.add(half); return Unit.INSTANCE; },
                DataCenter.Companion.getInstance()).invoke(info);
        assertEquals("1", answer.get(0));
        // 1 divided by 3 prints as 0.3333…, so only the prefix is compared, and the full string is
        // the failure message.
        assertTrue(answer.get(1), answer.get(1).startsWith("0.3333"));
    }
}
