// Stand-in for the CSJ content (short-drama) SDK (not served): init and start succeed; the factory answers with plain content.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DPSdk {
    static Context context;
    static String appId;
    static DPSdkConfig config;
    static String userId, userTag;
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    public static void init(Context c, String id, DPSdkConfig cfg) { context = c; appId = id; config = cfg; }

    public static void start(StartListener l) { post(() -> l.onStartComplete(true, null)); }

    public static IDPWidgetFactory factory() { return FACTORY; }

    public static void updateUser(String id, String tag) { userId = id; userTag = tag; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
