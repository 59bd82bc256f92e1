/*
 * Immutable event that carries a single int code, what, fixed at construction.
 */
package unnamed;

public class BusEvent {
    public final int what;

    public BusEvent(int what) {
        this.what = what;
    }
}
