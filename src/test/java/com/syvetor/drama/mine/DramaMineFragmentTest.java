/*
 * Checks the mine tab's queue of work that waits for its web page. Work added before the page
 * finishes is held and run once on onPageFinished, and work added afterwards runs immediately. The
 * finish is triggered through the WebViewClient that MineWebLoadCallback's QuanWebView installs.
 */
package com.syvetor.drama.mine;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.syvetor.web.view.QuanWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

/** J12: work waiting for the mine tab (its tab ad) runs once the tab's web page has loaded, later work at once. */
@RunWith(RobolectricTestRunner.class)
public class DramaMineFragmentTest {
    @Test
    public void waitingWorkRunsWhenThePageFinishes() {
        // The loaded flag is companion state, so it is cleared first and the queued callback has
        // to wait.
        DramaMineFragment.Companion.isFragmentLoadFinish().set(false);
        AtomicInteger runs = new AtomicInteger();
        DramaMineFragment.Companion.addFragmentLoadFinishCallback(() -> { runs.incrementAndGet(); return null; });
        assertEquals(0, runs.get());
        QuanWebView page = new QuanWebView(RuntimeEnvironment.getApplication());
        page.setWebLoadCallback(new MineWebLoadCallback());
        WebView web = page.getWebView();
        // Calling onPageFinished on the installed client runs the queued callback once.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertEquals(1, runs.get());
        // The page counts as loaded now, so this callback runs during the add itself.
        DramaMineFragment.Companion.addFragmentLoadFinishCallback(() -> { runs.incrementAndGet(); return null; });
        assertEquals(2, runs.get());
        // A second finish runs nothing, so the queue was emptied by the first one.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertEquals(2, runs.get());
    }
}
