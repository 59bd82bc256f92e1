/*
 * Resolves two private fields once, in the static initializer: a field of Toast and a handler
 * field inside that field's type. hookToast uses them to wrap the toast's handler in a
 * ToastHandlerWrapper that holds the original.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookedToast extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public HookedToast(Context context) {
        super(context);
    }

    // Replaces the toast's internal handler with a wrapping handler.
    public static void hookToast(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new ToastHandlerWrapper(originalHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
