package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdBlocker {

    private final AdLoadController4 adStateManager;
    public String sourceName;
    private final String positionId;
    private String logTag;

    private int flags = 0;

    private boolean adReady = false;

    private AdLoader currentLoader = null;

    private AdSlotState adConfig;
    private Entry appConfig;

    private StringBuilder logBuffer;

    private int adPositionType;

    private WaterfallSlot adChain;
    private Context context;

    private boolean cacheEnabled;

    private boolean fallbackEnabled;

    private LoaderStore adConfig3;

    private AdSession adSession;

    private AdLoader lastLoader;

    public int countChain() {
        long start = System.currentTimeMillis();
        WaterfallSlot node = adChain;
        if (node instanceof AbstractAdChain) {
            node = ((AbstractAdChain) node).getNext2();
        }
        int count = 0;
        while (node != null) {
            node = node.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean hasLoadMode128() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void resetAndReload() {
        long start = System.currentTimeMillis();
        resetState();
        addFlag(512);
        addFlag(32);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoaderReady() {
        long start = System.currentTimeMillis();
        boolean result = (getCurrentLoader() != null) && getCurrentLoader().isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public void showToastAndReport() {
        long start = System.currentTimeMillis();
        if (AppBootstrap.isLogEnabled()) {
            Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        AdLoadController4 manager = adStateManager;
        AdSlotState slot = adConfig;
        manager.handleRequestStart(slot != null ? slot.getContentUrl() : null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority(String positionId) {
        long start = System.currentTimeMillis();
        Snapshot snapshot = this.getPositionState(positionId);
        int result = snapshot.getDepth();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void loadAds(Activity activity, int callStartMode, AdSlotState slotConfig) {
        long start = System.currentTimeMillis();
        AdBlocker self = this;

        if (slotConfig != null) {
            self.adConfig = slotConfig;
        }

        HandlerUtils.runOnMainThread(() -> {
            self.showAd(activity, callStartMode);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadMode512() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canLoadNext() {
        long start = System.currentTimeMillis();
        WaterfallSlot node = adChain;
        boolean result;

        if (node != null) {
            if (node.isSupported()) {

                result = !isPriceBelowLimit(null, this.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462922L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public AdRecord getStatsSnapshot() {
        long start = System.currentTimeMillis();
        AdRecord adStateManager1 = adStateManager.getAdRecord();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adStateManager1;
    }

    public void restart() {
        long start = System.currentTimeMillis();
        LogUtils.debug(logTag, this + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        resetState();
        addFlag(1);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithActivity(Activity activity) {
        long start = System.currentTimeMillis();
        loadAds(activity, -1, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(String positionId, int depth) {
        long start = System.currentTimeMillis();
        this.getPositionState(positionId).setPosition(depth);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void bindLoader() {
        long start = System.currentTimeMillis();
        handleTimeout(getCurrentLoader());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadMode16() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getPrice() {
        long start = System.currentTimeMillis();
        Entry appConfig1 = appConfig;
        Double result;

        if (appConfig1 == null) {
            result = null;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            result = appConfig1.getScore();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public void resetForNetwork() {
        long start = System.currentTimeMillis();
        resetState();
        addFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void cacheLoader(String key, AdLoader adConfigItem) {
        long start = System.currentTimeMillis();
        LoaderStore adapter = getAdapter();
        adapter.putLoader(key, adConfigItem);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadMode2048() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void clearRetry() {
        long start = System.currentTimeMillis();
        addFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderStore getAdapter() {
        long start = System.currentTimeMillis();
        LoaderStore result;
        if (adConfig3 != null) {
            result = adConfig3;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            if (hasFlag64()) {
                adConfig3 = AdLoaderCache3.storeForMode64(sourceName);
            } else if (isBit1024Set()) {
                adConfig3 = AdLoaderCache3.storeForMode1024(sourceName);
            } else {
                adConfig3 = AdLoaderCache3.defaultStore(sourceName);
            }
            result = adConfig3;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public AdSourceConfig getLoaderInfo2() {
        long start = System.currentTimeMillis();
        AdSourceConfig result;

        AdLoader adConfigItem = getCurrentLoader();
        if (adConfigItem != null) {
            result = adConfigItem.getSourceConfig();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            result = null;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public boolean isSlotEnabled(String positionId) {
        long start = System.currentTimeMillis();
        boolean result = this.getPositionState(positionId).isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader getCurrentLoader() {
        long start = System.currentTimeMillis();
        AdLoader loaderInfo = null;
        WaterfallSlot adContext = adChain;
        if (adContext != null) {
            loaderInfo = adContext.findBestLoader();
        }

        // 输出当前 loader 的详细信息（日志用途）
        if (loaderInfo != null) {
            LogUtils.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getSource() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getSourceId() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getPriority() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getWeight() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getLoadMode() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getStatus() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + adChain.getSlotId()
            );
        }

        // 标志开启且当前 loader 不可用时，改用备选 loader
        if (adReady && (loaderInfo == null || loaderInfo.isExpired())) {
            loaderInfo = findBestLoader();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderInfo;
    }

    public boolean hasLoadMode4() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLog() {
        long start = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String result = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRequestId() {
        long start = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSlotEnabled(String positionId, boolean flag) {
        long start = System.currentTimeMillis();
        this.getPositionState(positionId).getSettings().setEnabled(flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFallbackEnabled() {
        long start = System.currentTimeMillis();
        boolean result = fallbackEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从各缓存取出候选 loader，排序后返回第一个。
     *
     * @param queryCache          是否加入预缓存中的 loader。
     * @param requireReadyForShow 传给各缓存的取用条件。
     * @return 选择到的loader。
     */
    public AdLoader selectBestLoader(boolean queryCache, boolean requireReadyForShow) {
        long start = System.currentTimeMillis();

        String positionId = getPositionId2();
        String loadCountStr = getLoadCountString();
        String requestId = getRequestId();
        String loadState = getLoadState();

        List<AdLoader> candicateLoaders = new ArrayList<>();

        if (queryCache) {
            AdLoader preCacheLoader = AdLoaderCache3.preCache().pickPreCachedLoader(loadCountStr, requireReadyForShow);
            candicateLoaders.add(preCacheLoader);
        }

        AdLoader adLoader3 = AdLoaderCache3.sharedCache().pickSharedLoader(requestId, getPositionId(), getSlotId(), requireReadyForShow);
        candicateLoaders.add(adLoader3);

        AdLoader adLoader2 = AdLoaderCache3.positionCache().pickPositionLoader(positionId, requireReadyForShow);
        candicateLoaders.add(adLoader2);

        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(this.positionId);

        if (BottomAdPoolCache.getInstance().isPositionAllowed(this.positionId, positionConfig)) {
            AdLoader adLoader4 = AdLoaderCache3.bottomCache().pickBottomLoader(loadState);
            candicateLoaders.add(adLoader4);
        }

        Collections.sort(candicateLoaders, new EcpmComparator());
        AdLoader loader = candicateLoaders.get(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
