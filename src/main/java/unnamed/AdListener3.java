package unnamed;

// Callback of one ad position (AdLoader4, ActivityComponent, the ad provider). Callers name the same events in
// several ways; each other name passes on to the event's first name, which the subclasses override.
public abstract class AdListener3 {
    public void onAdLoaded() { }
    public void onAdLoad() { onAdLoaded(); }
    public void onLoaded() { onAdLoaded(); }
    public void onReady() { onAdLoaded(); }
    public void onSuccess() { onAdLoaded(); }
    public void onPrepared() { }
    public void onAdPrepared() { onPrepared(); }
    public void onAdReady() { onPrepared(); }
    public void onAdReadyChanged() { onPrepared(); }
    public void onAdShowed() { }
    public void onAdShow() { onAdShowed(); }
    public void onAdShown() { onAdShowed(); }
    public void onShow() { onAdShowed(); }
    public void onAdDisplay() { onAdShowed(); }
    public void onAdDisplayed() { onAdShowed(); }
    public void onAdExposed() { onAdShowed(); }
    public void onVisible() { onAdShowed(); }
    public void onAdVisibilityChanged() { onAdShowed(); }
    public void onAdPlayStart() { }
    public void onAdStart() { onAdPlayStart(); }
    public void onAdClicked() { }
    public void onAdClick() { onAdClicked(); }
    public void onClick() { onAdClicked(); }
    public void onAdClosed() { }
    public void onAdClose() { onAdClosed(); }
    public void onClose() { onAdClosed(); }
    public void onAdDismiss() { onAdClosed(); }
    public void onDismiss() { onAdClosed(); }
    public void onFinish() { onAdClosed(); }
    public void onRewardArrived() { }
    public void onAdReward() { onRewardArrived(); }
    public void onVideoFinished() { }
    public void onVideoComplete() { onVideoFinished(); }
    public void onAdComplete() { onVideoFinished(); }
    public void onComplete() { onVideoFinished(); }
    public void onSkippedVideo() { }
    public void onAdSkipped() { onSkippedVideo(); }
    public void onTimeout() { }
    public void onAdTimeout() { onTimeout(); }
    public void onAdFailed(String msg) { }
    public void onAdError(String msg) { onAdFailed(msg); }
    public void onError(String msg) { onAdFailed(msg); }
    public void onAdRequestFailed(String msg) { onAdFailed(msg); }
    public void onLoadError(CountedValue error) { }
    public void onAdError(CountedValue error) { onLoadError(error); }
    public void onAdFailed(CountedValue error) { onLoadError(error); }
    public void onResult(CountedValue error) { onLoadError(error); }
    public void onReward(CountedValue value) { onRewardArrived(); }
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
