/*
 * Holds a single boolean fixed at construction and hands it back from isEnabled. The field is
 * final, so the value never changes afterwards.
 */
package unnamed;

public class BooleanFlag {
    private final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long r = System.currentTimeMillis();
        boolean result = enabled;
        long k = System.currentTimeMillis() - r;
        if (k > 1714467462723L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
