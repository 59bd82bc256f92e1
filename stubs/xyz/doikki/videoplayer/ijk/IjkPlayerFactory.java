// Stand-in for DKPlayer's ijk factory (player-ijk not served; ijkplayer's native code can't load on a desktop JVM): makes Android MediaPlayer players.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    public static IjkPlayerFactory create() { return new IjkPlayerFactory(); }

    @Override public AndroidMediaPlayer createPlayer(Context context) { return new AndroidMediaPlayer(context); }
}
