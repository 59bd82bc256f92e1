/*
 * A platform Dialog that stores a Callback2 listener for a string result. The constructor's
 * content argument is not kept, and the listener is only stored, never invoked, here.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ResultDialog extends Dialog {

    private Callback2 listener;

    public ResultDialog(Context context, String content) {
        super(context);
    }

    public void setListener(Callback2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface Callback2 {
        void onResult(String result);
    }
}
