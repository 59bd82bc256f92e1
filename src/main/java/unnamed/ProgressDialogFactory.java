/*
 * Builds the app's ProgressDialog as an AlertDialog that back presses and outside taps cannot
 * cancel, because setCancelable(false) is applied before it is returned without being shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {
  public static AlertDialog createProgressDialog(Context context) {
    long currentTime = System.currentTimeMillis();
    AlertDialog dialog = new ProgressDialog(context);
    dialog.setCancelable(false);
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467463151L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return dialog;
  }
}
