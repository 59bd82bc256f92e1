// Stand-in for the GDT/YLH ad SDK (not served): init succeeds; callbacks answer on the main thread.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    static Context context;
    static String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context c, String id) { context = c; appId = id; }

    public static GDTAdManager getGDTAdManger() { return MANAGER; }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
