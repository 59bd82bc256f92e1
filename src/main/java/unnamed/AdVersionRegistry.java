/*
 * Maps platform keys to AdVersion constants in a static table that the static initializer fills
 * once, and caches code/name pairs for those platforms. resolveInfo checks the key is registered,
 * then serves from infoCache or builds an entry from AdSourceRegistry's config and memoizes it.
 * getVersionInfo instead reads code and name straight from the AdVersion constant on every call
 * and never touches the cache. preloadAll runs resolveInfo over every registered key to warm
 * infoCache ahead of use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告平台 key 与 AdVersion 的映射表，
 * 并缓存由 AdSourceRegistry 解析出的平台信息。
 */
public class AdVersionRegistry {

    /**
     * Filled only by the static block below, so its key set alone decides which keys resolveInfo
     * and getVersionInfo recognize.
     */
    public static final Map<String, AdVersion> versionsByKey = new HashMap<>();
    /**
     * Only resolveInfo writes here, and only non-null values; nothing in this class removes
     * entries, so a cached pair lives for the life of the class.
     */
    public static final Map<String, VersionInfo> infoCache = new HashMap<>();

    /**
     * Mutable code/name holder; when nothing fills it, code stays 0 and name stays null.
     */
    public static final class VersionInfo {
        public int code;
        public String name;

        public int getCode() {
            // Measures the milliseconds spent and prints them only above a fixed threshold; the
            // same pattern recurs in every method here and never changes the returned value.
            long __enterTs = System.currentTimeMillis();
            int __ret = code;
            long __cost = System.currentTimeMillis() - __enterTs;
            if (__cost > 1714467462872L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }

        public String getName() {
            long __enterTs = System.currentTimeMillis();
            String __ret = name;
            long __cost = System.currentTimeMillis() - __enterTs;
            if (__cost > 1714467462872L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
    }

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // If two decoded keys come out equal, HashMap.put keeps only the later mapping, so the
        // earlier AdVersion would be unreachable.
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 预先解析所有已注册平台的信息。
     */
    public static void preloadAll() {
        long __enterTs = System.currentTimeMillis();
        // Return values are discarded; the only effect is filling infoCache for keys that have a
        // config entry, in HashMap iteration order, which is unspecified.
        for (String k : versionsByKey.keySet()) {
            resolveInfo(k);
        }
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462872L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析并缓存平台信息，未注册或解析不到时返回 null。
     */
    public static VersionInfo resolveInfo(String versionKey) {
        long __enterTs = System.currentTimeMillis();
        // Registration is checked before the cache, so an unregistered key returns null without
        // consulting infoCache or AdSourceRegistry.
        AdVersion version = versionsByKey.get(versionKey);
        if (version == null) {
            long __cost = System.currentTimeMillis() - __enterTs;
            if (__cost > 1714467462872L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A hit returns the same VersionInfo instance each time, so a caller that mutates it
        // changes what later callers receive.
        if (infoCache.containsKey(versionKey)) {
            VersionInfo cached = infoCache.get(versionKey);
            long __cost = System.currentTimeMillis() - __enterTs;
            if (__cost > 1714467462872L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // A missing config entry is not cached, so the same key queries AdSourceRegistry again on
        // every later call.
        AdClassEntry entry = AdSourceRegistry.getConfigEntry(versionKey);
        if (entry == null) {
            long __cost = System.currentTimeMillis() - __enterTs;
            if (__cost > 1714467462872L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Example: the first call for a registered key with a config entry copies code and name
        // into a new object and stores it; a second call returns that stored object from the
        // cache.
        VersionInfo info = new VersionInfo();
        info.code = entry.code;
        info.name = entry.name;
        infoCache.put(versionKey, info);
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462872L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 通过 versionKey 获取平台信息（code + name），未匹配返回空信息。
     *
     * @param versionKey 平台 key
     * @return VersionInfo，未匹配时 code=0, name=null
     */
    @NonNull
    public static VersionInfo getVersionInfo(String versionKey) {
        long __enterTs = System.currentTimeMillis();
        VersionInfo info = new VersionInfo();
        AdVersion version = versionsByKey.get(versionKey);
        if (version == null) {
            long __cost = System.currentTimeMillis() - __enterTs;
            if (__cost > 1714467462872L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        // Values come from the AdVersion constant rather than from AdSourceRegistry, and a fresh
        // object is built per call, so results here are independent of infoCache.
        info.code = version.getTargetCode();
        info.name = version.getTargetName();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462872L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
