/*
 * View part that is given a listener for its loading state.
 */
package unnamed;

public interface AdViewComponent {
    void setLoading(LoadingStateListener listener);
}
