/*
 * Builds the alert on the given activity and, for a positive duration, posts a close task on the
 * main looper that a dismissal of any kind cancels.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

// Tip dialog: shows the text; a positive duration (ms) closes it by itself.
public class Dialog2 {
    private final Activity activity;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        // A null config or a finishing activity shows nothing.
        if (config == null || activity.isFinishing()) return;
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(config.content).show();
        if (config.duration > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable close = () -> {
                if (dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) dialog.dismiss();
            };
            // Removing the task on dismissal keeps a user-closed dialog from leaving it pending;
            // with duration 3000 the dialog closes after 3 s unless the user closed it first.
            dialog.setOnDismissListener(d -> handler.removeCallbacks(close));
            handler.postDelayed(close, config.duration);
        }
    }

    public static class Config {
        public String content;
        public long duration;
    }
}
