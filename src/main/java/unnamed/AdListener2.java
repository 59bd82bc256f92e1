/*
 * Base listener with no-op core hooks and alias methods that forward to them: exposure and start
 * aliases reach onAdShowed, completion aliases reach onVideoFinish, onAdDismissed and handleClose
 * reach onAdClosed, and onVerified reaches onRewarded. Overriding a core hook therefore catches
 * every caller that uses one of its aliases.
 */
package unnamed;

public abstract class AdListener2 {
    public void onAdLoaded() {
    }

    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onSkippedVideo() {
    }

    public void onVideoFinish() {
    }

    public void onRewarded() {
    }

    public void onAdFailed(String msg) {
    }

    /**
     * Passes null, so any onAdFailed(String) override must accept a null message.
     */
    public void onAdFailed() {
        onAdFailed(null);
    }

    /**
     * The first of eight exposure aliases, each a direct call to onAdShowed, so a caller that
     * fires two aliases triggers onAdShowed twice.
     */
    public void onAdShow() {
        onAdShowed();
    }

    public void onShow() {
        onAdShowed();
    }

    public void onAdExposed() {
        onAdShowed();
    }

    public void onAdPresent() {
        onAdShowed();
    }

    public void handleExposure() {
        onAdShowed();
    }

    public void onPlayStart() {
        onAdShowed();
    }

    public void onVideoPlayStart() {
        onAdShowed();
    }

    public void onVideoStarted() {
        onAdShowed();
    }

    // onClose, onDismiss, onAdPageDismissed, onAdClosing, beforeAdClosed and markClosed: the notice an adapter sends just
    // before its onAdClosed
    public void onClose() {
    }

    public void onDismiss() {
    }

    public void onAdDismissed() {
        onAdClosed();
    }

    public void onAdPageDismissed() {
    }

    public void handleClose() {
        onAdClosed();
    }

    public void markClosed() {
    }

    public void onAdClosing() {
    }

    public void beforeAdClosed() {
    }

    /**
     * The first of eight completion aliases, each calling onVideoFinish directly.
     */
    public void onVideoCompleted() {
        onVideoFinish();
    }

    public void onVideoComplete() {
        onVideoFinish();
    }

    public void onVideoEnd() {
        onVideoFinish();
    }

    public void onVideoFinished() {
        onVideoFinish();
    }

    public void onVideoPlayEnd() {
        onVideoFinish();
    }

    public void onComplete() {
        onVideoFinish();
    }

    public void onCompletion() {
        onVideoFinish();
    }

    public void handleVideoComplete() {
        onVideoFinish();
    }

    public void onVerified() {
        onRewarded();
    }

    /**
     * The hooks from here down are independent empty defaults that forward nothing.
     */
    public void onAdShowFailed() {
    }

    public void onAdEvent() {
    }

    public void onAdTick() {
    }

    public void destroy() {
    }

    public void initialize() {
    }

    public void loadAd() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void reset() {
    }
}
