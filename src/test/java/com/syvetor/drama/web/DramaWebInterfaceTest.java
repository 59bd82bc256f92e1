/*
 * Robolectric tests for the H5 container's JS bridge and its floating widget. Profiles.feed sets
 * the user profile that the bridge reads. Profiles.await polls until a condition holds, because
 * the bridge answers membership through a CompletionHandler that may be called later. One test
 * drives the bridge the way page script would, calling the _dsbridge interface's call method
 * through reflection and reading the answer from the last evaluated script. reset hides the shared
 * widget singleton and restores the unpaid profile, so each test starts from the same state.
 */
package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.drama.datacenter.Profiles;

import java.lang.reflect.Method;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wendu.dsbridge.CompletionHandler;

/** J19: the floating H5 widget goes into the page, and its JS bridge answers the page's membership question. */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {
    private Object answer;
    /**
     * Only complete(Object) records a value. membership waits for answer to be non-null, so a call
     * to complete() with no value would never satisfy that wait.
     */
    private final CompletionHandler<Object> handler = new CompletionHandler<Object>() {
        public void complete(Object v) { answer = v; }
        public void complete() { }
        public void setProgressData(Object v) { }
    };

    @After
    public void reset() throws Exception {
        DramaCommonWebView.getInstance().hide();
        Profiles.feed(Profiles.UNPAID);
    }

    private Object membership() throws InterruptedException {
        // Cleared first so that a value left over from an earlier call can't satisfy the wait.
        answer = null;
        new DramaWebInterface().memberUserWhetherItWorks(new JSONObject(), handler);
        Profiles.await(() -> answer != null);
        return answer;
    }

    @Test
    public void bridgeReportsMembershipOnlyWhenPaid() throws Exception {
        Profiles.feed(Profiles.UNPAID);
        // The bridge answers with the strings "false" and "true", not with booleans.
        assertEquals("false", membership());
        Profiles.feed(Profiles.PAID);
        assertEquals("true", membership());
    }

    @Test
    public void thePagesDsBridgeCallsReachTheBridgeAndTheContainersOwnCalls() throws Exception {
        Profiles.feed(Profiles.PAID);
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView web = new DramaOverallWebView(page).getWebView();
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // The payload uses dsbridge's form: data holds the arguments and _dscbstub names the
        // callback. The asynchronous answer comes back as script calling cb({"data":"true"...}),
        // which the following wait looks for.
        call.invoke(bridge, "memberUserWhetherItWorks", "{\"data\":{},\"_dscbstub\":\"cb\"}");
        Profiles.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("cb({\"data\":\"true\""));
        // A synchronous call returns a JSON string whose code field is 0 on success.
        assertEquals(0, new JSONObject((String) call.invoke(bridge, "getUserInfoJson", "{}")).getInt("code"));
        // Each listed method must answer code 0 to the same data-and-callback payload. The method
        // name is the assertion message, so a failure names the method that failed.
        for (String served : new String[]{"getScreenRatio", "getNetworkType", "signAndEncode", "isPackageInstalled", "getStorageValue", "setStorageValue", "hasStorageKey", "clearCache", "filterCachedFiles", "downloadFile"}) {
            assertEquals(served, 0, new JSONObject((String) call.invoke(bridge, served, "{\"data\":{},\"_dscbstub\":\"cb\"}")).getInt("code"));
        }
        // showLoading must put up a LoadingV2Dialog, and dismissLoading must close that same
        // dialog.
        call.invoke(bridge, "showLoading", "{\"data\":{}}");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingV2Dialog && loading.isShowing());
        call.invoke(bridge, "dismissLoading", "{}");
        assertFalse(loading.isShowing());
    }

    @Test
    public void floatingWidgetIsPutIntoThePageContent() throws Exception {
        // A minimal profile with an empty configInfo and a userMode.
        Profiles.feed("{\"configInfo\":{},\"userMode\":\"m\"}");
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaCommonWebView.getInstance().show(page);
        ViewGroup content = page.findViewById(android.R.id.content);
        // The widget arrives only after posted work. Each poll therefore advances the main looper
        // by 20 ms and then checks whether the content view's last child is a DramaOverallWebView.
        Profiles.await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); return content.getChildAt(content.getChildCount() - 1) instanceof DramaOverallWebView; });
    }
}
