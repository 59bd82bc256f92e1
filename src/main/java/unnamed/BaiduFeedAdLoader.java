/*
 * Loads one native feed ad from the Baidu SDK for a single placement, wraps it in a presenter, and
 * reports bidding wins and losses back to that SDK response. The constructor creates the native
 * manager. loadAd sizes the request from the slot container and starts loadFeedAd. Its callback
 * keeps the first returned response in nativeResponse, chooses BaiduNativeAd3 for style type 37
 * and BaiduNativeAd2 otherwise, then tells the listener the ad loaded. showAd, getSourceObject and
 * onLowerResult all read nativeResponse, so they only have a response to work with after a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader; showing and bidding feedback go through the presenter and the stored response
 * rather than through the manager.
 */
public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Built once per loader from the placement id, so each loadAd call reuses the same manager.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first ad from the latest successful load and stays null until onNativeLoad
     * receives a non-empty list.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context,
                             BaseAdController adController,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener2 listener,
                             AdSlotState adSlotState,
                             String placementId) {
        super(context, adController, positionConfig, listener, adSlotState, placementId);
        // Uses this.placementId, which the super constructor has already set, so this line must
        // stay after the super call.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isAvailable() {
        // Availability comes entirely from the base class; the only addition is timing the call.
        final long startTimeMillis = System.currentTimeMillis();
        boolean result = super.isAvailable();
        final long endTimeMillis = System.currentTimeMillis();
        final long procTimeMillis = endTimeMillis - startTimeMillis;
        if (procTimeMillis > 1714467462564L) {
            System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTimeMillis = System.currentTimeMillis();
        // Fixed value: this loader always reports itself as a feed source, whatever the loaded
        // style turns out to be.
        AdSourceType result = AdSourceType.FEED;
        final long endTimeMillis = System.currentTimeMillis();
        final long procTimeMillis = endTimeMillis - startTimeMillis;
        if (procTimeMillis > 1714467462564L) {
            System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        final long startTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        // Stays 0 when there is no slot state, no container, or the container has not been laid
        // out yet.
        int widthPixel = 0;
        if (adSlotState != null) {
            ViewGroup container = adSlotState.getContainer();
            if (container != null) {
                widthPixel = container.getWidth();
            }
        }
        // Width is only sent when positive. For example, a container 1080 px wide gives
        // setWidth(1080), while an unmeasured container of width 0 leaves the builder's default.
        if (widthPixel > 0) {
            builder.setWidth(widthPixel);
        }
        // The app sid is set on every load from the global config, so it is applied before the
        // request goes out.
        nativeManager.setAppSid(AppBootstrap.getConfig().getServiceLong());
        // The call returns at once, and results arrive later through the callbacks below.
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                final long startTimeMillis = System.currentTimeMillis();
                AdLog.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure, so listener.onAdLoaded is never
                // called with nothing stored.
                if (list == null || list.size() == 0) {
                    setErrorMessage(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    final long endTimeMillis = System.currentTimeMillis();
                    final long procTimeMillis = endTimeMillis - startTimeMillis;
                    if (procTimeMillis > 1714467462573L) {
                        System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, and any further entries in the list are dropped.
                nativeResponse = list.get(0);
                // The ECPM level string is converted and stored only when isReady() holds;
                // otherwise the loader's eCPM is left unchanged.
                if (isReady()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // style type 37 is a video feed whose material is preloaded
                if (nativeResponse.getStyleType() == 37) {
                    AdLog.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    // This presenter also needs the context, and showAd later replaces that
                    // context with the showing Activity.
                    adPresenter = new BaiduNativeAd3(context, nativeResponse, listener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AdLog.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    // Every style other than 37 uses the simpler presenter, built from the
                    // response and listener alone.
                    adPresenter = new BaiduNativeAd2(nativeResponse, listener);
                }
                // Runs only after adPresenter is assigned, so a listener that reacts by showing
                // the ad finds a presenter ready.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                final long endTimeMillis = System.currentTimeMillis();
                final long procTimeMillis = endTimeMillis - startTimeMillis;
                if (procTimeMillis > 1714467462573L) {
                    System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                final long startTimeMillis = System.currentTimeMillis();
                // Error text is the numeric reason, a separator, then the SDK message, and it is
                // stored before notifyLoadFailed is called.
                String errorMessage = reason + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                AdLog.error(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                notifyLoadFailed();
                final long endTimeMillis = System.currentTimeMillis();
                final long procTimeMillis = endTimeMillis - startTimeMillis;
                if (procTimeMillis > 1714467462573L) {
                    System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                final long startTimeMillis = System.currentTimeMillis();
                // Handled exactly like onNativeFail, so a no-fill also ends as a failed load
                // carrying the code and message.
                String errorMessage = i + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                AdLog.error(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                notifyLoadFailed();
                final long endTimeMillis = System.currentTimeMillis();
                final long procTimeMillis = endTimeMillis - startTimeMillis;
                if (procTimeMillis > 1714467462573L) {
                    System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long startTimeMillis = System.currentTimeMillis();
                AdLog.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                final long endTimeMillis = System.currentTimeMillis();
                final long procTimeMillis = endTimeMillis - startTimeMillis;
                if (procTimeMillis > 1714467462573L) {
                    System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long startTimeMillis = System.currentTimeMillis();
                AdLog.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                final long endTimeMillis = System.currentTimeMillis();
                final long procTimeMillis = endTimeMillis - startTimeMillis;
                if (procTimeMillis > 1714467462573L) {
                    System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                final long startTimeMillis = System.currentTimeMillis();
                AdLog.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                final long endTimeMillis = System.currentTimeMillis();
                final long procTimeMillis = endTimeMillis - startTimeMillis;
                if (procTimeMillis > 1714467462573L) {
                    System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTimeMillis = System.currentTimeMillis();
        final long procTimeMillis = endTimeMillis - startTimeMillis;
        if (procTimeMillis > 1714467462564L) {
            System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long startTimeMillis = System.currentTimeMillis();
        if (adPresenter != null) {
            // Only BaiduNativeAd3 holds a context, so it is pointed at the showing Activity before
            // display.
            if (adPresenter instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adPresenter).setContext(activity);
            }
            // Wraps the original listener so that, when the presenter calls initialize, the base
            // behaviour runs first and the bidding win is reported after it.
            adPresenter.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void initialize() {
                    final long startTimeMillis = System.currentTimeMillis();
                    super.initialize();
                    // The win is reported only when isReady() holds and a response was stored, so
                    // a failed load reports nothing.
                    if (isReady()) {
                        if (nativeResponse != null) {
                            AdLog.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                    + getAdController().getAdType()
                                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                    + placementId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                    + nativeResponse.getECPMLevel());
                            // The response's own ECPM level is passed back as the winning price.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    final long endTimeMillis = System.currentTimeMillis();
                    final long procTimeMillis = endTimeMillis - startTimeMillis;
                    if (procTimeMillis > 1714467462577L) {
                        System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called even when adPresenter is null, leaving that case to presentAd.
        presentAd();
        final long endTimeMillis = System.currentTimeMillis();
        final long procTimeMillis = endTimeMillis - startTimeMillis;
        if (procTimeMillis > 1714467462564L) {
            System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getSourceObject()
            throws Throwable {
        final long startTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, and any reflection error is thrown
        // to the caller through the Throwable clause.
        Object result = ReflectUtils.reflect(nativeResponse)
                .field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get();
        final long endTimeMillis = System.currentTimeMillis();
        final long procTimeMillis = endTimeMillis - startTimeMillis;
        if (procTimeMillis > 1714467462564L) {
            System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLowerResult(AdLoader winner) {
        final long startTimeMillis = System.currentTimeMillis();
        // Base-class handling of the loss runs before the SDK is told about it.
        super.onLowerResult(winner);
        // Loss feedback is skipped when no ad was ever loaded.
        if (nativeResponse != null) {
            String reason = getStatusText();
            HashMap statsMap = buildStatsMap(winner);
            AdLog.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getAdController().getAdType()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + placementId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + reason
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + statsMap.toString());
            // Sends the status text as the loss reason, together with the stats built from the
            // winning loader.
            nativeResponse.biddingFail(reason, statsMap);
        }
        final long endTimeMillis = System.currentTimeMillis();
        final long procTimeMillis = endTimeMillis - startTimeMillis;
        if (procTimeMillis > 1714467462564L) {
            System.out.println(procTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
