/*
 * Checks DramaFuliFragment's load-finish gate through a QuanWebView fitted with a
 * WebViewPageLoadListener. A callback added while the companion flag is false waits, the page's
 * finish runs it once, and a callback added after that runs at once.
 */
package com.syvetor.drama.fuli;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.syvetor.web.view.QuanWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

/** J11: work waiting for the welfare tab (its tab ad) runs once the tab's web page has loaded, later work at once. */
@RunWith(RobolectricTestRunner.class)
public class DramaFuliFragmentTest {
    @Test
    public void waitingWorkRunsWhenThePageFinishes() {
        // The flag is static in the companion, so it is reset here to false in case another test
        // set it.
        DramaFuliFragment.Companion.isFragmentLoadFinish().set(false);
        AtomicInteger runs = new AtomicInteger();
        DramaFuliFragment.Companion.addLoadFinishCallback(() -> { runs.incrementAndGet(); return null; });
        assertEquals(0, runs.get());
        QuanWebView page = new QuanWebView(RuntimeEnvironment.getApplication());
        page.setPageLoadListener(new WebViewPageLoadListener());
        WebView web = page.getWebView();
        // The web view client that QuanWebView installed is called directly, since Robolectric
        // loads no real page.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertEquals(1, runs.get());
        DramaFuliFragment.Companion.addLoadFinishCallback(() -> { runs.incrementAndGet(); return null; });
        assertEquals(2, runs.get());
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // A second finish runs nothing more: each waiting callback runs only once.
        assertEquals(2, runs.get());
    }
}
