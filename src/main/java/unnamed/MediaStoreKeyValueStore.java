/*
 * Singleton string store backed by MMKV. Every call opens the MMKV instance named after this
 * class's simple name, so all reads and writes share that one instance, and getProperty returns
 * def for a missing key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class MediaStoreKeyValueStore {
    private static final MediaStoreKeyValueStore INSTANCE = new MediaStoreKeyValueStore();

    public static MediaStoreKeyValueStore getInstance() { return INSTANCE; }
    private MMKV store() { return MmkvProvider.getInstance().getMmkv(getClass().getSimpleName()); }
    public String getProperty(String key, String def) { return store().decodeString(key, def); }
    public void putProperty(String key, String value) { store().encode(key, value); }
}
