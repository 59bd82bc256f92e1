/*
 * Dims its whole area, cuts a rounded transparent hole over a target view, and reports each tap as
 * inside or outside that hole. bindDramaHolder sets the hole, show makes the view visible and
 * redraws, and onDraw and onTouchEvent both use that same rectangle. The view starts gone.
 */
package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.NewUserGuideEvent;

public class GuideView extends FrameLayout {
    public interface OnMaskClickListener {
        void onClick(boolean clickMask);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private int radius;
    private OnMaskClickListener listener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The CLEAR transfer mode in onDraw needs an offscreen layer to erase the dim pixels into
        // a see-through hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setVisibility(GONE);
    }

    public void setOnMaskClickListener(OnMaskClickListener listener) {
        this.listener = listener;
    }

    public void bindDramaHolder(NewUserGuideEvent event) {
        radius = event.radius;
        if (event.targetView == null) return;
        int[] t = new int[2], s = new int[2];
        event.targetView.getLocationInWindow(t);
        getLocationInWindow(s);
        // Both locations are in window coordinates, so subtracting this view's origin maps the
        // target into local coordinates; e.g. a target at (100, 300) and this view at (0, 50) put
        // the hole's top-left at (100, 250).
        hole.set(t[0] - s[0], t[1] - s[1], t[0] - s[0] + event.targetView.getWidth(), t[1] - s[1] + event.targetView.getHeight());
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setXfermode(null);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(hole, radius, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch is consumed, so views under the mask get none; only the lift reports, with
        // true when it lies inside the hole.
        if (ev.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onClick(hole.contains(ev.getX(), ev.getY()));
        return true;
    }
}
