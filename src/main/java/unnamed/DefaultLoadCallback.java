/*
 * No-op LoadCallback that ignores success, error and cancel, for callers that need no result.
 */
package unnamed;

public class DefaultLoadCallback implements LoadCallback {
    @Override
    public void onSuccess(AccountParams params) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onCancel() {
    }
}
