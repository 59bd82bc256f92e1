/*
 * Blank View that tells one listener when it is detached from a window. The listener may be null
 * or replaced at any time, and the last one set wins.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

public class ObservableRemoveView extends View {
    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            // Fires on every detach, so a view that is re-attached and detached again calls it
            // again.
            removeListener.onRemove();
        }
    }
}
