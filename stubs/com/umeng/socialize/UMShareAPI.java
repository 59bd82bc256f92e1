// Stand-in for Umeng Share (share-core not served): no platform app here, so removing auth succeeds and sign-in is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Activity a) { return instance == null ? instance = new UMShareAPI() : instance; }

    public void deleteOauth(Activity a, SHARE_MEDIA p, UMAuthListener l) { l.onStart(p); l.onComplete(p, 1, null); }

    public void getPlatformInfo(Activity a, SHARE_MEDIA p, UMAuthListener l) { l.onStart(p); l.onCancel(p, 2); }
}
