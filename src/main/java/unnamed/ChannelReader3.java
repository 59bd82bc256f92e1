/*
 * Reads channel data out of the app's own installed APK. Every public method first resolves the
 * APK path through getApkPath, which reads ApplicationInfo.sourceDir, and then passes a File for
 * it to ApkChannelParser. getChannelOrDefault and getChannel build on getChannelInfo, while
 * getChannelExtra builds on getChannelMap. When no path can be resolved, these methods return
 * null, or the given default, without calling the parser. Each method also times itself and prints
 * the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ChannelReader3 {

    /**
     * The private constructor means the class offers static methods only and is never
     * instantiated.
     */
    private ChannelReader3() {
    }

    @Nullable
    public static ChannelInfo2 getChannelInfo(@NonNull Context context) {
        long enterTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty is true for both null and "", so the parser is never given a File
        // built from a missing or empty path.
        if (TextUtils.isEmpty(apkPath)) {
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467464968L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        final ChannelInfo2 result = ApkChannelParser.readChannelInfo(new File(apkPath));
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467464968L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long enterTime = System.currentTimeMillis();
        String apkPath = null;
        // Any Throwable raised while reading the application info is swallowed and leaves apkPath
        // null, which every caller treats as "no channel data".
        try {
            final ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                apkPath = appInfo.sourceDir;
            }
        } catch (Throwable t) {
            // no readable path; report none
        }
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467464968L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkPath;
    }

    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        long enterTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467464968L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        final Map<String, String> result = ApkChannelParser.readChannelMap(new File(apkPath));
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467464968L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long enterTime = System.currentTimeMillis();
        final ChannelInfo2 info = getChannelInfo(context);
        if (info == null) {
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467464968L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }

        String result = info.getChannel();
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467464968L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        long enterTime = System.currentTimeMillis();
        // With null as the default, the result is null both when no channel info is found and when
        // the info carries no channel.
        String result = getChannelOrDefault(context, null);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467464968L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static String getChannelExtra(@NonNull Context context, @NonNull String key) {
        long enterTime = System.currentTimeMillis();
        final Map<String, String> map = getChannelMap(context);
        if (map == null) {
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467464968L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Map.get returns null for an absent key, so a null result from this method cannot tell a
        // missing key from a missing APK path.
        String result = map.get(key);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467464968L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
