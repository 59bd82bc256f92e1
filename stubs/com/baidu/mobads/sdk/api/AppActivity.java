// Stand-in for the Baidu mobads SDK (not served): its landing-page screen.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean b) { showWhenLocked = b; }
}
