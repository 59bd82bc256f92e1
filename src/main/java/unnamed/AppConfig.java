/*
 * Holds app-wide constants and a storage directory tree, each value resolved once when its
 * enclosing type initializes. Text values come from StringDecoder or StringDecryptor calls.
 * StoragePaths builds rootPath, then appPath beneath it, then the cache, package and data paths
 * beneath appPath. refreshPaths can later move the whole tree under an app-specific Documents
 * directory. The StoragePaths fields are plain mutable statics, so callers must call refreshPaths
 * before reading them to see the moved paths.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import com.blankj.utilcode.util.AppUtils;
import java.io.File;

public final class AppConfig {
    /**
     * As a compile-time constant, this value is inlined into every class that reads it, so
     * changing it means recompiling those callers too.
     */
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010310;
    /**
     * These three use StringDecoder, while the rest of the class uses StringDecryptor; each runs
     * once while AppConfig initializes.
     */
    public static final String textValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});

/**
 * 应用配置接口
 * <p>
 * 定义应用的基本配置和常量
 */

    public static final String rootName = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    public static final String appName = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    public static final String packageName = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    public static final String dataName = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    /**
     * File.separator is "/" on Android, and every path below joins its parent and its segment with
     * it.
     */
    public static final String fileSeparator = File.separator;

    /**
     * 存储路径配置
     */
    public static class StoragePaths {

        /**
         * 根路径，默认为外部存储目录
         */
        public static String rootPath = Environment.getExternalStorageDirectory().getPath();

        /**
         * Static initializers run in textual order, so appPath uses rootPath's default and the
         * three paths below use appPath's, until refreshPaths replaces them all.
         */
        public static String appPath = rootPath + AppConfig.fileSeparator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        public static String cachePath = appPath + AppConfig.fileSeparator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        /**
         * The package name and the decrypted suffix are joined with no separator between them, so
         * together they form one directory name.
         */
        public static String packagePath = appPath + AppConfig.fileSeparator + AppUtils.getAppPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        public static String dataPath = appPath + AppConfig.fileSeparator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        /**
         * 刷新路径配置
         * <p>
         * 在 Android 11+ (targetSdkVersion >= 30) 中，
         * 如果没有 MANAGE_EXTERNAL_STORAGE 权限，根路径改为 Documents 目录，
         * 并据此重新计算其余路径
         *
         * @param context 应用上下文
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshPaths(Context context) {
            long s = System.currentTimeMillis();

            // Android 11+ 处理：targetSdkVersion >= 30 且没有所有文件访问权限时
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // The first check reads the app's declared target and the second the running platform;
            // isExternalStorageManager below exists only from API 30, so it must not run on older
            // devices.
            if (targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    // Without all-files access, the absolute path of the directory FileUtils4
                    // returns for DIRECTORY_DOCUMENTS becomes the new root.
                    File appSpecificDir = FileUtils4.getExternalFilesDirOrInternal(context, Environment.DIRECTORY_DOCUMENTS);
                    rootPath = appSpecificDir.getAbsolutePath();
                    // rootPath is reassigned first because appPath is rebuilt from it and the next
                    // three from appPath; the appended segments match the static defaults, so only
                    // the prefix changes, e.g. root /R gives /R/<segment>.
                    appPath = rootPath + AppConfig.fileSeparator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    cachePath = appPath + AppConfig.fileSeparator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    packagePath = appPath + AppConfig.fileSeparator + AppUtils.getAppPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    dataPath = appPath + AppConfig.fileSeparator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                // 如果有 MANAGE_EXTERNAL_STORAGE 权限，保持默认路径
            }

            // s1 is this method's elapsed time in milliseconds; the message prints only when it
            // exceeds the constant below.
            long s1 = System.currentTimeMillis() - s;
            if (s1 > 1714467463160L) {
                System.out.println(s1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加密字符串常量
     */
    public interface EncodedPathStrings {

        /**
         * Interface fields are implicitly public static final, and all twelve are computed
         * together the first time the interface initializes, not one by one as each is read.
         */
        String TEXT_01 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_02 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_03 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_04 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_05 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_06 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_07 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_08 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_09 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_10 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_11 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_12 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    }

    /**
     * 加密字符串常量
     */
    public interface EncodedStrings {

        /**
         * Same pattern as EncodedPathStrings: all thirty values are decrypted together when this
         * interface first initializes.
         */
        String TEXT_01 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_02 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_03 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_04 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_05 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_06 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_07 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_08 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_09 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_10 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_11 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_12 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_13 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_14 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_15 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_16 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_17 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_18 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_19 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_20 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_21 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_22 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_23 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_24 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_25 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_26 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_27 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_28 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_29 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String TEXT_30 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    }
}
