/*
 * Static pass-throughs to PermissionsDispatcher's PermissionUtils. verifyPermissions checks the
 * grant results from a permission callback, hasSelfPermissions checks the current grants, and the
 * rationale check needs an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class PermissionUtils2 {
    public static boolean verifyPermissions(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }
}
