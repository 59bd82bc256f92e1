/*
 * Empty event type passed to listener callbacks as a marker object.
 */
package unnamed;

public class AdEvent {
}
