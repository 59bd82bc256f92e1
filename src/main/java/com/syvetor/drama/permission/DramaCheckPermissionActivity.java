/*
 * Shows a permission statement screen and asks for storage permissions, plus phone state when the
 * device requires it, then reports the outcome to a static callback. A caller uses
 * requestPermission, which stores the callback in the shared static field and starts this
 * activity. onCreate rejects at once if a denial was recorded in the last 24 hours; otherwise it
 * fills the layout and starts the request through StoragePermissions. The
 * PermissionsDispatcher-annotated methods handle grant, denial, never-ask-again and rationale,
 * send analytics, and end through allowAndFinish or rejectAndFinish.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.OrientationFixer;
import unnamed.SharedPrefsManager;
import unnamed.StoragePermissions;
import unnamed.AppUtils2;
import unnamed.AnalyticsReporter;
import unnamed.SettingsStore;
import unnamed.StringDecoder;
import unnamed.PermissionRequest;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    // the field save callback
    public static DramaPermissionCallback mDramaPermissionCallback;

    /**
     * 判断权限是否已经申请过，且过期时间不超过1天
     */
    private static boolean hasDenied() {
        // A default of 0 means no denial is stored; the elapsed time is then the whole epoch time,
        // far over a day, so the method returns false.
        long deniedTimeStamp = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // The window is 86,400,000 ms, which still fits in int arithmetic. Example: a denial 23
        // hours ago gives true and one 25 hours ago gives false. A clock set back before the
        // stored time gives a negative difference and also gives true.
        if (System.currentTimeMillis() - deniedTimeStamp < 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Checks two or three permission names, chosen by isNotNeedImeiPermission;
     * PermissionUtils.isGranted is true only when every listed name is granted.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有手机状态的权限
     *
     * @return 有返回true
     */
    public static boolean hasPhoneStatePermission() {
        // Checks a single permission name; only the grant result is returned.
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + granted;
        return granted;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isNotNeedImeiPermission() {
        // True on API 29 and above, or when SettingsStore has no custom value; then the
        // phone-state permission is left out. Example: API 28 with a custom value gives false, so
        // the three-permission path is used.
        boolean flag = Build.VERSION.SDK_INT >= 29
                || !SettingsStore.getInstance().hasCustomValue();
        if (flag) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return flag;
    }

    /**
     * 判断是否需要请求权限
     */
    public static boolean needRequestPermission(Context context) {
        // The grant check runs first, so a recent denial does not matter once the permissions are
        // held; true only when they are missing and no denial falls within the last day.
        if (hasPermission(context)) {
            return false;
        }
        if (hasDenied()) {
            return false;
        }
        return true;
    }

    public static void requestPermission(DramaPermissionCallback callback) {
        // The callback is stored before the activity starts, so the result handlers can reach it.
        mDramaPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppUtils2.getApplication(), DramaCheckPermissionActivity.class));
    }

    /**
     * 保持申请被拒绝的时间戳，如果到期需要重新申请
     */
    private static void saveDenied() {
        SharedPrefsManager prefs = SharedPrefsManager.getSettingsPrefs(AppUtils2.getApplication());
        // Only the two OnPermissionDenied handlers call this; the never-ask-again handlers do not,
        // so no 24-hour block follows them.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.applyChanges();
    }

    public void allowAndFinish() {
        // finish runs before the callback, and this class's finish also reports foreground status
        // and turns off the exit animation.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        // The three-permission request succeeded, so both statuses are reported as granted.
        AnalyticsReporter.reportStatusE(true);
        AnalyticsReporter.reportStatusA(true);
        allowAndFinish();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        // This storage-only path is used when isNotNeedImeiPermission is true, so only one status
        // is reported.
        AnalyticsReporter.reportStatusE(true);
        allowAndFinish();
    }

    @Override
    public void finish() {
        AnalyticsReporter.reportForeground(true);
        super.finish();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A denial within the last day ends the screen with onRejected before any layout is shown.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);

            ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            TextView tvPermissionStorage = (TextView) findViewById(R.id.permission_storage);
            SpannableString s = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 5 characters. SpannableString throws IndexOutOfBoundsException if
            // the decoded text is shorter than that.
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPermissionStorage.setText(s);

            TextView tvPermissionPhoneState = (TextView) findViewById(R.id.permission_phonestate);
            SpannableString ss = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 8 characters, with the same length requirement.
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 8,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPermissionPhoneState.setText(ss);

            // The same condition as hasPermission decides both whether the phone-state line is
            // hidden and which StoragePermissions check is started.
            if (isNotNeedImeiPermission()) {
                tvPermissionPhoneState.setVisibility(View.GONE);
                // check permission and try to get permission
                StoragePermissions.checkPhoneStatePermission(this);
                AnalyticsReporter.sendPingStart();
            } else {
                // check permission and try to get permission
                StoragePermissions.checkStoragePermission(this);
                AnalyticsReporter.sendPingStart();
                AnalyticsReporter.sendPingStop();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and results to StoragePermissions so they reach the annotated
        // handler that matches.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Denial of the three-permission request stores the timestamp, then reports each permission's
     * current state, since part of the request may have been granted.
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        saveDenied();
        AnalyticsReporter.reportStatusE(hasStoragePermission());
        AnalyticsReporter.reportStatusA(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Never-ask-again reports the current states but records no timestamp, so
     * needRequestPermission can return true again straight away.
     */
    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        AnalyticsReporter.reportStatusE(hasStoragePermission());
        AnalyticsReporter.reportStatusA(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Storage-only denial: the phone-state status is not reported, and storage is reported as not
     * granted without checking it again.
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsReporter.reportStatusE(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportStatusE(false);
        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        // 代码调用request.proceed()，会继续申请，不会执行自己的dialog
        request.proceed();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final PermissionRequest request) {
        // 代码调用request.proceed()，会继续申请，不会执行自己的dialog
        request.proceed();
    }

    /**
     * onAllowed comes from the two NeedsPermission methods; onRejected comes from the denial and
     * never-ask-again handlers and from the early exit in onCreate. Both run after finish has been
     * called.
     */
    public interface DramaPermissionCallback {

        void onAllowed();

        void onRejected();
    }
}
