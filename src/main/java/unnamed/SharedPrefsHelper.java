/*
 * One process-wide instance wraps the "settings" SharedPreferences, opened with the application
 * context. Reads go straight to stored values, while puts collect in one lazily created editor.
 * Getters don't see the puts until commit2 or applyChanges runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// Settings preferences: puts collect in one editor until commit2()/applyChanges()
public class SharedPrefsHelper {
    private static SharedPrefsHelper settings;
    private final SharedPreferences prefs;
    /**
     * Kept after commit2 or applyChanges, so later puts go into the same editor object.
     */
    private SharedPreferences.Editor editor;

    private SharedPrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create one instance; later calls ignore their context
     * argument.
     */
    public static synchronized SharedPrefsHelper getSettingsPrefs(Context context) {
        if (settings == null) settings = new SharedPrefsHelper(context.getApplicationContext(), "settings");
        return settings;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    /**
     * Like the getters, sees only values already committed or applied.
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void putBoolean(String key, boolean v) {
        edit().putBoolean(key, v);
    }

    public void putString(String key, String v) {
        edit().putString(key, v);
    }

    public void putInt(String key, int v) {
        edit().putInt(key, v);
    }

    public void putLong(String key, long v) {
        edit().putLong(key, v);
    }

    /**
     * Writes synchronously and returns whether the write succeeded, while applyChanges writes in
     * the background and returns nothing.
     */
    public boolean commit2() {
        return edit().commit();
    }

    public void applyChanges() {
        edit().apply();
    }
}
