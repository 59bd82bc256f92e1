/*
 * Works out the distribution channel string and caches it in the static field channel. getChannel
 * asks ChannelReader first. If that gives nothing, it scans the APK's zip entries for a name with
 * a decoded prefix and takes the second piece of that name. Any result that is not an integer is
 * then replaced by a debug-only property or by defaultVersion. saveVersion and putVersion store an
 * int in the default shared preferences under prefsKey, and getVersion reads it back with the same
 * default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelManager {
    public static String channel;
    private static final String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves as both the preference fallback and the channel fallback.
     */
    private static int defaultVersion = AppConstants3.DEFAULT_CHANNEL;
    /**
     * Null until readChannelEntry runs, and never null afterwards, so the split in getChannel
     * always has a string.
     */
    private static String channelEntry;

    public static void saveVersion(Context context, int version) {
        // A version of -1 stores defaultVersion instead.
        if (version == -1) {
            putVersion(context, defaultVersion);
        } else {
            putVersion(context, version);
        }
    }

    public static String getChannel(Context context) {
        // Once a non-empty channel is cached, it is returned without reading anything again.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ChannelReader.readChannel(context);

        if (TextUtils.isEmpty(channel)) {
            if (null == channelEntry) {
                readChannelEntry(context);
            }

            // For example, an entry that splits into three pieces gives its second piece; an empty
            // entry or one with no separator leaves channel as "".
            String[] temp = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (temp.length >= 2) {
                channel = temp[1];
            }
        }
        try {
            // Used only as a check: the parsed value is discarded, and any non-numeric channel,
            // including "", goes to the fallbacks.
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (Config.isDebug()) {
                channel = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultVersion);
            }
        }
        return channel;
    }

    private static void putVersion(Context context, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(prefsKey, value);
        // apply commits in memory at once and writes to disk asynchronously.
        editor.apply();
    }

    private static int getVersion(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(prefsKey, defaultVersion);
    }

    private synchronized static void readChannelEntry(Context context) {
        ZipFile zipFile = null;
        try {
            // 获取打包过程的apk文件
            String source = context.getApplicationInfo().sourceDir;
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            zipFile = new ZipFile(source);

            // 遍历打包的全部文件
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // A name containing the decoded marker ends the scan through the catch below;
                // channelEntry keeps any match found before it.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Later matches overwrite earlier ones, so the last matching entry wins.
                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null == channelEntry) {
                channelEntry = "";
            }
        }
    }
}
