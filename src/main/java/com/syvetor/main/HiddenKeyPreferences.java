package com.syvetor.main;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * The app's preference keys are hidden strings, which all read "" here: one key then holds values of several types.
 * Read through this view, a key that holds another type than asked gives the default instead of failing.
 */
class HiddenKeyPreferences implements SharedPreferences {
    private final SharedPreferences prefs;

    HiddenKeyPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private <T> T read(String key, Class<T> type, T def) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : def;
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String def) { return read(key, String.class, def); }
    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> def) { return read(key, Set.class, def); }
    @Override public int getInt(String key, int def) { return read(key, Integer.class, def); }
    @Override public long getLong(String key, long def) { return read(key, Long.class, def); }
    @Override public float getFloat(String key, float def) { return read(key, Float.class, def); }
    @Override public boolean getBoolean(String key, boolean def) { return read(key, Boolean.class, def); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return prefs.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }
}
