/*
 * Shows an alert with a decoded title, the given content as its message and one OK button that
 * dismisses it; back press can also close it.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

public class CheckStandardDialog extends AlertDialog {
    public CheckStandardDialog(Activity activity) {
        super(activity);
    }

    public void showContent(String content) {
        setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setMessage(content);
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.txt_ok), (d, w) -> dismiss());
        show();
    }
}
