/*
 * Wraps one SharedPreferences file, chosen by name at construction, with typed getters and
 * setters. Every write opens a fresh editor and calls commit, so the change is written
 * synchronously before the method returns. Reads fall back to fixed defaults (0, 0L, 0.0f, false
 * or the empty string) when the key is absent. Android shares one preferences instance per file
 * name within a process, so values written through one PrefsStore are visible to any other built
 * for the same name. Each method also times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences sharedPreferences;

    public PrefsStore(Context context, String filename) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is accessible only to this app.
        this.sharedPreferences = context.getSharedPreferences(filename, 0);
    }

    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(key, value);
        // commit blocks on disk I/O, and its boolean result is dropped here; among the write
        // methods, only remove reports success.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void putLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        int result = this.sharedPreferences.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Behaves like getBooleanOrDefault(key, false).
     */
    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = this.sharedPreferences.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        long result = this.sharedPreferences.getLong(key, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.remove(key);
        // Returns commit's result, which is true when the new contents were written to storage.
        boolean committed = editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return committed;
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();
        float result = this.sharedPreferences.getFloat(key, 0.0f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void putString(String key, String value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Passing a null value makes SharedPreferences treat this as a removal of the key.
        editor.putString(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void putFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();
        boolean result = this.sharedPreferences.getBoolean(key, defaultValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * contains is the only way to tell a stored default, such as 0 from getInt, from a key that
     * was never written.
     */
    public boolean hasKey(String key) {
        long startTime = System.currentTimeMillis();
        boolean contains = this.sharedPreferences.contains(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return contains;
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // Absent keys yield the empty string rather than null, so an absent key and a stored empty
        // string look the same without hasKey.
        String value = this.sharedPreferences.getString(key, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return value;
    }
}
