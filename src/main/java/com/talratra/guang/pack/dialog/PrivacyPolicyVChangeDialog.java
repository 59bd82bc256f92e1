/*
 * Shows a non-cancellable alert with a decoded title, the given update log as message, and a
 * single button that only closes it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

public class PrivacyPolicyVChangeDialog {
    public static void show(Activity activity, String updateLog) {
        // A null button listener means the click just dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(updateLog)
                .setPositiveButton(R.string.txt_got_it, null).setCancelable(false).show();
    }
}
