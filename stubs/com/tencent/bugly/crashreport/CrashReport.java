// Stand-in for the Bugly crash report SDK (com.tencent.bugly:crashreport; its native code can't load on a desktop JVM): keeps the strategy, logs caught exceptions.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class CrashReport {
    private static UserStrategy strategy;

    /**
     * Keeps only the strategy and, unlike Bugly, installs no crash handler and uploads nothing.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy s) { strategy = s; }

    public static void postCatchedException(Throwable t) {
        Log.e("CrashReport", "caught exception", t);
        if (strategy != null && strategy.callback != null)
            strategy.callback.onCrashHandleStart(0, t.getClass().getName(), t.getMessage(), Log.getStackTraceString(t));
    }

    public static void testJavaCrash() { throw new RuntimeException("test java crash"); }

    public static void testNativeCrash() { throw new RuntimeException("test native crash"); }

    /**
     * Does nothing here, while Bugly's version blocks the thread to cause an ANR.
     */
    public static void testANRCrash() { }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) { return null; }
    }

    public static class UserStrategy {
        CrashHandleCallback callback;
        public UserStrategy(Context context) { }
        public void setUploadProcess(boolean b) { }
        public void setDeviceID(String s) { }
        public void setDeviceModel(String s) { }
        public void setAppChannel(String s) { }
        public void setAppVersion(String s) { }
        public void setAppPackageName(String s) { }
        public void setCrashHandleCallback(CrashHandleCallback c) { callback = c; }
    }
}
