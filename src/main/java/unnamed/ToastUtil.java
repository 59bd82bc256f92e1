/*
 * Exposes the inherited makeToast under the name makeText, passing its arguments unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil extends ToastUtils2 {
    public static Toast makeText(Context context, String message, int duration) {
        return makeToast(context, message, duration);
    }
}
