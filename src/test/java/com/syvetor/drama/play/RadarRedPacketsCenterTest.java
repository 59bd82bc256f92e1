package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** J8 in-play red packets: the radar's scans end with the radar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class RadarRedPacketsCenterTest {
    @Test
    public void noScanRunsOnceTheRadarIsStopped() {
        RadarRedPacketsCenter center = RadarRedPacketsCenter.Companion.getInstance();
        int[] scans = {0};
        center.setResultsCallback(caches -> { scans[0]++; return Unit.INSTANCE; });
        center.startScanRedPacked(); // scans and plans the next scan a minute on
        center.resume(); // plans a scan ten seconds on
        ShadowLooper.idleMainLooper();
        int scanned = scans[0];
        center.stop();
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(scanned, scans[0]);
    }
}
