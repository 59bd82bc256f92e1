/*
 * Drives two runtime-permission flows, storage alone and storage plus phone, each tied to its own
 * request code. A request method first checks whether everything is already granted. If not, it
 * either hands the activity a rationale object, whose proceed or cancel continues the flow, or
 * calls ActivityCompat.requestPermissions directly. The activity must forward the system's answer
 * to handlePermissionResult, which uses the request code to pick the matching granted, denied or
 * never-ask-again callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * Requests the storage permissions for a {@link DramaCheckPermissionActivity}
 * and dispatches the results back to it.
 */
public final class StoragePermissionHelper {

    /**
     * These codes tell the two flows apart in handlePermissionResult. They must differ from each
     * other and match the codes passed to requestPermissions.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_STORAGE_PHONE = 1;

    /**
     * The getters return these arrays themselves, so callers share them. Writing into one changes
     * what every later request asks for.
     */
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] STORAGE_PHONE_PERMISSIONS = {};

    /**
     * Only static helpers; no instances.
     */
    private StoragePermissionHelper() {
    }

    public static void handlePermissionResult(@NonNull DramaCheckPermissionActivity activity,
                                              int requestCode,
                                              int[] grantResults) {
        // Any other request code is ignored, since there is no default branch.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE: {
                // When verifyPermissions rejects the results, the denial splits on whether the
                // system would still show a rationale.
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    if (PermissionUtils2.shouldShowRequestPermissionRationale(activity,
                            STORAGE_PERMISSIONS)) {
                        activity.onStorageDenied();
                    } else {
                        // No rationale to show: treated as "never ask again".
                        activity.onStorageNeverAskAgain();
                    }
                }
                break;
            }
            case REQUEST_CODE_STORAGE_PHONE: {
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (PermissionUtils2.shouldShowRequestPermissionRationale(activity,
                            STORAGE_PHONE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateDenied();
                    } else {
                        // No rationale to show: treated as "never ask again".
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    }
                }
                break;
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getStoragePhonePermissions() {
        return STORAGE_PHONE_PERMISSIONS;
    }

    public static void requestStoragePermissions(@NonNull DramaCheckPermissionActivity activity) {
        String[] perms = STORAGE_PERMISSIONS;
        // When the permissions are already granted, the success callback runs at once, with no
        // system dialog and no later call to handlePermissionResult.
        if (PermissionUtils2.hasSelfPermissions(activity, perms)) {
            // Permissions have already been granted.
            activity.checkStorageNeedPermission();
        } else {
            if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, perms)) {
                // Nothing is requested until the activity calls proceed on this object. Calling
                // cancel ends the flow as a denial.
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                // Request them directly.
                ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE_STORAGE);
            }
        }
    }

    public static void requestStoragePhonePermissions(@NonNull DramaCheckPermissionActivity activity) {
        String[] perms = STORAGE_PHONE_PERMISSIONS;
        if (PermissionUtils2.hasSelfPermissions(activity, perms)) {
            // Permissions have already been granted.
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, perms)) {
                activity.onStorageNotPhoneStateShowRationale(new StorageAndPhoneRationale(activity));
            } else {
                // Request them directly.
                ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE_STORAGE_PHONE);
            }
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale doesn't keep a finished activity alive.
     * Once the activity has been collected, proceed and cancel do nothing.
     */
    public static final class StorageRationale implements PermissionRequest {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling the rationale reaches the same denied callback as a refused request.
            activity.onStorageDenied();
        }
    }

    /**
     * Mirrors StorageRationale for the storage-plus-phone flow, using its request code and
     * callbacks.
     */
    public static final class StorageAndPhoneRationale implements PermissionRequest {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageAndPhoneRationale(@NonNull DramaCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, getStoragePhonePermissions(), REQUEST_CODE_STORAGE_PHONE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }
    }

}
