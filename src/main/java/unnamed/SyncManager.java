/*
 * Coordinates the startup of a device-identifier library and the user ID that it returns. init
 * stores the application context, clears a cached ID, initialises the library and asks it for a
 * query ID. The asynchronous answer arrives in onQueryIdResult. If that answer is empty or all
 * zeros, the ID is requested once more. Otherwise the ID is passed to updateUserId, which either
 * fetches user information at once or keeps the ID pending until retryPendingUserInfo is called.
 * In both branches that finish, the registered AdEventListener learns the outcome. Instances are
 * obtained only through getInstance, because there is no public constructor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SyncManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private volatile static SyncManager instance;
    /**
     * Holds at most one ID. A later call to updateUserId that also finds the user service unready
     * overwrites an earlier pending ID.
     */
    private String pendingUserId;
    /**
     * Set only on the successful path of init. Every method that uses it assumes that init has
     * already got past its empty-ID check.
     */
    private Context appContext;
    /**
     * Counts empty or all-zero query results over the whole lifetime of this object. It is never
     * reset, so the single retry happens only once.
     */
    private int initCount = 0;

    /**
     * Called only from the success branch of onQueryIdResult, so newUserId is never empty here.
     */
    private void updateUserId(String newUserId) {
        long begin = System.currentTimeMillis();
        // Does nothing except log a warning when the ID equals the one already in the store, so a
        // repeated ID triggers no fetch.
        if (!newUserId.equals(AppBootstrap.getStore().getUserId())) {
            AppBootstrap.removeFromStore(newUserId);
            // If UserService has no user information yet, the fetch is deferred and the method
            // returns early. retryPendingUserInfo later resumes it with the saved ID.
            if (ModuleRegistry.get(UserService.class).getUserInfo() == null) {
                // user service not ready yet; retried later by retryPendingUserInfo()
                pendingUserId = newUserId;

                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - begin > 1714467463029L) {
                    System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            fetchUserInfo(newUserId);
        } else {
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - begin > 1714467463029L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous getJson call. Only a success reaches saveUserInfo, and a failure is
     * logged with its network response and not retried.
     */
    private void fetchUserInfo(final String newUserId) {
        long begin = System.currentTimeMillis();
        ModuleRegistry.get(UserService.class).getJson(newUserId, response -> {
                    saveUserInfo(newUserId, response);
                }, error -> {
                    long errorBegin = System.currentTimeMillis();
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
                    long errorEnd = System.currentTimeMillis();
                    if (errorEnd - errorBegin > 1714467463029L) {
                        System.out.println(errorEnd - errorBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long end = System.currentTimeMillis();
        if (end - begin > 1714467463029L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the library's answer from the callback that requestQueryId registers.
     */
    private void onQueryIdResult(String queryId) {
        long begin = System.currentTimeMillis();
        // an empty ID or one made only of zeros counts as a failed query
        boolean useFallback = true;
        // After trimming, "000" and "   " both leave useFallback true, while " 0a0 " sets it to
        // false at the first non-zero character.
        if (!TextUtils.isEmpty(queryId)) {
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    useFallback = false;
                    break;
                }
            }
        }

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (useFallback) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // The toast appears only when logging is enabled and the device reports a network
            // connection, but the error is always logged.
            if (AppBootstrap.isLogEnabled() && DeviceInfo2.isNetworkConnected(appContext)) {
                ToastUtils2.showToastWithDuration(appContext, message, true);
            }
            // On the first failure initCount goes from 0 to 1, which passes this test, so the ID
            // is requested again and the method returns without notifying the listener. On the
            // second failure it becomes 2, and control falls through to report false.
            if (++initCount <= 1) {
                requestQueryId();
                long end = System.currentTimeMillis();
                if (end - begin > 1714467463030L) {
                    System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {

            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            updateUserId(queryId);
        }
        // The listener receives whatever user ID the store holds at this point, which after a
        // failure can be null or a value left over from earlier.
        AdEventListener listener = AppBootstrap.getConfig().getListenerHolder();
        if (listener != null) {
            listener.onInitResult(!useFallback, AppBootstrap.getStore().getUserId());
        }
        // Reports the same success flag that was given to the listener.
        AdReporter.reportAccountId(!useFallback);
        long end = System.currentTimeMillis();
        if (end - begin > 1714467463030L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses double-checked locking, so the lock is taken only while instance is still null.
     */
    public static SyncManager getInstance() {
        long s = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (SyncManager.class) {
                    if (instance == null) {
                        instance = new SyncManager();
                    }
                }
            } catch (Throwable t) {
                long failed = System.currentTimeMillis();
                if (failed - s > 1714467463029L) {
                    System.out.println(failed - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
        }
        long e = System.currentTimeMillis();
        if (e - s > 1714467463029L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private void requestQueryId() {
        long begin = System.currentTimeMillis();
        // The result lambda always routes back into onQueryIdResult, which in turn may call this
        // method again once.
        Main.getQueryID(appContext, AppBootstrap.getConfigString(), null, 1, result -> onQueryIdResult(result));
        long end = System.currentTimeMillis();
        if (end - begin > 1714467463029L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the user ID to a preferences file. The response argument is not read here.
     */
    private void saveUserInfo(String userId, JSONObject response) {
        long begin = System.currentTimeMillis();
        PrefsStore preferences = new PrefsStore(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - begin > 1714467463029L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before any other method that needs appContext. If the description is empty, the
     * listener gets false with a null ID and the method returns before the context is stored or
     * the library is started.
     */
    public void init(Application app, AdConfig5 adConfig) {
        long begin = System.currentTimeMillis();
        String appId = adConfig.getDescriptionOrDefault();
        if (TextUtils.isEmpty(appId)) {
            AdEventListener listener = adConfig.getListenerHolder();
            if (listener != null) {
                listener.onInitResult(false, null);
            }
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - begin > 1714467463029L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.appContext = app;
        PrefsStore preferences = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A non-empty cached ID is passed to removeFromStore before the library starts, using the
        // same call that updateUserId makes for a new ID.
        String cachedId = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(cachedId)) {
            AppBootstrap.removeFromStore(cachedId);
        }

        // The library is initialised and configured before requestQueryId, so the query runs
        // against a configured instance.
        Main.init(app, appId);

        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long end = System.currentTimeMillis();
        if (end - begin > 1714467463029L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Intended to be called once UserService can supply user information.
     */
    public void retryPendingUserInfo() {
        long begin = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchUserInfo(pendingUserId);
            // The pending ID is cleared right after the fetch starts, so a failed fetch is not
            // retried by a later call.
            pendingUserId = null;
        }
        long end = System.currentTimeMillis();
        if (end - begin > 1714467463029L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
