/*
 * Adds the status and result events of ad controllers and slots on top of AdListener2. Three
 * events forward to AdListener2 hooks, six failure names funnel through dispatchRequest into
 * onLoadFailed, and the rest are empty hooks.
 */
package unnamed;

// AdListener2 with the wider event set of the ad controllers and waterfall slots; every event defaults to a no-op.
public abstract class AdListener extends AdListener2 implements AdStatusListener, OnResultListener {
    public void onAdReady() { }
    /**
     * onAdShown, onAdCompleted and onRewardVerified reuse onAdShowed, onVideoFinish and
     * onRewarded, so listeners written against AdListener2 still hear them.
     */
    public void onAdShown() { onAdShowed(); }
    public void onAdPending() { }
    public void onAdPlaying() { }
    public void onAdPaused() { }
    public void onAdCompleted() { onVideoFinish(); }
    public void onAdPrepared() { }
    public void onDismissStart() { }
    /**
     * The AdEvent is dropped, since onRewarded takes no argument.
     */
    public void onRewardVerified(AdEvent adEvent) { onRewarded(); }
    public void onAdEvent(AdEvent event) { }
    public void handleEvent(AdEvent adEvent) { }
    public void onDataReceived(AdEvent adEntry) { }
    /**
     * Both onAdError overloads are empty and stay outside the onLoadFailed chain.
     */
    public void onAdError(AdError error) { }
    public void onAdError(CountedValue error) { }
    /**
     * An override of any of these six that skips super keeps that failure away from
     * dispatchRequest and onLoadFailed.
     */
    public void onAdFailed(ResultEntry result) { dispatchRequest(result); }
    public void onAdFailedWithError(ResultEntry result) { dispatchRequest(result); }
    public void onAdFailedWithResult(ResultEntry result) { dispatchRequest(result); }
    public void infoAndSave(ResultEntry result) { dispatchRequest(result); }
    public void onShowFailed(ResultEntry error) { dispatchRequest(error); }
    public void onFailed(ResultEntry error) { dispatchRequest(error); }
    // the failure with its code; CompositeAdListener passes it on, the others see it in onLoadFailed
    public void dispatchRequest(ResultEntry resultEntry) { onLoadFailed(resultEntry); }
    public void onLoadFailed(ResultEntry result) { }
    public void onResult(ResultEntry result) { }
    public void onAdErrorSummary(ResultEntry error) { }
    public void onAdWarning(ResultEntry warning) { }
    public void requestAd(ResultEntry resultEntry) { }
    public void onRequestSent(ResultEntry resultEntry) { }
    public void onRequestFailed(ResultEntry resultEntry) { }
    public void onSessionStart() { }
    public void onSessionEnd() { }
    public void onRetry() { }
    public void onPause() { }
    public void onTimeout() { }
}
