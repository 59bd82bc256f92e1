// Stand-in for Umeng Share's DeviceConfig (share-core not served): reads the Android id; the MAC is not readable.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getDeviceId(Context c) { return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID); }

    public static String getMac(Context c) { return ""; }
}
