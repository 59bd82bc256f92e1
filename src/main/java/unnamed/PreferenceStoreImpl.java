/*
 * Singleton AdSession that keeps ad state in two places. One is an in-memory boolean map that
 * lasts only for the process; the other is strings and string sets stored through
 * SharedPrefsManager in the settings and custom prefs of AppUtils2's application. Every prefs
 * write is followed by applyChanges().
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 广告辅助类
 */
public class PreferenceStoreImpl implements AdSession {

    /**
     * Filled by setMuted() and read through getBoolean(); its contents are lost when the process
     * ends.
     */
    private Map<String, Boolean> map = new HashMap<>();

    private PreferenceStoreImpl() {
    }

    public static PreferenceStoreImpl getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns defValue when the key is absent or maps to null.
     */
    private boolean getBoolean(String key, boolean defValue) {
        if (!map.containsKey(key)) {
            return defValue;
        }
        Boolean value = map.get(key);
        if (value == null) {
            return defValue;
        }
        return value.booleanValue();
    }

    @Override
    public boolean isReady() {
        // Defaults to true until a value has been stored in the map.
        return getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Removes the stored blocked set from the caller's set in place and returns the size of what
     * remains; a null set gives 0. Example: {a, b, c} with {b} stored leaves {a, c} and returns 2.
     */
    @Override
    public int countTags(Set<String> list) {
        Set<String> block = SharedPrefsManager.getCustomPrefs(AppUtils2.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (list != null) {
            list.removeAll(block);
            return list.size();
        }
        return 0;
    }

    /**
     * Returns an empty string when nothing is stored.
     */
    @Override
    public String getAdId() {
        SharedPrefsManager settingsPrefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
        return settingsPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Adds adId to a stored set in the settings prefs, then writes the whole set back.
     */
    @Override
    public void onError(String adId) {
        SharedPrefsManager settingsPrefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
        Set<String> memory = settingsPrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        memory.add(adId);
        settingsPrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), memory);
        settingsPrefs.applyChanges();
    }

    /**
     * A null set is ignored and the stored tags stay unchanged; otherwise the given set replaces
     * them in the custom prefs.
     */
    @Override
    public void setTags(Set<String> list) {
        if (list == null) {
            return;
        }
        SharedPrefsManager prefsManager = SharedPrefsManager.getCustomPrefs(AppUtils2.getApplication());
        prefsManager.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
        prefsManager.applyChanges();
    }

    /**
     * Stores the current time from ServerClock, not the device clock, as text in
     * DateStyle.YYYY_MM_DD_HH_MM_SS form.
     */
    @Override
    public void onShow() {
        SharedPrefsManager settingsPrefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
        String currentTime = DateUtils3.formatDateStyle(
                new Date(ServerClock.getInstance().currentMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS);
        settingsPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
        settingsPrefs.applyChanges();
    }

    /**
     * True only if the slot id is in the stored set; a missing set reads as empty, which gives
     * false.
     */
    @Override
    public boolean isBlocked(String adSlotID) {
        SharedPrefsManager settingsPrefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
        Set<String> block = settingsPrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return block.contains(adSlotID);
    }

    /**
     * Stored only in the in-memory map, never in prefs.
     */
    @Override
    public void setMuted(boolean largeStyle) {
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), largeStyle);
    }


    private static class InstanceHolder {
        private static final PreferenceStoreImpl instance = new PreferenceStoreImpl();

        private InstanceHolder() {
        }

        public static PreferenceStoreImpl getInstance() {
            return instance;
        }
    }
}
