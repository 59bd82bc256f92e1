package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdBlocker {

    private static final int FLAG_ENABLED = 1 << 0;

    private static final int FLAG_BIDDING = 1 << 1;

    private static final int FLAG_BIT_4 = 1 << 2;

    private static final int FLAG_BID_RETRY = 1 << 3;
    private static final int BATCH_LIMIT = 64;
    private static final int FLAG_CLICKED = 1 << 5;

    private static final int FLAG_BIT_1024 = 1 << 10;

    private static final int FLAG_CLOSED = 1 << 7;

    private static final int BUFFER_SIZE = 1 << 4;

    private static final int MAX_QUEUE_SIZE = 1 << 8;

    private static final int BATCH_SIZE = 1 << 9;

    private static final int BLOCKED_POSITIONS = 1 << 11;

    private int adPositionType;

    public static long DEFAULT_TIMEOUT_MS = 5000L;

    private long bidTime;

    private long lastLoadTime;

    private boolean cacheEnabled;

    private long startTime;

    private AdLoader currentLoader;

    private String adPosId;

    private LoaderStore adConfig3;

    private String slotId;

    private Context context;

    private WaterfallSlot adChain;

    private final String positionId;

    private final String unitKey;

    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    public String sourceName;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AtomicBoolean isClosed = new AtomicBoolean();

    // Receives the position config and decides how the position is loaded and reported.
    public static class AdFailureHandler implements ConfigCallback {

        private final String adTag;

        private final AdBlocker owner;

        AdFailureHandler(AdBlocker owner, String adTag) {
            this.owner = owner;
            this.adTag = adTag;
        }

        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            long executionStartTime = System.currentTimeMillis();
            if (owner == null || owner.isReady()) {
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getListener(owner) != null) {
                getListener(owner).onPositionConfig(bean);
            }
            setAdUnitId(owner, bean.getVAdPosId());
            setRetryCount(owner, bean.getAdPositionType());
            setAdSlotId(owner, bean.getAdPositionTypeName());
            getStrategyManager(owner).applyStrategy(bean, adTag);
            if (owner.hasFlag64() || owner.isBit1024Set()) {
                owner.sourceName = String.valueOf(bean.getAdPositionType());
            } else {
                owner.sourceName = owner.getPositionId2();
            }
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtils.info(ReportBuilder.logTag, owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().disableAds();
            }
            if (owner.hasLoadMode4()) {
                if (!TextUtils.isEmpty(getSessionId(owner))) {
                    if (AdRequestQueue.getInstance().enqueueRequest(getSessionId(owner), owner)) {
                        LogUtils.verboseChunked(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long executionEndTime = System.currentTimeMillis() - executionStartTime;
                        if (executionEndTime > 1714467462920L) {
                            System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtils.verboseChunked(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader loader = getAdLoader(owner, bean, false);
                if (loader != null) {
                    invokeLoadAd(owner, bean, loader, adTag);
                    long executionEndTime = System.currentTimeMillis() - executionStartTime;
                    if (executionEndTime > 1714467462920L) {
                        System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.isBit8Set() && getLoader(owner) != null) {
                invokePrepareLoad(owner, bean, getLoader(owner));
                LogUtils.verboseChunked(getAdTag(owner), getPositionKey(owner) + " " + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.hasLoadMode128() && getAdLoader(owner, bean, true) != null) {
                LogUtils.debug(getAdTag(owner), getPositionKey(owner) + " " + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getStrategyManager(owner).recordResult(bean);
                if (getListener2(owner) != null) {
                    getListener2(owner).onAdLoaded();
                }
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            getStrategyManager(owner).onBeforeLoad(bean);
            int adPositionType = bean.getAdPositionType();
            int cacheDurationMillis = AdConfigManager.getInstance().getPageConfig(adPositionType).cacheExpire;
            Snapshot cachedConfig = owner.getPositionState(adTag);
            long previousCachedTime = cachedConfig.getOffset();
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(bean);
                positionConfig.setCapacity(owner.hashCode());
                ReportBuilder.applyPositionLimits(positionConfig, bean);
                positionConfig.setPosId(adTag);
                positionConfig.setPositionKey(getPositionKey(owner));
                positionConfig.setCreatedAt(SystemClock.uptimeMillis());
                if (owner.isActive()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag64()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBit1024Set()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag256()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasLoadMode512()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasLoadMode2048()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    positionConfig.setIcon(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                positionConfig.setActive(bean.isConfigFromCache());
                if (owner.hasFlag64()) {
                    positionConfig.setSize(getStartTime(owner));
                } else {
                    positionConfig.setSize(SystemClock.uptimeMillis());
                }
                positionConfig.setLevel2(0);
                positionConfig.setCacheExpireMillis(cacheDurationMillis);
                positionConfig.setSourceName(owner.getStatusBinary());
                if (getConfig(owner) != null) {
                    positionConfig.setPayload(getConfig(owner).getPayload());
                }
                ReportBuilder.reportPosition(positionConfig);
                LogUtils.verboseChunked(getAdTag(owner), getPositionKey(owner) + " " + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> handleFailure(bean));
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long t = SystemClock.uptimeMillis();
            cachedConfig.setVersion(t);
            AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(bean);
            positionConfig.setPosId(adTag);
            positionConfig.setPositionKey(getPositionKey(owner));
            positionConfig.setFillAdTargetNum(bean.getFillAdTargetNum());
            positionConfig.setCreatedAt(t);
            if (owner.isActive()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBit1024Set()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode512()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode2048()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                positionConfig.setIcon(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            positionConfig.setCacheExpireMillis(cacheDurationMillis);
            positionConfig.setActive(bean.isConfigFromCache());
            positionConfig.setUnitId(bean.isUsePresetCache());
            positionConfig.setTitle3(bean.getUseLocalStgReason());
            positionConfig.setSourceName(owner.getStatusBinary());
            if (getConfig(owner) != null) {
                positionConfig.setPayload(getConfig(owner).getPayload());
            }
            positionConfig.setPredictEcpm(owner.getPrice());
            ReportBuilder.applyPositionLimits(positionConfig, bean);
            cachedConfig.setOwner(positionConfig);
            AdPositionConfig positionConfig2 = AdPositionConfig.fromPositionConfig(bean);
            ReportBuilder.applyPositionLimits(positionConfig2, bean);
            positionConfig2.setPosId(adTag);
            positionConfig2.setCapacity(owner.hashCode());
            positionConfig2.setPositionKey(getPositionKey(owner));
            positionConfig2.setCreatedAt(previousCachedTime);
            if (owner.isActive()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBit1024Set()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode512()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode2048()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                byte[] iconData = new byte[1];
                String icon;
                if (bean.isConfigFromCache()) {
                    iconData[0] = 29;
                    icon = StringDecoder.decode(iconData, new byte[]{});
                } else {
                    iconData[0] = 28;
                    icon = StringDecoder.decode(iconData, new byte[]{});
                }
                positionConfig2.setIcon(icon);
            }
            positionConfig2.setActive(bean.isConfigFromCache());
            positionConfig2.setTitle3(bean.getUseLocalStgReason());
            if (owner.hasFlag64()) {
                positionConfig2.setSize(getStartTime(owner));
            } else {
                positionConfig2.setSize(SystemClock.uptimeMillis());
            }
            positionConfig2.setLevel2(0);
            positionConfig2.setCacheExpireMillis(cacheDurationMillis);
            positionConfig2.setSourceName(owner.getStatusBinary());
            if (getConfig(owner) != null) {
                positionConfig2.setPayload(getConfig(owner).getPayload());
            }
            ReportBuilder.reportPosition(positionConfig2);

            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPositionId(owner));
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPositionKey(owner));
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getCpAdPosId());
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getVAdPosId());
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getAdPosName());
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getStgId());
            owner.appendLog(logBuilder.toString());
            LogUtils.debug(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

            cacheConfig(owner, adTag, bean);
            if (getAdChain(owner) == null) {
                LogUtils.error(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> failLoad());
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            dispatchSlotUpdate(owner, adTag);
            LogUtils.debug(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
            setCacheEnabled(owner, false);
            getAdChain(owner).onPause();
            int chainCount = owner.countChain();
            getMainHandler(owner).removeCallbacksAndMessages(null);
            getMainHandler(owner).postDelayed(() -> {
                long localStartTime = System.currentTimeMillis();
                resetSlotState(owner);
                long localEndTime = System.currentTimeMillis() - localStartTime;
                if (localEndTime > 1714467462920L) {
                    System.out.println(localEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getAdChain(owner).getExpireTime() * chainCount);
            long executionEndTime = System.currentTimeMillis() - executionStartTime;
            if (executionEndTime > 1714467462920L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

}
