/*
 * Reads key-value channel data that is stored as JSON in one entry of an APK's signing block. The
 * entry is found by scanning back to the ZIP end-of-central-directory record. readChannelMap
 * returns every value as a string, and returns null when there is no record, no matching entry or
 * any exception. readChannelInfo then takes the channel key out of that map.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ApkChannelParser {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static ChannelInfo2 readChannelInfo(File apk) {
        Map<String, String> map = readChannelMap(apk);
        // remove takes the channel out, so the map passed on holds only the other keys; if there
        // is no channel key, the channel is null.
        return map == null ? null : new ChannelInfo2(map.remove("channel"), map);
    }

    public static Map<String, String> readChannelMap(File apk) {
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            long len = f.length();
            // The end record is at least 22 bytes and its comment at most 0xFFFF bytes, so each
            // offset in that range is checked for the record signature, starting from the end and
            // moving back.
            for (long eocd = len - 22; eocd >= Math.max(0, len - 22 - 0xFFFF); eocd--) {
                f.seek(eocd);
                if (Integer.reverseBytes(f.readInt()) != 0x06054b50) continue;
                f.seek(eocd + 16);
                long cd = Integer.reverseBytes(f.readInt()) & 0xFFFFFFFFL;
                f.seek(cd - 24);
                long size = Long.reverseBytes(f.readLong());
                byte[] block = new byte[(int) size - 24];
                // The central directory offset comes from byte 16 of the end record. The 24 bytes
                // before the central directory hold the block size and its trailing magic, so the
                // pairs run from cd minus size for size minus 24 bytes. For example, a size of
                // 4096 reads 4072 bytes.
                f.seek(cd - size);
                f.readFully(block);
                ByteBuffer buf = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
                while (buf.remaining() >= 12) {
                    long pairLen = buf.getLong();
                    int id = buf.getInt();
                    byte[] value = new byte[(int) pairLen - 4];
                    buf.get(value);
                    if (id != CHANNEL_BLOCK_ID) continue;
                    JSONObject json = new JSONObject(new String(value, "UTF-8"));
                    Map<String, String> map = new HashMap<>();
                    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                        String k = it.next();
                        map.put(k, json.getString(k));
                    }
                    return map;
                }
                // The first end record found decides the result: if it has no matching entry, null
                // is returned and no earlier offset is tried.
                return null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
