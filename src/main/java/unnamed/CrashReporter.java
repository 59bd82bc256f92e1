/*
 * Wraps the Bugly CrashReport API to configure and start crash reporting, post caught exceptions
 * and trigger test crashes. initCrashReport builds a UserStrategy with device, channel and version
 * details. It looks up the current process name so that only the main process uploads reports.
 * Bugly's crash callback is routed to a caller-supplied CrashHandleProvider, which supplies extra
 * key-value data.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReporter {
    public static void testAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The file path is a decoded prefix, then the pid, then a decoded suffix; only the
            // first line of the file is read.
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            // Returns null when the file has no line, and any read failure is printed and also
            // yields null.
            return line;
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void testJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }


    public static void initCrashReport(Context context, String channel, String androidId, String androidManufacturer, String versionName, String versionCode, boolean debug, final CrashHandleProvider callback) {
        try {
            String pkg = context.getPackageName();
            String processName = getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads only from the process whose name equals the package name, or when the name
            // could not be read; other processes of the app still initialize but don't upload.
            strategy.setUploadProcess(processName == null || processName.equals(pkg));

            strategy.setDeviceID(androidId);
            strategy.setDeviceModel(androidManufacturer);
            strategy.setAppChannel(channel);
            // The version string is the decoded format pattern filled with versionName, then
            // versionCode.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));

            strategy.setAppPackageName(pkg);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String errorMessage, String errorStack) {
                    return callback.provideExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            }); // 设置Crash回调
            // The Bugly app id comes from manifest meta-data under a decoded key. A missing
            // metaData bundle or a failed lookup lands in the catch below, and reporting is then
            // never initialized.
            CrashReport.initCrashReport(context,
                    context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
                    ), debug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when the package manager gives no info, but an empty string when the
            // package isn't found.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void testNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Implemented by callers to attach extra data to a crash report; Bugly's crash handler calls
     * it for each crash.
     */
    public interface CrashHandleProvider {
        Map<String, String> provideExtraInfo(int crashType, String errorType, String errorMessage, String errorStack);
    }
}
