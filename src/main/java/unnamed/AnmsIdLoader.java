/*
 * Obtains an anonymous device ID from the cn.shuzilm Main SDK and reports it through a Callback2.
 * init starts a three-second main-thread timeout, configures Main, then after 200 ms on a
 * background thread asks for the open ID and, on devices where
 * DeviceInfo2.isTargetManufacturerAlt() is true, the HMS ID as well. Each SDK listener stores its
 * ID and calls publishId, which waits until every requested ID has arrived, picks one, cancels the
 * timeout and reports success or CODE_FAILURE. If the timeout fires first, the callback gets
 * CODE_ABORTED and is dropped, so later results go unreported.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class AnmsIdLoader {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FAILURE = -1;
    public static final int CODE_ABORTED = 500;
    private static final long TIMEOUT_MILLIS = 3000;
    private static final String DEFAULT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Callback2 callback;
    private Handler handler;
    private Runnable timeoutTask;

    /**
     * True only when the HMS ID was requested, in which case publishId also waits for hmsAnmsId.
     */
    private boolean networkReady = false;
    private String openAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{}), hmsAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AnmsIdLoader(Callback2 callback) {
        this.callback = callback;
    }

    private void publishId() {
        // Wait for the open ID, and for the HMS ID as well when it was requested
        if (DEFAULT_ID.equals(openAnmsId)) {
            return;
        }
        if (networkReady && DEFAULT_ID.equals(hmsAnmsId)) {
            return;
        }

        // Prefer the HMS ID, falling back to the open ID
        String id = hmsAnmsId;
        // The HMS ID is kept only when it has arrived and passes isInvalidId; otherwise the open
        // ID is taken even if it is itself invalid, which then leads to CODE_FAILURE below.
        if (DEFAULT_ID.equals(id) || isInvalidId(hmsAnmsId)) {
            id = openAnmsId;
        }
        // Cancelling the pending timeout and clearing handler keeps onTimeout from reporting
        // CODE_ABORTED after a result has been delivered.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }
        if (isInvalidId(id)) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (callback != null) {
                callback.onError(CODE_FAILURE);
            }
        } else {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (callback != null) {
                callback.onSuccess(id);
            }
        }
    }

    /**
     * Runs on the main looper TIMEOUT_MILLIS after init; clearing callback makes any later
     * publishId call report nothing.
     */
    private void onTimeout() {
        if (callback == null) {
            return;
        }
        callback.onError(CODE_ABORTED);
        LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;
    }

    /**
     * An ID counts as invalid when it is null, empty, or equal to any of three fixed decoded
     * values.
     */
    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
    }

    public void init(Context context, String configID) {
        // The timeout is armed before any SDK call, so if no listener ever answers the caller
        // still gets CODE_ABORTED after 3000 ms.
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_MILLIS);
        Main.init(context, configID);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Both IDs are reset here, before either request is made.
                setOpenAnmsId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsAnmsId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flag is set before getHMSOpenAnmsID and getOpenAnmsID are called, so an open
                // ID that arrives first is held back until the HMS ID is also present.
                if (DeviceInfo2.isTargetManufacturerAlt()) {
                    setNetworkReady(true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            setHmsAnmsId(s);
                            AnmsIdLoader.publish(AnmsIdLoader.this);
                        }
                    });
                } else {
                    setNetworkReady(false);
                }
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        setOpenAnmsId(s);
                        AnmsIdLoader.publish(AnmsIdLoader.this);
                    }
                });
            }
        }, 200);
    }

    private boolean setNetworkReady(boolean networkReady) {
        return this.networkReady = networkReady;
    }

    private String setOpenAnmsId(String openAnmsId) {
        return this.openAnmsId = openAnmsId;
    }

    private String setHmsAnmsId(String hmsAnmsId) {
        return this.hmsAnmsId = hmsAnmsId;
    }

    /**
     * Static bridge used by the anonymous listeners to reach the private publishId of the
     * enclosing loader.
     */
    static void publish(AnmsIdLoader loader) {
        loader.publishId();
    }

    /**
     * onSuccess receives the chosen ID; onError receives CODE_FAILURE when the chosen ID is
     * invalid or CODE_ABORTED on timeout.
     */
    public interface Callback2 {
        void onSuccess(@NonNull String anmsID);

        void onError(int code);
    }
}
