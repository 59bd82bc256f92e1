/*
 * Starts the TTAdSdk and hands the result to every caller that asked while a start was running.
 * load claims the initializing flag with compareAndSet. The caller that wins picks an app id from
 * the config, builds a TTAdConfig with a PrivacyController and starts the SDK. Callers that lose
 * are queued in pendingCallbacks, or get an immediate success once the controller is paused.
 * notifyInitResult clears the flag and reports first to the direct callback and then to every
 * queued one. onActivityCreated asks for any still-denied runtime permissions while enabled is
 * set, then clears enabled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer extends BaseAdController {
    /**
     * Holds callbacks from load calls that arrived while a start was in flight. Access is guarded
     * by synchronizing on the set itself, and notifyInitResult drains it. Because it is a HashSet,
     * a callback added twice is kept once and so is notified once.
     */
    public final Set<LoadCallback> pendingCallbacks = new HashSet<>();
    /**
     * Stays true from the winning compareAndSet in load until notifyInitResult sets it back to
     * false.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    @Override
    public void reportStatus(final boolean show) {
        // Builds a one-element JSON array holding an object with two decoded entries, the second
        // chosen by show, and pushes its text to the SDK as the config data.
        final long qwertyuiop = System.currentTimeMillis();
        final JSONArray array = new JSONArray();
            try {
                final JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), show ? StringDecoder.decode(new byte[]{28}, new byte[]{}) : StringDecoder.decode(new byte[]{29}, new byte[]{}));
                array.put(json);
            } catch (Exception e) {
                // If a put throws, the array stays empty, and its text "[]" is still sent to
                // updateAdConfig below.
                e.printStackTrace();
            }

            final String ww = array.toString();
            TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(ww).build());
        LogUtils.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+show);
        // The elapsed milliseconds for this call are compared with a fixed constant and printed
        // only when larger; most methods here end with the same check.
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(final Activity activity) {
        long qwertyuiop = System.currentTimeMillis();
        // The base class runs first, so its handling of the activity happens before the permission
        // check.
        super.onActivityCreated(activity);

        // checkSelfPermission and requestPermissions exist on Activity only from API 23, so older
        // devices skip the check entirely.
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            final ArrayList<String> deniedPermissionList = new ArrayList<String>();
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any nonzero
            // result counts as denied.
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                deniedPermissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // When all four are granted, no request is made.
            if (deniedPermissionList.size() > 0) {
                final String[] array = new String[deniedPermissionList.size()];
                deniedPermissionList.toArray(array);
                // The results come back through the activity's onRequestPermissionsResult with
                // request code 1025.
                activity.requestPermissions(array, 1025);
            }
        }
        // Cleared on every path, so later calls skip the check until enabled is set to true again.
        this.enabled = false;
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(final Context context, final AdConfig5 bean) {
        long qwertyuiop = System.currentTimeMillis();
        LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a null callback, the result is only logged, and if a start is already running
        // nothing is queued.
        load(context, bean, null);
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void notifyInitResult(boolean success, String errorMsg, LoadCallback callback) {
        long qwertyuiop = System.currentTimeMillis();
        // The flag is cleared before any callback runs, so a callback that calls load again starts
        // a fresh initialization rather than queuing into a set that is about to be cleared.
        this.initializing.set(false);
        if (callback != null) {
            // The direct callback is notified outside the lock and ahead of the queued ones.
            callback.onResult(success, errorMsg);
        }
        // Holding the lock stops load from adding to the set during the loop, and the queued
        // callbacks run while it is held.
        synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
                for (final LoadCallback callback2 : this.pendingCallbacks) {
                    callback2.onResult(success, errorMsg);
                }
                // Clearing the set makes sure each queued callback hears this result only once.
                this.pendingCallbacks.clear();
            }
        }
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final Context context, final AdConfig5 bean, final LoadCallback callback) {
        long qwertyuiop = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true starts the SDK; every concurrent
        // caller takes this branch instead.
        if (!this.initializing.compareAndSet(false, true)) {
            if (callback != null) {
                // The success handler calls pause(), so once a start has succeeded, callers that
                // overlap a later start get success at once instead of waiting.
                if (!this.isPaused()) {
                    synchronized (this.pendingCallbacks) {
                        this.pendingCallbacks.add(callback);
                    }
                    LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onResult(true, null);
                    LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long qwertyuiopplk = System.currentTimeMillis() - qwertyuiop;
            long zaq12wsx = 1714467462518L;
            if (qwertyuiopplk > zaq12wsx) {
                System.out.println(qwertyuiopplk + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String sign = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The app id is the scene name value, or else the first test-device entry. For
            // example, an empty scene value with the list ["a","b"] gives "a".
            String userId = bean.getSceneNameValue();
            if (TextUtils.isEmpty(userId)) {
                final List<String> testDeviceList = bean.getTestDeviceList(sign);
                if (testDeviceList != null && testDeviceList.size() > 0) {
                    userId = testDeviceList.get(0);
                }
            }
            // When no id can be found, the failure is reported through notifyInitResult, which
            // also resets the flag and fails every queued caller.
            if (TextUtils.isEmpty(userId)) {
                LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                long qwertyuiopplk = System.currentTimeMillis() - qwertyuiop;
                long zaq12wsx = 1714467462518L;
                if (qwertyuiopplk > zaq12wsx) {
                    System.out.println(qwertyuiopplk + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // Passes the app id, the app name taken from getBackupIdValue, the debug flag from
                // the config and fixed display, download and multi-process options.
                final TTAdConfig.Builder directDownloadNetworkType = new TTAdConfig.Builder().appId(userId).useTextureView(true).appName(bean.getBackupIdValue()).titleBarTheme(1).allowShowNotify(true).debug(bean.isDebugAllowedFlag()).directDownloadNetworkType(4, 3, 5, 2).supportMultiProcess(true);
                // The SDK queries this controller for device identifiers and permissions instead
                // of gathering them itself.
                directDownloadNetworkType.customController(new PrivacyController(context));
                TTAdSdk.init(context, directDownloadNetworkType.build());
                // The outcome of the start arrives through this callback, and that is where the
                // flag is reset on both success and failure.
                TTAdSdk.start(new TTAdSdk.Callback() {

                    @Override
                    public void success() {
                        long qwertyuiop = System.currentTimeMillis();
                        // Pausing records the successful start that the isPaused check in load
                        // relies on.
                        AdSdkInitializer.this.pause();
                        LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdSdkInitializer.this.notifyInitResult(true, null, callback);
                        long qwertyuiopplk = System.currentTimeMillis() - qwertyuiop;
                        long zaq12wsx = 1714467462504L;
                        if (qwertyuiopplk > zaq12wsx) {
                            System.out.println(qwertyuiopplk + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void fail(final int n, final String s) {
                        long qwertyuiop = System.currentTimeMillis();
                        // The error code n and message s are formatted with a fixed locale, and
                        // the same text goes to the log and to every callback.
                        final String format = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), n, s);
                        LogUtils.error(null, format);
                        AdSdkInitializer.this.notifyInitResult(false, format, callback);
                        long qwertyuiopplk = System.currentTimeMillis() - qwertyuiop;
                        long zaq12wsx = 1714467462504L;
                        if (qwertyuiopplk > zaq12wsx) {
                            System.out.println(qwertyuiopplk + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            long qwertyuiopplk = System.currentTimeMillis() - qwertyuiop;
            long zaq12wsx = 1714467462518L;
            if (qwertyuiopplk > zaq12wsx) {
                System.out.println(qwertyuiopplk + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isSupported(final int n) {
        long qwertyuiop = System.currentTimeMillis();
        // True only for 2 and 5.
        final boolean b = n == 2 || n == 5;
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public boolean isReady() {
        long qwertyuiop = System.currentTimeMillis();
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, with no dependence on the SDK's state.
        return true;
    }

    @Override
    public String getAdType() {
        long qwertyuiop = System.currentTimeMillis();
        String adType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public boolean isAvailable(final int n) {
        long qwertyuiop = System.currentTimeMillis();
        // True only for 2, 4, 6, 8 and 12; 3, for example, gives false.
        final boolean b = n == 2 || n == 4 || n == 6 || n == 8 || n == 12;
        long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
        long zaq12wsx = 1714467462518L;
        if(qwertyuiopplk>zaq12wsx) {
            System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Answers the SDK's privacy queries: phone-state use and alist both return false, the IMEI
     * comes from DeviceInfo2 and the OAID comes from the app store.
     */
    public static final class PrivacyController extends TTCustomController {
        public Context appContext;

        public PrivacyController(final Context context) {
            // Keeping the application context means the controller never holds a reference to the
            // activity or other short-lived context it was given.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            long qwertyuiop = System.currentTimeMillis();
            long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
            long zaq12wsx = 1714467462517L;
            if(qwertyuiopplk>zaq12wsx) {
                System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns false for phone-state use, while getDevImei still supplies a value from
            // DeviceInfo2.
            return false;
        }

        @Override
        public String getDevImei() {
            long qwertyuiop = System.currentTimeMillis();
            String deviceImei = DeviceInfo2.getDeviceImei(this.appContext);
            long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
            long zaq12wsx = 1714467462517L;
            if(qwertyuiopplk>zaq12wsx) {
                System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceImei;
        }

        @Override
        public boolean alist() {
            long qwertyuiop = System.currentTimeMillis();
            long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
            long zaq12wsx = 1714467462517L;
            if(qwertyuiopplk>zaq12wsx) {
                System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public String getDevOaid() {
            long qwertyuiop = System.currentTimeMillis();
            // The OAID is read from the store on every call; this class does not cache it.
            String oaid = AppContext.getStore().getOaid();
            long qwertyuiopplk = System.currentTimeMillis()-qwertyuiop;
            long zaq12wsx = 1714467462517L;
            if(qwertyuiopplk>zaq12wsx) {
                System.out.println(qwertyuiopplk+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }
    }
}
