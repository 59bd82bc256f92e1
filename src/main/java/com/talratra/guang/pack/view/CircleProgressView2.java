/*
 * Draws a progress arc clockwise from the top with a sweep of 360 × process, in the paint's colour
 * and stroke width. An attached ValueAnimator is cancelled when the view leaves the window.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fraction of the full circle; no clamp is applied before drawing.
     */
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) { this(context, null); }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) { paint.setColor(color); invalidate(); }

    public void setProcessWidth(int width) { paint.setStrokeWidth(width); invalidate(); }

    /**
     * For example, 0.25 sweeps 90 degrees, from the top round to the right side.
     */
    public void updateProcess(float process) { this.process = process; invalidate(); }

    /**
     * Only kept so it can be cancelled; the view neither starts it nor listens to it.
     */
    public void setAnimator(ValueAnimator animator) { this.animator = animator; }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the arc, so the oval is inset by half its width: width 8 insets
        // by 4, keeping the ring unclipped.
        float h = paint.getStrokeWidth() / 2;
        // -90 is the top, since Canvas angles start at 3 o'clock and grow clockwise.
        canvas.drawArc(h, h, getWidth() - h, getHeight() - h, -90, 360 * process, false, paint);
    }
}
