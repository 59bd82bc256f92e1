// Stand-in for the custom MyVideoView in DKPlayer's package (not in dkplayer-java 3.3.7): a video view that reports rendering start and keeps the origin url.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    private OnInfoListener onInfoListener;
    protected String mOriginUrl;

    public MyVideoView(Context context) { super(context); }

    public MyVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnInfoListener(OnInfoListener l) { onInfoListener = l; }

    public void setOriginUrl(String url) { mOriginUrl = url; }

    public String getOriginUrl() { return mOriginUrl; }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) onInfoListener.onInfoRenderingStart();
    }

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    public interface OnStateChangeListener extends BaseVideoView.OnStateChangeListener { }
}
