/*
 * Tracks which activity is in front and whether the app is in the foreground, from the platform's
 * activity lifecycle callbacks. Created, started and resumed activities become the weakly held
 * current activity, and destroying that activity clears it. A count of started activities marks
 * the switches. When it goes from 0 to 1, the user manager is refreshed, AppStateEvent(1) is
 * posted on the default EventBus and UserService is told. When it drops back to 0,
 * AppStateEvent(2) is posted. An optional SessionTracker gets the created, started and stopped
 * callbacks, the last two along with the updated count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static so getCurrentActivity works without an instance, and weak so holding it does not stop
     * a finished activity from being collected.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * Null when the config is null or gives an empty banner flag, so every use below checks for
     * null first.
     */
    private final SessionTracker listener;

    /**
     * Number of activities that have passed onActivityStarted but not yet onActivityStopped, where
     * 0 means the app is in the background.
     */
    private int startedCount;
    /**
     * Becomes false on the first onActivityCreated and stays false after that.
     */
    private boolean firstLaunch = true;

    public ActivityTracker(AdConfig5 adConfig) {
        String appFlag = adConfig == null ? null : adConfig.getBannerFlagValue();
        this.listener = TextUtils.isEmpty(appFlag) ? null : new SessionTracker(appFlag);
    }

    private void updateCurrentActivity(Activity activity) {
        long start=System.currentTimeMillis();
        // A different activity clears the old reference instead of replacing it, so the next check
        // sees get() as null and wraps the new one. For example, with A held and B arriving, A is
        // cleared and B is stored. With A arriving again, nothing changes.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Application getApplication() { return AppUtils2.getApplication(); }

    public static Activity getCurrentActivity() {
        long start=System.currentTimeMillis();
        // Null before any activity has been tracked, or after the tracked one was destroyed.
        Activity activecurrent = currentActivity == null ? null : currentActivity.get();
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activecurrent;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start=System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);

        if (listener != null) {
            listener.onActivityCreated(activity);
        }

        if (firstLaunch) {
            firstLaunch = false;
        }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start=System.currentTimeMillis();
            // Clears only when the destroyed activity is the one being held, so destroying some
            // other activity leaves the current one in place.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity.clear();
            }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start=System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);

        // Counted before the check, so only the first start fires foreground work. If A starts
        // (count 1), foreground events fire. If B then starts before A stops (count 2), nothing
        // fires. When both have stopped, the count is 0 and the background event is posted.
        startedCount++;
        if (startedCount == 1) {
            //App came to foreground

            UserManager2.getInstance().refreshIfNeeded();

            EventBus.getDefault().post(new AppStateEvent(1));
            ModuleRegistry.get(UserService.class).onAppForeground();
        }

        if (listener != null) {
            // Receives the count after this start has been added.
            listener.onActivityStarted(activity, startedCount);
        }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start=System.currentTimeMillis();
        // Assumes each stop pairs with an earlier start, so the count returns to exactly 0 when
        // the last visible activity stops.
        startedCount--;
        if (startedCount == 0) {
            //App went to background
            EventBus.getDefault().post(new AppStateEvent(2));
        }

        if (listener != null) {
            // Receives the count after this stop has been taken off, so 0 here means the app has
            // just gone to the background.
            listener.onActivityStopped(activity, startedCount);
        }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start=System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);

        // Every resume, not only the first, gives EntryRegistry a chance to act on the activity
        // now in front.
        EntryRegistry.checkAndShow(activity);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462917L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



}
