/*
 * Shows a short toast directly on the calling thread, with no null check, and creates UrlResolver
 * instances for a context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper2 {
    public static UrlResolver createUrlResolver(Context context) { return new UrlResolver(context); }
    public static void show(Context context, String msg) { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); }
}
