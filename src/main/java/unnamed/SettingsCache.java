/*
 * Keeps a singleton cache of an interval in milliseconds and an integer value, both backed by one
 * MMKV store. The interval comes from a JSON list of DualAdManager.AdConfig entries, passed to
 * updateFromJson or loaded from storage by getInterval. The last entry whose user groups contain
 * the device's current code sets it. The integer is read from storage once and then served from
 * memory.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SettingsCache {
    private static final String KEY_UNUSED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_INTERVAL_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_INTERVAL = 12000; // fallback interval in milliseconds when no configuration matches

    public final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV storage = MmkvProvider.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * -1 means no entry has matched yet. It stays -1 until applyIntervals finds a match, so
     * getInterval keeps re-reading storage on every call until then.
     */
    private int cachedInterval = -1;
    private Integer cachedValue = null;

    private void persist(String s) {
        try {
            storage.encode(KEY_INTERVAL_LIST, s);
        } catch (Exception ignored) {
        }
    }

    private SettingsCache() {
    }

    public int getInterval() {
        // Storage is read only while no interval is known. An interval already set by
        // updateFromJson in this process therefore takes precedence over the stored list.
        if (cachedInterval == -1) {
            String stored = storage.decodeString(KEY_INTERVAL_LIST, "");
            if (!TextUtils.isEmpty(stored)) {
                try {
                    List<DualAdManager.AdConfig> cfgList = JSON.parseArray(stored, DualAdManager.AdConfig.class);
                    if (cfgList != null) {
                        applyIntervals(cfgList);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (cachedInterval == -1) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_INTERVAL;
        }

        String intervalMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                cachedInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        return cachedInterval;
    }

    public int getCachedValue() {
        if (cachedValue == null) {
            // Storage is read only on the first call. A missing key gives -1, and setCachedValue
            // afterwards keeps memory and storage in step.
            cachedValue = storage.decodeInt(KEY_CACHED_VALUE, -1);
        }
        return cachedValue;
    }

    public void updateFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            List<DualAdManager.AdConfig> configs = JSON.parseArray(json, DualAdManager.AdConfig.class);
            if (configs != null) {
                applyIntervals(configs);
            }
        } catch (Exception ignored) {
        }

        // Parsing and applying run on the calling thread, but the raw string is saved on the
        // executor. The string is saved even when it failed to parse.
        TaskExecutor.getInstance().execute(() -> persist(json));
    }

    public void setCachedValue(int val) {
        cachedValue = val;
        storage.encode(KEY_CACHED_VALUE, val);
    }

    public static SettingsCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private void applyIntervals(List<DualAdManager.AdConfig> list) {
        for (DualAdManager.AdConfig cfg : list) {
            String[] groups = cfg.splitUserGroups();
            for (String grp : groups) {
                if (TokenUtils.containsCurrentCode(grp)) {
                    // The timeout is in seconds, so a timeout of 15 gives 15000 ms. The break
                    // leaves only the inner group loop, so a later matching entry overrides an
                    // earlier one. When nothing matches, the previous interval is kept.
                    cachedInterval = cfg.timeout * 1000;
                    break;
                }
            }
        }
    }

    private static final class SingletonHolder {
        private static final SettingsCache INSTANCE = new SettingsCache();

        private SingletonHolder() {
        }

        public static SettingsCache getInstance() {
            return INSTANCE;
        }
    }
}
