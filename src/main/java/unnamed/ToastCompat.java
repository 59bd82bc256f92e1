/*
 * Toast subclass whose static hookToast uses reflection to replace a Handler held inside a Toast's
 * internal object with a DelegatingHandler built from the original. The Field lookups run once, in
 * the static initializer, and are shared by all calls. The constructor does not call hookToast, so
 * each toast must be passed to it explicitly.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed, leaving the fields null. hookToast then hits a
        // NullPointerException, which its catch prints, and the toast stays unmodified.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            // This second field is looked up on the declared type of the first field, not on Toast
            // itself.
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {

        }
    }

    public static void hookToast(Toast toast) {
        long jiajiami1 = System.currentTimeMillis();
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new DelegatingHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - jiajiami1;
        if (elapsed > 1714467463200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }
}
