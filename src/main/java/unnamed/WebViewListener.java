/*
 * Empty listener interface with no methods.
 */
package unnamed;

public interface WebViewListener {
}
