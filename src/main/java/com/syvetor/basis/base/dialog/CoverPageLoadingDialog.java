/*
 * A full-screen variant of the loading dialog with caller-chosen cancel behaviour and a hint set
 * from desc; showDesc() changes the hint later.
 */
package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.view.ViewGroup;

// A loading dialog over the whole page with a description.
public class CoverPageLoadingDialog extends LoadingV2Dialog {
    public CoverPageLoadingDialog(Context context, String desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        showDesc(desc);
    }

    public void showDesc(String desc) { setHint(desc); }
}
