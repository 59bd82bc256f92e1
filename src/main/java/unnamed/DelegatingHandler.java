/*
 * Forwards every message to another Handler, catching and printing any Exception it throws, so a
 * failing delegate does not throw out of this handler's handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class DelegatingHandler extends Handler {

    /**
     * A null delegate also ends in a caught, printed exception.
     */
    private Handler delegate;

    public DelegatingHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463200L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
