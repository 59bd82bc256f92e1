/*
 * Stores and reads string values in one named MMKV instance. The key and value are taken from
 * fields of a JSON object and prefixed with a fixed string. Reads fall back to the default shared
 * preferences under the same prefixed key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonCacheStore {
    private static final String CACHE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * optString returns an empty string when the key field is missing, so the remove then targets
     * the bare prefix.
     */
    public static void removeCachedValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(CACHE_NAME);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    /**
     * Returns MMKV's encode result, or false when the provider gives no instance.
     */
    public static boolean putCachedValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(CACHE_NAME);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        } else {
            return false;
        }
    }

    /**
     * The default comes from the JSON and is empty when absent. Example: if MMKV is unavailable
     * and the default is empty, value stays empty, matches the default, and the lookup goes to the
     * preferences.
     */
    public static String getCachedValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String value = "";
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(CACHE_NAME);
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // Falls back to the shared preferences when the cache holds only the default
        if (defaultValue.equals(value)) {
            return SharedPrefsManager.getDefaultPrefs(AppUtils2.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return value;
    }
}
