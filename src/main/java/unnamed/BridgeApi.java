/*
 * Static helpers behind bridge calls from a web page: most read their arguments from a JSON object
 * using key names produced by StringDecoder, call Android services or app components, and answer
 * either by returning a JSON string or through a DSBridge CompletionHandler. getNetworkType
 * combines the two connectivity lookups, getActiveNetworkInfo and isMobileConnected. startDownload
 * and downloadFile both build a CacheKey2 and a DownloadComponent and hand them to
 * DownloadManager2; they differ in cache provider and in how progress is reported. The caller owns
 * the loading dialog: showLoading returns the instance that later calls must pass back to
 * showLoading or dismissLoading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Holds no state; every member is a static method, so calls from different bridge handlers share
 * nothing here.
 */
public final class BridgeApi {

    /**
     * Returns the activity's status bar height as reported by NotchCompat, passed through
     * DisplayUtils.pxToDpRounded.
     */
    public static double getScreenRatio(Activity activity) {
        int statusHeight = NotchCompat.getStatusBarHeight(activity);
        return DisplayUtils.pxToDpRounded(statusHeight);
    }

    public static String getNetworkType() {
        // Starting label; it is kept when the device counts as connected but the active network is
        // null or unavailable.
        String netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 手机是否连接了网络
        if (NetworkUtils.isConnected()) {
            // isMobileConnected tests the ethernet network, so an ethernet link that is connected
            // or connecting takes precedence over whatever the active network is.
            if (isMobileConnected()) {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    int type = info.getType();
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        // Subtypes are grouped by TelephonyManager generation, and each group maps
                        // to one label. For example, NETWORK_TYPE_HSPA falls in the second group
                        // and NETWORK_TYPE_LTE in the third.
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 20: // NR (5G)
                                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // Subtypes not listed above fall back to a case-insensitive match
                                // of the subtype name against three decoded names; any other name
                                // gets its own label.
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                        }
                    } else {
                        // Active networks that are neither wifi nor mobile get a separate label.
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // With no connection at all, the label is an empty string rather than one of the
            // decoded labels.
            netWorkType = "";
        }
        // The label is wrapped in a one-key JSON object; if put throws, the method still returns
        // the object, which is then empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static void showToast(JSONObject data) {
        // Null data, or a message that is missing or empty, returns without showing anything.
        if (data == null) return;
        String msg = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(msg)) return;
        // Toasts need a thread with a Looper, so showing is posted to the main thread; this lets
        // bridge calls that arrive on other threads use it.
        MainThread2.runOnMainThread(
                () -> ToastHelper.makeText(AppUtils2.getApplication(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Adds the current time in milliseconds to result in place, encrypts the bytes of the JSON
     * text with ByteEncoder and argument 3, and returns the ciphertext as Base64 without line
     * breaks.
     */
    public static String signAndEncode(JSONObject result) {
        try {
            // 添加时间戳
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // 加密处理
            byte[] encrypt = ByteEncoder.encrypt(
                    result.toString().getBytes(), 3);
            return new String(Base64.encode(encrypt, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the plain JSON text is returned instead, and it may already contain the
        // timestamp.
        return result.toString();
    }

    /**
     * Accepts null, so callers can pass back whatever showLoading returned, even when it could not
     * create a dialog.
     */
    public static void dismissLoading(LoadingV2Dialog loading) {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public static void vibrate(JSONObject data) {
        // The duration is in milliseconds and defaults to 500 when the key is absent or not
        // numeric.
        int duration = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppUtils2.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Devices without vibration hardware are skipped silently.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }

    /**
     * Reports through the handler whether IntentUtils2.openUri succeeded for the given string. The
     * handler completes once even if building the result fails; it then receives an empty object.
     */
    public static void canOpenUri(Context context, JSONObject data, CompletionHandler handler) {
        String uriRaw = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = new JSONObject();
        try {
            if (IntentUtils2.openUri(context, uriRaw)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(result.toString());
    }

    /**
     * Looks up the ethernet network, not the mobile one. It returns true only while that link is
     * connected or connecting, and false when the service, the network or its state is missing.
     */
    public static boolean isMobileConnected() {
        ConnectivityManager mConnectivity = (ConnectivityManager) Utils.getApp()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mConnectivity == null) {
            return false;
        }
        NetworkInfo info = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (info == null) {
            return false;
        }
        NetworkInfo.State mEthernetState = info.getState();
        if (mEthernetState == null) {
            return false;
        }
        return mEthernetState == NetworkInfo.State.CONNECTED
                || mEthernetState == NetworkInfo.State.CONNECTING;
    }

    /**
     * Starts a download described by data; without a file name, the current time in milliseconds
     * becomes the name.
     */
    public static void startDownload(JSONObject data) {
        boolean silent = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis()));
        CacheKey2 key = new CacheKey2();
        key.setSilent(silent);
        key.setUrl(url);
        key.setFileName(fileName);
        DownloadComponent component = DownloadComponent.create();
        component.setCacheFileProvider(new CacheFileProvider());
        // Silent downloads get no notification callback wrapper; the install creator and the cache
        // check task are attached either way.
        if (!silent) {
            component.setCallbackWrapper(new DownloadNotificationFactory());
        }
        component.setInstallCreator(new NotificationInstallCreator());
        component.setCheckTask(new CacheFileCheckTask());
        DownloadManager2.getInstance().start(key, component);
    }

    /**
     * Routes through ARouter to the parsed URL. Null data or an empty URL does nothing, and
     * exceptions from routing are only logged.
     */
    public static void navigateByUrl(JSONObject data, NavCallback callback) {
        if (data == null) return;
        String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean withCallback = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url)) return;
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(url));
            // The callback is passed only when the page asks for it; otherwise navigation runs
            // with no result notification.
            if (withCallback) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the user provider's current user info with fastjson.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(
                ComponentManager.Companion.getInstance()
                        .getUserProvider()
                        .getUserInfo());
    }

    /**
     * Returns false for null data or an empty package name before delegating to
     * AppUtils2.hasPermissionState.
     */
    public static boolean isPackageInstalled(JSONObject data) {
        if (data == null) {
            return false;
        }
        String packageName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return AppUtils2.hasPermissionState(AppUtils2.getApplication(), packageName);
    }

    /**
     * The handler completes only after the cache provider calls back, and the reply is an empty
     * JSON object.
     */
    public static void clearCache(Context context, CompletionHandler handler) {
        ComponentManager.Companion.getInstance().getCacheProvider()
                .clearCache(context, () -> handler.complete(new JSONObject().toString()));
    }

    /**
     * Hands the whole data object to JsonCacheStore, which reads its own keys from it.
     */
    public static String getStorageValue(JSONObject data) {
        return JsonCacheStore.getCachedValue(data);
    }

    public static void setStorageValue(JSONObject data) {
        JsonCacheStore.putCachedValue(data);
    }

    /**
     * Replies through the handler with the requested entries whose file already sits in the
     * matching cache directory as a valid APK. When the list key is absent, nothing runs and the
     * handler is not completed.
     */
    public static void filterCachedFiles(JSONObject data, CompletionHandler handler) {
        JSONArray infoList = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (infoList != null) {
            // The length is read before the task is queued. The scan runs on TaskExecutor, which
            // keeps disk listing and APK checks off the caller's thread.
            int length = infoList.length();
            TaskExecutor.getInstance().execute(() -> {
                JSONArray successList;
                try {
                    successList = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject info = infoList.getJSONObject(i);
                        String url = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // As in downloadFile, the file name defaults to the url and the directory
                        // key to a decoded default.
                        String fileName = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        File cacheDirectory = DiskCacheStore.getCacheDirectory(info.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        File[] files = cacheDirectory.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Files are matched against
                                // DiskCacheStore.indexFileName(fileName), not fileName itself. The
                                // first non-directory match ends the scan, whether or not it is a
                                // valid APK.
                                if (file.getName().equals(DiskCacheStore.indexFileName(fileName)) && !file.isDirectory()) {
                                    if (AppUtils3.isValidApkFile(AppUtils2.getApplication(), file.getAbsolutePath())) {
                                        successList.put(info);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // If any exception occurs, such as a list element that is not an object, it is
                    // logged and the handler is never completed.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), successList);
                    handler.complete(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns the active network info, or {@code null} if the connectivity service is unavailable.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    public static boolean hasStorageKey(JSONObject data) {
        return JsonCacheStore.putCachedValue(data);
    }

    /**
     * Downloads into the named cache directory and streams its status to the page. onStart and
     * progress use setProgressData, which keeps the bridge call open; success and failure end the
     * call with complete. An empty url does nothing and leaves the handler open.
     */
    public static void downloadFile(JSONObject data, CompletionHandler handler) {
        String urlStr = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileNameStr = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), urlStr);
        String cacheDir = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(urlStr)) {
            CacheKey2 key = new CacheKey2();
            key.setSilent(false);
            key.setUrl(urlStr);
            key.setFileName(fileNameStr);
            DownloadComponent component = DownloadComponent.create();
            component.setCacheFileProvider(new DiskCacheStore(cacheDir));
            component.setCheckTask(new CacheFileCheckTask());
            component.setCallbackWrapper(new DownloadCallbackWrapper(
                    new DownloadCallback() {

                        @Override
                        public void onSuccess(File file) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                //0-正在下载 1-下载进度 2-下载成功 -1-下载失败
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.complete(jsonObject.toString());
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            JSONObject jsonObject1 = new JSONObject();
                            try {
                                //0-正在下载 1-下载进度 2-下载成功 -1-下载失败
                                jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            handler.complete(jsonObject1.toString());
                        }

                        @Override
                        public void onStart() {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                //0-正在下载 1-下载进度 2-下载成功 -1-下载失败
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.setProgressData(jsonObject.toString());
                        }

                        @Override
                        public void onDownloadProgress(long current, long total) {
                            JSONObject jsonObject = new JSONObject();
                            String percent;
                            // Example: current 512 and total 2048 give 0.25, so the format call
                            // receives 25.0. With a total of 0 and a positive current, the ratio
                            // is infinite and takes the first branch; 0 over 0 gives NaN, which
                            // fails the comparison and is formatted.
                            double floatValue = current / (double) total;
                            if (floatValue > 1) {
                                percent = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                percent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), floatValue * 100)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), percent);
                                //0-正在下载 1-下载进度 2-下载成功 -1-下载失败
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.setProgressData(jsonObject.toString());
                        }
                    }));
            DownloadManager2.getInstance().start(key, component);
        }
    }

    /**
     * Reuses the given dialog, or builds one on the activity behind context and falls back to the
     * top activity. When no activity is found, it returns null and shows nothing. Callers must
     * keep the returned dialog for later calls.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loading, JSONObject data) {
        //显示loading,如果关闭loading，则调用dismiss()
        if (loading == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityRegistry.getInstance().getTopActivity();
            }
            if (activity != null) {
                loading = new LoadingV2Dialog(activity);
            }
        }
        if (loading != null) {
            // The image and cancelable settings are reapplied on every call, including on a reused
            // dialog; without data, the dialog keeps its earlier settings.
            if (data != null) {
                String imgUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancelable = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loading.setImageUrl(imgUrl);
                loading.setCancelable(cancelable);
            }
            loading.show();
        }
        return loading;
    }
}
