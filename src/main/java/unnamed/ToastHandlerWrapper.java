/*
 * Handler that forwards each message to a wrapped Handler, catches any Exception thrown while
 * dispatching and prints its stack trace instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ToastHandlerWrapper extends Handler {
    private final Handler impl;

    /**
     * The no-argument super constructor binds this handler to the calling thread's Looper, so the
     * calling thread must have one.
     */
    public ToastHandlerWrapper(Handler impl) {
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
