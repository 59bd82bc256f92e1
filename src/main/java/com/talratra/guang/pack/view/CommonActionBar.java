/*
 * Horizontal bar built in code: a back icon on the left and a title filling the remaining width.
 * Callers set the title text and the back click listener.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonActionBar extends LinearLayout {
    private final ImageView mBack;
    private final TextView mTitle;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mBack = new ImageView(context);
        // Uses a framework drawable, so no app resource is needed.
        mBack.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBack);
        mTitle = new TextView(context);
        // Width 0 with weight 1 lets the title take all the space left after the icon.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
