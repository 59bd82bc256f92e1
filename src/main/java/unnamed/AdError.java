/*
 * Checked exception for ad failures that carries only a message.
 */
package unnamed;

public class AdError extends Exception {
    public AdError(String message) { super(message); }
}
