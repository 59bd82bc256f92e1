/*
 * Immutable event holding one intent action string set at construction.
 */
package unnamed;

public class PendingIntentEvent {
    public final String intentAction;

    public PendingIntentEvent(String intentAction) {
        this.intentAction = intentAction;
    }
}
