/*
 * setData fills in the text and an optional left icon, and show wraps this view in a new Toast
 * each call, so the tip appears without being added to any layout.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

// Tip shown over the top activity once an ad is shown.
public class AdTipView extends TextView {
    public AdTipView(Context context) { super(context); }

    public void setData(Context context, String text, Drawable icon) {
        setText(text);
        if (icon != null) setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void show(Context context) {
        Toast toast = new Toast(context);
        toast.setView(this);
        toast.show();
    }
}
