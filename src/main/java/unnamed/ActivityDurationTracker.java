/*
 * Measures how long the content SDK's news-detail and drama-play activities live and reports that
 * time as an event. A start time is recorded when either activity is created. When one is
 * destroyed, that start time is subtracted from the current time and the result is reported with
 * the shared content config. The other lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/** 新闻详情页短剧详情页停留时间的埋点 */
public final class ActivityDurationTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Start times in epoch milliseconds, keyed by activity class name; entries are never removed,
     * so a second creation of the same class overwrites the earlier time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    /**
     * Static and shared by every tracker; each report carries the value last passed to
     * setContentConfig, or null if it was never called.
     */
    private static ContentConfig contentConfig;

    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long startTime = activityStartTimes.get(activity.getClass().getName());
            // With no recorded start, the start falls back to 0, so the reported duration equals
            // the current epoch time.
            if (startTime == null) {
                startTime = 0L;
            }
            long currentTime = System.currentTimeMillis();
            // For example, an activity created at 1,000 ms and destroyed at 31,000 ms gives a
            // duration of 30,000 ms.
            long duration = currentTime - startTime;
            EventReporter2.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContentConfig(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration)
                    .report();
        }
    }

}
