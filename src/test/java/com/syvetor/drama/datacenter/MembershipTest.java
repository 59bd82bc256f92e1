/*
 * Feeds DataCenter profile answers through Profiles.feed and reads the result of checkMemberStatus
 * for each memberType case and for a profile with no member info. Each check waits for its answer
 * and then for the index request to end, so no request is still in flight when the next feed
 * starts. DataCenter is a shared singleton, so after each test the profile goes back to unpaid.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** (c) The membership rule: state 20 is active, 0 is none, any other state is active only until its expiry. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @After
    public void unpaid() throws Exception {
        Profiles.feed(Profiles.UNPAID);
    }

    private static boolean member(String userMemberInfo) throws Exception {
        Profiles.feed("{\"configInfo\":{},\"memberInfo\":{\"userMemberInfo\":" + userMemberInfo + "}}");
        List<Boolean> answer = new ArrayList<>();
        DataCenter.Companion.getInstance().checkMemberStatus(m -> { answer.add(m); return Unit.INSTANCE; });
        // The answer comes from a worker thread, so the main looper is run until it arrives.
        Profiles.await(() -> !answer.isEmpty());
        // Without this wait, an index request still in flight could swallow the next check's
        // request.
        Profiles.awaitIndexRequest();
        return answer.get(0);
    }

    @Test
    public void stateAndExpiryDecideMembership() throws Exception {
        // The expiries are set one hour (3,600,000 ms) after and before now.
        long now = System.currentTimeMillis();
        assertEquals(true, member("{\"memberType\":20}"));
        // Type 0 means no membership even with a future expiry.
        assertEquals(false, member("{\"memberType\":0,\"expireTime\":" + (now + 3600_000) + "}"));
        assertEquals(true, member("{\"memberType\":10,\"expireTime\":" + (now + 3600_000) + "}"));
        // Type 10 with an expiry an hour in the past is not a member.
        assertEquals(false, member("{\"memberType\":10,\"expireTime\":" + (now - 3600_000) + "}"));
    }

    @Test
    public void aCheckBeforeTheActivityConfigIsLoadedIsAnswered() throws Exception {
        // "{}" has neither configInfo nor memberInfo, yet the check below still gets an answer,
        // and it is false.
        Profiles.feed("{}");
        List<Boolean> answer = new ArrayList<>();
        DataCenter.Companion.getInstance().checkMemberStatus(m -> { answer.add(m); return Unit.INSTANCE; });
        Profiles.await(() -> !answer.isEmpty());
        Profiles.awaitIndexRequest();
        assertEquals(List.of(false), answer);
    }
}
