/*
 * Small static helpers that show, hide or check the soft keyboard through the input method system
 * service.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    public static void showKeyboard(Context context, View view) {
        // Only isKeyboardActive checks the service for null; this method and hideKeyboard use it
        // directly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        imm.showSoftInput(view, 0);
    }

    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The no-argument isActive asks whether any view currently holds input method focus, not
        // whether the keyboard is visible.
        return imm != null && imm.isActive();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hides through the view's window token, so the view needs to be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
