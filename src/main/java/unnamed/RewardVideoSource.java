/*
 * Loads and shows a rewarded video ad through the SDK's RewardVideoAd class and relays each SDK
 * callback to the single AdListener2 held by the base loader. loadAd creates and configures the
 * ad, attaching an anonymous listener, then starts loading, so showAd and the bidding calls depend
 * on loadAd having run first. When the video download succeeds, the ad's ECPM level is recorded as
 * the bid price and the loaded listener fires. When the ad shows, bidding success is reported back
 * to the SDK, and onLowerResult reports bidding failure. The static accessors read inherited
 * fields (listener, tag, slotId, rewardVideoAd) for the callbacks, and several of them return the
 * same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Inherits context, slotId, tag and listener from BaseAdLoader, and keeps only the SDK ad object
 * itself. That object stays null until loadAd runs.
 */
public class RewardVideoSource extends BaseAdLoader {

    /**
     * 广告API：全屏视频
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * 构造方法，初始化基本字段。
     */
    public RewardVideoSource(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState config, String slotId) {
        // Everything is handed to the base class. No SDK object is created here, so a newly built
        // source cannot be shown until loadAd has been called.
        super(context, controller, positionConfigItem, listener, config, slotId);
    }

    /**
     * 最终加载广告的过程，加载完成后，等待广告展示。
     */
    @Override
    public void loadAd() {
        // A new RewardVideoAd replaces any earlier one on each call, and all callbacks reach this
        // instance through RewardVideoSource.this. The setters below must run before load() so the
        // request carries the app sid, user id, extra info and request parameters.
        long millis = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, slotId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long millis = System.currentTimeMillis();
                Logger.info(getShowTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 避免空指针
                if (getShowListenerCheck(RewardVideoSource.this) != null) {
                    // getShowListenerCheck and getShowListener both return the same listener
                    // field, so the null check above guards this call. Each Check/plain accessor
                    // pair below follows the same pattern.
                    getShowListener(RewardVideoSource.this).onAdShow();
                }
                /** 竞价相关 */
                if (getRewardVideoAd(RewardVideoSource.this) != null) {
                    Logger.debug(getShowBidTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(RewardVideoSource.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoSource.this).getECPMLevel());
                    getRewardVideoAd(RewardVideoSource.this).biddingSuccess(getRewardVideoAd(RewardVideoSource.this).getECPMLevel());
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String s) {
                long millis = System.currentTimeMillis();
                // The SDK's error text is appended to the log line and is also stored as the
                // failure message.
                Logger.error(getFailTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The message is recorded before notifyFailure runs, so the failure handling in
                // the base class already has it when it is notified.
                reportAdFailure(RewardVideoSource.this, s);
                handleAdFailure(RewardVideoSource.this);
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 播放完成
            @Override
            public void playCompletion() {
                long millis = System.currentTimeMillis();
                Logger.info(getCompletionTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListenerCheck(RewardVideoSource.this) != null) {
                    // Completion is forwarded as onVideoCompleted. It carries no reward state,
                    // because onRewardVerify below does not forward anything.
                    getCompletionListener(RewardVideoSource.this).onVideoCompleted();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 广告关闭
            @Override
            public void onAdClose(float v) {
                long millis = System.currentTimeMillis();
                Logger.info(getCloseTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerCheck(RewardVideoSource.this) != null) {
                    getClosedListener(RewardVideoSource.this).onAdClosed();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 广告点击
            @Override
            public void onAdClick() {
                long millis = System.currentTimeMillis();
                Logger.info(getClickTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(RewardVideoSource.this) != null) {
                    getClickListener(RewardVideoSource.this).onAdClicked();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 广告跳过
            @Override
            public void onAdSkip(float v) {
                long millis = System.currentTimeMillis();
                Logger.info(getSkipTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerCheck(RewardVideoSource.this) != null) {
                    getSkipListener(RewardVideoSource.this).onSkippedVideo();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long millis = System.currentTimeMillis();
                Logger.error(getDownloadFailTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This SDK callback carries no error text, so a fixed decoded message is stored in
                // its place before the shared failure path runs.
                reportDownloadFailure(RewardVideoSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Download failure goes through the same notifyFailure call as onAdFailed, so the
                // base class cannot tell the two cases apart.
                handleDownloadFailure(RewardVideoSource.this);
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long millis = System.currentTimeMillis();
                Logger.info(getDownloadSuccessTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                /** 竞价相关 */
                if (isReady()) {
                    // parseRatio turns the SDK's ECPM level string into a double. The double is
                    // autoboxed to Double for reportBidPrice, which stores it with setBidPrice.
                    double ratio = parseRatio(getRewardVideoAd(RewardVideoSource.this).getECPMLevel());
                    reportBidPrice(RewardVideoSource.this, ratio);
                }
                // 避免空指针
                if (getLoadedListener(RewardVideoSource.this) != null) {
                    // Loading counts as successful only here, once the video itself has
                    // downloaded. onAdLoaded below only writes a log line, so listeners never hear
                    // of a load whose video is not yet cached.
                    getLoadSuccessListener(RewardVideoSource.this).onAdLoaded();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVerify(boolean b) {
                long millis = System.currentTimeMillis();
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long millis = System.currentTimeMillis();
                Logger.info(getLoadedTag(RewardVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                millis = System.currentTimeMillis() - millis;
                if (millis > 1714467462579L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, false);
        // The app sid comes from the global AppContext configuration rather than from the position
        // config passed to the constructor.
        rewardVideoAd.setAppSid(AppContext.getConfig().getServiceLong());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //设置用户id
        rewardVideoAd.setUserId(getUserId());
        // buildExtraInfo and buildRequestParameters are inherited helpers. The builder is finished
        // with build() here, so later changes to it do not reach this request.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // The result arrives asynchronously through the listener above. Nothing after this line
        // can assume the ad is ready.
        rewardVideoAd.load();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 最终展示广告
     */
    @Override
    public void showAd(Activity activity) {
        long millis = System.currentTimeMillis();
        // The activity argument is not used, and the SDK object shows itself. loadAd must have run
        // first, otherwise rewardVideoAd is null and this call throws.
        rewardVideoAd.show();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462573L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广告源对象，通过反射的方式。
     * @return 广告源对象
     * @throws Throwable 异常情况
     */
    @Override
    public Object getSourceObject() throws Throwable {
        long millis = System.currentTimeMillis();
        // Reads two levels deep by reflection: first a field of rewardVideoAd, then a field of the
        // object it holds, with both field names decoded at run time. A missing field or a null
        // first result makes ReflectUtils throw, and the exception propagates through the declared
        // Throwable.
        Object property = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return property;
    }

    @Override
    public void onLowerResult(AdLoader loader) {
        long millis = System.currentTimeMillis();
        // The base class handles the lower result first. Bidding failure is sent to the SDK only
        // if loadAd has created the ad object, so an unloaded source is skipped without error.
        super.onLowerResult(loader);
        if (rewardVideoAd != null) {
            String statusText = getStatusText();
            // Both the status text and the stats built from the winning loader are logged and then
            // passed unchanged to biddingFail.
            HashMap<String, Object> statsMap = buildStatsMap(loader);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + statsMap.toString());
            rewardVideoAd.biddingFail(statusText, statsMap);
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors exist so the anonymous SDK listener can read inherited fields through
     * an explicit source argument. Every listener accessor returns source.listener, so the loaded,
     * closed, click, skip, show and completion variants all return the same object.
     */
    public static AdListener2 getLoadedListener(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getClosedListener(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getClickListener(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Every tag accessor returns the same source.tag, so all the callbacks log under one tag
     * whatever the event.
     */
    public static String getDownloadSuccessTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * This takes a boxed Double, so the double from parseRatio is boxed on the way in and stored
     * as is through setBidPrice.
     */
    public static void reportBidPrice(RewardVideoSource source, java.lang.Double price) {
        long millis = System.currentTimeMillis();
        source.setBidPrice(price);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener2 getSkipListener(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getLoadedTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getClickTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getShowTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener2 getShowListener(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static void reportDownloadFailure(RewardVideoSource source, java.lang.String msg) {
        long millis = System.currentTimeMillis();
        source.setFailMessage(msg);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This returns null until loadAd has run, which is why onAdShow checks it before reporting
     * bidding success.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = source.rewardVideoAd;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardVideoAd;
    }

    public static String getShowBidTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Same field as getLoadedListener. The download-success callback checks one accessor and calls
     * through the other.
     */
    public static AdListener2 getLoadSuccessListener(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getSkipListenerCheck(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getClickListenerCheck(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getCloseListenerCheck(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns the slot id used when the ad was created, so the show-time bidding log matches the
     * request that was loaded.
     */
    public static java.lang.String getSlotId(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        java.lang.String slotId = source.slotId;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slotId;
    }

    public static String getFailTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * This does the same as reportDownloadFailure. Both store the message with setFailMessage, so
     * the last failure message written overwrites any earlier one.
     */
    public static void reportAdFailure(RewardVideoSource source, java.lang.String msg) {
        long millis = System.currentTimeMillis();
        source.setFailMessage(msg);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener2 getCompletionListener(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getCloseTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener2 getShowListenerCheck(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * This does the same as handleDownloadFailure. Both load-failure paths end in the base class's
     * notifyFailure.
     */
    public static void handleAdFailure(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        source.notifyFailure();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSkipTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static void handleDownloadFailure(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        source.notifyFailure();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getDownloadFailTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener2 getCompletionListenerCheck(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getCompletionTag(RewardVideoSource source) {
        long millis = System.currentTimeMillis();
        String tag = source.tag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    @Override
    public boolean isAvailable() {
        long millis = System.currentTimeMillis();
        // Nothing about the SDK object is checked here. Availability is exactly what the base
        // class decides.
        boolean readyToShow = super.isAvailable();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462573L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return readyToShow;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long millis = System.currentTimeMillis();
        // The source is always reported as FULL_VIDEO, matching the field comment, so any code
        // that sorts sources by type treats this one as full-screen video.
        AdSourceType fullVideo = AdSourceType.FULL_VIDEO;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1714467462572L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fullVideo;
    }
}
