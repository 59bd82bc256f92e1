package com.syvetor.drama.play.csj;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.main.Hidden;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import unnamed.DramaInfo;
import unnamed.DramaItem;

/** The CSJ player keeps how far the episode was watched, for the next visit to go on from there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class CSJDramaPlayFragmentTest {
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    @Test
    public void goingToTheBackgroundTwiceKeepsTheTimeWatchedOnce() throws Exception {
        DramaItem drama = new DramaItem();
        drama.gzdpDrama = new DramaInfo();
        drama.gzdpDrama.dramaId = "7";
        CSJDramaPlayFragment player = new CSJDramaPlayFragment();
        set(player, "dramaItem", drama);
        set(player, "startPlayTimeByRecord", SystemClock.elapsedRealtime()); // the episode starts, as onVideoStart does
        Utils.OnAppStatusChangedListener app = (Utils.OnAppStatusChangedListener) field(player, "onAppStatusChangedListener");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        app.onBackground(null);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // back, the video left paused
        app.onBackground(null);
        // the record is "episode,time" in the ad-record store, whose id is a hidden string
        assertEquals("1,40000", MMKV.mmkvWithID("").decodeString("7", ""));
    }
}
