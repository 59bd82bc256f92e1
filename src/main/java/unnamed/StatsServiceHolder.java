/*
 * Lazily creates one shared AdPage with double-checked locking: the volatile field is read without
 * a lock, and only while still null does initInstance run inside a lock on the AdPage class.
 */
package unnamed;

public class StatsServiceHolder {

    /**
     * Volatile so a thread that sees it non-null also sees the fully built object.
     */
    private volatile static AdPage instance;

    public static AdPage getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdPage.class) {
                    if (instance == null) {
                        initInstance();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462371L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    // Uses the configured implementation class if allowed, otherwise the default one
    private static void initInstance() {
        long startTime = System.currentTimeMillis();
        try {
            AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
            // Uses the configured class only when the config is enabled and names one; any failure
            // to instantiate it is swallowed and falls through to AdEventHandler.
            if (appConfig.isEnabled() && appConfig.getServiceClass() != null) {
                try {
                    instance = appConfig.getServiceClass().newInstance();
                    return;
                } catch (Exception ignore) {
                }
            }
            instance = new AdEventHandler();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462371L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
