/*
 * Holds only the nested callback that reports whether a network step succeeded.
 */
package unnamed;

public interface AdNetworkConfig {
    interface ResultCallback {
        void onResult(boolean success);
    }
}
