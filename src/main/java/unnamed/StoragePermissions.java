package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * Class to manage storage permission check and request.
 */
public final class StoragePermissions {

  private static final int storageRequestCode = 0; // Id to identify a storage permission request.
  private static final int phoneStateRequestCode = 1; // Id for the request handled by the StorageNotPhoneState callbacks.

  /**
   * Permissions requested with {@code storageRequestCode}.
   */
  private static final String[] storagePermissions = new String[] {};

  private static final String[] phoneStatePermissions = new String[] {};

  private StoragePermissions() {}

  /**
   * Checks if it has storage permission or must be requested and calls its listener accordingly.
   *
   * If the permission has already been granted, calls its listener. Otherwise, a rationale is
   * shown or a permission request is presented to the user. The result of the request is handled in
   * {@link StoragePermissions#onRequestPermissionsResult(DramaCheckPermissionActivity, int, int[])}
   *
   * @param activity The DramaCheckPermissionActivity that provides the listener calls.
   */
  public static void checkStoragePermission(@NonNull DramaCheckPermissionActivity activity) {
    if (PermissionUtils2.hasSelfPermissions(activity, storagePermissions)) {
      activity.checkStorageNeedPermission();
    } else if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
      // Provide an additional rationale to the user before requesting again.

      activity.onStorageShowRationale(new StorageRationaleRequest(activity));
    } else {
      // Request the permissions directly.
      ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
    }
  }



  /**
   * Checks if it has the permissions for the StorageNotPhoneState callbacks or must request them,
   * and calls its listener accordingly.
   *
   * If the permission has already been granted, calls its listener. Otherwise, a rationale is
   * shown or a permission request is presented to the user. The result of the request is handled in
   * {@link StoragePermissions#onRequestPermissionsResult(DramaCheckPermissionActivity, int, int[])}
   *
   * @param activity The DramaCheckPermissionActivity that provides the listener calls.
   */
  public static void checkPhoneStatePermission(@NonNull DramaCheckPermissionActivity activity) {
    if (PermissionUtils2.hasSelfPermissions(activity, phoneStatePermissions)) {
      activity.checkStorageNotPhoneStateNeedPermission();
    } else if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, phoneStatePermissions)) {
      // Provide an additional rationale to the user before requesting again.

      activity.onStorageNotPhoneStateShowRationale(new PhoneStateRationaleRequest(activity));
    } else {
      // Request the permissions directly.
      ActivityCompat.requestPermissions(activity, phoneStatePermissions, phoneStateRequestCode);
    }
  }



  /**
   * Notifies the result of a permission request.
   *
   * Checks if the permission has been granted or otherwise notifies activity.
   *
   * @param activity The DramaCheckPermissionActivity that made the request. This is needed to call
   *     its callbacks when the permission has been granted or denied.
   * @param requestCode The request code passed in requestPermissions(). Handled request codes are
   * {@code storageRequestCode} and {@code phoneStateRequestCode}.
   * @param grantResults The grant results for the permissions requested.
   */
  public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity activity, int requestCode,
      int[] grantResults) {
    // Request code of the permission
    switch (requestCode) {

      case storageRequestCode: {
        if (PermissionUtils2.verifyPermissions(grantResults)) { // Permission was granted.
          activity.checkStorageNeedPermission();
        } else {
          if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            // Permission denied, but it may still be requested again.
            activity.onStorageDenied();
          } else {
            // Indicates the permission was denied and "Never ask again" was selected.
            activity.onStorageNeverAskAgain();
          }
        }
        break;
      }

      case phoneStateRequestCode: {
        if (PermissionUtils2.verifyPermissions(grantResults)) { // Permission was granted.
          activity.checkStorageNotPhoneStateNeedPermission();
        } else {
          if (PermissionUtils2.shouldShowRequestPermissionRationale(activity, phoneStatePermissions)) {
            // Permission denied, but it may still be requested again.
            activity.onStorageNotPhoneStateDenied();
          } else {
            // Indicates the permission was denied and "Never ask again" was selected.
            activity.onStorageNotPhoneStateNeverAskAgain();
          }
        }
        break;
      }
    }

  }

  public static String[] getStoragePermissions() {
    return storagePermissions;
  }

  public static String[] getPhoneStatePermissions() {
    return phoneStatePermissions;
  }

  /**
   * Class to continue or cancel the storage permission request after a rationale was shown to the
   * user.
   */
  public static final class StorageRationaleRequest implements PermissionRequest {

    private final WeakReference<DramaCheckPermissionActivity> activityRef;

    private StorageRationaleRequest(@NonNull DramaCheckPermissionActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    /**
     * Cancels the request for the storage permission and notifies the activity of the denial.
     */
    @Override
    public void cancel() {
      DramaCheckPermissionActivity activity = activityRef.get();
      if (activity == null) return;

      activity.onStorageDenied();
    }

    /**
     * Requests the storage permissions again after the rationale was shown.
     */
    @Override
    public void proceed() {
      DramaCheckPermissionActivity activity = activityRef.get();
      if (activity == null) return;

      // Request the permission. This starts request flow that may end in onRequestPermissionsResult() (error or success).
      ActivityCompat.requestPermissions(activity, StoragePermissions.getStoragePermissions(), storageRequestCode);

    }
  }


  /**
   * Class to continue or cancel the request for the StorageNotPhoneState permissions after a
   * rationale was shown to the user.
   */
  public static final class PhoneStateRationaleRequest implements PermissionRequest {

    private final WeakReference<DramaCheckPermissionActivity> activityRef;

    private PhoneStateRationaleRequest(@NonNull DramaCheckPermissionActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    /**
     * Cancels the request and notifies the activity of the denial.
     */
    @Override
    public void cancel() {
      DramaCheckPermissionActivity activity = activityRef.get();
      if (activity == null) return;

      activity.onStorageNotPhoneStateDenied();
    }

    /**
     * Requests the permissions again after the rationale was shown.
     */
    @Override
    public void proceed() {
      DramaCheckPermissionActivity activity = activityRef.get();
      if (activity == null) return;

      // Request the permission. This starts request flow that may end in onRequestPermissionsResult() (error or success).
      ActivityCompat.requestPermissions(activity, StoragePermissions.getPhoneStatePermissions(), phoneStateRequestCode);
    }
  }

}
