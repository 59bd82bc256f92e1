package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    private StringBuilder logBuffer;
    private AdParams adParams;
    private AdRequestInfo requestInfo;
    private String sceneName;
    private boolean fromCache;
    private AdLoader currentLoader;
    private AdCallbackDispatcher callbackDispatcher;
    private LoaderStore loaderStore;
    private String slotId;
    private int adType;
    private final AtomicBoolean closed = new AtomicBoolean();
    private int flags = 0;
    private final Map<String, Snapshot> positionStates = new ConcurrentHashMap<>();
    private AdLoader cachedLoader = null;
    private final Handler mainHandler;
    private final String positionId;
    private AdListener listener;
    private String requestKey;
    private final AdStateManager adStateManager;
    public volatile boolean busy;

    public AdCallback getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallbackDispatcher callbackDispatcher = this.callbackDispatcher;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callbackDispatcher;
    }

    public boolean isEnabled(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = getPositionState(cacheKey).isEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 返回当前使用的广告位 ID：若设置了 slotId 则优先使用，否则使用原始 positionId
     */
    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.slotId)) {
            String positionId = this.positionId;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionId;
        }
        String slotId = this.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public void onClose() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallbackDispatcher callbackDispatcher = this.callbackDispatcher;
        if (callbackDispatcher != null) {
            callbackDispatcher.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isReleasable()) {
            releaseLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void increaseRequestCount(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state = getPositionState(cacheKey);
        state.setRequestCount(state.getRequestCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBit8Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public String getFlagsBinaryString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = Integer.toBinaryString(flags);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getLabel(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        String label = getPositionState(cacheKey).getLabel();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setRequestKey(String requestKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestKey = requestKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = adStateManager.getStartTime(cacheKey);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    public boolean isBit4Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(4);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public void startShow(Activity activity, int offset) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadAds(activity, offset, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存 key 对应的状态，不存在时新建并放入缓存
     */
    public Snapshot getPositionState(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state;
        if (positionStates.containsKey(cacheKey)) {
            state = positionStates.get(cacheKey);
        } else {
            state = new Snapshot();
            state.setConfig(AdConfigCenter.getInstance().getConfig(positionId));
            positionStates.put(cacheKey, state);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public void increaseFailCount(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state = getPositionState(cacheKey);
        state.setFailCount(state.getFailCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithBit2048() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(2048);
        setFlag(2);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdParams getAdParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdParams adParams = this.adParams;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adParams;
    }

    public AdListener getAdListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public void scheduleInit() {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.postMain(this::release, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithBit32() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(32);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前广告价格是否低于最低阈值
     */
    public boolean isPriceBelowLimit(PositionConfigBean conf, AdLoader impl) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean below = false;
        if (impl != null && impl.isLoadSuccess()) {
            if (conf == null) {
                conf = AdCacheStore.getPositionConfig(positionId);
            }
            // 默认值(-1)，如果没配置，视为不需要检测
            double minPriceLimit = -1.0;
            if (conf != null) {
                minPriceLimit = conf.getBidEcpmLimit();
            }
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + impl.getAdSource()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + impl.getEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + minPriceLimit);
            if (impl.getEcpm() < minPriceLimit) {
                below = true;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return below;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean get = closed.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return get;
    }

    /**
     * 将加载器的配置信息同步到缓存 key 对应的配置上
     */
    public void syncLoaderInfo(String cacheKey, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state = getPositionState(cacheKey);
        AdPositionConfig loaderConfig = loader.getPositionConfig();
        AdPositionConfig config = state.getOwner();
        if (config != null) {
            config.setSourceId(loaderConfig.getSourceId());
            config.setSourceType(loaderConfig.getSourceType());
            config.setAdStyle(loaderConfig.getAdStyle());
            config.setEcpm(loaderConfig.getEcpm());
            config.setBiddingType(loaderConfig.getBiddingType());
            config.setPriority(loaderConfig.getPriority());
            config.setUnitId(loaderConfig.getUnitId());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int adType = this.adType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public boolean isBit1024Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(1024);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public AdLoader findLoader(String key, String source, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoaderStore().findLoader(key, source, index);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void loadWithBit512() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(512);
        setFlag(2);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCachedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader cachedLoader = this.cachedLoader;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedLoader;
    }

    /**
     * 根据当前标志位返回加载类型，无匹配时返回 -1
     */
    public int getLoadType() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBit4Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isRetryLoad()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isRefreshLoad()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isPreload()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isBit1024Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isAutoLoad()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void loadWithBit128() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(2);
        setFlag(128);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithBit256() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(256);
        setFlag(2);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyAdConfig(String cacheKey, RegionFinder.RegionMatch result) {
        long currentTimeMillis = System.currentTimeMillis();
        if (result == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig config = getPositionState(cacheKey).getOwner();
        if (config != null) {
            config.setVersion(result.text);
            config.setComment(result.displayName);
            config.setWeight(result.offset);
            config.setRatio(result.start);
            config.setNote2(result.regionId);
            config.setMode(2);
            if (config.getOffset() > 0) {
                config.setMode(config.getOffset());
            } else {
                config.setMode(2);
            }
            AdManifest.Parcel2 region = result.region;
            if (region != null) {
                config.setCount(region.getSerial());
                config.setBounds(result.region.getRank(), result.region.getPriority());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
