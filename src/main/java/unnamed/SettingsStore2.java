/*
 * Keeps a token with the time it was saved, plus one long and one free string, in a single MMKV
 * instance whose name and keys all come from the lil11lll helper. Each accessor fetches the
 * instance again through MmkvStore.getStore and reads or writes one key. saveToken is the only
 * method that writes two keys. Missing entries read back as "" for strings and 0 for longs.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 通用设置存储，基于 MMKV 保存 token / 时间戳等信息。
 */
public class SettingsStore2 {

    /**
     * Every read and write in this class goes through the store with this name.
     */
    private static final String storeName = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 存放 token 的 key。
     */
    private static final String tokenKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * token 保存时间（毫秒）的 key。
     */
    private static final String timeKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 存放数字的 key。
     */
    private static final String numberKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 存放字符串的 key。
     */
    private static final String valueKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * Called again by every accessor instead of being cached in a field.
     */
    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        MMKV store = MmkvStore.getStore(storeName);
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * 从 MMKV 中获取 token。
     */
    public static String getToken() {
        long startTime = System.currentTimeMillis();
        // Returns "" rather than null when no token has been saved.
        String token = getStore().getString(tokenKey, "");
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 保存任意字符串到本地。
     */
    public static void saveValue(String value) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier value under the same key; getValue reads it back.
        getStore().encode(valueKey, value);
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取保存的数字
     */
    public static long getNumber() {
        long startTime = System.currentTimeMillis();
        // Returns 0 both for a missing entry and for a saved 0.
        long result = getStore().getLong(numberKey, 0);
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取本地保存的 token 保存时间（毫秒时间戳）。
     */
    public static long getTimestamp() {
        long startTime = System.currentTimeMillis();
        // Returns 0 until saveToken has written this key; after that, it holds the
        // System.currentTimeMillis value from the last saveToken call.
        long timestamp = getStore().getLong(timeKey, 0);
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * 保存本地数字。
     */
    public static void saveNumber(long number) {
        long startTime = System.currentTimeMillis();
        getStore().encode(numberKey, number);
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取保存的字符串。
     */
    public static String getValue() {
        long startTime = System.currentTimeMillis();
        String value = getStore().getString(valueKey, "");
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 保存 token，并同时记录本次保存时间（毫秒）。
     *
     * @param newToken 最新 token。
     */
    public static void saveToken(String newToken) {
        // The token and its time are two separate encode calls, token first, rather than one
        // combined update.
        long startTime = System.currentTimeMillis();
        // 保存本地token
        getStore().encode(tokenKey, newToken);
        // 保存本地时间戳
        getStore().encode(timeKey, System.currentTimeMillis());
        // 性能监控
        long endTime = System.currentTimeMillis();
        // The saved timestamp is read after the token write, so it can be slightly later than
        // startTime.
        long duration = endTime - startTime;
        if (duration > 1714467462971L) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


}
