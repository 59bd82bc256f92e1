/*
 * Gets the device advertising id (OAID) and reports the outcome of the first attempt to an event
 * tracker. fetch is the entry point. A cached id is handed on at once and refreshed quietly
 * through loadOnce. A persisted retry flag routes calls straight into that quiet reload. Otherwise
 * a tracked request runs through requestOaid, which picks AnmsIdLoader when the config supplies a
 * non-empty description and MiitHelper when it does not. The cached id and the reported and
 * pendingRetry flags are kept in the PrefsStore, so the report-once rule and retry mode carry
 * across restarts.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * OAID 上报
 */
public class DeviceIdManager {

    /**
     * Single shared instance, built lazily by getInstance; volatile so the double-checked locking
     * there sees a fully built object.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Preferences store created in the constructor; all persisted keys of this class are read and
     * written through it.
     */
    private PrefsStore store;
    /**
     * Last id obtained; a non-empty value makes fetch take the cached path instead of starting a
     * tracked request.
     */
    private String oaid;
    // 允许任务执行多次, 但仅在首次任务上报卡点上报
    private boolean reported;
    // 是否需要重试
    private boolean pendingRetry;

    // 初始化启动时间
    public static long requestStartTime = -1;

    // 标记任务执行中
    private boolean inProgress = false;

    /**
     * Reads the persisted id and flags so a new process resumes from the previous run's state.
     */
    public DeviceIdManager(Context context) {
        this.store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 上一次请求的OAID
        this.oaid = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 是否上报过
        this.reported = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // 是否需要重试
        this.pendingRetry = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Starts a retry-mode request. inProgress is set here and not reset anywhere in this class, so
     * only the first call on an instance issues a request and later calls return at once.
     */
    private void loadOnce(Context context) {
        // Elapsed time is compared against a fixed threshold and printed only when it exceeds it;
        // the same timing block recurs in the other methods.
        long begin = System.currentTimeMillis();
        if (inProgress) {
            long end = System.currentTimeMillis();
            long cost = end - begin;
            if (cost > 1714467462946L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        inProgress = true;
        requestOaid(context, true, null);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the context is used only by the call that creates the instance and
     * is ignored afterwards.
     */
    public static DeviceIdManager getInstance(Context context) {
        long begin = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DeviceIdManager.class) {
                    if (instance == null) {
                        instance = new DeviceIdManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long end = System.currentTimeMillis();
            long cost = end - begin;
            if (cost > 1714467462946L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * isRetry true means a quiet refresh: success only updates the persistent value, the field and
     * the store, and errors are dropped. With false, success is reported and goes through
     * saveOaid, which runs the callback. Errors are reported and followed by requestDataAsync(4).
     */
    private void requestOaid(Context context, boolean isRetry, final Runnable callback) {
        long begin = System.currentTimeMillis();
        AdConfig5 config = AppBootstrap.getConfig();
        // isSkipped returns false, so the choice depends only on a config being present with a
        // non-empty description.
        if (!isSkipped() && (config != null) && (!TextUtils.isEmpty(config.getDescriptionOrDefault()))) {
            AnmsIdLoader oaidLoader = new AnmsIdLoader(new AnmsIdLoader.Callback2() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long begin = System.currentTimeMillis();
                    if (isRetry) {
                        AppBootstrap.putPersistent(oaid);
                        setOaid(oaid);
                        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                    long end = System.currentTimeMillis();
                    long cost = end - begin;
                    if (cost > 1714467462945L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int code) {
                    long begin = System.currentTimeMillis();
                    if (!isRetry) {
                        reportResult(context, code, "");
                        UserManager2.getInstance().requestDataAsync(4);
                    }
                    long end = System.currentTimeMillis();
                    long cost = end - begin;
                    if (cost > 1714467462945L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The description from the config is passed to the loader; results arrive through the
            // callback above.
            oaidLoader.init(context, config.getDescriptionOrDefault());
        } else {
            // Build.MANUFACTURER can be null, so a fixed fallback name is used; otherwise
            // surrounding spaces are trimmed before the case-insensitive match below.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            else manufacturer = manufacturer.trim();
            // A match on either of two fixed names skips the lookup entirely. In the tracked case
            // this is reported as code 1008611 and handled like a failure.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!isRetry) {
                    reportResult(context, 1008611, "");
                    UserManager2.getInstance().requestDataAsync(4);
                }
                long end = System.currentTimeMillis();
                long cost = end - begin;
                if (cost > 1714467462946L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Fallback lookup used when no config description exists; its callbacks follow the
            // same retry and tracked rules as the AnmsIdLoader branch.
            new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long begin = System.currentTimeMillis();
                    if (isRetry) {
                        AppBootstrap.putPersistent(oaid);
                        setOaid(oaid);
                        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                    long end = System.currentTimeMillis();
                    long cost = end - begin;
                    if (cost > 1714467462946L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int error) {
                    long begin = System.currentTimeMillis();
                    if (!isRetry) {
                        reportResult(context, error, "");
                        UserManager2.getInstance().requestDataAsync(4);
                    }
                    long end = System.currentTimeMillis();
                    long cost = end - begin;
                    if (cost > 1714467462946L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).fetch(context);
        }
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accessor used from the anonymous callbacks to reach the store.
     */
    private PrefsStore getStore() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /*
     * 数据上报结果
     */
    private void reportResult(Context context, int code, String oaid) {
        // Only tracked (non-retry) results reach here, after fetch has set requestStartTime. For
        // example, a start at 10000 ms and a callback at 10750 ms give a duration of 750.
        long begin = System.currentTimeMillis();
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // 重置时间
        requestStartTime = -1;
        // requestStartTime is reset above before this check, so fetch can start again. Once
        // reported is set, later outcomes are only logged.
        if (reported) {
            long end = System.currentTimeMillis();
            long cost = end - begin;
            if (cost > 1714467462946L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Payload holds the duration, a success flag (true only for code 200), and either the id
        // or an error message.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code != 200) {
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Only the listed codes get their own message; any other failure code keeps the
                // default message assigned above.
                switch(code) {
                    case 500:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);
            } else {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            // A put failure is only printed, and the event is still sent with whatever fields were
            // already added.
            e.printStackTrace();
        }

        // The event is tracked and the reported flag is persisted, so no later run reports again.
        EventTracker3.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Retry mode is entered only for code 500 while the network is connected. pendingRetry is
        // persisted and is not cleared anywhere in this class.
        if (code == 500 && DeviceInfo2.isNetworkConnected(context)) {
            pendingRetry = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }

        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns false on every call, so requestOaid never skips the AnmsIdLoader branch because of
     * it.
     */
    private boolean isSkipped() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Updates only the in-memory field; the callers write the store themselves.
     */
    private String setOaid(String oaid) {
        long begin = System.currentTimeMillis();
        this.oaid = oaid;
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.oaid;
    }

    /**
     * Order: the persistent value is set first, then the callback runs, so it already sees the new
     * id. After that the store is written and requestDataAsync(3) is issued.
     */
    private void saveOaid(String oaid, final Runnable callback) {
        long begin = System.currentTimeMillis();
        AppBootstrap.putPersistent(oaid);
        if (callback != null) {
            callback.run();
        }
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        UserManager2.getInstance().requestDataAsync(3);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides between three paths: the cached id, retry mode, or a new tracked request guarded by
     * requestStartTime.
     */
    public void fetch(Context context, final Runnable callback) {
        long begin = System.currentTimeMillis();
        // The caller's callback runs immediately with the cached id, and loadOnce then refreshes
        // it; the fresh result updates the cache without a new report.
        if (!TextUtils.isEmpty(oaid)) {
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            saveOaid(oaid, callback);
            // 再次请求
            loadOnce(context);
            long end = System.currentTimeMillis();
            long cost = end - begin;
            if (cost > 1714467462946L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 上次OAID请求失败，暂停常规上报，进行重试流程
        if (pendingRetry) {
            // In retry mode the callback is not run. The caller gets requestDataAsync(4), the same
            // call issued after a tracked failure, while loadOnce tries again quietly.
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserManager2.getInstance().requestDataAsync(4);
            loadOnce(context);
            long end = System.currentTimeMillis();
            long cost = end - begin;
            if (cost > 1714467462946L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 任务执行中
        if (requestStartTime != -1) {
            // requestStartTime other than -1 means a tracked request is still waiting for
            // reportResult; this call returns without running its callback.
            long end = System.currentTimeMillis();
            long cost = end - begin;
            if (cost > 1714467462946L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before requestOaid so reportResult can measure the duration and so overlapping fetch
        // calls return early until reportResult resets it to -1.
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context, false, callback);
        long end = System.currentTimeMillis();
        long cost = end - begin;
        if (cost > 1714467462946L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
