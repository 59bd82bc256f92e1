/*
 * Holds the Application handed in through setApplication and returns it both as an Application and
 * as a Context. Until setApplication is called, both getters return null. The getters are final,
 * so subclasses can change only how the value is stored. Each method times itself and prints only
 * past a fixed limit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 应用程序对象操作类
 */
public abstract class ApplicationHolder implements AppInfoProvider2 {
    public Application application;

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application result = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();
        // An Application is itself a Context, so the same stored object is returned.
        Application result = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
