/*
 * Wrapper over the app's video view: setDataSource sets the URL, reset calls replay(true) only
 * once a media player exists, stop releases the player, and destroy also drops every state
 * listener before releasing.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;

public class InnerVideoView extends BaseVideoView {
    public InnerVideoView(Context context) {
        super(context);
    }

    public void setDataSource(String url) {
        setUrl(url);
    }

    public void reset() {
        if (mMediaPlayer != null) replay(true);
    }

    public void stop() {
        release();
    }

    public void destroy() {
        clearOnStateChangeListeners();
        release();
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }
}
