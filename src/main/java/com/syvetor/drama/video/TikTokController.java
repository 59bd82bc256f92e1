/*
 * Video controller with layout id 0, so it brings no layout of its own and adds nothing to the
 * base controller.
 */
package com.syvetor.drama.video;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
