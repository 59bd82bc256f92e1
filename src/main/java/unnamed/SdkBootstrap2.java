/*
 * Runs SDK startup once, in the application's main process only, and exposes the activity listener
 * that startup creates. init returns early on repeat calls or in other processes, then marks
 * itself initialized before running verifySdk, module setup, debug-flag setup, listener creation
 * and a network controller update, in that order. verifySdk checks only when debug logging is
 * already enabled: it requires AppBootstrap to be initializing or initialized and a config SDK
 * version code of at least 30001. getInstance hands out the listener from init, or an empty
 * listener before then.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class SdkBootstrap2 {

    /**
     * Set before verifySdk runs, so if verification throws the flag stays true and later init
     * calls take the early return.
     */
    private static boolean initialized;
    /**
     * Stays null until init reaches listener creation; getInstance covers the null case.
     */
    private static ActivityListener instance;

    /**
     * Throws so the class cannot be instantiated; all members are static.
     */
    private SdkBootstrap2() {
        throw new RuntimeException(SdkBootstrap2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void init(Application application, Settings2 settings) {
        long xx = System.currentTimeMillis();
        if (initialized) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - xx;
            if (x > 1714467463117L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Returns without setting initialized, so each call made in a non-main process logs and
        // returns again.
        if (!AppBootstrap.isMainProcess(application)) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - xx;
            if (x > 1714467463117L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initialized = true;
        // Runs before the debug flag is set from these settings on the line after module setup.
        verifySdk();
        ModuleRegistry2.initModules(application, settings);
        // Null settings turn debug logging off.
        LogUtils2.setDebugEnabled(settings != null && settings.isEnabled());
        instance = new AdDisplayHandler();
        ContentNetworkController.update(application);
        long x = System.currentTimeMillis() - xx;
        if (x > 1714467463117L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void verifySdk() {
        long xx = System.currentTimeMillis();
        if (!LogUtils2.isDebugEnabled()) {
            long x = System.currentTimeMillis() - xx;
            if (x > 1714467463117L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Throws unless AppBootstrap is either mid-initialization or already initialized.
        if (!AppBootstrap.isInitializing() && !AppBootstrap.isInitialized()) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - xx;
            if (x > 1714467463117L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Reports and throws when the configured code is below 30001; for example 30000 fails and
        // 30001 passes.
        if (ModuleRegistry.get(AppConfig2.class).getSDKVersionCode() < 30001) {
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - xx;
            if (x > 1714467463117L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long x = System.currentTimeMillis() - xx;
        if (x > 1714467463117L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getLabel() {
        long xx = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long x = System.currentTimeMillis() - xx;
        if (x > 1714467463117L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the fixed code 3001 and reads no state.
     */
    public static int getSdkCode() {long xx = System.currentTimeMillis();
        long x = System.currentTimeMillis() - xx;
        if (x > 1714467463117L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @NonNull
    public static ActivityListener getInstance() {
        long xx = System.currentTimeMillis();
        // Reads the field once, so the null check and the return use the same value.
        ActivityListener current = instance;
        // Each call made before init logs an error and builds a new EmptyListener, which is never
        // stored in instance.
        if (current == null) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Not initialized yet: hand out a no-op listener
            ActivityListener fallback = new ActivityListener.EmptyListener();
            long x = System.currentTimeMillis() - xx;
            if (x > 1714467463117L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        long x = System.currentTimeMillis() - xx;
        if (x > 1714467463117L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

}
