/*
 * Keeps one process-wide Application that setApplication stores and getContext reads, so callers
 * get the application-level Context without passing one around. setApplication must run before
 * getContext, which otherwise throws IllegalStateException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder2 {
    /**
     * Stays null until setApplication assigns it, and getContext checks exactly that.
     */
    private static Application application;

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        // A null here means setApplication has not run yet; the exception is built now and thrown
        // only after the timing check below.
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Hands out the application's own context rather than the stored Application object
        // itself.
        Context applicationContext = application.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public static void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        application = app;

        StorageConstants.StoragePaths paths = null;
        paths.refreshPaths(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
