/*
 * Single-method callback that receives an ApiResult through onResult.
 */
package unnamed;

public interface StatusCallback {
    void onResult(ApiResult result);
}
