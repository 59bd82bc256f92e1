/*
 * Shows an alert with the caller's title and tip, whose system ok and cancel buttons run confirm
 * and cancel. Both must be non-null. Back press closes it without running either.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

public class PermissionTipDialog extends AlertDialog {
    public PermissionTipDialog(Activity activity) {
        super(activity);
    }

    public void show(String title, String tip, Runnable confirm, Runnable cancel) {
        setTitle(title);
        setMessage(tip);
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), (d, w) -> confirm.run());
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), (d, w) -> cancel.run());
        show();
    }
}
