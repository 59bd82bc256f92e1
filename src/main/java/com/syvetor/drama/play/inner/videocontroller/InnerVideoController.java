/*
 * Video controller with layout id 0, so it brings no layout of its own; its controls exist only
 * after setup adds one VodControlView as a control component.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class InnerVideoController extends BaseVideoController {
    public InnerVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void setup() {
        addControlComponent(new VodControlView(getContext()));
    }
}
