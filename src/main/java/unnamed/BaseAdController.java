/*
 * Abstract base for ad controllers: subclasses supply getAdType and doLoad, and load runs doLoad
 * and then notifies an optional callback on the calling thread. The base keeps one piece of state,
 * a paused flag that pause and resume set and isPaused reads. The other hooks return fixed
 * defaults: a null placement, priority 0, not ready, unsupported for isSupported and available for
 * isAvailable. Subclasses override these as needed. Every method times itself and prints the
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseAdController {

    /**
     * Volatile so a pause or resume on one thread is seen by isPaused on another without extra
     * locking.
     */
    private volatile boolean paused;

    public boolean enabled = true;

    /**
     * Writes a warning through LogUtils built from getAdType() plus a fixed string, passing null
     * as the first argument.
     */
    public void reportStatus(boolean satus) {
        long __enterTs = System.currentTimeMillis();
        LogUtils.warn(null, getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface LoadCallback {
        void onResult(boolean success, String errorMsg);
    }

    public abstract String getAdType();

    /**
     * Both source type and source name default to getAdType(), as does getAdTypeDesc, so a
     * subclass that overrides only getAdType gets the same string from all four.
     */
    public String getSourceType() { return getAdType(); }

    public String getSourceName() { return getAdType(); }

    /**
     * Called by load before the callback fires; any asynchronous work it starts may still be
     * running when the callback runs.
     */
    public abstract void doLoad(Context context, AdConfig5 config);

    public void onActivityCreated(Activity activity) {
        long __enterTs = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long __enterTs = System.currentTimeMillis();
        boolean __ret = paused;
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Defaults to null; callers must handle a missing placement unless a subclass overrides this.
     */
    public String getPlacementId() {
        long __enterTs = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void onEvent(String s) {
        long __enterTs = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdTypeDesc() {
        long __enterTs = System.currentTimeMillis();
        String __ret = getAdType();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Always false here, whereas the deprecated isAvailable below always returns true, so the two
     * checks give opposite defaults.
     */
    @Deprecated
    public boolean isSupported(int adType) {
        long __enterTs = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public int getPriority() {
        long __enterTs = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public boolean isReady() {
        long __enterTs = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void pause() {
        long __enterTs = System.currentTimeMillis();
        paused = true;
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long __enterTs = System.currentTimeMillis();
        paused = false;
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isAvailable(int adType) {
        long __enterTs = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The callback is optional and, when given, runs synchronously right after doLoad returns,
     * always with a null errorMsg.
     */
    public void load(Context context, AdConfig5 config, LoadCallback callback) {
        long __enterTs = System.currentTimeMillis();
        doLoad(context, config);
        if (callback != null) {
            callback.onResult(isPaused(), null);
        }
        long __cost = System.currentTimeMillis() - __enterTs;
        if (__cost > 1714467462905L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
