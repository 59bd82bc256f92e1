/*
 * Static helpers around the app's notification state: opening the system settings screen for the
 * app, checking whether notifications are allowed for the app or for one channel, and collapsing
 * the status bar. Each picks its path by Build.VERSION.SDK_INT. Several reach platform members by
 * name through reflection, using decoded strings for names, actions and extras. Reflection
 * failures are caught and printed rather than thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 获取当前app的通知权限
 */
public class NotificationHelper2 {

    /**
     * Name of the static int field read reflectively to get the operation code.
     */
    private static final String OP_MODE_FIELD = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Name of the AppOpsManager method invoked with (int, int, String), meaning operation, uid and
     * package.
     */
    private static final String OP_CHECK_METHOD = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 打开应用设置页，失败时打开应用详情页
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Chooses the intent. A device whose Build.MODEL matches gets a data-URI form first.
        // Otherwise, API 26 and later use one action with package and uid extras, API 22 to 25
        // another, and API 21 or lower a data-URI form. Example: SDK 24 on a non-matching model
        // takes the third branch.
        if (isModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the chosen screen cannot be opened, the app-details settings screen is used
            // instead; an exception from this second start is not caught.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    public static boolean isModelMatch() {
        // Calling equals on the decoded string keeps a null Build.MODEL from throwing.
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(Build.MODEL)) {
            return true;
        }
        return false;
    }

    /**
     * 校验app是否开启通知权限
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Before API 19 there is no per-app check here, so notifications are treated as on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // API 19 to 23: reads the operation code from a static field and asks
                // AppOpsManager about this uid and package; only MODE_ALLOWED counts as enabled.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method opPostNotificationValue = appOpsClass.getMethod(OP_CHECK_METHOD,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field value = appOpsClass.getDeclaredField(OP_MODE_FIELD);
                // The field is static, so the object passed to get is ignored.
                int operation = (int) value.get(Integer.class);
                return ((int) opPostNotificationValue.invoke(mAppOps, operation, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any reflection failure is reported as disabled.
            return false;
        }
        // API 24 and later use the support-library check.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 校验某个渠道是否开启通知权限
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        boolean pushEnable = false;
        //先判断大的通知开关是否还开着
        if (!areNotificationsEnabled2(context)) return false;
        //Android8.0之后还要判断渠道通知开关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
            // A channel that does not exist is treated as enabled.
            if (channel == null) {
                return true;
            }
            // Only IMPORTANCE_NONE counts as disabled; any other importance level is enabled.
            pushEnable = channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            pushEnable = true;
        }
        return pushEnable;
    }


    /**
     * 关闭通知栏
     */
    public static void collapseStatusBar(Context context) {
        @SuppressLint("WrongConstant") Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the service there is nothing to invoke, so the call does nothing.
        if (service == null) {
            return;
        }
        try {
            Class<?> statusBarManager = Class.forName(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            Method s = null;
            // API 16 and lower use one method name and newer versions another; both take no
            // arguments and are invoked on the service object.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                s = statusBarManager.getMethod(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            } else {
                s = statusBarManager.getMethod(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            s.setAccessible(true);
            s.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
