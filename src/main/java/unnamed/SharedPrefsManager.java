/*
 * Wraps one Android SharedPreferences file per instance, with factories for a "settings" file, a
 * "custom" file and the package's default preferences file. Each instance opens its file in
 * private mode and keeps a single Editor, so the put methods only stage values until applyChanges,
 * commit or commit2 writes them. Reads go straight to the preferences and do not see staged values
 * until one of those writes runs. clearAllStorage wipes the settings and custom files and leaves
 * the default file untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.Set;

public class SharedPrefsManager {
    private static final String SETTINGS = "settings", CUSTOM = "custom";
    private final SharedPreferences prefs;
    /**
     * Created once per instance; every put call on this wrapper accumulates on this same editor
     * until a write method runs.
     */
    private final SharedPreferences.Editor editor;

    private SharedPrefsManager(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static SharedPrefsManager getSettingsPrefs(Context context) { return new SharedPrefsManager(context, SETTINGS); }
    public static SharedPrefsManager getCustomPrefs(Context context) { return new SharedPrefsManager(context, CUSTOM); }
    /**
     * The packageName_preferences name is the file Android's default-preferences helper reads and
     * writes.
     */
    public static SharedPrefsManager getDefaultPrefs(Context context) { return new SharedPrefsManager(context, context.getPackageName() + "_preferences"); }
    /**
     * Only opens the settings file through the app context and discards the wrapper; nothing is
     * written.
     */
    public static void initPrefs() { getSettingsPrefs(AppBootstrap.getAppContext()); }
    public static void clearAllStorage(Activity activity) {
        getSettingsPrefs(activity).clear();
        getCustomPrefs(activity).clear();
    }

    /**
     * commit is synchronous, so the file is empty when this returns; its success flag is ignored.
     */
    private void clear() { editor.clear().commit(); }
    public String getString(String key, String def) { return prefs.getString(key, def); }
    public int getInt(String key, int def) { return prefs.getInt(key, def); }
    public long getLong(String key, long def) { return prefs.getLong(key, def); }
    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }
    public Set<String> getStringSet(String key, Set<String> def) { return prefs.getStringSet(key, def); }
    public void putString(String key, String value) { editor.putString(key, value); }
    public void putInt(String key, int value) { editor.putInt(key, value); }
    public void putLong(String key, long value) { editor.putLong(key, value); }
    public void putBoolean(String key, boolean value) { editor.putBoolean(key, value); }
    public void putStringSet(String key, Set<String> value) { editor.putStringSet(key, value); }
    /**
     * Writes asynchronously and returns at once; reads in this process see the values immediately.
     */
    public void applyChanges() { editor.apply(); }
    /**
     * Same synchronous write as commit, but reports whether it reached disk.
     */
    public boolean commit2() { return editor.commit(); }
    public void commit() { editor.commit(); }
}
