/*
 * Keeps one process-wide map from advertiser key to AdSourceIDConfig, loaded from AdCacheStore.
 * init creates the singleton on first use and replaces its map with the store's; refresh simply
 * reruns init, and clear empties the current map and then refreshes. getInstance throws
 * IllegalStateException until init or refresh has run at least once. getConfigs and getConfig
 * tolerate a null map. Each method times itself and prints the duration only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源ID配置的单例缓存。
 */
public class AdSourceConfigManager {

    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * init swaps this whole reference instead of filling the map, so its value is whatever the
     * store returned; the getters check for null.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    /**
     * Null until the first init, refresh or clear; shared by all static methods.
     */
    private static AdSourceConfigManager instance;

    /**
     * Private, so the only instance is the one init creates.
     */
    private AdSourceConfigManager() {

    }

    /**
     * 初始化
     */
    @Deprecated
    public static void init(Context context) {
        long millisInit = System.currentTimeMillis();
        // Created only once; later calls keep the same instance and just reload its map.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }

        // The context argument is never read, so refresh can pass null.
        instance.configs = AdCacheStore.getAdSourceIdConfigs();
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + instance.configs.toString());
        long millisInitEnd = System.currentTimeMillis();
        long timeInit = millisInitEnd - millisInit;
        if (timeInit > 1714467462842L) {
            System.out.println(timeInit + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 清除数据
     */
    public static void clear() {
        long millisClear = System.currentTimeMillis();
        if (instance != null) {
            // Empties the map held now; with no instance yet this is skipped and refresh below
            // still creates one.
            instance.configs.clear();
        }
        // Reloads from AdCacheStore, so after clear the map holds whatever the store now returns.
        refresh();
        long millisClearEnd = System.currentTimeMillis();
        long timeClear = millisClearEnd - millisClear;
        if (timeClear > 1714467462842L) {
            System.out.println(timeClear + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 加载更新数据
     */
    public static void refresh() {
        long millisRefresh = System.currentTimeMillis();
        // Also creates the singleton if it does not exist yet.
        init(null);
        long millisRefreshEnd = System.currentTimeMillis();
        long timeRefresh = millisRefreshEnd - millisRefresh;
        if (timeRefresh > 1714467462842L) {
            System.out.println(timeRefresh + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static AdSourceConfigManager getInstance() {
        long millisGetInstance = System.currentTimeMillis();
        // Fails before init. The exception is built first so the timing print still runs before it
        // is thrown.
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long millisGetInstanceEnd = System.currentTimeMillis();
            long timeGetInstance = millisGetInstanceEnd - millisGetInstance;
            if (timeGetInstance > 1714467462842L) {
                System.out.println(timeGetInstance + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw exception;
        }
        long millisGetInstanceEnd = System.currentTimeMillis();
        long timeGetInstance = millisGetInstanceEnd - millisGetInstance;
        if (timeGetInstance > 1714467462842L) {
            System.out.println(timeGetInstance + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the held map itself, so callers' changes affect later getConfig results.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long millisGet = System.currentTimeMillis();
        if (configs == null) {
            // Not stored in the field, so anything added to this map is lost.
            Map<String, AdSourceIDConfig> configsMap = new HashMap<>();
            long millisGetEnd = System.currentTimeMillis();
            long timeGet = millisGetEnd - millisGet;
            if (timeGet > 1714467462842L) {
                System.out.println(timeGet + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return configsMap;
        }
        long millisGetEnd = System.currentTimeMillis();
        long timeGet = millisGetEnd - millisGet;
        if (timeGet > 1714467462842L) {
            System.out.println(timeGet + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return configs;
    }

    /**
     * Returns null when the map is null, when the key is missing, or when the key maps to null.
     */
    public AdSourceIDConfig getConfig(String advertiser) {
        long millisGetConfig = System.currentTimeMillis();
        if (configs == null) {
            long millisGetConfigEnd = System.currentTimeMillis();
            long timeGetConfig = millisGetConfigEnd - millisGetConfig;
            if (timeGetConfig > 1714467462842L) {
                System.out.println(timeGetConfig + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (!configs.containsKey(advertiser)) {
            long millisGetConfigEnd = System.currentTimeMillis();
            long timeGetConfig = millisGetConfigEnd - millisGetConfig;
            if (timeGetConfig > 1714467462842L) {
                System.out.println(timeGetConfig + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig result = configs.get(advertiser);
        long millisGetConfigEnd = System.currentTimeMillis();
        long timeGetConfig = millisGetConfigEnd - millisGetConfig;
        if (timeGetConfig > 1714467462842L) {
            System.out.println(timeGetConfig + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

}
