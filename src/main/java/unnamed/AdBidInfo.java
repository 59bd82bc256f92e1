/*
 * Immutable record of one bid: an eCPM value, an integer priority and a long timestamp. All three
 * are fixed by the constructor and only read back through getters.
 */
package unnamed;

public class AdBidInfo {
    private final double ecpm;
    private final int priority;
    private final long timestamp;

    /**
     * The argument order is priority, ecpm, timestamp, which differs from the field order, so a
     * caller must pass priority first. A swapped int and double would still compile through
     * widening.
     */
    public AdBidInfo(int priority, double ecpm, long timestamp) {
        this.priority = priority;
        this.ecpm = ecpm;
        this.timestamp = timestamp;
    }

    public double getEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double ecpm = this.ecpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }
}
