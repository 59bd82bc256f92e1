/*
 * Process-wide holder of one PayCallback; setting a new one replaces the old, and getCallback
 * returns null until one is set.
 */
package unnamed;

public class PayCallbackManager {
    private static final PayCallbackManager INSTANCE = new PayCallbackManager();
    private PayCallback callback;

    public static PayCallbackManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
