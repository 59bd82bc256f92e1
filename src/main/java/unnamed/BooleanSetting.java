/*
 * A switchable setting whose setter returns a boolean result instead of void.
 */
package unnamed;

public interface BooleanSetting {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
