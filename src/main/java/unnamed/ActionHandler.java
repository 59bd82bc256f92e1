/*
 * Subtype of ErrorHandler that adds no methods.
 */
package unnamed;

public interface ActionHandler extends ErrorHandler {
}
