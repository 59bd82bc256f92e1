/*
 * Single-method callback that receives an ApiError.
 */
package unnamed;

public interface ErrorCallback {
    void onError(ApiError error);
}
