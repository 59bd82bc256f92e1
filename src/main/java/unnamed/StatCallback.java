/*
 * Single-method callback that asks for a flush to be scheduled, passing an int reason.
 */
package unnamed;

public interface StatCallback {
    void scheduleFlush(int reason);
}
