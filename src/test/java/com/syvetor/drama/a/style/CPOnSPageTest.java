package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdController;
import unnamed.AdListener3;
import unnamed.AdLoader3;
import unnamed.AdLoader4;
import unnamed.ValueHolder2;

/** J18: the interstitial "ad page" opens for its position with the close button hidden and closes when no ad comes or its ad closes. */
@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {
    private String failed;
    private int closed, shown;
    private final CPOnSPage.DramaPageListener caller = new CPOnSPage.DramaPageListener() {
        @Override
        public void onAdFailed(String msg) { failed = msg == null ? "" : msg; }
        @Override
        public void onAdClosed() { closed++; }
        @Override
        public void onAdShowed() { shown++; }
    };

    private final CountDownLatch loading = new CountDownLatch(1);

    @After
    public void release() { loading.countDown(); }

    /** Opens the page for a position, its ad still loading, and returns what its ad handler reports to. */
    private AdListener3 open(CPOnSPage[] page) throws Exception {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the ad loads queue on one worker: hold it so the load's answer (ad SDK not started) can't come first
        AdLoader3.getInstance().loadAdAsync(new AdController(from, new ValueHolder2("")), ok -> {
            try { loading.await(); } catch (InterruptedException e) { }
        });
        CPOnSPage.Companion.show(from, "p1", caller);
        // its extras' hidden keys are all "": the last (a flag) hides the position, so the page gets the position alone
        page[0] = Robolectric.buildActivity(CPOnSPage.class, new Intent(from, CPOnSPage.class).putExtra("", "p1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field loader = CPOnSPage.class.getDeclaredField("dramaA");
        loader.setAccessible(true);
        return ((AdLoader4) loader.get(page[0])).getAdParam().getStatusListener();
    }

    @Test
    public void pageClosesWhenItsAdCloses() throws Exception {
        CPOnSPage[] page = new CPOnSPage[1];
        open(page).onAdClosed();
        assertTrue(page[0].isFinishing());
        assertEquals(1, closed);
    }

    @Test
    public void pageShowsItsAdOnceLoaded() throws Exception {
        CPOnSPage[] page = new CPOnSPage[1];
        open(page).onAdLoaded();
        // shown, the ad no longer times out (5 s) as a failure that closes the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(page[0].isFinishing());
        assertNull(failed);
    }

    @Test
    public void afterTheVideoThePageWaitsForItsCloseButton() throws Exception {
        CPOnSPage[] page = new CPOnSPage[1];
        AdListener3 ad = open(page);
        ad.onAdShowed();
        ad.onVideoFinished();
        View close = page[0].findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        ad.onAdClosed();
        assertFalse(page[0].isFinishing());
        close.performClick();
        assertTrue(page[0].isFinishing());
        assertEquals(1, closed);
    }

    @Test
    public void pageClosesAndTellsTheCallerWhenNoAdComes() throws Exception {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CPOnSPage.Companion.show(from, "p1", caller);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CPOnSPage.class.getName(), next.getComponent().getClassName());
        CPOnSPage page = Robolectric.buildActivity(CPOnSPage.class, next).setup().get();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_close).getVisibility());
        // the ad config server is out of reach: the load fails or times out (5 s)
        Profiles.await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); return failed != null; });
        assertTrue(page.isFinishing());
    }

    @Test
    public void tipPositionsLoadWithoutAPage() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CPOnSPage.Companion.show(from, "", caller); // the tip list holds hidden ids, i.e. ""
        assertNull(shadowOf(from).getNextStartedActivity());
        caller.getController().getAdParam().getStatusListener().onAdShowed();
        assertEquals(1, shown);
    }

    @Test
    public void tipPositionsTellTheCallerWhenTheirVideoEndsAndTheirAdCloses() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] completed = {0};
        CPOnSPage.DramaPageListener listener = new CPOnSPage.DramaPageListener() {
            @Override
            public void onAdClosed() { closed++; }
            @Override
            public void onVideoComplete() { completed[0]++; }
        };
        CPOnSPage.Companion.show(from, "", listener);
        AdListener3 ad = listener.getController().getAdParam().getStatusListener();
        ad.onVideoFinished();
        ad.onAdClosed();
        assertEquals(1, completed[0]);
        assertEquals(1, closed);
    }
}
