/*
 * Persists one JSON configuration string in an MMKV store under a single key and reads it back,
 * either raw or parsed by fastjson into RewardStatsData. When the provider returns no store,
 * saving does nothing and loading returns an empty string.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStorage {
    private static final String KEY_STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STORE_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfigJson(String json) {
        MMKV kv = MmkvProvider.getInstance().getMmkv(KEY_STORE_NAME);
        if (kv != null) {
            kv.encode(KEY_STORE_VALUE, json);
        }
    }

    public static RewardStatsData getConfig() {
        String json = loadConfigJson();
        try {
            // An empty or malformed stored string, or any other parse exception, yields null.
            return JSON.parseObject(json, RewardStatsData.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String loadConfigJson() {
        MMKV kv = MmkvProvider.getInstance().getMmkv(KEY_STORE_NAME);
        return kv != null ? kv.decodeString(KEY_STORE_VALUE, "") : "";
    }
}
