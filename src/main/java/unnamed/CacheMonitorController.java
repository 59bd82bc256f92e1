/*
 * Keeps at most one AdCacheMonitor running or stopped, depending on the ad strategy config that
 * arrives over the default EventBus. registerBus must be called before SessionHolder events reach
 * onGlobalConfig2Event, and unregisterBus stops them. The handler creates, initializes and starts
 * a monitor the first time the frequency config's highPriceUnshowRecycleStatus is 1. When the
 * status is any other value, it stops, releases and clears the monitor. The cacheMonitor field is
 * the only state carried from one event to the next.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {

    /**
     * Null until a status of 1 arrives, and reset to null whenever another status arrives; the
     * subscriber runs in ThreadMode.MAIN, so it is read and written on the main thread.
     */
    private AdCacheMonitor cacheMonitor;
    /**
     * 解绑监听
     */
    public void unregisterBus() {
        {
            long startTime = System.currentTimeMillis();
            // After this returns, no more SessionHolder events reach this object until registerBus
            // is called again.
            EventBus.getDefault().unregister(this);
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1714467462941L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * 注册eventbus
     */
    public void registerBus() {
        {
            long startTime = System.currentTimeMillis();
            // EventBus throws if the same object is registered twice, so each call should be
            // paired with unregisterBus.
            EventBus.getDefault().register(this);
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1714467462941L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * Called once for each posted SessionHolder; a null session or a null adReqFreqConfig returns
     * early and leaves any existing monitor running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(SessionHolder sessionHolder) {
        {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig adStrategyConfig = sessionHolder.getSession();
            if (adStrategyConfig == null || adStrategyConfig.adReqFreqConfig == null) {
                {
                    long timeConsumed = System.currentTimeMillis() - startTime;
                    if (timeConsumed > 1714467462941L) {
                        System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            AdStrategyConfig.FreqConfig freqConfig = adStrategyConfig.adReqFreqConfig;

            if (freqConfig.highPriceUnshowRecycleStatus == 1) {
                // A repeated status of 1 while a monitor exists does nothing, so init and
                // startMonitor run once per monitor instance.
                if (cacheMonitor == null) {

                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.startMonitor();
                    {
                        long timeConsumed = System.currentTimeMillis() - startTime;
                        if (timeConsumed > 1714467462941L) {
                            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            } else {
                {
                    // Stop comes before release; the field is cleared even when no monitor
                    // existed, so repeated non-1 statuses are harmless and the next status of 1
                    // builds a fresh monitor.
                    if (cacheMonitor != null) {
                        cacheMonitor.stopMonitor();
                        cacheMonitor.release();
                    }
                    cacheMonitor = null;
                    {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeConsumed = System.currentTimeMillis() - startTime;
                        if (timeConsumed > 1714467462941L) {
                            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            {
                // Reached only when the status is 1 and a monitor was already running.
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1714467462941L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
    }
}
