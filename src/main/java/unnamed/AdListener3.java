/*
 * Fans each event out across its alias names through one reentrancy guard. A public alias sets the
 * instance flag passing, then calls every sibling name except itself; each sibling's base body
 * reaches pass, sees the flag and returns, so only subclass overrides run, once each. The flag is
 * cleared in finally, even when an override throws. Groups are kept apart by event and by argument
 * type, and the remaining hooks are plain empty defaults.
 */
package unnamed;

// Callback of one ad position (AdLoader4, ActivityComponent, the ad provider). Callers name the same events in
// several ways and subclasses override any of the names: each name passes its event on to the other names of that
// event, once per call, so every override hears it. Exposure (onAdExposed) and dismissal (onAdDismiss) are events of
// their own.
public abstract class AdListener3 {
    /**
     * Set only while a fan-out runs; there is one flag for all events, not one per event.
     */
    private boolean passing;

    /**
     * While passing is set, any other event raised from inside an override reaches only an
     * override of that exact name, because its base body returns here without fanning out; for
     * example, an onAdLoaded override that calls onAdShowed does not reach onShow.
     */
    private void pass(Runnable names) {
        if (passing) return;
        passing = true;
        try { names.run(); } finally { passing = false; }
    }

    /**
     * from is the caller's index, and a sibling is skipped only when its index equals from:
     * onReady passes 3, so onAdLoaded, onAdLoad, onLoaded and onSuccess are called, and their base
     * bodies return at once.
     */
    private void loaded(int from) { if (from != 0) onAdLoaded(); if (from != 1) onAdLoad(); if (from != 2) onLoaded(); if (from != 3) onReady(); if (from != 4) onSuccess(); }
    public void onAdLoaded() { pass(() -> loaded(0)); }
    public void onAdLoad() { pass(() -> loaded(1)); }
    public void onLoaded() { pass(() -> loaded(2)); }
    public void onReady() { pass(() -> loaded(3)); }
    public void onSuccess() { pass(() -> loaded(4)); }
    private void prepared(int from) { if (from != 0) onPrepared(); if (from != 1) onAdPrepared(); if (from != 2) onAdReady(); if (from != 3) onAdReadyChanged(); }
    public void onPrepared() { pass(() -> prepared(0)); }
    public void onAdPrepared() { pass(() -> prepared(1)); }
    public void onAdReady() { pass(() -> prepared(2)); }
    public void onAdReadyChanged() { pass(() -> prepared(3)); }
    /**
     * Indexes jump from 5 to 7; onAdExposed, which would sit at 6, calls nothing and is not called
     * here.
     */
    private void shown(int from) { if (from != 0) onAdShowed(); if (from != 1) onAdShow(); if (from != 2) onAdShown(); if (from != 3) onShow(); if (from != 4) onAdDisplay(); if (from != 5) onAdDisplayed(); if (from != 7) onVisible(); if (from != 8) onAdVisibilityChanged(); }
    public void onAdShowed() { pass(() -> shown(0)); }
    public void onAdShow() { pass(() -> shown(1)); }
    public void onAdShown() { pass(() -> shown(2)); }
    public void onShow() { pass(() -> shown(3)); }
    public void onAdDisplay() { pass(() -> shown(4)); }
    public void onAdDisplayed() { pass(() -> shown(5)); }
    public void onAdExposed() { }
    public void onVisible() { pass(() -> shown(7)); }
    public void onAdVisibilityChanged() { pass(() -> shown(8)); }
    private void playStarted(int from) { if (from != 0) onAdPlayStart(); if (from != 1) onAdStart(); }
    public void onAdPlayStart() { pass(() -> playStarted(0)); }
    public void onAdStart() { pass(() -> playStarted(1)); }
    private void clicked(int from) { if (from != 0) onAdClicked(); if (from != 1) onAdClick(); if (from != 2) onClick(); }
    public void onAdClicked() { pass(() -> clicked(0)); }
    public void onAdClick() { pass(() -> clicked(1)); }
    public void onClick() { pass(() -> clicked(2)); }
    /**
     * Index 3 is left out the same way for onAdDismiss, which stays outside the close group.
     */
    private void closed(int from) { if (from != 0) onAdClosed(); if (from != 1) onAdClose(); if (from != 2) onClose(); if (from != 4) onDismiss(); if (from != 5) onFinish(); }
    public void onAdClosed() { pass(() -> closed(0)); }
    public void onAdClose() { pass(() -> closed(1)); }
    public void onClose() { pass(() -> closed(2)); }
    public void onAdDismiss() { }
    public void onDismiss() { pass(() -> closed(4)); }
    public void onFinish() { pass(() -> closed(5)); }
    private void rewarded(int from) { if (from != 0) onRewardArrived(); if (from != 1) onAdReward(); }
    public void onRewardArrived() { pass(() -> rewarded(0)); }
    public void onAdReward() { pass(() -> rewarded(1)); }
    private void videoFinished(int from) { if (from != 0) onVideoFinished(); if (from != 1) onVideoComplete(); if (from != 2) onAdComplete(); if (from != 3) onComplete(); }
    public void onVideoFinished() { pass(() -> videoFinished(0)); }
    public void onVideoComplete() { pass(() -> videoFinished(1)); }
    public void onAdComplete() { pass(() -> videoFinished(2)); }
    public void onComplete() { pass(() -> videoFinished(3)); }
    private void skipped(int from) { if (from != 0) onSkippedVideo(); if (from != 1) onAdSkipped(); }
    public void onSkippedVideo() { pass(() -> skipped(0)); }
    public void onAdSkipped() { pass(() -> skipped(1)); }
    private void timedOut(int from) { if (from != 0) onTimeout(); if (from != 1) onAdTimeout(); }
    public void onTimeout() { pass(() -> timedOut(0)); }
    public void onAdTimeout() { pass(() -> timedOut(1)); }
    /**
     * String failures form their own group and never reach the CountedValue overloads below, even
     * onAdError, whose name they share.
     */
    private void failed(int from, String msg) { if (from != 0) onAdFailed(msg); if (from != 1) onAdError(msg); if (from != 2) onError(msg); if (from != 3) onAdRequestFailed(msg); }
    public void onAdFailed(String msg) { pass(() -> failed(0, msg)); }
    public void onAdError(String msg) { pass(() -> failed(1, msg)); }
    public void onError(String msg) { pass(() -> failed(2, msg)); }
    public void onAdRequestFailed(String msg) { pass(() -> failed(3, msg)); }
    /**
     * The CountedValue passed in goes unchanged to every sibling, including onResult.
     */
    private void loadFailed(int from, CountedValue error) { if (from != 0) onLoadError(error); if (from != 1) onAdError(error); if (from != 2) onAdFailed(error); if (from != 3) onResult(error); }
    public void onLoadError(CountedValue error) { pass(() -> loadFailed(0, error)); }
    public void onAdError(CountedValue error) { pass(() -> loadFailed(1, error)); }
    public void onAdFailed(CountedValue error) { pass(() -> loadFailed(2, error)); }
    public void onResult(CountedValue error) { pass(() -> loadFailed(3, error)); }
    /**
     * Passes -1, which matches no index, so both onRewardArrived and onAdReward are called; the
     * CountedValue is not forwarded, and onReward is not in the group, so those two never call
     * back into it.
     */
    public void onReward(CountedValue value) { pass(() -> rewarded(-1)); }
    /**
     * From here down each hook is an empty default outside every fan-out, so overriding one
     * affects only that name.
     */
    public void onAdRequest() { }
    public void onRequest() { }
    public void onAdResume() { }
    public void onAdPause() { }
    public void onAdDestroy() { }
    public void onAdStop() { }
    public void onAdCount(CountedValue value) { }
    public void onAdCancelled(CountedValue value) { }
    public void onAdShowFailed(AdError error) { }
}
