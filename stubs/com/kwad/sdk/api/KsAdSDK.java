// Stand-in for the Kuaishou ad and content SDK (not served): init succeeds; callbacks answer on the main thread.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    static Context context;
    static SdkConfig config;
    static boolean personalRecommend = true;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context c, SdkConfig cfg) { context = c; config = cfg; return true; }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }

    public static void setPersonalRecommend(boolean b) { personalRecommend = b; }

    public static void pauseCurrentPlayer() { }

    public static void resumeCurrentPlayer() { }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
