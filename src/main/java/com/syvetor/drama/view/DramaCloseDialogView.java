/*
 * Shows a close bar pinned to the top of the foreground activity and closes that activity when its
 * close view is clicked. The constructor picks one of three layouts from style. setCloseListener
 * looks up the top activity, skips it when it is absent or a BaseActivity, and posts attachTo onto
 * its content view. attachTo adds this view at the top and, for style 1, starts a three-second
 * countdown on mHandler during which the close view is not clickable. A click finishes the top
 * activity, runs the caller's Runnable and reports the click to the Sensors Data tracker, while
 * removeSelf and hide detach the view and cancel any pending countdown step.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {

    /**
     * Bound to the looper of the thread that constructs the view; it only carries countdown ticks,
     * so clearing it in removeSelf stops the countdown.
     */
    private Handler mHandler = new Handler();
    /**
     * 1 and 2 pick numbered layouts and any other value the default one; only style 1 also runs
     * the countdown in attachTo.
     */
    private int mStyle;
    private View closeView;
    private TextView titleView;
    private View arrowView;

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        mStyle = style;
        switch (style) {
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);

    }

    /**
     * 移除自身
     */
    private void removeSelf() {
        // Cancels every pending tick first, so a removed view gets no further text or clickability
        // changes.
        mHandler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * 结束栈顶Activity
     */
    private void finishTopActivity() {
        // Looked up at click time, so this can be a different activity from the one the view was
        // shown in.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            // A BaseActivity is finished only if it also implements CloseableActivity, while any
            // other activity is finished directly; exceptions from finish are swallowed so the
            // caller's Runnable still runs.
            if (topActivity instanceof BaseActivity) {
                if (topActivity instanceof CloseableActivity) {
                    try {
                        topActivity.finish();
                    } catch (Exception exception) {
                        //IGNORE
                    }

                }
            } else {
                try {
                    topActivity.finish();
                } catch (Exception exception) {
                    //IGNORE
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable closeRunnable, View v) {
        // The activity is finished before closeRunnable runs, and the click is tracked last.
        finishTopActivity();
        closeRunnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("")
    private void startCountdown(int second) {
        titleView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(INVISIBLE);
        // Each step shows the remaining seconds between two fixed pieces of text, keeps the arrow
        // hidden and schedules the next tick one second later.
        mHandler.postDelayed(() -> tick(second), 1000);
    }

    private void attachTo(View view, String name) {
        ViewGroup rootView = ((ViewGroup) view);
        // Tags the view with the class name passed in by showInTopActivity.
        setTag(name);
        // Detaches from any previous parent, since addView rejects a view that already has one,
        // and clears pending ticks so a re-attach restarts the countdown.
        removeSelf();
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        rootView.addView(this, layoutParams);
        // Raises this view above siblings already in the content view so it is drawn on top.
        bringToFront();
        if (mStyle == 1) {
            beginCountdown();
        }
    }

    private void beginCountdown() {
        closeView.setClickable(false);
        // Trace: startCountdown(3) shows 3, tick(3) one second later shows 2, tick(2) shows 1, and
        // tick(1) after the third second shows the final text and makes close clickable again.
        startCountdown(3);
    }

    private void tick(int second) {
        // 1 is the last step, so no further tick is posted.
        if (second == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeView.setClickable(true);
        } else {
            startCountdown(second - 1);
        }
    }

    private void showInTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // BaseActivity screens get no bar at all.
        if (topActivity instanceof BaseActivity) {
            return;
        }
        View view = topActivity.findViewById(android.R.id.content);
        String viewName = this.getClass().getName();
        if (view instanceof ViewGroup) {
            // Posted to the content view's message queue, so the view is added after this call
            // returns and after setCloseListener has installed the click listener; the name is
            // captured now.
            view.post(() -> attachTo(view, viewName));
        }
    }

    public void setCloseListener(Runnable closeRunnable) {
        showInTopActivity();
        closeView.setOnClickListener(v -> onCloseClick(closeRunnable, v));
    }

    public void hide() {
        // Marked GONE as well, so the view stays hidden even when it had no parent to be removed
        // from.
        setVisibility(GONE);
        removeSelf();
    }

}
