/*
 * Process-wide key-value store backed by a ConcurrentHashMap and reached through one eagerly
 * created instance.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheKey {
    public static final String KEY_AD_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final CacheKey INSTANCE = new CacheKey();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static CacheKey getInstance() { return INSTANCE; }

    /**
     * ConcurrentHashMap rejects null keys and values, so put throws NullPointerException on
     * either; a repeated key replaces the old value.
     */
    public void put(String key, Object value) { values.put(key, value); }
}
