/*
 * Binds the library's generic BaseVideoView to AbstractPlayer, so app views can extend it with
 * only a Context.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class BaseVideoView extends xyz.doikki.videoplayer.player.BaseVideoView<AbstractPlayer> {
    public BaseVideoView(Context context) {
        super(context);
    }
}
