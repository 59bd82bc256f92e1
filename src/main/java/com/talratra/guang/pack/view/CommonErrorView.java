/*
 * Empty FrameLayout whose whole area acts as the refresh target: the refresh listener is set on
 * the view itself.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonErrorView extends FrameLayout {
    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
