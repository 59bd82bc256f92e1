/*
 * Collects analytics events and either sends them at once or holds them in a queue, depending on
 * the flag read from PrivacyManager. A single instance, reached through getInstance, builds an
 * unmodifiable map of device and app details. dispatchEvent merges that map with the JSON kept in
 * jsonStore and the caller's payload, then hands the result to ConfigurableJsonPoster. Events that
 * arrive while the flag reads true are kept as PendingEvent objects and replayed by
 * initialize(false), which first rebuilds the device map. The methods that read or write the
 * stored JSON lock on jsonStore, so a load, change and save run as one step against each other.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件追踪管理器
 * 负责事件的收集、存储和上报
 * 在未初始化前缓存事件，初始化后批量发送
 */
public class EventTracker3 {
    /**
     * Log tag passed to LogUtils when buildDeviceInfo cannot read the app version name.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
        new byte[]{});

    /**
     * Created on the first matchesDate call that finds a stored date, then reused by later calls.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Stays null until the first event is queued; initialize empties it after replaying but does
     * not set it back to null.
     */
    private List<PendingEvent> pendingEvents;

    public interface ConfigKeys {
        String keyPrimary = StringDecoder.decode(new byte[]{},
            new byte[]{});
        String keySecondary = StringDecoder.decode(new byte[]{},
            new byte[]{});
        String keyTertiary = StringDecoder.decode(new byte[]{},
            new byte[]{} );
    }

    /**
     * Holds the Android ID from DeviceInfo2. buildDeviceInfo reads it, so it must be set before
     * that call, as both the constructor and initialize do.
     */
    private String channelId = null;
    /**
     * Unmodifiable snapshot from buildDeviceInfo. If the constructor saw the flag true, it stays
     * null until initialize(false) runs.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Backing store for the persistent JSON and also the lock object, so each method that loads
     * and saves it holds this monitor for the whole read-modify-write.
     */
    private final JsonConfigStore jsonStore;
    /**
     * Supplies the stored date string that matchesDate compares with a formatted timestamp.
     */
    private final StringPrefsHolder dateStore;

    /**
     * 内部分发方法，处理事件的发送或缓存
     * 根据状态标志决定立即发送还是加入待发送队列
     */
    private void dispatchEvent(String httpMethodType, String route, JSONObject payload, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        // Every method here times itself the same way: the elapsed milliseconds are printed with a
        // fixed suffix only when they exceed the long constant.
        long startAllMethods = System.currentTimeMillis();
        // When the flag reads true, nothing goes to the network and the event is only queued. Its
        // callbacks are dropped, because PendingEvent keeps only the type, route and payload.
        boolean trackingEnabled = PrivacyManager.getInstance().isTrackingEnabled();
        if (trackingEnabled) {
            // 标志为真时，将事件加入待发送队列
            queueEvent(httpMethodType, route, payload);
            long elapsed = System.currentTimeMillis() - startAllMethods;
            if (elapsed > 1714467463034L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 否则立即处理事件
        try {
            // A type matching this first string takes the full path: the device map, stored JSON
            // and payload are combined and sent to the route. Any other type is sent without
            // device details.
            String taskId = StringDecoder.decode(new byte[]{},
                    new byte[]{} );
            if (taskId.equals(httpMethodType)) {
                // Starts from the device map; the stored JSON and then the payload are copied in
                // after it, and the extra fields below are set last.
                JSONObject result = new JSONObject(deviceInfo);
                // Loading under the jsonStore lock keeps this read from overlapping a save in
                // mergeIntoStore, removeStored or clearStored.
                synchronized (jsonStore) {
                    try {
                        // 合并存储的数据
                        JSONObject stored = jsonStore.loadJson();
                        JsonUtils2.copyJson(stored, result);
                    } catch (Throwable t) {
                        // The timing check still runs before the throwable is rethrown, and
                        // nothing is sent for this event.
                        long elapsed = System.currentTimeMillis() - startAllMethods;
                        if (elapsed > 1714467463034L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        throw t;
                    }
                }
                JsonUtils2.copyJson(payload, result);

                // 添加网络类型信息
                String networkType = NetworkHelper.getNetworkTypeName(AppBootstrap.getAppContext());
                // The first field is a boolean that is true only when the network type name equals
                // one fixed string; the second field stores the name itself.
                result.put(StringDecoder.decode(new byte[]{},
                        new byte[]{} ), networkType.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{} )));
                result.put(StringDecoder.decode(new byte[]{},
                        new byte[]{} ), networkType);
                long currentTime = System.currentTimeMillis();
                // Stores whether the date held in dateStore equals the current time formatted with
                // the fixed pattern; with no stored date this is true.
                result.put(StringDecoder.decode(new byte[]{},
                        new byte[]{} ), matchesDate(currentTime));
                // A value from the device map is written under a third key only when the merged
                // result already has the first key and the device map has the second.
                if (result.has(StringDecoder.decode(new byte[]{},
                        new byte[]{} )) &&
                    deviceInfo.containsKey(StringDecoder.decode(new byte[]{},
                        new byte[]{} ))) {
                    result.put(StringDecoder.decode(new byte[]{},
                        new byte[]{} ), deviceInfo.get(StringDecoder.decode(new byte[]{},
                        new byte[]{} )));
                }
                // Callbacks are not used on this path; sendRequest receives only the route and the
                // merged object.
                ConfigurableJsonPoster.getInstance().sendRequest(route, result);
                long elapsed = System.currentTimeMillis() - startAllMethods;
                if (elapsed > 1714467463034L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // 构造普通事件数据
            JSONObject eventData = new JSONObject();
            // For the other types only the payload is copied and sent, with no device map or
            // stored data, and the route is ignored.
            JsonUtils2.copyJson(payload, eventData);
            // Two further types choose POST or PUT with the caller's callbacks. A type matching
            // none of the three strings sends nothing and returns quietly.
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{} ).equals(httpMethodType)) {
                ConfigurableJsonPoster.getInstance().postJson(eventData, onSuccess, onError);
            } else if (StringDecoder.decode(new byte[]{},
                    new byte[]{} ).equals(httpMethodType)) {
                ConfigurableJsonPoster.getInstance().putJson(eventData, onSuccess, onError);
            }
        }  catch (JSONException e) {
            // A JSONException from building or copying the JSON is only printed here; the caller
            // and its error listener get nothing from this catch.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startAllMethods;
        if (elapsed > 1714467463034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 构建设备信息映射表
     * 包含应用版本、系统版本、设备型号、屏幕尺寸等信息
     */
    private Map<String, Object> buildDeviceInfo() {
        long startAllMethods = System.currentTimeMillis();
        // Values are collected in a mutable map and wrapped as unmodifiable at the end, so callers
        // cannot change the shared snapshot through it.
        Map<String, Object> infoMap = new HashMap<>();
        String protocol = StringDecoder.decode(new byte[]{},
            new byte[]{});
        infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), protocol);

        // 添加应用标识信息
        try {
            // If a getter throws, entries put before the failure stay and the rest are skipped; if
            // AppConfig2 cannot be obtained, all three are missing.
            AppConfig2 config = ModuleRegistry.get(AppConfig2.class);
            infoMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{} ), config.getAppKey());
            infoMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{} ), config.getSDKVersionCode());
            infoMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{} ), config.getSDKVersionCode());
        } catch (Exception e) {
            // 忽略异常
        }

        // 添加系统版本信息
        String systemVersionKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
        // Build.VERSION.RELEASE is replaced by a fixed fallback string when null, so this key is
        // always present.
        String systemVersion = android.os.Build.VERSION.RELEASE;
        if (systemVersion == null) {
            systemVersion = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        infoMap.put(systemVersionKey, systemVersion);

        // 添加设备制造商信息
        infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), JsonUtils2.getManufacturerName());

        // 添加设备型号信息
        String deviceModel = android.os.Build.MODEL;
        // A null or empty model is replaced by a fixed string; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(deviceModel)) {
            infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), StringDecoder.decode(new byte[]{},
            new byte[]{} ));
        } else {
            infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), deviceModel.trim());
        }

        // 添加应用版本名称
        try {
            // Flag 0 asks PackageManager for basic package data only. If the lookup fails, the
            // version entry is left out and the error is logged twice, as a message and as the
            // throwable.
            PackageInfo packageInfo = AppBootstrap.getAppContext().getPackageManager().getPackageInfo(AppBootstrap.getAppContext().getPackageName(), 0);
            infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), packageInfo.versionName);
        } catch (Exception e) {
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{},
            new byte[]{} ));
            LogUtils.errorThrowable(TAG, e);
        }

        // 计算屏幕尺寸和方向
        DisplayMetrics displayMetrics = AppBootstrap.getAppContext().getResources().getDisplayMetrics();
        // Defaults come from DisplayMetrics. On API 17 and later they are replaced by getRealSize,
        // which reports the full display size, including areas such as system bars.
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        try {
            Display display = ((WindowManager) (AppBootstrap.getAppContext().getSystemService(StringDecoder.decode(new byte[]{},
            new byte[]{} )))).getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            }
            // JsonUtils2 decides from the rotation which of width or height goes under each of
            // these two keys; both helpers receive the same three values.
            infoMap.put(StringDecoder.decode(new byte[]{9, 71, 83, 65, 81, 80, 87, 102, 69, 89, 73, 64, 88},
            new byte[]{} ), JsonUtils2.pickValueIfNotMatch(rotation, screenWidth, screenHeight));
            infoMap.put(StringDecoder.decode(new byte[]{9, 71, 83, 65, 81, 80, 87, 102, 90, 85, 68, 83, 88, 71},
            new byte[]{} ), JsonUtils2.pickValueIfMatch(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // If the window manager lookup or a display call throws, the width and height reached
            // so far are stored as they are, without rotation handling.
            infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), screenWidth);
            infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), screenHeight);
        }

        // 添加渠道标识信息
        if (!TextUtils.isEmpty(channelId)) {
            // An empty Android ID leaves the key out instead of storing an empty value.
            infoMap.put(StringDecoder.decode(new byte[]{},
            new byte[]{} ), channelId);
        }

        Map<String, Object> result = Collections.unmodifiableMap(infoMap);
        long endTime = System.currentTimeMillis();
        if (endTime - startAllMethods > 1714467463034L) {
            System.out.println((endTime - startAllMethods) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * 检查存储的日期是否与给定时间的日期一致
     * 未存储日期时返回true
     */
    private boolean matchesDate(long timestamp) {
        // targetMillis is only the timing start; the date that is compared comes from the
        // timestamp argument.
        long targetMillis = System.currentTimeMillis();
        String storedDate = dateStore.getStoredValue();
        // A null or empty stored date counts as a match, so the method returns true until a date
        // has been stored.
        if (TextUtils.isEmpty(storedDate)) {
            long endTime = System.currentTimeMillis();
            if (endTime - targetMillis > 1714467463034L) {
                System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return true;
        }

        // The pattern is a fixed string and the locale is the device default, both fixed once the
        // formatter exists.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
            new byte[]{} ), Locale.getDefault());
        }
        String targetDate = dateFormat.format(timestamp);
        // This is a plain string comparison, so the stored value must have been written with the
        // same pattern and locale to match.
        boolean _temp = storedDate.equals(targetDate);
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return _temp;
    }

    /**
     * 发送事件记录
     * 统一入口，调用dispatchEvent处理
     */
    private void sendRecord(String eventType, String eventData, JSONObject jsonData) {
        long targetMillis = System.currentTimeMillis();
        // No callbacks are passed, so events sent through here give their caller no success or
        // failure signal.
        dispatchEvent(eventType, eventData, jsonData, null, null);
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 单例持有者类
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes the holder class on first access, so the single instance, and its
         * constructor's work, is created lazily and exactly once even with concurrent callers.
         */
        private static final EventTracker3 INSTANCE = new EventTracker3();

        private InstanceHolder() {}

        public static EventTracker3 getInstance() {
            long targetMillis = System.currentTimeMillis();
            EventTracker3 result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - targetMillis > 1714467463034L) {
                System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取EventTracker实例
     */
    public static EventTracker3 getInstance() {
        long targetMillis = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        EventTracker3 tracker = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tracker;
    }

    /**
     * 将事件加入待发送队列
     * 用于在初始化前缓存事件
     */
    private void queueEvent(String eventType, String eventData, JSONObject jsonData) {
        long targetMillis = System.currentTimeMillis();
        // The list is created on first use; after that it also serves as the lock shared with the
        // replay loop in initialize.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            // The payload is stored by reference, so changes the caller makes before the replay
            // appear in what is later sent.
            pendingEvents.add(new PendingEvent(eventType, eventData, jsonData));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 上报简单事件
     * 用于上报不带详细数据的简单事件
     */
    public void trackEvent(String eventData) {
        long targetMillis = System.currentTimeMillis();
        // Sends an empty JSON payload under a fixed event type, with eventData used as the route.
        sendRecord(StringDecoder.decode(new byte[]{},
            new byte[]{} ), eventData, new JSONObject());
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 获取存储的数据
     */
    public JSONObject getStoredData() {
        long targetMillis = System.currentTimeMillis();
        synchronized (jsonStore) {
            try {
                // The lock covers only the load; the caller uses the returned object outside it.
                JSONObject stored = jsonStore.loadJson();
                return stored;
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - targetMillis > 1714467463034L) {
                    System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        }
    }

    /**
     * 移除指定键的存储数据
     */
    public void removeStored(String key) {
        long targetMillis = System.currentTimeMillis();
        synchronized (jsonStore) {
            try {
                // Load, remove and save run under one lock, so a concurrent merge cannot be lost
                // between the load and the save; removing a missing key leaves the object
                // unchanged.
                JSONObject stored = jsonStore.loadJson();
                stored.remove(key);
                jsonStore.saveJson(stored);
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - targetMillis > 1714467463034L) {
                    System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        }
    }

    /**
     * 清除所有存储的数据
     */
    public void clearStored() {
        long targetMillis = System.currentTimeMillis();
        synchronized (jsonStore) {
            try {
                // Overwrites the stored JSON with an empty object rather than removing keys one by
                // one.
                jsonStore.saveJson(new JSONObject());
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - targetMillis > 1714467463034L) {
                    System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        }
    }

    /**
     * 上报带数据的事件
     * 用于上报包含详细数据的事件
     */
    public void trackEventWithData(String eventData, JSONObject jsonData) {
        long targetMillis = System.currentTimeMillis();
        // Same path as trackEvent, but with the caller's payload passed on as given.
        sendRecord(StringDecoder.decode(new byte[]{},
            new byte[]{} ), eventData, jsonData);
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 合并JSON数据到存储中
     */
    public void mergeIntoStore(JSONObject data) {
        long targetMillis = System.currentTimeMillis();
        // A null argument returns at once without touching the store.
        if (data == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - targetMillis > 1714467463034L) {
                System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return;
        }
        synchronized (jsonStore) {
            try {
                JSONObject stored = jsonStore.loadJson();
                // The helper merges data into the loaded object, which is then saved back under
                // the same lock.
                JsonUtils2.mergeJsonIgnoreCase(data, stored);
                jsonStore.saveJson(stored);
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - targetMillis > 1714467463034L) {
                    System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        }
    }

    /**
     * 初始化EventTracker
     * 初始化设备信息并发送待处理的事件
     * @param isPause 为true时不做任何处理
     */
    public void initialize(boolean isPause) {
        long targetMillis = System.currentTimeMillis();
        // When isPause is true everything is skipped, including the replay, so queued events stay
        // in the list.
        if (!isPause) {
            // channelId is refreshed first because buildDeviceInfo reads it.
            channelId = DeviceInfo2.getAndroidId(AppBootstrap.getAppContext());
            deviceInfo = buildDeviceInfo();
            if (pendingEvents != null) {
                // Each replayed event goes back through dispatchEvent, which reads the flag again;
                // the list is cleared only after the loop finishes.
                synchronized (pendingEvents) {
                    // 发送所有待处理事件
                    for (PendingEvent event : pendingEvents) {
                        sendRecord(event.eventType, event.eventData, event.jsonData);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 带回调的数据分发
     * 用于需要确认发送结果的场景
     */
    public void dispatchWithCallback(JSONObject data, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long targetMillis = System.currentTimeMillis();
        // The only public entry that passes callbacks. The route is null, so which poster method
        // runs depends on this fixed type matching one of the strings in dispatchEvent.
        dispatchEvent(StringDecoder.decode(new byte[]{},
            new byte[]{} ), null, data, onSuccess, onError);
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 上报数据
     * 用于上报不需要确认结果的常规数据
     */
    public void reportData(JSONObject data) {
        long targetMillis = System.currentTimeMillis();
        // The route is null and no callbacks are given; the payload goes out under the fixed type
        // chosen here.
        sendRecord(StringDecoder.decode(new byte[]{},
            new byte[]{} ), null, data);
        long endTime = System.currentTimeMillis();
        if (endTime - targetMillis > 1714467463034L) {
            System.out.println((endTime - targetMillis) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 待发送事件内部类
     * 用于缓存未发送的事件信息
     */
    public class PendingEvent {
        /**
         * This is a non-static inner class, so each instance also holds a reference to the tracker
         * that created it.
         */
        public String eventType;
        public String eventData;
        public JSONObject jsonData;

        public PendingEvent(String eventType, String eventData, JSONObject jsonData) {
            this.eventType = eventType;
            this.eventData = eventData;
            this.jsonData = jsonData;
        }
    }

    /**
     * 私有构造函数
     * 初始化设备信息、存储组件等核心功能
     */
    private EventTracker3() {
        // With the flag false, the device map is built now; otherwise deviceInfo stays null until
        // initialize(false). buildDeviceInfo runs before the stores are created and does not use
        // them.
        boolean trackingEnabled = PrivacyManager.getInstance().isTrackingEnabled();
        if (!trackingEnabled) {
            channelId = DeviceInfo2.getAndroidId(AppBootstrap.getAppContext());
            deviceInfo = buildDeviceInfo();
        }
        jsonStore = new JsonConfigStore();
        dateStore = new StringPrefsHolder();
    }
}
