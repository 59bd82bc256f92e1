/*
 * Adds up app usage time in the settings preferences while the timer runs. start records an uptime
 * mark and schedules run on a background HandlerThread one minute later. Each run adds a full
 * minute to the stored total and starts the next minute. stop and pause save the part of the
 * current minute not yet saved and cancel the pending run. getTotalTime adds the unsaved time
 * since the current mark to the stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 函数：UsageTimer
 * 功能：可以暂停/恢复的计时器，累计使用时间。
 *      保存时将当前时间加入 SP，读取时将当前未保存时间加上 SP 中的时间。
 */
public class UsageTimer implements TimerControl, Runnable {
    private static final int TIMEOUT_MS = 60000;
    private static final String KEY_TOTAL_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long startTime;
    private long totalTime;

    private TimerHandler handler;

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    private UsageTimer() {
        // This is the starting value of the in-memory total, which saveElapsed adds to and writes
        // back.
        this.totalTime = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        // 后台线程，每分钟累计一次使用时间
        final HandlerThread sessionThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionThread.start();
        handler = new TimerHandler(sessionThread.getLooper());
    }

    /**
     * 功能：保存耗时到 SP 中，累计使用时间变量
     */
    private void saveElapsed(long elapsed) {
        SharedPrefsManager prefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
        prefs.putLong(KEY_TOTAL_TIME, totalTime += elapsed);
        prefs.commit2();
    }

    public long getTotalTime() {
        // A startTime of 0 means the timer is not running. uptimeMillis does not advance during
        // deep sleep, so that time is not counted.
        long l = startTime != 0 ? SystemClock.uptimeMillis() - startTime : 0;
        return l + SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication()).getLong(KEY_TOTAL_TIME, 0);
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        // Each start call schedules one more run, one minute after the new mark.
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long delay = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // 满一分钟的部分已由 run() 记录
            if (delay < TIMEOUT_MS) {
                saveElapsed(delay);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void run() {
        // The mark is cleared before saving and then set again by start(), so the next stop counts
        // only from this point.
        startTime = 0;
        saveElapsed(TIMEOUT_MS);
        start();
    }

    //------------ 内部类 ------------

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * 内部类：SingletonHolder
     * 功能：UsageTimer 单例持有类，实现懒加载功能。
     */
    public static class SingletonHolder {
        /**
         * Created on the first getInstance call. The constructor starts the background
         * HandlerThread at that point.
         */
        private static final UsageTimer INSTANCE = new UsageTimer();

        // 保证该类在外部无法实例化，外部只能通过类名调用
        private SingletonHolder() {}

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}
