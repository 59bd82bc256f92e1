/*
 * Callbacks across one ad's life, from load or failure through start, impression, click, skip and
 * close to destroy, plus an untyped revenue report.
 */
package unnamed;

public interface AdListener4 {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdReady();

    void onAdPreloaded();

    void onAdStarted();

    void onAdImpressed();

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    void onAdDestroyed();

    void onAdRevenue(Object object);
}
