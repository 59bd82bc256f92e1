/*
 * Singleton whose static and instance getters both return the application held by the utilcode
 * Utils class; the instance itself keeps no state.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() { return INSTANCE; }

    public static Application getApplication() { return Utils.getApp(); }

    public Context getContext() { return Utils.getApp(); }
}
