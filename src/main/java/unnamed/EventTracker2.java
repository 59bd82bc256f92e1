/*
 * Wraps an XmsensorsReporter in a lazily created, process-wide EventLogger that drops events an
 * AdProvider filter intercepts and forwards the rest. setFilter must be called before track,
 * because track consults the filter on every event. setFilter also registers activity lifecycle
 * callbacks that flush the delegate once the count of started activities falls to zero. Each
 * further setFilter call registers another set of callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker2 implements EventLogger {
    /**
     * Receives every event the filter lets through, and every flush; it is built from the context
     * given to the first getInstance call.
     */
    private final EventLogger delegate;
    private AdProvider filter;

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed tracker.
     */
    private static volatile EventTracker2 instance;

    private EventTracker2(Context context)
    {
        this.delegate = new XmsensorsReporter(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing tracker whatever
     * context they pass.
     */
    public static EventTracker2 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker2.class) {
                if (instance == null) {
                    instance = new EventTracker2(context);
                }
            }
        }
        return instance;
    }

    @Override // unnamed.EventLogger
    public void flush() {
        this.delegate.flush();
    }

    public void setFilter(AdProvider filter) {
        this.filter = filter;

        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        // Flushes pending events once no activity is started any more.
        appConfig.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities: for example, two starts and one stop leave 1, so
            // no flush happens yet.
            private int activityCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                this.activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                this.activityCount--;
                // Decrement first so that stopping the last visible activity brings the count to 0
                // and triggers the flush.
                flushIfIdle();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            private void flushIfIdle() {
                if (this.activityCount > 0) {
                    return;
                }
                EventTracker2.this.flush();
            }
        });
    }

    @Override // unnamed.EventLogger
    public void track(String action, JSONObject filteredInfo) {
        // Intercepted events are only written to the debug log and never reach the delegate.
        if (this.filter.shouldIntercept(action, filteredInfo)) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.delegate.track(action, filteredInfo);
        }
    }
}
