package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdListener3;

/** J18: the interstitial "ad page" opens for its position with the close button hidden and closes when no ad comes. */
@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {
    private String failed;
    private final AdListener3 caller = new AdListener3() {
        @Override
        public void onAdFailed(String msg) { failed = msg == null ? "" : msg; }
    };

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
    }
}
