/*
 * Resolves a channel id and caches it in the public static channelId. A non-empty cached value is
 * returned at once. Otherwise ChannelReader3 is asked, and if that gives nothing, the installed
 * APK is scanned once for an entry whose name starts with a decoded prefix. The second piece of
 * that entry name, split on a decoded separator, is kept only if it parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader2 {
    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means the APK has not been scanned yet, and an empty string means the scan found
     * nothing or failed. Either way, getChannel scans at most once per process.
     */
    private static String channelEntry;

    /**
     * Public and mutable, so it can be preset from outside. Any non-empty value skips every lookup
     * below.
     */
    public static String channelId;

    // Remembers the last entry of the installed APK whose name starts with the decoded prefix
    private static synchronized void loadChannelEntry(Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entryEnumeration = zipFile.entries();
            // Every entry is visited and each match overwrites the previous one, so the last
            // matching entry in zip order wins.
            while (entryEnumeration.hasMoreElements()) {
                String name = entryEnumeration.nextElement().getName();
                if (name.startsWith(prefix)) {
                    channelEntry = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after an IOException, so that channelEntry is never null after a scan and
            // split below cannot fail on null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Uses the stored channel first, else the numeric second part of the APK entry name
    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
        // An empty result here means ChannelReader3 is asked again on each later call, while the
        // APK scan is not repeated.
        channelId = ChannelReader3.getChannel(context);
        if (TextUtils.isEmpty(channelId)) {
            if (channelEntry == null) {
                loadChannelEntry(context);
            }
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
            // String.split treats the separator as a regular expression. An entry splitting into
            // ["p", "42", "x"] gives "42", and one with fewer than two pieces gives "".
            String[] parts = channelEntry.split(separator);
            channelId = "";
            if (parts.length >= 2) {
                channelId = parts[1];
            }
            try {
                // The parse only checks the value, and the original text is kept, so "007" stays
                // "007". "abc", or a number beyond int range such as "99999999999", becomes "".
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }
}
