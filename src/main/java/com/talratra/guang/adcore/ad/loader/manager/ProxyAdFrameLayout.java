/*
 * A FrameLayout that can only be built from an Activity and adds no behavior beyond that one
 * constructor.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.widget.FrameLayout;

public class ProxyAdFrameLayout extends FrameLayout {
    public ProxyAdFrameLayout(Activity activity) { super(activity); }
}
