/*
 * Single-method callback that gives an initialization's success flag and a message.
 */
package unnamed;

public interface AdInitListener {
    void onResult(boolean success, String message);
}
