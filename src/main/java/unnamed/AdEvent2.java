/*
 * Immutable event that carries only an integer type code set at construction.
 */
package unnamed;

public class AdEvent2 {
    public final int type;

    public AdEvent2(int type) {
        this.type = type;
    }
}
