/*
 * Single-method callback that receives an AdBidInfo.
 */
package unnamed;

public interface ResponseCallback {
    void onResult(AdBidInfo info);
}
