/*
 * Sets the subclass's layout, then calls init(), when created. In and out animations come from
 * AnimationHelper unless overridden, and a null one is skipped. A closing flag, cleared by show(),
 * makes repeat dismiss() calls during the out animation do nothing; dismissNoAnimation() closes at
 * once.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.syvetor.drama.R;

import unnamed.AnimationHelper;

// A dialog showing the subclass's layout; its content animates in on show and out on dismiss.
// dismiss() goes through callDismiss() once a show, whose base version plays the out animation and then closes.
public abstract class AnimationDialog extends Dialog {
    /**
     * True from the first dismiss() until the next show().
     */
    private boolean closing;

    public AnimationDialog(Context context) { this(context, R.style.drama_common_animation_dialog); }

    public AnimationDialog(Context context, int themeResId) { super(context, themeResId); }

    protected abstract int getLayoutResource();

    protected abstract void init();

    protected AnimationSet getInAnimation() { return AnimationHelper.createBounceInSet(getContext()); }

    protected AnimationSet getOutAnimation() { return AnimationHelper.createBounceOutSet(getContext()); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    private View content() { return findViewById(android.R.id.content); }

    @Override
    public void show() {
        closing = false;
        // super.show() comes first so that onCreate has run and the content view exists before it
        // is animated.
        super.show();
        AnimationSet in = getInAnimation();
        if (in != null) content().startAnimation(in);
    }

    @Override
    public void dismiss() {
        if (closing) return;
        closing = true;
        callDismiss();
    }

    protected void callDismiss() {
        AnimationSet out = getOutAnimation();
        // With no out animation, or a dialog that is not on screen, there is nothing to play, so
        // it closes immediately.
        if (out == null || !isShowing()) {
            dismissNoAnimation();
            return;
        }
        // The listener is set before the animation starts so that the close at its end is not
        // missed.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }

            @Override public void onAnimationEnd(Animation animation) { dismissNoAnimation(); }

            @Override public void onAnimationRepeat(Animation animation) { }
        });
        content().startAnimation(out);
    }

    public void dismissNoAnimation() { super.dismiss(); }
}
