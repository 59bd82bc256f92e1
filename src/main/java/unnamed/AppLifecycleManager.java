/*
 * Tracks every activity lifecycle event in the app through one callback, so the app can tell when
 * it goes to the background and when it comes back. A single shared instance holds the state the
 * callbacks use: the count of started activities, the time the app went to the background, and the
 * times used to debounce ad requests. A move to the foreground can route to another screen after a
 * long absence, show and load an ad, and start a repeating tick. A move to the background hides
 * the ad, may schedule a delayed action, and asks for a refresh. registerLifecycleCallbacks must
 * run with the Application before any of this happens.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: App 生命周期管理器
 */
public class AppLifecycleManager {
    /**
     * Both this field and InstanceHolder refer to the single object built in InstanceHolder's
     * static field.
     */
    private static final AppLifecycleManager instance = InstanceHolder.getInstance();
    /**
     * Overwritten with the current time at every move to the foreground, and then compared with
     * backgroundTime.
     */
    private long appStartTime = System.currentTimeMillis();
    private static final List<String> ignoredActivities = new ArrayList<>();
    static {
        // The list is filled once, when the class loads; isIgnoredActivity compares its entries
        // with getLocalClassName.
        ignoredActivities.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    /**
     * Counts activities between onStart and onStop, so 0 means the app is in the background and a
     * change from 0 to 1 means it has returned to the foreground.
     */
    private int startedActivityCount;
    /**
     * -1 means no background period is recorded; onActivityStopped sets it, while creating
     * MainActivity and finishing the foreground check clear it.
     */
    private long backgroundTime = -1; //后台的时间
    /**
     * In the shown code this only ever increases, by 10 on each tick.
     */
    private int tickCounter = 0;

    /**
     * A no-op that onActivityStopped schedules with runDelayed and onActivityStarted cancels with
     * removeCallbacks.
     */
    private Runnable pendingAction = () -> {};

    private Runnable tickRunnable = () -> tick();

    /**
     * elapsedRealtime marks for the debounce helpers, where 0 means no call has been accepted yet.
     */
    private long lastShowTime = 0;

    private long lastRefreshTime = 0;

    // 内部单例模式
    public static class InstanceHolder {
        private static final AppLifecycleManager instance = new AppLifecycleManager();
        private InstanceHolder() {
        }

        public static AppLifecycleManager getInstance() {
            return instance;
        }
    }

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    private AppLifecycleManager() {

    }

    /**
     * Calling this more than once registers another callback, so every count and action would
     * happen once per registration.
     */
    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                StringCipher.decrypt(new byte[]{}, new byte[]{});
                String tempLifeCreateString = StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String localClassName = activity.getLocalClassName();
                if(localClassName.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        || localClassName.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    // This early return also skips the MainActivity handling and the
                    // AdStackManager push below.
                    if (TextUtils.equals(ComponentManager.instance.getProvider().getRouter().getCurrentActivityName(), localClassName)) {
                        return;
                    }
                    ActivityRegistry.getInstance().register(activity);
                }
                if (activity instanceof MainActivity) {
                    // Clearing the timestamp means the next start is not treated as a return from
                    // the background.
                    backgroundTime = -1;
                    if (!SettingsStore.getInstance().isFlagOn()) {
                        LaunchManager.getInstance().init();
                    }
                }
                // The class name is wrapped in an Identifier and pushed; onActivityDestroyed
                // removes an Identifier built the same way.
                Identifier.Name name = new Identifier.Name();
                name.text = activity.getLocalClassName();
                Identifier identifier = Identifier.ofName(name);
                AdStackManager.getInstance().push(identifier);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                String tempLifeDestroyedString = StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                ActivityRegistry.getInstance().unregister(activity);

                Identifier.Name name = new Identifier.Name();
                name.text = activity.getLocalClassName();
                Identifier identifier = Identifier.ofName(name);
                AdStackManager.getInstance().removeAd(identifier);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                String tempLifeResumedString = StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                ActivityRegistry.getInstance().onResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                String tempLifeStartedString = StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // When A starts B, B's onStart runs before A's onStop, so the count goes 1, 2, 1
                // and never drops to 0 during the switch.
                startedActivityCount++;
                if (startedActivityCount == 1) {
                    UsageTimer.getInstance().resume();
                    // 从后台返回
                    appStartTime = System.currentTimeMillis();
                    if (backgroundTime != -1) {
                        String ignoredState = StringCipher.decrypt(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);
                        //排除不需要返回应用开屏的界面
                        if (!isIgnoredActivity(activity)) {
                            // The cached value is in seconds, so 30 gives 30000 ms; a negative
                            // result falls back to the default.
                            long backThreshold = SettingsStore.getInstance().getCachedInt() * 1000L;
                            if (backThreshold < 0) {
                                backThreshold = BBConstant.DEFAULT_BACK_THRESHOLD;
                            }

                            // For example, background at 10000 and return at 45000 gives 35000,
                            // which is more than a 30000 threshold, so it navigates if both
                            // settings are on.
                            if (appStartTime - backgroundTime > backThreshold
                                    && SettingsStore.getInstance().isOptionEnabled() && SettingsStore.getInstance().isFlagOn()) {
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                if (!ComponentManager.instance.getProvider().getAdModule().isSuppressed()) {
                                    // withTransition(0, 0) opens the route with no enter or exit
                                    // animation.
                                    ARouter.getInstance().build(StringCipher.decrypt(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        backgroundTime = -1; // 重置背景时间
                    }

                    // Cancels the action queued when the app went to the background, then starts
                    // the tick loop.
                    MainThread2.removeCallbacks(pendingAction);
                    MainThread2.post(tickRunnable);
                    // Ignored activities still pass the routing check above, but they get no ad
                    // show or ad load.
                    if (!isIgnoredActivity(activity))  {
                        ComponentManager.instance.getProvider().getAdModule().showAd();
                        requestAdDebounced();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                String tempLifeStoppedString2 = StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    //在后台
                    UsageTimer.getInstance().stop();
                    backgroundTime = System.currentTimeMillis();
                    SharedPrefsManager sharedPrefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
                    // The delay is stored in seconds; 5 becomes 5000 ms at runDelayed.
                    boolean hasShownInterstitial = sharedPrefs.getBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
                    int triggerDelay = sharedPrefs.getInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    String shownState = StringCipher.decrypt(new byte[]{}, new byte[]{}) + hasShownInterstitial + triggerDelay;
                    // The action is scheduled only if nothing has been shown yet, remote control
                    // is not disabled, and the delay is positive.
                    if(!hasShownInterstitial && !SettingsStore.getInstance().isRemoteDisabled() && triggerDelay > 0) {
                        MainThread2.runDelayed(pendingAction, triggerDelay * 1000);
                        MainThread2.postDelayed(tickRunnable, 10 * 1000);
                    }
                    ComponentManager.instance.getProvider().getAdModule().hideAd();
                    requestRefreshDebounced();
                }
            }
        });
    }

    /**
     * Checks an exact name match first, then, only for classes whose full name contains
     * REFLECT_ACTIVITY_PACKAGE, asks a static helper found by reflection.
     */
    private boolean isIgnoredActivity(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(BBConstant.REFLECT_ACTIVITY_PACKAGE)) {
            try {
                Class<?> adUtilClass = Class.forName(BBConstant.REFLECT_HELPER_CLASS);
                Method method = adUtilClass.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), Activity.class);
                // Static invoke with null as the target; a null result fails unboxing and, like
                // any reflection failure, ends in the catch and returns false.
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Each run adds 10 and reposts itself after 10 s, so one running loop adds 10 for every 10
     * seconds.
     */
    private void tick() {
        tickCounter += 10;
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        String remainingSeconds = StringCipher.decrypt(new byte[]{}, new byte[]{}) + tickCounter;
        MainThread2.postDelayed(tickRunnable, 10 * 1000); // 10s
    }

    private void requestAdDebounced() {
        // For example, a last accepted call at 5000 makes a call at 5600 a drop (600 < 1000),
        // while a call at 6200 is accepted.
        if (lastShowTime != 0 && SystemClock.elapsedRealtime() - lastShowTime < 1 * 1000) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        lastShowTime = SystemClock.elapsedRealtime();
        ComponentManager.instance.getProvider().getAdModule().loadAd();
    }

    /**
     * This uses the same one-second debounce as requestAdDebounced, with its own timestamp, so ad
     * loads and refreshes never block each other.
     */
    private void requestRefreshDebounced() {
        if (lastRefreshTime != 0 && SystemClock.elapsedRealtime() - lastRefreshTime < 1 * 1000) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        lastRefreshTime = SystemClock.elapsedRealtime();
        AdStackManager.getInstance().showTop();
        ComponentManager.instance.getProvider().getAdModule().refreshAd();
    }
}
