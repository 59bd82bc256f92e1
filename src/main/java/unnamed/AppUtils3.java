/*
 * Wraps common Android queries and actions in static helpers: posting a short-lived notification,
 * checking whether this app's tasks or process are in front, resolving the current process name,
 * starting activities, and reading package metadata such as label, version, icon and install
 * state. Each helper reads what it needs from the passed Context on every call, so no state is
 * shared between them. Most catch exceptions and return false, null, zero or an empty string, or
 * simply do nothing. getProcessName falls back to getCurrentProcessName when the process list is
 * null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

    /**
     * Posts a high-priority auto-cancel notification, then removes it about two seconds later from
     * a background thread. The app name string serves as both channel id and tag, and the fixed id
     * 65670 with that tag is what lets the later cancel find the same notification. Any exception,
     * including a failed cast of the system service, is swallowed, so the caller never sees a
     * failure.
     */
    public static void showNotification(@DrawableRes int iconResource, Context context, String title, String content) {
        try {
            final int NOTIFICATION_ID = 65670;
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String channelId = context.getString(R.string.app_name);
            // Notification channels exist only from Android O on; on older versions setPriority
            // below decides how prominent the notification is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
            }

            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(iconResource)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            String notificationTag = context.getString(R.string.app_name);
            notificationManager.notify(notificationTag, NOTIFICATION_ID, notification);
            // Hands the same manager, tag, id and notification to the analytics SDK's push
            // tracking helper.
            PushAutoTrackHelper.onNotify(notificationManager, notificationTag, NOTIFICATION_ID, notification);

            // Automatically close notifications after 2 seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted, the stack trace is printed and the cancel
                        // runs at once.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The tag is read from resources again rather than reusing notificationTag,
                    // but it resolves to the same string, so this matches the notify call.
                    notificationManager.cancel(context.getString(R.string.app_name), NOTIFICATION_ID);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Returns true if any of up to 50 running tasks has its top activity in this package, not just
     * the frontmost task.
     */
    public static boolean isAppOnTop(Context context) {
        final android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final List<android.app.ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(50);
        for (int i = 0; i < recentTasks.size(); i++) {
            if (recentTasks.get(i).topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches only a process whose importance is exactly IMPORTANCE_FOREGROUND and whose name
     * equals the app's main process name from ApplicationInfo, so other processes of the app never
     * match.
     */
    public static boolean isAppInForeground(Context context) {
        final android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final List<android.app.ActivityManager.RunningAppProcessInfo> recentTasks = activityManager.getRunningAppProcesses();
        for (int i = 0; i < recentTasks.size(); i++) {
            if (recentTasks.get(i).importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    recentTasks.get(i).processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries three sources in order: Application.getProcessName on Android P and later, then the
     * first line of a file whose path is built around the current pid, then the ActivityManager
     * process list matched by pid. An empty result from either of the first two moves on to the
     * next source. A non-null list with no entry for this pid returns null. Only a null list falls
     * through to getCurrentProcessName.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName))
                return processName;
        }
        try {
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // If the file has no line, readLine returns null and trim throws; the catch below then
            // moves on to the process list.
            String processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName))
                return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
            return null;
        } else {
            return getCurrentProcessName();
        }
    }

    /**
     * 安全地启动一个Activity
     *
     * @param context
     * @param intent
     * @return
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added
            // to the caller's Intent.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 通过包名获取app名字
     *
     * @param context     上下文
     * @param packageName 包名
     * @return app名字, 未取到则返回null
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // A missing package makes getApplicationInfo throw, and the method returns null.
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过反射获取当前进程名
     *
     * @return 进程名, 未取到则返回null
     */
    public static String getCurrentProcessName() {
        try {
            // Loads a class by a decoded name without initializing it, then calls a no-argument
            // method found on it by a decoded name. invoke gets a null receiver, so only a static
            // method can succeed. A non-String result or any Throwable gives null.
            Class<?> activityThreadClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = activityThreadClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns the top activity class of the first of up to 10 tasks whose top or base activity is
     * in this package. If none matches, top stays 0 and the frontmost task's top activity comes
     * back: with tasks [launcher, thisApp] the index becomes 1, but with [launcher, other] it
     * stays 0 and the launcher's class name is returned.
     */
    public static String getTopActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(10);
        String MY_PKG_NAME = context.getPackageName();
        if (runningTasks == null || runningTasks.isEmpty()) {
            return null;
        }

        int top = 0;
        for (int i = 0, size = runningTasks.size(); i < size; ++i) {
            ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(i);
            if (taskInfo.topActivity.getPackageName().equals(MY_PKG_NAME) || taskInfo.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                top = i;
                break;
            }
        }
        return runningTasks.get(top).topActivity.getClassName();
    }

    /**
     * 将当前app置于前端，并切换到该任务栈
     *
     * @param context 上下文
     */
    public static void bringAppToFront(Context context) {
        // Only the top activity's package is checked, so a task where this app is just the base
        // activity is skipped. If no task matches, nothing happens.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : runningTasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }


    /**
     * 获取当前版本名称
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 当前版本名称
     */
    public static String getVersionName(Context context, String packageName) {
        // Starts as an empty string so that a failed lookup returns "" instead of throwing; a
        // package without a versionName can still yield null.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 启动应用
     *
     * @param context     上下文
     * @param packageName APP包名
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // startActivity then throws and the method returns false.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断程序是否安装
     *
     * @param context     上下文
     * @param packageName APP包名
     * @return 是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Null context or empty name is rejected up front; any lookup failure after that counts as
        // not installed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        return (packageInfo != null);
    }

    /**
     * 获取当前版本号
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 当前版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // Reads the legacy int versionCode field; on failure the result is 0.
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * 判断apk文件是否是有效
     *
     * @param context   上下文
     * @param apkSource apk文件
     * @return 是否有效（true：有效，false：无效）
     */
    public static Boolean isValidApkFile(Context context, String apkSource) {
        // The APK counts as valid only if the archive parses and reports a non-empty package name;
        // a null PackageInfo or any exception leaves the empty default and returns false.
        String apkPackageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkSource, PackageManager.GET_ACTIVITIES); // PackageInfo.signatures 为null
            if (packageInfo != null) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                apkPackageName = appInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(apkPackageName);
    }

    /**
     * 获取应用图标drawable
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 应用图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable d = null;
        // Returns null before touching PackageManager when the context is null or the name is
        // empty; a missing package also yields null.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return d;
        }

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            d = info.loadIcon(pm);
        } catch (Exception e) {
            d = null;
        }

        return d;
    }
}
