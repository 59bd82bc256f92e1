/*
 * Adds no members to CodeProvider, so implementing it means implementing CodeProvider alone.
 */
package unnamed;

public interface ContentBridge extends CodeProvider {
}
