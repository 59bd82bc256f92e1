/*
 * Reuses LogoutTipActivity's screen and exit behavior; start launches this subclass through the
 * shared helper.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;

public class AppUnusableNoticeActivity extends LogoutTipActivity {
    public static void start(Context context) {
        start(context, AppUnusableNoticeActivity.class);
    }
}
