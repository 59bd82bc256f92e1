/*
 * Builds the preset advertising configuration from a bundled file named after the app key, falling
 * back to a copy in the external cache directory only when logging is enabled. The bytes are
 * parsed as protocol-buffer preset data into a list of ad positions. The outcome sets the enabled
 * and cache flags of the returned AdConfig and is reported through logStatus. When logging is
 * enabled, the parsed list is then handed off to be written as JSON into the external cache, or
 * the cached file is deleted if nothing was parsed. Every method times itself and prints the
 * duration only when it exceeds the fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AdPresetLoader {
    /**
     * Suffix appended to the app key in loadPresets to form the name of the preset file to read.
     */
    public static final String CONFIG_FILE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final boolean DEBUG = true;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the whole content of the named file, or null when neither the assets nor the
     * external cache copy can be opened; a failed assets lookup is swallowed so the fallback can
     * run.
     */
    private byte[] readFileBytes(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream is = null;
        try {
            is = Utils.getApp().getAssets().open(fileName);
        } catch (IOException ignore) {
        }
        // Stays null unless a stream was opened, which loadPresets treats the same as an empty
        // file.
        byte[] bytes = null;
        // with logging enabled, fall back to a copy in the external cache directory
        if (AppBootstrap.isLogEnabled() && is == null) {
            try {
                // The fallback path is the external cache directory, a separator string and the
                // same file name, so a file written there under that name can replace a missing
                // asset.
                String path = AppBootstrap.getAppContext().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                is = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Reads the stream fully into memory; a missing file in both places leaves the result null
        // rather than throwing.
        if (is != null) {
            bytes = ConvertUtils.input2OutputStream(is).toByteArray();
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed time only when it exceeds this fixed threshold; the same check closes
        // every method here.
        if (totalTime > 1714467462741L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    /**
     * Writes the parsed positions of the given config to the cache through writeCacheFiles;
     * loadPresets calls this only when logging is enabled.
     */
    private void persistPresets(AdConfig adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        writeCacheFiles(adConfig.positions);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462741L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decodes the preset bytes into ad positions and returns null, not an empty list, when
     * decoding throws or yields no entries, so the caller can tell the two cases apart.
     */
    private List<AdConfig.AdPosition> parsePresetList(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdConfig.AdPosition> result = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            // Any parse failure is caught and only printed, leaving the data null so the check
            // below returns null.
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1714467462741L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Each entry yields one AdPosition in the same order: its converted position config, its
        // list of ad ids and its position type.
        for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
            AdConfig.AdPosition adPosition = new AdConfig.AdPosition();
            final AdPresetStrategyProto.PersetStrategy positionStrategyData = presetStrategyData.getData(i);
            adPosition.positionConfig = ConfigConverter.convertPositionConfig(positionStrategyData.getAdConfig());
            adPosition.adIds = positionStrategyData.getAdPositionIdListList();
            // The debug dump of each position is handed to HandlerUtils.dispatchTask instead of
            // being logged inline; it captures the same adPosition object that is filled in below.
            HandlerUtils.dispatchTask(() -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adPosition);
                long totalTime1 = System.currentTimeMillis() - currentTimeMillis1;
                if (totalTime1 > 1714467462741L) {
                    System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            adPosition.positionType = positionStrategyData.getAdPositionType();
            // The type name is copied only when the converter produced a config, so a null config
            // leaves the position with ids and type but no name.
            if (adPosition.positionConfig != null) {
                adPosition.positionConfig.setAdPositionTypeName(positionStrategyData.getAdPositionTypeName());
            }
            result.add(adPosition);
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462741L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Either writes the list to the cache file or clears that file, so the cache mirrors the
     * latest parse result.
     */
    @WorkerThread
    private void writeCacheFiles(List<AdConfig.AdPosition> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty list means nothing was parsed, and the stale cache file is deleted
        // instead of being overwritten.
        if (list != null && list.size() > 0) {
            // The callback receives the target file whether or not the write succeeded and logs
            // one of two messages depending on whether the file now exists.
            PresetCache.saveListAsync(list, (AdCallback2<File>) (file) -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (!file.exists()) {
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                long totalTime1 = System.currentTimeMillis() - currentTimeMillis1;
                if (totalTime1 > 1714467462741L) {
                    System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            PresetCache.clearCache();
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462741L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the load outcome: isLocal means presets were parsed, has without isLocal means a file
     * was found but yielded nothing, and neither means no file was found.
     */
    public static void logStatus(boolean has, boolean isLocal) {
        long currentTimeMillis = System.currentTimeMillis();
        String detail;
        String toastMsg;
        boolean isOk = false;
        // The parsed case is the only one logged at info level and the only one with no toast; the
        // other two log a warning.
        if (isLocal) {
            detail = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            isOk = true;
            toastMsg = null;
        } else if (has) {
            detail = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            detail = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        final String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + detail;
        if (isOk) {
            LogUtils.info(TAG, message);
        } else {
            LogUtils.warn(TAG, message);
        }
        // Toasts appear only while logging is enabled and a message was chosen, so the parsed case
        // never shows one.
        if (AppBootstrap.isLogEnabled() && !TextUtils.isEmpty(toastMsg)) {
            ToastUtils.showLong(toastMsg);
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462741L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null; when nothing loads, the result has null positions and both flags false.
     */
    @NonNull
    public AdConfig loadPresets(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean exists;
        List<AdConfig.AdPosition> presetConfigList;
        final AdConfig adConfig = new AdConfig();
        // For example, an app key followed by CONFIG_FILE_NAME is the name looked up first in the
        // assets and then in the external cache directory.
        String configFileName = AppBootstrap.getAppKey() + AdPresetLoader.CONFIG_FILE_NAME;
        byte[] bytes = readFileBytes(configFileName);
        // A file of zero bytes counts as missing, so it is neither parsed nor reported as present.
        exists = bytes != null && bytes.length > 0;
        if (exists) {
            presetConfigList = parsePresetList(bytes);
        } else {
            presetConfigList = null;
        }
        adConfig.positions = presetConfigList;
        // Set from the file's presence alone, so it stays true even when parsing returned null.
        adConfig.enabled = exists;
        adConfig.cacheEnabled = adConfig.positions != null;
        // The three outcomes map to logStatus as (false, false) for no file, (true, false) for an
        // unparseable or empty file and (true, true) for parsed positions.
        if (adConfig.positions == null) {
            if (!exists) {
                logStatus(false, false);
            } else {
                logStatus(true, false);
            }
        } else {
            logStatus(true, true);
        }
        // The cache write or delete is handed to HandlerUtils.dispatchTask and only happens while
        // logging is enabled; with logging off the cache file is left untouched.
        if (AppBootstrap.isLogEnabled()) {
            HandlerUtils.dispatchTask(() -> {
                persistPresets(adConfig);
            });
        }
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462741L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Holds the single JSON cache file in the external cache directory; the class cannot be
     * instantiated and all access goes through its static methods.
     */
    public static final class PresetCache {
        /**
         * Computed once when the class is first loaded, so it uses whatever app key AppBootstrap
         * returns at that moment.
         */
        public static final String CACHE_FILE_NAME = AppBootstrap.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        private PresetCache() {
        }

        /**
         * Joins the directory and file name without touching the file system.
         */
        private static File resolveFile(File file, final String fileName) {
            long currentTimeMillis = System.currentTimeMillis();
            File file2 = new File(file, fileName);
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1714467462741L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file2;
        }

        public static void clearCache() {
            long currentTimeMillis = System.currentTimeMillis();
            deleteCacheFile();
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1714467462741L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates the cache directory if needed, overwrites the cache file with the list
         * serialized as JSON and then passes that file to the callback.
         */
        private static void saveList(List<AdConfig.AdPosition> arrayList, final AdCallback2<File> adCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            File resolveFile;
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            resolveFile = resolveFile(cacheDir, CACHE_FILE_NAME);
            final String jSONString = JSON.toJSONString(arrayList);
            FileIOUtils.writeFileFromString(resolveFile, jSONString);
            // Called even if the write failed, so callers must check the file themselves, as
            // writeCacheFiles does.
            adCallback.onResult(resolveFile);
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1714467462741L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Every cache read, write and delete goes through this external cache directory of the
         * application context.
         */
        private static File getCacheDir() {
            long currentTimeMillis = System.currentTimeMillis();
            File result = AppBootstrap.getAppContext().getExternalCacheDir();
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1714467462741L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Resolves the same file that saveList writes, so clearing removes exactly the file saved
         * earlier; the delete result is ignored.
         */
        private static void deleteCacheFile() {
            long currentTimeMillis = System.currentTimeMillis();
            File resolveFile;
            File cacheDir = getCacheDir();
            resolveFile = resolveFile(cacheDir, CACHE_FILE_NAME);
            // 只有在有文件，并且文件可写时删除文件
            if (resolveFile.exists() && resolveFile.canWrite()) {
                resolveFile.delete();
            }
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1714467462741L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Delegates straight to saveList on the calling thread, so the callback has run by the
         * time this returns.
         */
        public static void saveListAsync(List list, AdCallback2 adCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            saveList(list, adCallback);
            long totalTime = System.currentTimeMillis() - currentTimeMillis;
            if (totalTime > 1714467462741L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
