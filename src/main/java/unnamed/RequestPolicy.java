/*
 * Marker interface that adds nothing to ErrorHandler.
 */
package unnamed;

public interface RequestPolicy extends ErrorHandler {
}
