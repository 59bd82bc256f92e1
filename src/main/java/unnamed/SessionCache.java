/*
 * Process-wide in-memory store of AdPositionConfig objects keyed by a string code, reached through
 * a lazily created singleton. Writers call put and readers call getItem on the same instance,
 * sharing one insertion-ordered map with no removal, so entries stay until the process ends.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 会话缓存
 */
public class SessionCache {
    /**
     * Volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SessionCache instance;
    /**
     * Only creation of the instance is locked; put and getItem reach this map without
     * synchronization. A put with an existing key replaces the earlier value.
     */
    private LinkedTreeMap<String, AdPositionConfig> cache = new LinkedTreeMap<>();

    public static SessionCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionCache.class) {
                if (instance == null) {
                    instance = new SessionCache();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462893L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public AdPositionConfig getItem(String code) {
        long startTime = System.currentTimeMillis();
        // Null and empty codes return null without touching the map, so a value stored under the
        // empty key by put is never returned here.
        if (TextUtils.isEmpty(code)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1714467462893L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Null comes back both for unknown codes and for codes that were stored with a null value.
        AdPositionConfig adPositionConfig = cache.get(code);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462893L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    public void put(String key, AdPositionConfig value) {
        long startTime = System.currentTimeMillis();
        cache.put(key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462893L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
