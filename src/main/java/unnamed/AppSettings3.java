/*
 * Lazily created singleton; the synchronized getter makes sure concurrent first calls create only
 * one instance.
 */
package unnamed;

public class AppSettings3 extends StringPrefsHolder {
    private static AppSettings3 instance;

    public static synchronized AppSettings3 getInstance() {
        if (instance == null) instance = new AppSettings3();
        return instance;
    }
}
