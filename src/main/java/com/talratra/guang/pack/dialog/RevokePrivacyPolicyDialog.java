/*
 * Shows a non-cancellable alert with a decoded message. The cancel button runs onCancel and the ok
 * button runs onRevoke; both callbacks must be non-null, and the dialog closes after either.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

public class RevokePrivacyPolicyDialog {
    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        new AlertDialog.Builder(activity).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setNegativeButton(R.string.txt_cancel, (d, w) -> onCancel.run())
                .setPositiveButton(R.string.txt_ok, (d, w) -> onRevoke.run()).setCancelable(false).show();
    }
}
