/*
 * Gates one runtime permission request behind a stored one-day cooldown, with a fallback dialog
 * that opens a settings screen. A lazily created singleton loads two timestamps from a preferences
 * store when it is built. requestPermission has three paths. If the permission is already held, it
 * runs grantedAction. If a denial time is stored and is less than a day old, it runs deniedAction
 * and shows the settings dialog. Otherwise it saves a timestamp, schedules a tip through
 * PermissionTipScheduler and starts the request through PermissionUtils; both callbacks dismiss
 * that tip through resetRecord before running the caller's action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 24*60*60*1000 = 86,400,000 ms, which fits in an int; it is compared against a long
     * difference, so the comparison is done in long.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Zero means no denial is stored, and requestPermission then skips the cooldown check. The
     * value is loaded once at construction, and afterwards only saveRequestTime changes it in
     * memory.
     */
    private long lastDeniedTime;
    private long lastRequestTime;
    private static PermissionManager instance;
    /**
     * Shared by recordRequest, which schedules the tip, and resetRecord, which dismisses it; a
     * request's tip lives between those two calls.
     */
    private PermissionTipScheduler records;

    /**
     * Reads both timestamps from the store once; later writes are mirrored into the fields by
     * saveRequestTime rather than re-read.
     */
    private PermissionManager() {
        PrefsStore store = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        records = new PermissionTipScheduler();
    }

    /**
     * The second null check inside the class lock stops a thread that waited on the lock from
     * building a second instance after another thread has already created one.
     */
    public static PermissionManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (PermissionManager.class) {
                    if (instance == null) {
                        instance = new PermissionManager();
                    }
                }
            }
            return instance;
        } finally {
            // elapsed-time trace
            long elapsed = System.currentTimeMillis() - startTime;
            // Like every method here, this times itself and prints the elapsed value only past a
            // fixed threshold; the trace never changes what the method returns or does.
            if (elapsed > 1714467463041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The confirm action shows a toast, then starts an activity for an Intent whose data is a URI
     * built from a scheme and this app's package name. The cancel action only runs its own timing
     * trace.
     */
    private void showSettingsDialog(final Activity activity, String tip) {
        long startTime = System.currentTimeMillis();
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(StringDecoder.decode(new byte[]{}, new byte[]{}), tip, new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1714467463040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1714467463041L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context argument is not used. Below API 23, where Android has no runtime permission
     * prompts, this logs and passes 1 to requestDataAsync; otherwise it passes 2.
     */
    public void recordPermissionState(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserManager2.getInstance().requestDataAsync(1);
        } else {
            UserManager2.getInstance().requestDataAsync(2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call ends with exactly one of grantedAction or deniedAction, run either directly or
     * later from a PermissionUtils callback; neither action may be null.
     */
    public void requestPermission(final Activity activity,
                                  String tip,
                                  final Runnable grantedAction,
                                  final Runnable deniedAction) {
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // 当前权限已获取
            grantedAction.run();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty tip is replaced by a default text, so both the dialog and the scheduler
        // always receive a non-empty message.
        final String finalTip = TextUtils.isEmpty(tip) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tip;
        // Example: if a denial was stored at time T, a call at T+3h gives 3h < 24h, so no system
        // prompt is shown; a call at T+25h falls through to a fresh request.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            // 被拒绝后，当天不再弹窗
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // deniedAction runs before the settings dialog appears, so the caller learns of the
            // refusal even if the dialog is dismissed.
            deniedAction.run();
            showSettingsDialog(activity, finalTip);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Stores the request timestamp and schedules the tip; onGranted and onDenied both call
            // resetRecord, so the tip does not outlive the request.
            saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordRequest(finalTip);
        }

        // Captured just before the request is launched, so onDenied can measure how quickly the
        // answer arrived.
        final long requestPermissionTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                long runStartTime = System.currentTimeMillis();
                // Always asks again when a rationale is due, instead of showing a separate
                // explanation first.
                shouldRequest.again(true);
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1714467463040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                long runStartTime = System.currentTimeMillis();
                resetRecord();
                grantedAction.run();
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1714467463040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                long runStartTime = System.currentTimeMillis();
                resetRecord();
                boolean deniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0; //被永久拒绝授权的权限
                boolean denied = permissionsDenied != null && permissionsDenied.size() > 0; // 被拒绝授权的权限
                // The dialog is shown only when both lists are non-empty and the answer came
                // within 500 ms of launch. Example: a denial 200 ms after launch shows the dialog;
                // one 3 s after launch runs only deniedAction.
                if (deniedForever && denied && (System.currentTimeMillis() - requestPermissionTime < 500)) {
                    // 点击了拒绝！
                    showSettingsDialog(activity, finalTip);
                }
                // Runs on every denial, after the optional dialog.
                deniedAction.run();
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1714467463040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Puts the transparent activity that PermissionUtils uses for the request into
                // full screen.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetRecord() {
        long startTime = System.currentTimeMillis();
        records.dismissTip();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordRequest(String tip) {
        long startTime = System.currentTimeMillis();
        records.scheduleTip(tip);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the store on each call and returns the persisted value for the key, not the in-memory
     * fields.
     */
    public long getLastTime(String type) {
        long startTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lastTime = store.getLong(type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastTime;
    }

    /**
     * Always persists the current time under the given key. Only two specific keys are also
     * mirrored into lastRequestTime or lastDeniedTime; any other key is only written to the store.
     */
    public void saveRequestTime(String type) {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putLong(type, now);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastDeniedTime = now;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
