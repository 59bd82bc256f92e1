// Stand-in for MMKV (com.tencent:mmkv; its native code can't load on a desktop JVM): hands its key-value work to SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context context;
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) { this.sp = sp; }

    public static String initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        return context.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default"); }

    public static synchronized MMKV mmkvWithID(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = STORES.get(id);
        // Each ID maps to a SharedPreferences file named mmkv_ plus the ID instead of MMKV's own
        // files, so data written by the real library is not seen here.
        if (kv == null) STORES.put(id, kv = new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE)));
        return kv;
    }

    /**
     * Writes go through SharedPreferences.apply, which saves to disk later, yet encode always
     * returns true, while the real MMKV returns whether its own write succeeded.
     */
    private boolean put(Editor e) { e.apply(); return true; }
    public boolean encode(String k, boolean v) { return put(sp.edit().putBoolean(k, v)); }
    public boolean encode(String k, int v) { return put(sp.edit().putInt(k, v)); }
    public boolean encode(String k, long v) { return put(sp.edit().putLong(k, v)); }
    public boolean encode(String k, float v) { return put(sp.edit().putFloat(k, v)); }
    public boolean encode(String k, String v) { return put(sp.edit().putString(k, v)); }
    public boolean encode(String k, Set<String> v) { return put(sp.edit().putStringSet(k, v)); }
    public String decodeString(String k) { return decodeString(k, null); }
    public String decodeString(String k, String d) { return getString(k, d); }
    public boolean decodeBool(String k) { return decodeBool(k, false); }
    public boolean decodeBool(String k, boolean d) { return getBoolean(k, d); }
    public int decodeInt(String k) { return decodeInt(k, 0); }
    public int decodeInt(String k, int d) { return getInt(k, d); }
    public long decodeLong(String k) { return decodeLong(k, 0L); }
    public long decodeLong(String k, long d) { return getLong(k, d); }
    public void removeValueForKey(String k) { remove(k); }
    public void clearAll() { clear(); }

    /**
     * Returns all entries here, while the real MMKV throws UnsupportedOperationException for
     * getAll.
     */
    @Override public Map<String, ?> getAll() { return sp.getAll(); }
    @Override public String getString(String k, String d) { return sp.getString(k, d); }
    @Override public Set<String> getStringSet(String k, Set<String> d) { return sp.getStringSet(k, d); }
    @Override public int getInt(String k, int d) { return sp.getInt(k, d); }
    @Override public long getLong(String k, long d) { return sp.getLong(k, d); }
    @Override public float getFloat(String k, float d) { return sp.getFloat(k, d); }
    @Override public boolean getBoolean(String k, boolean d) { return sp.getBoolean(k, d); }
    @Override public boolean contains(String k) { return sp.contains(k); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp.unregisterOnSharedPreferenceChangeListener(l); }
    @Override public Editor putString(String k, String v) { encode(k, v); return this; }
    @Override public Editor putStringSet(String k, Set<String> v) { encode(k, v); return this; }
    @Override public Editor putInt(String k, int v) { encode(k, v); return this; }
    @Override public Editor putLong(String k, long v) { encode(k, v); return this; }
    @Override public Editor putFloat(String k, float v) { encode(k, v); return this; }
    @Override public Editor putBoolean(String k, boolean v) { encode(k, v); return this; }
    @Override public Editor remove(String k) { put(sp.edit().remove(k)); return this; }
    @Override public Editor clear() { put(sp.edit().clear()); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
