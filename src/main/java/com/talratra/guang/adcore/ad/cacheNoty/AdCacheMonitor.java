/*
 * Runs AdCacheManager.refreshCache every minute, starting one minute after startMonitor, on its
 * own single thread; stopMonitor shuts that thread down. init must come before startMonitor and
 * stopMonitor before release, since the task reads the manager field each time it runs.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AdCacheManager;

public class AdCacheMonitor {
    private AdCacheManager manager;
    private ScheduledExecutorService timer;

    public void init() { manager = new AdCacheManager(null); }

    public void startMonitor() {
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleWithFixedDelay(() -> manager.refreshCache(), 1, 1, TimeUnit.MINUTES);
    }

    public void stopMonitor() {
        if (timer != null) timer.shutdownNow();
        timer = null;
    }

    public void release() { manager = null; }
}
