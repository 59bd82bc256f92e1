/*
 * Plain TextView subclass with the code and XML constructors, adding no behavior of its own.
 */
package com.syvetor.basis.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RegularTextView extends TextView {
    public RegularTextView(Context context) { super(context); }
    public RegularTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
