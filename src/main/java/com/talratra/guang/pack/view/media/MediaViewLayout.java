/*
 * FrameLayout whose getContent returns its first child, or the layout itself when it has none, so
 * it never returns null.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) { this(context, null); }

    public MediaViewLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public View getContent() { return getChildCount() > 0 ? getChildAt(0) : this; }
}
