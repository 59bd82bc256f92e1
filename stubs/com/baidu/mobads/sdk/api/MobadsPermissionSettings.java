// Stand-in for the Baidu mobads SDK (not served): permission switches.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    static boolean deviceId, location, storage, appList;

    public static void setPermissionReadDeviceID(boolean b) { deviceId = b; }
    public static void setPermissionLocation(boolean b) { location = b; }
    public static void setPermissionStorage(boolean b) { storage = b; }
    public static void setPermissionAppList(boolean b) { appList = b; }
}
