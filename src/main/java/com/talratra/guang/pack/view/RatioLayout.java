/*
 * FrameLayout whose height is forced to its width divided by ratio.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioLayout extends FrameLayout {
    /**
     * Width over height; 0, the default, or a negative value leaves measuring to FrameLayout.
     */
    private float ratio;

    public RatioLayout(Context context) { this(context, null); }

    public RatioLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRatio(float ratio) { this.ratio = ratio; requestLayout(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            // Width 300 with ratio 1.5 gives an exact height of 200; the int cast drops any
            // fraction. The width spec is passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
