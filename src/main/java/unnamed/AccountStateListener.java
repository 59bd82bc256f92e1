/*
 * Listener told either a boolean outcome through onResult or that the operation was cancelled.
 */
package unnamed;

public interface AccountStateListener {
    void onResult(boolean ok);

    void onCancelled();
}
