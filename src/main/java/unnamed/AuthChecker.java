/*
 * Two checks, one for an API result and one for an auth response, each reporting pass or fail to
 * its own callback.
 */
package unnamed;

public interface AuthChecker {
    void check(ApiResult result, AdNetworkConfig.ResultCallback callback);

    void check(AuthResponse response, Callback callback);

    interface Callback {
        void onChecked(boolean passed);
    }
}
