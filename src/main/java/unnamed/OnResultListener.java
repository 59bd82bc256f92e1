/*
 * Callback with a single failure method that receives a ResultEntry.
 */
package unnamed;

public interface OnResultListener {
    void onFailed(ResultEntry error);
}
