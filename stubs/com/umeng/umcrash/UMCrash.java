// Stand-in for Umeng APM UMCrash (com.umeng.umsdk:apm; its native code can't load on a desktop JVM): keeps the version and callback.
package com.umeng.umcrash;

public class UMCrash {
    static String appVersion, subVersion, buildId;
    static UMCrashCallback callback;

    public static void setAppVersion(String version, String sub, String build) { appVersion = version; subVersion = sub; buildId = build; }

    public static void registerUMCrashCallback(UMCrashCallback c) { callback = c; }
}
