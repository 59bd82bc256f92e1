/*
 * Application holder contract; by default init only stores the application through setApplication.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppInfoProvider2 {
    Application getApplication();

    void setApplication(Application application);

    Context getApplicationContext();

    default void init(Application app) {
        setApplication(app);
    }
}
