/*
 * Adapts the SDK's RewardVideoAd to the BaseAdLoader contract used by the ad-loading layer. loadAd
 * builds the SDK ad with an anonymous callback object, applies app, user and request settings, and
 * starts the load. Each SDK event is logged and forwarded to the listener held by the base class,
 * reached through the static accessors at the end of the class. Bidding runs in three steps: a
 * successful load records the ad's ECPM as this loader's bid price, a shown ad reports that same
 * ECPM back to the SDK as the winning price, and onLowerResult reports a lost bid. showAd and
 * getSourceObject dereference the ad created in loadAd, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Reward-video loader whose appContext, codeId, listener and logTag are not declared here and so
 * come from the base class hierarchy; the ad object below is the only state this class adds.
 */
public class BaiduRewardVideoAd extends BaseAdLoader {

    /**
     * Null until loadAd runs, then replaced by a new SDK instance on every loadAd call. showAd and
     * getSourceObject use it without a null check, so calling either before loadAd throws
     * NullPointerException. onLowerResult does check for null.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseAdLoader and does no setup of its own; the SDK ad is
     * only built later, in loadAd.
     */
    public BaiduRewardVideoAd(Context appContext, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState slotState, String configStr) {
        super(appContext, controller, config, listener, slotState, configStr);
    }

    @Override
    public void loadAd() {
        // Each method and callback keeps its own local startTime, so the nested callbacks below
        // shadow this one and time only their own bodies.
        long startTime = System.currentTimeMillis();
        // Builds the SDK ad bound to the inherited application context and codeId. The anonymous
        // listener receives every SDK event for this instance and reads loader state through the
        // static helpers, passing BaiduRewardVideoAd.this as the container.
        rewardVideoAd = new RewardVideoAd(appContext, codeId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onVideoDownloadSuccess() {
                // Shadows the outer startTime on purpose; the SDK invokes this callback later,
                // after loadAd has returned.
                long startTime = System.currentTimeMillis();
                LogUtils.info(getDownloadSuccessLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getCompletionLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use two differently named helpers that both return
                // container.listener, so the method is only invoked on the object that was just
                // checked.
                if (getCompletionListenerRef(BaiduRewardVideoAd.this) != null) {
                    getCompletionListener(BaiduRewardVideoAd.this).onCompletion();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // getShowListener and getShowHandler read the same listener field, so onShow runs
                // only when a listener is attached.
                if (getShowListener(BaiduRewardVideoAd.this) != null) {
                    getShowHandler(BaiduRewardVideoAd.this).onShow();
                }
                // Report the winning price once the ad is shown
                if (getRewardVideoAd(BaiduRewardVideoAd.this) != null) {
                    // Logs the slot state's listener, the codeId and the ECPM level before the
                    // price is reported, so a log reader can match the bidding report to its slot.
                    LogUtils.debug(getShowLogTag(BaiduRewardVideoAd.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(BaiduRewardVideoAd.this) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel()
                    );
                    // Reports the ad's own ECPM level as the winning price. Example: if
                    // getECPMLevel returns a level string L, the SDK receives biddingSuccess(L),
                    // the same string parseRatio turned into this loader's bid in onAdLoaded. This
                    // runs on every onAdShow callback while the ad field is non-null.
                    getRewardVideoAd(BaiduRewardVideoAd.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                // The SDK's failure reason is appended to the log line, so an empty or null reason
                // still logs without throwing, since string concatenation prints null as text.
                LogUtils.error(getFailLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The reason is stored before reportFailure runs, so the message is already set
                // when the failure is reported.
                setFailureMessage(BaiduRewardVideoAd.this, reason);
                // Goes through reportLoadFailure, which like reportDownloadFailure calls the base
                // reportFailure; load and video-download failures end in the same path.
                reportLoadFailure(BaiduRewardVideoAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getLoadLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The bid price is updated only when the inherited isReady() returns true;
                // otherwise the price stays unchanged. parseRatio turns the SDK's ECPM level
                // string into the Double that setBidPrice passes on to updateBidPrice.
                if (isReady()) {
                    setBidPrice(BaiduRewardVideoAd.this, parseRatio(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel()));
                }
                // The load listener is told about the load only after the price step above, so
                // code reacting to onAdLoaded sees the bid price already set whenever isReady()
                // was true.
                if (getLoadListenerRef(BaiduRewardVideoAd.this) != null) {
                    getLoadListener(BaiduRewardVideoAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getCloseLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // playScale is ignored. When a listener exists, onClose is called before
                // onAdClosed, both on the same listener object, because getCloseHandler and
                // getClosedListener both return container.listener.
                if (getCloseListenerRef(BaiduRewardVideoAd.this) != null) {
                    getCloseHandler(BaiduRewardVideoAd.this).onClose();
                    getClosedListener(BaiduRewardVideoAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getClickLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(BaiduRewardVideoAd.this) != null) {
                    getClickListener(BaiduRewardVideoAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                // As with close, playScale is not used; only the skip event itself reaches the
                // listener.
                LogUtils.info(getSkipLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerRef(BaiduRewardVideoAd.this) != null) {
                    getSkipListener(BaiduRewardVideoAd.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.error(getDownloadFailLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike onAdFailed, the SDK supplies no reason here, so a fixed message from
                // StringDecoder is stored before the failure is reported.
                setErrorMessage(BaiduRewardVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Ends in the same base reportFailure as a load failure, so callers cannot tell
                // the two apart except by the stored message.
                reportDownloadFailure(BaiduRewardVideoAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getRewardVerifyLogTag(BaiduRewardVideoAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                // When no listener is attached, neither the reward nor the failure is delivered,
                // and the verify result is only logged.
                if (getRewardListener(BaiduRewardVideoAd.this) != null) {
                    // A true verify result grants the reward through onRewarded. A false one is
                    // reported as a failure with the fixed code -500. That branch casts the
                    // listener to OnResultListener, so a listener that does not implement it
                    // throws ClassCastException there.
                    if (rewardVerify) {
                        LogUtils.info(getRewardLogTag(BaiduRewardVideoAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        getRewardCallback(BaiduRewardVideoAd.this).onRewarded();
                    } else {
                        ((OnResultListener) getRewardFailListener(BaiduRewardVideoAd.this)).onFailed(new ResultEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Every setter runs before load() so that the request the SDK sends carries the app id,
        // download policy, user id, extra info and request parameters.
        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getServiceLong());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        // The extra info and request parameters come from base-class builders; the value true is
        // passed through unchanged.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        RequestParameters parameters = buildRequestParameters().build();
        rewardVideoAd.setRequestParameters(parameters);
        // Starts the load and returns at once; success, failure and later play events arrive
        // through the callbacks above.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Calls show() on whatever instance loadAd last created, with no check that onAdLoaded has
        // fired. The activity argument is not used; the SDK ad was bound to the application
        // context at construction.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always REWARD_VIDEO, whatever the ad's state.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Adds no check of its own and returns the base class's availability result unchanged.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object getSourceObject() throws Throwable {
        // Walks two levels of private fields: first a field of the SDK ad, then a field of the
        // object found there, with both field names supplied by StringDecoder. If either lookup
        // fails, the exception propagates through the declared Throwable. It also throws
        // NullPointerException when loadAd has not run.
        long startTime = System.currentTimeMillis();
        // Reaches into the SDK ad object through two levels of private fields
        Object sourceObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceObject;
    }

    @Override
    public boolean isBiddingLoader() {
        // Always returns true, with no dependence on load state or configuration.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onLowerResult(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        // The base handling always runs first. The SDK is then told about the lost bid only if an
        // ad instance exists, so a loader whose loadAd never ran skips the biddingFail report.
        super.onLowerResult(nextLoader);
        if (rewardVideoAd != null) {
            // The loss reason is the base class's status text, and the statistics map is built
            // from the loader that ranked above this one. Both are logged and then passed
            // unchanged to biddingFail.
            String reason = getStatusText();
            HashMap<String, Object> statsMap = buildStatsMap(nextLoader);
            LogUtils.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + reason +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + statsMap.toString()
            );
            rewardVideoAd.biddingFail(reason, statsMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the anonymous callback read the private ad field from a static context. It returns null
     * before loadAd, which is why onAdShow checks it before reporting the price.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = container.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Does the same as setErrorMessage: both store the text through the base setMessage, one for
     * load failures and one for download failures.
     */
    public static void setFailureMessage(BaiduRewardVideoAd container, String reason) {
        long startTime = System.currentTimeMillis();
        container.setMessage(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the parsed price straight to the base updateBidPrice without checking it here, so a
     * null from parseRatio reaches updateBidPrice as null.
     */
    public static void setBidPrice(BaiduRewardVideoAd container, Double price) {
        long startTime = System.currentTimeMillis();
        container.updateBidPrice(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every listener accessor in this class, it returns the one inherited listener field.
     * Names such as LoadListenerRef, CloseHandler or RewardCallback all refer to the same object.
     */
    public static AdListener2 getLoadListenerRef(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void setErrorMessage(BaiduRewardVideoAd container, String reason) {
        long startTime = System.currentTimeMillis();
        container.setMessage(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same base reportFailure as reportLoadFailure; only the name differs.
     */
    public static void reportDownloadFailure(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        container.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadFailure(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        container.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for the null check in onAdClose. Its result is the same field that getCloseHandler and
     * getClosedListener return for the two close calls.
     */
    public static AdListener2 getCloseListenerRef(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseHandler(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the plain listener. The cast to OnResultListener happens at the call site in
     * onRewardVerify, not here.
     */
    public static AdListener2 getRewardFailListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited codeId as it is at call time, which is the value loadAd used to build
     * the ad unless the base class changes it later.
     */
    public static String getCodeId(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String codeId = container.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener2 getCompletionListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getSkipListenerRef(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListenerRef(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every log-tag accessor returns the same inherited logTag field, so all callback logs share
     * one tag no matter which accessor is used.
     */
    public static String getRewardVerifyLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getRewardLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used for the null check in onAdShow. getShowHandler returns the same field for the actual
     * onShow call.
     */
    public static AdListener2 getShowListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCompletionLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getFailLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener2 getSkipListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used only for the debug line logged before the winning price is reported in onAdShow.
     */
    public static String getShowLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLoadLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener2 getClickListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Paired with getCloseHandler in onAdClose; both return the same object, so onClose and
     * onAdClosed go to one listener.
     */
    public static AdListener2 getClosedListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDownloadFailLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Provides the target of onRewarded. It is reached only after getRewardListener has confirmed
     * the same field is non-null.
     */
    public static AdListener2 getRewardCallback(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The null-check half of the completion pair; getCompletionListener returns the same field for
     * the onCompletion call.
     */
    public static AdListener2 getCompletionListenerRef(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getSkipLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Target of onShow in onAdShow. Because it reads the same field as getShowListener, the
     * earlier null check covers this call.
     */
    public static AdListener2 getShowHandler(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gates both outcomes of onRewardVerify: when it returns null, no reward and no -500 failure
     * reach any listener.
     */
    public static AdListener2 getRewardListener(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = container.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only by onVideoDownloadSuccess, which logs and forwards nothing to the listener.
     */
    public static String getDownloadSuccessLogTag(BaiduRewardVideoAd container) {
        long startTime = System.currentTimeMillis();
        String logTag = container.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
}
