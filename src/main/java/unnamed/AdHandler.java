/*
 * Marker interface with no members; implementers are recognised only by their type.
 */
package unnamed;

public interface AdHandler {
}
