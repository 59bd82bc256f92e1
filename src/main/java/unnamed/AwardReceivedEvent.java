/*
 * Event with no fields; its type alone signals that an award was received.
 */
package unnamed;

public class AwardReceivedEvent {
}
