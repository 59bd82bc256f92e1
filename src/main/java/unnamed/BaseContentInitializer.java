/*
 * Stores the Application and Settings2 passed to init, then runs a one-time native setup lazily
 * through checkInit. init must run first, because checkInit passes the stored fields to
 * nativeInit, and before that both are null. A true result is cached in mInit, so later checks
 * return at once. A false result leaves checkInit to call nativeInit again on the next check.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseContentInitializer implements CodeProvider {

    //初始化
    public boolean mInit;

    //上下文
    public Application mApplication;

    public Settings2 mContentParams;

    /**
     * In this class it does no work and returns false, so checkInit never sets mInit to true
     * unless a subclass overrides this to return true.
     */
    public boolean nativeInit(Application application, Settings2 contentParams) {
        long TRA$$startTime = System.currentTimeMillis();
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468079L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Marked CallSuper: a subclass overriding init must call it, or mApplication and
     * mContentParams stay null for checkInit and getApplicationContent.
     */
    @CallSuper
    @Override
    public void init(Application application, Settings2 contentParams) {
        long TRA$$startTime = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = contentParams;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468079L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean checkInit() {
        long TRA$$startTime = System.currentTimeMillis();
        if (mInit) {
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467468079L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        // On this path the arguments are whatever init stored, possibly still null, and the result
        // replaces mInit whether true or false.
        mInit = nativeInit(mApplication, mContentParams);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468079L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mInit;
    }

    @Override
    public Context getApplicationContent() {
        long TRA$$startTime = System.currentTimeMillis();
        Application application = mApplication;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468079L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return application;
    }
}
