/*
 * Callback told when an ad fails to show, with the error entry.
 */
package unnamed;

public interface AdStatusListener {
    void onShowFailed(ResultEntry error);
}
