/*
 * Checks whether the app may post notifications and opens a system settings screen for it.
 * isNotificationEnabled picks its method by API level: below KitKat it assumes yes, from KitKat up
 * to before N it asks AppOpsManager through reflection, and from N on it asks
 * NotificationManagerCompat. openNotificationSettings builds a new-task intent whose action and
 * payload depend first on isSpecificModel and then on API level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    /**
     * Name of the AppOpsManager method looked up by reflection below, taking two ints and a
     * String.
     */
    private static final String reflectMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the AppOpsManager field whose int value is passed as the first argument to that
     * method.
     */
    private static final String reflectFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long systemTime2 = System.currentTimeMillis();
        // Below KitKat no per-app check is made and true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462951L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            int mode;
            try {
                // Any failure from here on (missing method or field, failed cast, failed invoke)
                // lands in the catch.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(reflectMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field valueField = appOpsClass.getDeclaredField(reflectFieldName);
                int value = (Integer) valueField.get(Integer.class);
                // The call gets the field's op value, the app's uid and its package name, and its
                // result is the mode.
                mode = (Integer) checkMethod.invoke(mAppOps, value, uid, pkg);
            } catch (Exception e) {
                e.printStackTrace();
                long time = System.currentTimeMillis() - systemTime2;
                if (time > 1714467462951L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failed reflective check reports notifications as disabled, not enabled.
                return false;
            }

            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462951L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only MODE_ALLOWED counts as enabled; any other mode returns false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } else {
            // From N on the support library answers directly, without reflection.
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            boolean enabled = manager.areNotificationsEnabled();
            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462951L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }

    public static void openNotificationSettings(Context context) {
        long systemTime2 = System.currentTimeMillis();
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check wins over the API level, so that device gets the data-Uri form on any
        // version.
        if (isSpecificModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // If no activity matches the intent, startActivity throws ActivityNotFoundException, which
        // is not caught here.
        context.startActivity(intent);
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462951L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isSpecificModel() {
        long systemTime2 = System.currentTimeMillis();
        // Exact, case-sensitive match against Build.MODEL; equals returns false when Build.MODEL
        // is null.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462951L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
