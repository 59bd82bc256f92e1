/*
 * Image view clipped to its outline, which by default follows the background, so a rounded
 * background shape gives rounded corners.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context) { this(context, null); }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
