/*
 * Lazily created process-wide holder of one label string, which any of three show methods sets and
 * reset clears.
 */
package unnamed;

import android.app.Application;

/** Per-app holder of the label of the full-screen ad now showing; reset when it ends. */
public class ContextSingleton {
    private static volatile ContextSingleton instance;
    private String label;

    /**
     * Double-checked locking: the volatile instance plus a second null check inside the lock makes
     * sure only one object is built even when threads race.
     */
    public static ContextSingleton getInstance(Application application) {
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                if (instance == null) instance = new ContextSingleton();
            }
        }
        return instance;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * recordShow, markShown and onAdShown each just call setLabel, so every call overwrites the
     * previous label.
     */
    public void recordShow(String label) {
        setLabel(label);
    }

    public void markShown(String label) {
        setLabel(label);
    }

    public void onAdShown(String label) {
        setLabel(label);
    }

    public void reset() {
        label = null;
    }
}
