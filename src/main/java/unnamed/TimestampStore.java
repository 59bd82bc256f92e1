/*
 * Keeps one process-wide map from string keys to the wall-clock millisecond time they were last
 * recorded, reached through the lazily created singleton. recordTimestamp writes the current time
 * and getTimestamp reads it back, with 0 standing for a null key or one never recorded.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampStore {
    private static volatile TimestampStore instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampStore getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the volatile field makes the created instance visible to other
        // threads, and the second null check inside the lock stops two threads from each creating
        // one.
        if (instance == null) {
            synchronized (TimestampStore.class) {
                try {
                    if (instance == null) {
                        instance = new TimestampStore();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462729L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        TimestampStore store = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462729L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public long getTimestamp(String str) {
        long startTime = System.currentTimeMillis();
        // The null guard matters because ConcurrentHashMap.get throws NullPointerException for a
        // null key.
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long l = this.timestamps.get(str);
        long longValue = l != null ? l.longValue() : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462729L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return longValue;
    }

    public void recordTimestamp(String str) {
        long startTime = System.currentTimeMillis();
        // Null keys are skipped for the same reason, and a repeated key simply overwrites the
        // earlier time.
        if (str != null) {
            this.timestamps.put(str, Long.valueOf(System.currentTimeMillis()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462729L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
