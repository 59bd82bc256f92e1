/*
 * Checks how a login response reaches the app: an intent shaped like WeChat's starts
 * WXEntryActivity, and the response ends up in the callback registered on the login service taken
 * from ModuleRegistry. The recorder below stores whatever it is handed in instance fields that the
 * asserts read. The routing test calls onWxResponse directly to show that the source number
 * decides delivery. The login service and the static tempFrom are shared across tests, so clear()
 * resets both after each one.
 */
package com.melrenex.ltsk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LoginCallback3;
import unnamed.LoginService;
import unnamed.ModuleRegistry;
import unnamed.Profile;

/** J14: WeChat hands its login result to WXEntryActivity, which routes it to the login service's listeners. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final LoginService login = ModuleRegistry.get(LoginService.class);
    /**
     * Stays null until onResp fires, which the assertNull checks rely on.
     */
    private BaseResp resp;
    /**
     * Stays null until onResult fires; the last test nulls it again to watch for a second answer.
     */
    private Profile result;
    /**
     * Records the last response and profile it is given and ignores user info.
     */
    private final LoginCallback3 recorder = new LoginCallback3() {
        public void onResult(Profile profile) { result = profile; }
        public void onResp(BaseResp r) { resp = r; }
        public void onUserInfo(UserInfo userInfo) { }
    };

    @After
    public void clear() {
        login.addCallback(null);
        // The first test sets this static to 2, so it is put back to 0 before the next test.
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 0;
    }

    /** The intent WeChat starts the entry activity with (its SDK checks the checksum over content, version and package). */
    private static Intent fromWeChat(BaseResp r) {
        Bundle extras = new Bundle();
        // The response writes its own fields into the extras, so the activity can rebuild the same
        // SendAuth.Resp from the intent.
        r.toBundle(extras);
        // The content, version and package given to the checksum call are the same three values as
        // the extras beside it, so the checksum matches them.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "c").putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("c", 1, "com.tencent.mm"));
    }

    @Test
    public void loginResultReachesTheWaitingListenerAndThePageCloses() {
        login.addCallback(recorder);
        // Source 2 is the source the routing test shows reaching the recorder; it is set on the
        // pack activity's static field.
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2;
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "code";
        // setup() runs create, start and resume, so the intent is handled before the asserts.
        Activity page = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(auth)).setup().get();
        // The cast holds because the recorded response is the rebuilt SendAuth.Resp, and its code
        // "code" survives the bundle round trip.
        assertEquals("code", ((SendAuth.Resp) resp).code);
        assertTrue(page.isFinishing());
    }

    @Test
    public void routingFollowsTheLoginSource() {
        login.addCallback(recorder);
        login.onWxResponse(1, new SendAuth.Resp());
        assertNull(resp); // source 1 answers only the listeners that asked from there
        // The same kind of response from source 2 does arrive, so the source, not the response,
        // chooses the listeners.
        login.onWxResponse(2, new SendAuth.Resp());
        assertTrue(resp instanceof SendAuth.Resp);
    }

    @Test
    public void loginWithoutWeChatInstalledFailsToTheCaller() {
        // The recorder is passed as the caller, and its answer arrives before login returns.
        login.login(RuntimeEnvironment.getApplication(), 1, recorder);
        assertFalse(result.isEmpty()); // code -1
        // Cleared so the next assert can tell whether a later delivery still reaches this caller.
        result = null;
        login.deliverResult(1, null);
        assertNull(result); // the caller was answered once and let go
    }
}
