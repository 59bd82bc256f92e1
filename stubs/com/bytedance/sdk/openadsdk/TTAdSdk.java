// Stand-in for the CSJ ad SDK (not served): init and start succeed; ads load only once start has answered; callbacks answer on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    static Context context;
    static TTAdConfig config;
    static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context c, TTAdConfig cfg) { context = c.getApplicationContext(); config = cfg; }

    public static void start(Callback cb) { post(() -> { started = true; cb.success(); }); }

    public static boolean isInitSuccess() { return config != null; }

    public static void updateAdConfig(TTAdConfig cfg) { if (config != null) config.data = cfg.data; }

    public static TTAdManager getAdManager() { return MANAGER; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }
}
