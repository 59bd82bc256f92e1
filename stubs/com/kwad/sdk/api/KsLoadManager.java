// Stand-in for the Kuaishou ad and content SDK (not served): every load answers through the caller's listener with the scene's number of plain ads.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class KsLoadManager {
    private static <T> List<T> many(KsScene s, Function<KsScene, T> make) {
        List<T> list = new ArrayList<>();
        // Always yields at least one ad, even when adNum is zero or negative; the real SDK may
        // return fewer or none.
        for (int i = 0; i < Math.max(1, s.adNum); i++) list.add(make.apply(s));
        return list;
    }

    public String getBidRequestToken(KsScene s) { return ""; }

    /**
     * No load here ever calls onError, unlike the real SDK when a request fails.
     */
    public void loadConfigFeedAd(KsScene s, FeedAdListener l) { KsAdSDK.post(() -> l.onFeedAdLoad(many(s, KsFeedAd::new))); }

    public void loadNativeAd(KsScene s, NativeAdListener l) { KsAdSDK.post(() -> l.onNativeAdLoad(many(s, KsNativeAd::new))); }

    public void loadFullScreenVideoAd(KsScene s, FullScreenVideoAdListener l) {
        List<KsFullScreenVideoAd> ads = many(s, KsFullScreenVideoAd::new);
        KsAdSDK.post(() -> { l.onFullScreenVideoResult(ads); l.onFullScreenVideoAdLoad(ads); });
    }

    public void loadRewardVideoAd(KsScene s, RewardVideoAdListener l) {
        List<KsRewardVideoAd> ads = many(s, KsRewardVideoAd::new);
        KsAdSDK.post(() -> { l.onRewardVideoResult(ads); l.onRewardVideoAdLoad(ads); });
    }

    public void loadInterstitialAd(KsScene s, InterstitialAdListener l) {
        List<KsInterstitialAd> ads = many(s, KsInterstitialAd::new);
        KsAdSDK.post(() -> { l.onRequestResult(ads.size()); l.onInterstitialAdLoad(ads); });
    }

    public KsTubePage loadTubePage(KsScene s, KSTubeParam p) { return new KsTubePage(s, p); }

    public interface FeedAdListener { void onError(int code, String msg); void onFeedAdLoad(List<KsFeedAd> ads); }

    public interface NativeAdListener { void onError(int code, String msg); void onNativeAdLoad(List<KsNativeAd> ads); }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }
}
