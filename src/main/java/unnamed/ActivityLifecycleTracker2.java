/*
 * Measures how long AppActivity screens stay alive and reports that time as an event. When an
 * AppActivity (or a subclass) is created, onActivityCreated records the current time in a map.
 * When one is destroyed, onActivityDestroyed reads that time back, computes the lifetime and sends
 * it through EventReporter2 with the shared static config. setConfig should therefore run before
 * the first destroy event. The other lifecycle callbacks record nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 内容模块Activity生命周期监听器
 */
public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one config is shared by every tracker instance; it is read at report time, so a
     * later setConfig affects only later reports.
     */
    private static ContentConfig config;

    /**
     * The only key ever used is AppActivity.class.getName(), so this map holds at most one entry,
     * and entries are never removed.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Stores the reference only; nothing is reported here.
     */
    public static void setConfig(ContentConfig config) {
        long methodStart = System.currentTimeMillis();
        ActivityLifecycleTracker2.config = config;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long methodStart = System.currentTimeMillis();
        // instanceof also matches subclasses, and all of them share the single base-class key, so
        // when two AppActivity instances overlap, the later creation overwrites the earlier start
        // time.
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long methodStart = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTimeRes = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded start, 0 is used, so duration becomes the whole
            // System.currentTimeMillis() value rather than an elapsed time; because the entry is
            // kept after destroy, a second destroy without a new create measures from the old
            // start.
            Long startTime = startTimeRes == null ? 0L : startTimeRes;
            long duration = System.currentTimeMillis() - startTime;
            // Passes whatever config is current at this moment, which is null if setConfig was
            // never called.
            EventReporter2.newBuilder(StringDecoder.decode(new byte[]{},new byte[]{})).withConfig(config).addParam(StringDecoder.decode(new byte[]{},new byte[]{}), duration).report();
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Paused, resumed, save-state, started and stopped callbacks track nothing and exist only to
     * complete the callback interface.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long methodStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long methodStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long methodStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long methodStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long methodStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
