/*
 * ImageView that clips its drawing either to an oval filling the view, when autoCircle is set, or
 * to a rectangle with per-corner radii.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private final Path path = new Path();
    /**
     * addRoundRect takes an x and y radius per corner, in top-left, top-right, bottom-right,
     * bottom-left order, hence eight values.
     */
    private final float[] radii = new float[8];
    private boolean autoCircle;

    public RoundImageView(Context context) { this(context, null); }

    public RoundImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAutoCircle(boolean autoCircle) { this.autoCircle = autoCircle; invalidate(); }

    public void setCusCorner(int corner) { setCusCorner(corner, corner, corner, corner); }

    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] c = {topLeft, topRight, bottomRight, bottomLeft};
        // i / 2 maps each pair to a corner: radii[0..1] get topLeft and radii[6..7] get
        // bottomLeft, so each corner is round.
        for (int i = 0; i < 8; i++) radii[i] = c[i / 2];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt every frame so the clip follows size changes.
        path.reset();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (autoCircle) path.addOval(rect, Path.Direction.CW);
        else path.addRoundRect(rect, radii, Path.Direction.CW);
        // save and restore limit the clip to the image, not to anything drawn after it.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
