/*
 * Caches a long value that is persisted in a PrefsStore under a decoded key. The field
 * lastFetchTime is both the value returned and the reference point for its age: getValue re-reads
 * the store once the current time is more than EXPIRE_MS past that value. setLastFetchTime writes
 * to the store and to the field, so later reads agree with the write.
 */
package unnamed;

public class ExpiringValueCache {
    /**
     * The store is built when the object is constructed, so AppContext.getAppContext() must
     * already be usable at that point.
     */
    private final PrefsStore store = new PrefsStore(AppContext.getAppContext(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    /**
     * 30 * 1000 gives 30000 ms, the same number getExpireMillis reports.
     */
    private static final int EXPIRE_MS = 30 * 1000;
    private long lastFetchTime = 0;

    public long getValue() {
        long startTime = System.currentTimeMillis();
        // Re-read the stored value once the cached one is older than EXPIRE_MS
        if ((System.currentTimeMillis() - lastFetchTime) > EXPIRE_MS) {
            // The field starts at 0, so the first call always reads the store. For example, if the
            // stored value is 10000 ms behind the clock, later calls return it without a read for
            // another 20000 ms.
            lastFetchTime = store.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long result = lastFetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public long getExpireMillis() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return EXPIRE_MS;
    }

    public void setLastFetchTime(long lastFetchTime) {
        long startTime = System.currentTimeMillis();
        // Writing the store first and then the field means the next getValue returns the new value
        // without a read, as long as it is within EXPIRE_MS of now.
        store.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), lastFetchTime);
        this.lastFetchTime = lastFetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    // Elapsed time above which a call's duration is printed
    static final long SLOW_CALL_THRESHOLD = (1714467463034L + 1L);
}
