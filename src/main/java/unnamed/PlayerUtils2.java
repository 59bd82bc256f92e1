/*
 * Helpers for the video player library. They turn player state and screen-mode codes into
 * formatted text, and use reflection to read private fields from the controller wrapper, the video
 * view and the global player config. They also resolve a Uri to a path through the content
 * resolver and detach a view from a FrameLayout parent. The reflection helpers print and swallow
 * any exception and return null, so callers must handle a null result.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 视频播放器工具类：状态文本、反射读取播放器字段、Uri 路径解析等功能
 */
public final class PlayerUtils2 {

    private PlayerUtils2() {
        // 防止实例化
    }

    /**
     * Codes -1, 1, 2, 3, 4, 6 and 7 each get their own decoded label, and any other code,
     * including 0 and 5, gets the default label; the label is then placed into a decoded format
     * pattern.
     */
    public static String getStateText(int playerState) {
        String msg;
        switch (playerState) {
            case -1:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
    }

    /**
     * getDeclaredField searches only the wrapper's runtime class, not its superclasses. When the
     * field holds a MyVideoView, the result is that view's player field from getPlayerField, not
     * the view itself. Anything else, a missing field, or a null wrapper leads to null.
     */
    public static Object getVideoViewFromWrapper(ControlWrapper wrapper) {
        Object insideViewObj = null;

        try {
            Field fMVideoView = wrapper.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fMVideoView.setAccessible(true);
            Object fVMobj = fMVideoView.get(wrapper);
            if (fVMobj instanceof MyVideoView) {
                MyVideoView fMVideoView2 = (MyVideoView) fVMobj;
                insideViewObj = getPlayerField(fMVideoView2);
            } else {
                insideViewObj = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return insideViewObj;

    }

    /**
     * Only codes 11 and 12 get their own labels; every other screen mode gets the default label
     * before formatting.
     */
    public static String getScreenModeText(int screenMode) {
        String msg;
        switch (screenMode) {
            case 11:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        // A Uri whose scheme equals the decoded value is returned as its string form, with no
        // content-resolver query.
        if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getScheme())) {
            return uri.toString();
        }

        String path = null;
        String[] proj = {};
        // The query uses an empty projection and reads only the first row; no rows, or a null
        // cursor, leave the path null.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }

        return path;

    }

    public static Object getPlayerField(MyVideoView vv) {
        Object mediaPlayerObj;
        try {
            // Reads a private field declared on the view's runtime class; a field inherited from a
            // superclass is not found and gives null.
            Field fMediaPlayer = vv.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fMediaPlayer.setAccessible(true);
            mediaPlayerObj = fMediaPlayer.get(vv);
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayerObj = null;
        }

        return mediaPlayerObj;
    }

    public static Object getConfigField() {
        Object configfieldObj = null;
        // getConfig is called outside the try, so any exception it throws reaches the caller; only
        // the reflection steps are caught.
        VideoViewConfig vvc = VideoViewManager.getConfig();
        try {
            Field fMediaPlayer = vvc.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fMediaPlayer.setAccessible(true);
            configfieldObj = fMediaPlayer.get(vvc);

        } catch (Exception e) {
            e.printStackTrace();

        }

        return configfieldObj;
    }

    public static void removeFromParent(View v) {
        if (v == null) {
            return;
        }
        //remove view from its FrameLayout parent
        ViewParent vParent = v.getParent();
        // Only a FrameLayout parent removes the view; any other parent type leaves it attached
        // with no error.
        if (vParent instanceof FrameLayout) {
            ((FrameLayout) vParent).removeView(v);
        }

    }

}
