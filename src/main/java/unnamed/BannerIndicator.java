/*
 * Indicator whose five setter names chain down to updateCountdown, the only default that does
 * nothing.
 */
package unnamed;

public interface BannerIndicator {
    /**
     * The position is passed on unchanged as the countdown value, and overriding any method in the
     * chain cuts off the methods below it.
     */
    default void setPosition(int position) { setCountdownValue(position); }
    default void setCountdownValue(int value) { onCountdown(value); }
    default void onCountdown(int second) { setCountdown(second); }
    default void setCountdown(int countdown) { showCountdown(countdown); }
    default void showCountdown(int countdown) { updateCountdown(countdown); }
    default void updateCountdown(int second) { }
}
