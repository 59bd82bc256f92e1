/*
 * Holds per-platform content keys in a lazily created, process-wide singleton backed by an MMKV
 * store. The constructor parses a stored JSON string into a map of ContentPlatformKey entries and
 * keeps it in memory. The four getters look up an entry by concatenating platform and type, and
 * they return the caller's fallback when the map, the entry or the wanted field is null or empty.
 * update replaces the in-memory map and writes it to the store as JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * 内容平台 key 的存储工具。
 */
public final class PlatformKeyStore {
    /**
     * volatile ensures that threads skipping the lock in getInstance see a fully constructed
     * instance.
     */
    private static volatile PlatformKeyStore instance;
    private final MMKV store;
    /**
     * Map keyed by platform + type. It may be null after parsing, which every getter checks before
     * the lookup.
     */
    private Map<String, ContentPlatformKey> keys;

    private PlatformKeyStore() {
        store = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fastjson parses the stored string into a map, using the Gson TypeToken only to supply
        // the generic Type. A null result is tolerated by the getters.
        keys = JSON.parseObject(
                store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})),
                new TypeToken<Map<String, ContentPlatformKey>>() {
                }.getType()
        );
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating a store.
     */
    public static PlatformKeyStore getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                if (instance == null) {
                    instance = new PlatformKeyStore();
                }
            }
        }
        PlatformKeyStore result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup key is a plain concatenation, e.g. platform "a" and type "b" give "ab", so
        // different splits of the same characters hit the same entry.
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        String result;
        // TextUtils.isEmpty treats null and "" alike, so an entry with an empty appKey still
        // yields defaultKey. defaultKey itself may be null and is returned unchanged.
        if (key == null || TextUtils.isEmpty(key.appKey)) {
            result = defaultKey;
        } else {
            result = key.appKey;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same lookup and fallback as getAppKey, but it reads appSecureKey.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultKey) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        String result;
        if (key == null || TextUtils.isEmpty(key.appSecureKey)) {
            result = defaultKey;
        } else {
            result = key.appSecureKey;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When no partner is stored, this falls back to the package name the caller passes in.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String appPakageName) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        String result;
        if (key == null || TextUtils.isEmpty(key.appPartner)) {
            result = appPakageName;
        } else {
            result = key.appPartner;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Here the caller's appId serves as the fallback, so an empty stored appId never overrides it.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String appId) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        String result;
        if (key == null || TextUtils.isEmpty(key.appId)) {
            result = appId;
        } else {
            result = key.appId;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The reference is stored as given, so later changes the caller makes to the map show up in
     * the getters but reach the store only on the next update. Passing null makes every getter
     * return its fallback.
     */
    public void update(Map<String, ContentPlatformKey> keys) {
        long currentTimeMillis = System.currentTimeMillis();
        this.keys = keys;
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(keys));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
