/*
 * Shows a short toast and does nothing when the context is null.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class DialogHelper {
    public static void showToast(Context context, String msg) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
