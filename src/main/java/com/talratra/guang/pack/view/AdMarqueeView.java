/*
 * Draws a gradient stroke border over a FrameLayout's children. With style 1 or less it always
 * uses colors. Above 1 it flips each second between colors and secondColors and schedules a redraw
 * every second.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdMarqueeView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors, secondColors;

    public AdMarqueeView(Context context) { this(context, null); }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups set the skip-draw flag by default; this clears it.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        // The 4 px stroke is centred on the rectangle edge, so the 2 px inset in dispatchDraw
        // keeps the whole stroke inside the view.
        paint.setStrokeWidth(4);
    }

    public void setAdMarqueeViewStyle(int style) { this.style = style; invalidate(); }

    public void setColors(int[] colors) { this.colors = colors; invalidate(); }

    public void setMultiColors(int[] colors, int[] secondColors) { this.colors = colors; this.secondColors = secondColors; invalidate(); }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the border lies on top of them.
        super.dispatchDraw(canvas);
        // A gradient needs at least two colors; with fewer, or before layout gives a width,
        // nothing is drawn and no redraw is scheduled.
        if (colors == null || colors.length < 2 || getWidth() == 0) return;
        // Odd seconds pick secondColors: at 12345 s, 12345 % 2 = 1. Style 1 or less, or
        // secondColors missing or shorter than two, always uses colors.
        int[] c = style > 1 && secondColors != null && secondColors.length > 1 && (System.currentTimeMillis() / 1000) % 2 == 1 ? secondColors : colors;
        // The diagonal gradient runs from top-left to bottom-right and is rebuilt each pass, so it
        // follows the current size.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), c, null, Shader.TileMode.CLAMP));
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
        // Schedules the next frame one second later so the colour swap above shows.
        if (style > 1) postInvalidateDelayed(1000);
    }
}
