/*
 * Adapts the Kuaishou interstitial SDK to the BidAdLoader pipeline: prepareReport queues requestAd
 * through runWhenReady, and requestAd asks the SDK load manager for an interstitial built from
 * createSceneBuilder(). On a non-empty result the first ad is stored in interstitialAd, its media
 * extras go to applyExtras, and a new interaction listener is built, stored in interactionListener
 * and attached before the shared adLoader (an AdListener2) hears onAdLoaded. Errors and empty
 * results instead reset the loader and record an error string. showAd needs that stored ad,
 * attaches the same listener again and applies soundMode. The public static accessors let the
 * anonymous callbacks read and write the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Each accessor below reads or writes a single field of the given adapter (adTag, adLoader,
 * interstitialAd or interactionListener), or calls reset or setError on it. Several same-typed
 * getters therefore return the same value. For example, getLoaderOnClick and getLoaderOnClickCall
 * both return adLoader, so the null check before a call still guards the object that is called.
 */
public class KsInterstitialAdapter extends BidAdLoader {
    /**
     * Listener built anew on each successful load and attached to interstitialAd; it stays null
     * until the first ad arrives, and showAd attaches whatever it currently holds.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * First ad from the most recent successful load; null before any load succeeds, and showAd
     * returns without showing while it is null.
     */
    private KsInterstitialAd interstitialAd;

    /**
     * Hands every argument to BidAdLoader unchanged; this class sets no fields of its own here, so
     * both fields start as null.
     */
    public KsInterstitialAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
    }

    /**
     * Starts one asynchronous interstitial load. The result arrives only through the listener
     * passed to loadInterstitialAd, so this method returns before any ad is known; callers learn
     * the outcome via adLoader.onAdLoaded or via reset plus setError.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the base class's createSceneBuilder, so position settings are
        // applied there rather than in this adapter.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                // Only logs the integer the SDK reports for the request; no state changes here,
                // and loading continues to onError or onInterstitialAdLoad.
                LogUtils.info(KsInterstitialAdapter.getTagOnRequestResult(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                long threshold = 1714467462320L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                // Error path: the SDK code and message are logged, then the loader is reset before
                // the error text is recorded.
                LogUtils.error(KsInterstitialAdapter.getTagOnError(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // reset runs before setError, so any state reset clears is gone before the error
                // is stored; swapping the two lines would put setError first.
                KsInterstitialAdapter.handleError(KsInterstitialAdapter.this);
                // The recorded error is the numeric code, then the decoded separator string, then
                // the SDK message; a null message is appended as the text "null" by string
                // concatenation.
                KsInterstitialAdapter.reportError(KsInterstitialAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long threshold = 1714467462320L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(KsInterstitialAdapter.getTagOnLoad(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null list and an empty list take the same failure path, so neither reaches
                // list.get(0) and neither produces an IndexOutOfBoundsException.
                if (list == null || list.size() == 0) {
                    // Failure handling mirrors onError: reset first, then setError with a fixed
                    // decoded string, because no SDK error code exists here.
                    KsInterstitialAdapter.handleLoadFailure(KsInterstitialAdapter.this);
                    KsInterstitialAdapter.reportFailure(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long threshold = 1714467462320L;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only element 0 is kept; any further ads in the list are dropped. This store must
                // happen before the next line, which reads the field back through
                // getInterstitialAd.
                KsInterstitialAdapter.setInterstitialAd(KsInterstitialAdapter.this, list.get(0));
                KsInterstitialAdapter ksInterstitialAdapter = KsInterstitialAdapter.this;
                // Media extras from the chosen ad go to the base class's applyExtras before the
                // listener is wired and before onAdLoaded is sent.
                ksInterstitialAdapter.applyExtras(KsInterstitialAdapter.getInterstitialAd(ksInterstitialAdapter).getMediaExtraInfo());
                // A fresh listener replaces any earlier one, so each load carries its own callback
                // object; every callback reaches the adapter through the static accessors.
                KsInterstitialAdapter.setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getTagOnClick(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.getLoaderOnClick(KsInterstitialAdapter.this) != null) {
                            KsInterstitialAdapter.getLoaderOnClickCall(KsInterstitialAdapter.this).onAdClicked();
                        }
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getTagOnShow(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.getAdLoader(KsInterstitialAdapter.this) != null) {
                            KsInterstitialAdapter.getLoaderOnShow(KsInterstitialAdapter.this).onAdShowed();
                        }
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getTagOnClose(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getTagOnDismiss(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.getLoaderOnDismiss(KsInterstitialAdapter.this) != null) {
                            KsInterstitialAdapter.getLoaderOnClose(KsInterstitialAdapter.this).onAdClosed();
                        }
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getTagOnSkip(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.getLoaderOnSkipCheck(KsInterstitialAdapter.this) != null) {
                            KsInterstitialAdapter.getLoaderOnSkip(KsInterstitialAdapter.this).onSkippedVideo();
                        }
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getTagOnPlayStart(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getTagOnPlayEnd(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i2) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(KsInterstitialAdapter.getAdTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                        long threshold = 1714467462320L;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaching here lets the SDK deliver events for this ad at once; showAd attaches
                // the same stored listener again right before showing.
                KsInterstitialAdapter.getInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(KsInterstitialAdapter.getInteractionListener(KsInterstitialAdapter.this));
                // onAdLoaded goes out only after the ad is stored and the listener attached, so a
                // caller that reacts by calling showAd finds interstitialAd non-null.
                if (KsInterstitialAdapter.getLoaderOnLoad(KsInterstitialAdapter.this) != null) {
                    KsInterstitialAdapter.getLoaderOnLoadResult(KsInterstitialAdapter.this).onAdLoaded();
                }
                long threshold = 1714467462320L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long threshold = 1714467462320L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTag(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getAdLoader(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoaderOnClick(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoaderOnDismiss(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Used when the load result list is null or empty; it delegates to the base class reset.
     */
    public static void handleLoadFailure(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.reset();
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnSkip(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the listener and returns the same object, which lets a caller assign and use it in
     * one expression; the callback code ignores the return value.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.interactionListener = adInteractionListener;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener2 getLoaderOnShow(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getTagOnClose(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagOnShow(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getLoaderOnClose(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getTagOnLoad(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagOnDismiss(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagOnClick(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Sets the error text for the empty-result path; reportError does the same for SDK errors, and
     * both call setError.
     */
    public static void reportFailure(KsInterstitialAdapter ksInterstitialAdapter, String str) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.setError(str);
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reset step of the SDK error path; the same call as handleLoadFailure, kept apart for the
     * onError callback.
     */
    public static void handleError(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.reset();
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(KsInterstitialAdapter ksInterstitialAdapter, String str) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.setError(str);
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until a load succeeds. Callers inside onInterstitialAdLoad rely on
     * setInterstitialAd having run first.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = ksInterstitialAdapter.interstitialAd;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    public static AdListener2 getLoaderOnSkip(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoaderOnClickCall(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoaderOnSkipCheck(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getTagOnPlayStart(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getLoaderOnLoad(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getTagOnError(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getLoaderOnLoadResult(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adLoader;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Writes the field and returns the stored ad; the load callback ignores the return value and
     * reads the field back through getInterstitialAd.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd ksInterstitialAd) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdapter.interstitialAd = ksInterstitialAd;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    public static String getTagOnPlayEnd(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagOnRequestResult(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdapter.adTag;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Feeds the listener just built to setAdInteractionListener in the load callback.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdapter.interactionListener;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The SDK keeps the ad template in a private field, read it reflectively
        Field declaredField = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so reading it needs setAccessible(true); without it, get throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast assumes the field holds an AdTemplate; any other type makes the cast throw
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(interstitialAd);
        // Checking the template for null before size() avoids an exception when the SDK has not
        // filled the template; only element 0 is returned, matching how the load callback keeps
        // only the first ad.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        runWhenReady(() -> requestAd());
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd == null || activity == null) {
            long threshold = 1714467462321L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A default play config is built for each show, so sound settings from an earlier call
        // never carry over.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // Re-attaching the stored listener makes the shown ad report to the callbacks built at
        // load time, even if the SDK listener was changed after loading.
        interstitialAd.setAdInteractionListener(this.interactionListener);
        int i = this.soundMode;
        // 0 leaves the SDK default, 1 mutes the video
        if (i != 0) {
            // Any nonzero mode other than 1 turns sound on; for example soundMode 2 gives 2 != 1,
            // so setVideoSoundEnable(true), while soundMode 1 gives false and mutes.
            videoPlayConfig.setVideoSoundEnable(i != 1);
        }
        // The SDK shows the ad with the prepared config; show, click, skip and dismiss events then
        // flow back through interactionListener to adLoader.
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        long threshold = 1714467462321L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
