package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

// Restarts the app: opens its launcher screen in a fresh task, then ends this process.
public class ProcessPhoenix {
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
