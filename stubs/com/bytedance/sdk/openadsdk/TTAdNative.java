// Stand-in for the CSJ ad SDK (not served): every load answers through the caller's listener with plain ads made from the slot;
// a load before TTAdSdk.start has answered is refused (onError).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    /**
     * Here loads fail only before start has answered; after that each load succeeds with ads built
     * from the slot, never with a no-fill error as the SDK can.
     */
    private boolean refused(CommonListener l) {
        if (TTAdSdk.started) return false;
        TTAdSdk.post(() -> l.onError(4000, "sdk not started"));
        return true;
    }

    /**
     * Makes max(1, adCount) ads, so adCount 0 still gets one; the SDK can return fewer than asked.
     */
    private <T> List<T> many(AdSlot slot, java.util.function.Function<AdSlot, T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) list.add(make.apply(slot));
        return list;
    }

    public void loadFeedAd(AdSlot s, FeedAdListener l) { if (refused(l)) return; TTAdSdk.post(() -> l.onFeedAdLoad(many(s, x -> new TTFeedAd(context, x)))); }

    public void loadDrawFeedAd(AdSlot s, DrawFeedAdListener l) { if (refused(l)) return; TTAdSdk.post(() -> l.onDrawFeedAdLoad(many(s, x -> new TTDrawFeedAd(context, x)))); }

    public void loadNativeAd(AdSlot s, NativeAdListener l) { if (refused(l)) return; TTAdSdk.post(() -> l.onNativeAdLoad(many(s, x -> new TTNativeAd(context, x)))); }

    public void loadNativeExpressAd(AdSlot s, NativeExpressAdListener l) { if (refused(l)) return; TTAdSdk.post(() -> l.onNativeExpressAdLoad(many(s, x -> new TTNativeExpressAd(context, x)))); }

    public void loadExpressDrawFeedAd(AdSlot s, NativeExpressAdListener l) { loadNativeExpressAd(s, l); }

    public void loadBannerExpressAd(AdSlot s, NativeExpressAdListener l) { loadNativeExpressAd(s, l); }

    public void loadInteractionExpressAd(AdSlot s, NativeExpressAdListener l) { loadNativeExpressAd(s, l); }

    public void loadFullScreenVideoAd(AdSlot s, FullScreenVideoAdListener l) {
        if (refused(l)) return;
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(s);
        // Load and both cached calls come in one post, with no video download between them.
        TTAdSdk.post(() -> { l.onFullScreenVideoAdLoad(ad); l.onFullScreenVideoCached(); l.onFullScreenVideoCached(ad); });
    }

    public void loadRewardVideoAd(AdSlot s, RewardVideoAdListener l) {
        if (refused(l)) return;
        TTRewardVideoAd ad = new TTRewardVideoAd(s);
        TTAdSdk.post(() -> { l.onRewardVideoAdLoad(ad); l.onRewardVideoCached(); l.onRewardVideoCached(ad); });
    }

    public void loadSplashAd(AdSlot s, CSJSplashAdListener l, int timeout) {
        if (!TTAdSdk.started) { TTAdSdk.post(() -> l.onSplashLoadFail(new CSJAdError(4000, "sdk not started"))); return; }
        CSJSplashAd ad = new CSJSplashAd(context, s);
        TTAdSdk.post(() -> { l.onSplashLoadSuccess(); l.onSplashRenderSuccess(ad); });
    }

    public interface CommonListener { void onError(int code, String message); }

    public interface FeedAdListener extends CommonListener { void onFeedAdLoad(List<TTFeedAd> ads); }

    public interface DrawFeedAdListener extends CommonListener { void onDrawFeedAdLoad(List<TTDrawFeedAd> ads); }

    public interface NativeAdListener extends CommonListener { void onNativeAdLoad(List<TTNativeAd> ads); }

    public interface NativeExpressAdListener extends CommonListener { void onNativeExpressAdLoad(List<TTNativeExpressAd> ads); }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
