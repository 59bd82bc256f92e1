/*
 * Static access to the application that AppUtils2 provides and to its application context and
 * resources; each call asks AppUtils2 again, and nothing is cached here.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public class AppContextHolder {
    public static Application getApplication() { return AppUtils2.getApplication(); }
    public static Context getApplicationContext() { return getApplication().getApplicationContext(); }
    public static Resources getResources() { return getApplication().getResources(); }
}
