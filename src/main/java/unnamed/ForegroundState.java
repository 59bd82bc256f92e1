/*
 * Mutable foreground flag that onForeground sets and onBackground clears.
 */
package unnamed;

public class ForegroundState {
    public boolean foreground;

    public void onForeground() {
        foreground = true;
    }

    public void onBackground() {
        foreground = false;
    }

    public void validateState() {
    }
}
