/*
 * Runs a periodic report. start schedules report to fire first after delayMs and then every
 * periodMs. It uses a java.util.Timer when both targetSdkVersion and the device SDK are 31 or
 * higher, and an AlarmScheduler job with id 4 otherwise. Each report asks AdLoadManager2 for a
 * request, sends an empty JSON object through ReportBuilder and logs a timestamped line. The
 * static timer and agent fields keep the active schedule across calls, so a repeated start
 * replaces it instead of adding another.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 *  定时上报：首次延迟 5 分钟，之后每隔 25 分钟上报一次;
 *  targetSdk 与系统版本均不低于 31 时使用 Timer 实现定时任务，否则使用闹钟调度。
 */
public class ReportScheduler {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 300 * 1000 = 300000 ms, the five-minute first delay.
     */
    private static final int delayMs = 300 * 1000; // 延迟时长
    /**
     * 25 * 60 * 1000 = 1500000 ms between reports. This fits easily in int and is widened to long
     * by Timer.schedule.
     */
    private static final int periodMs = 25 * 60 * 1000; // 间隔时长
    // 保存定时器，重新开始时取消旧的
    private static Timer timer;
    /**
     * Fetched once from DatabaseCache and reused afterwards; it is used only on the alarm path.
     */
    private static AlarmScheduler agent;

    /**
     * 开始定时上报
     */
    public static void start() {
        long currentTimeMillis = System.currentTimeMillis();
        log(timestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both conditions must hold for the Timer path. For example, targetSdk 30 on an SDK 33
        // device still takes the alarm path.
        if (!(AppBootstrap.getAppContext().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31)) {
            //Android 12以下 使用alarm管理
            if (agent != null) {
                // Job id 4 is cancelled before being scheduled again with the same id, so repeated
                // start calls leave a single schedule.
                agent.cancel(4);
            } else {
                DatabaseCache cache = DatabaseCache.getInstance(AppBootstrap.getAppContext());
                // On the first alarm-path call, agent is filled from DatabaseCache, and
                // scheduleRepeating below relies on it being non-null.
                agent = cache.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            agent.scheduleRepeating(4, delayMs, periodMs, true, new AlarmScheduler.AlarmListener() {
                @Override
                public void onAlarm(int when) {
                    long currentTimeMillis = System.currentTimeMillis();
                    report();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462974L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            //Android 12 及以上使用 Timer
            if (timer != null) {
                // A cancelled Timer cannot schedule again and its thread ends, so a fresh Timer is
                // built on every start.
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The task runs on the Timer's own background thread with fixed-delay timing, so a
            // slow report pushes later runs back.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    report();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462973L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, delayMs, periodMs);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String timestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date();
        // A new formatter is built on each call, so the timer thread and other callers never share
        // one non-thread-safe SimpleDateFormat.
        String result = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports.
     */
    public static void report() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = AppBootstrap.getAppContext();
        // Without an application context nothing is requested or sent, but the log line below is
        // still written.
        if (application != null) {
            AdLoadManager2.getInstance().request();
            JSONObject obj = new JSONObject();
            // The JSONObject is sent empty, because no fields are added to it first.
            ReportBuilder.sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            init(application);
        }
        log(timestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void log(String content) {
        long currentTimeMillis = System.currentTimeMillis();
        // There are two independent sinks: logcat when logging is enabled, and the LogUtils record
        // when a config exists and enables it. Either, both or neither may run.
        if (AppBootstrap.isLogEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        }
        if (AppBootstrap.getConfig() != null && AppBootstrap.getConfig().isLogRecordEnabled()) {
            LogUtils.forTag(logTag).append(content);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the application context from report, but the body does not use it and only performs
     * the timing check.
     */
    private static void init(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
