/*
 * Listener that receives an int visibility value for the loading view and, separately, for the
 * error view.
 */
package unnamed;

public interface LoadingStateListener {
    void changeLoading(int visibility);

    void changeError(int visibility);
}
