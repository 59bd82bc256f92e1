/*
 * An AdCallback that is also told when the ad is closed.
 */
package unnamed;

public interface AdCallbackDispatcher extends AdCallback {
    void onAdClosed();
}
