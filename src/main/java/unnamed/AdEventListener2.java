/*
 * Listener for ad and content clicks and impressions, plus data-load errors.
 */
package unnamed;

public interface AdEventListener2 {
    void onAdClick();

    void onAdImpression(String message);

    void onContentClick();

    void onContentImpression(String message);

    void loadDataError(String reason);
}
