/*
 * Shows a non-cancellable alert with a decoded message and agree and cancel buttons that run the
 * given callbacks.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

public class PrivacyPolicyDialog extends AlertDialog {
    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        // Back press and outside taps can't close it, so the user must pick one of the two
        // buttons.
        setCancelable(false);
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both callbacks must be non-null; each runs on its button's click, after which
        // AlertDialog closes the dialog.
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.txt_agree), (d, w) -> onAgree.run());
        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.txt_cancel), (d, w) -> onDisagree.run());
        show();
    }
}
