/*
 * Measures running time in seconds with a Handler loop that fires every 60 seconds. Each interval
 * is added to a running total, which is reported to the server through ApiClient. The first
 * accumulateDuration call only records a start time and schedules the loop. Later calls add the
 * elapsed seconds, start a new interval and may report. pauseTracking keeps the interval running,
 * while stopTracking ends it and forces a report. The total shrinks only after a successful
 * report, so the seconds from a failed report are carried into the next one.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

/**
 * 上报应用运行时长
 */
public class UsageTimeTracker {
    /**
     * A holder class creates the single instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final UsageTimeTracker INSTANCE = new UsageTimeTracker();

        private SingletonHolder() {
        }

        public static UsageTimeTracker getInstance() {
            return INSTANCE;
        }
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int REPORT_INTERVAL_SECONDS = 60;

    /**
     * Zero means no interval is running, so the next accumulateDuration call starts one instead of
     * counting.
     */
    private long lastStartTime = 0;
    private long accumulatedSeconds = 0;
    private final Runnable tickRunnable = this::tick;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that first
     * obtains the singleton. That thread must have a Looper.
     */
    private final Handler handler = new Handler();

    /**
     * Returns singleton class instance
     */
    public static UsageTimeTracker getInstance() {
        return UsageTimeTracker.SingletonHolder.getInstance();
    }

    private UsageTimeTracker() {
    }

    /**
     * 启动定时任务累积计时
     */
    private void scheduleNextTick() {
        // Clearing pending callbacks first keeps at most one tick queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, REPORT_INTERVAL_SECONDS * 1000L);
    }

    /**
     * 定时任务触发方法
     */
    private void tick() {
        accumulateDuration(false);
    }

    /**
     * 计算累积应用运行时长
     */
    private void accumulateDuration(boolean forceReport) {
        if (lastStartTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            lastStartTime = SystemClock.elapsedRealtime();
            scheduleNextTick();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Elapsed milliseconds become whole seconds. For example, 61500 ms gives 61.
        int duration = (int) (now - lastStartTime) / 1000; // in seconds
        // A negative interval or one longer than 300 seconds is discarded. A new interval starts,
        // but no tick is scheduled.
        if (duration < 0 || duration > 300) {
            lastStartTime = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        accumulatedSeconds += duration;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;

        // A forced report ends tracking. Otherwise the next interval starts now and the loop
        // continues.
        if (forceReport) {
            lastStartTime = 0;
        } else {
            lastStartTime = SystemClock.elapsedRealtime();
            scheduleNextTick();
        }

        // When the settings store reports nothing present, time is still added up but never
        // reported.
        if (!SettingsStore.getInstance().isPresent()) {
            return;
        }
        reportDuration(forceReport);
    }

    /**
     * 停止时间监听
     */
    public void stopTracking() {
        handler.removeCallbacksAndMessages(null);
        accumulateDuration(true);
    }

    /**
     * 暂停时间监听
     */
    public void pauseTracking() {
        handler.removeCallbacksAndMessages(null);
        accumulateDuration(false);
    }

    /**
     * 上报时间
     */
    private void reportDuration(boolean forceReport) {
        // A report is sent when forced or when the total reaches 59 seconds or more. For example,
        // a total of 59 is reported on a regular tick.
        if (forceReport || accumulatedSeconds >= REPORT_INTERVAL_SECONDS - 1) {
            try {
                // Both callbacks receive this snapshot, so seconds added while the request is
                // pending survive the subtraction on success.
                int oldSeconds = (int) accumulatedSeconds;
                ApiClient.getInstance().reportStatus(isLoginToday(), oldSeconds, response -> onReportSuccess(oldSeconds, response), error -> onReportError(oldSeconds, error));
            } catch (Exception e) {
            }
        }
    }

    private boolean isLoginToday() {
        // The user counts as logged in today only when user info exists and its login time falls
        // on today's date.
        UserInfo2 userInfo = ComponentManager.Companion.getInstance().provideFeatureManagerProvider().getUserInfo();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.loginTime);
        }
        return false;
    }

    private void onReportSuccess(int oldSeconds, JSONObject response) {
        accumulatedSeconds -= oldSeconds;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldSeconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    /**
     * The total is left unchanged, so these seconds are sent again with the next report.
     */
    private void onReportError(int oldSeconds, VolleyError error) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldSeconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

}
