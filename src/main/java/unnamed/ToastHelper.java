/*
 * makeText only builds a toast. show ignores a null context and hands the showing to
 * MainThread2.runOnMainThread, and showToast is an alias of show.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static Toast makeText(Context context, String text, int duration) { return Toast.makeText(context, text, duration); }
    public static void show(Context context, String text) { if (context != null) MainThread2.runOnMainThread(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show()); }
    public static void showToast(Context context, String text) { show(context, text); }
}
