package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Members used below that are declared elsewhere in this class:
//   public static void loadAd(AdBlocker blocker, Activity activity, int adLevel, PositionConfigBean bean)
//   public static CompositeAdListener getListener2(AdBlocker blocker)
//   public static AdEventReporter getStrategyManager(AdBlocker blocker)
//   public static String getPositionKey(AdBlocker blocker)
//   public static void invokeDispatch(AdBlocker blocker, ResultEntry result)
//   public static boolean setFromCache(AdBlocker blocker, boolean fromCache)
//   public static void invokeStateUpdate(AdBlocker blocker)
//   public static String getAdTag(AdBlocker blocker)
//   private void resetState()
//   private void addFlag(int flag)
//   private void loadAd()
//   private void registerSelf()
//   private boolean hasFlag(int flag)
//   private void loadAdInternal(Activity activity, int adLevel, PositionConfigBean bean)
//   public AdLoader getCurrentLoader()
//   public void loadAds(Activity activity, int adLevel, AdSlotState slotState)
//   public boolean isPriceBelowLimit(PositionConfigBean bean, AdLoader loader)
//   public boolean isReady()
public class AdBlocker {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_BID_RETRY = 8;
    private static final int FLAG_CLICKED = 32;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int BATCH_LIMIT = 64;
    private static final int FLAG_CLOSED = 128;
    private static final int BLOCKED_POSITIONS = 2048;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_BIDDING = 2;
    private static final int FLAG_BIT_4 = 4;
    private int flags = 0;
    private ConfigCallback adListener;
    private boolean cacheEnabled;
    private final String positionId;
    private WaterfallSlot adChain;
    private long expireTime;
    private String cacheKey;
    private String slotId;
    private Entry appConfig;
    private AdLoader cachedLoader = null;
    private AdLoader currentLoader;
    private int adPositionType;
    private String adPosId;
    private String logTag;
    private AdSlotState adConfig;
    public volatile boolean bidCompleted;
    private ValueHolder2 adConfig2;
    private CompositeAdListener listener;
    private long lastLoadTime;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    public String sourceName;

    private void clearStateBits(int bits) {
        long _start = System.currentTimeMillis();
        this.flags &= ~bits;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetSlotState(AdBlocker blocker) {
        long _start = System.currentTimeMillis();
        blocker.registerSelf();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462923L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long _start = System.currentTimeMillis();
        String _retValue = this.slotId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public String getPositionId() {
        long _start = System.currentTimeMillis();
        String _retValue = this.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public String getLoadState() {
        long _start = System.currentTimeMillis();
        String _retValue = String.valueOf(this.adPositionType);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public boolean isActive() {
        long _start = System.currentTimeMillis();
        boolean _retValue = hasFlag(FLAG_ENABLED);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public boolean hasFlag256() {
        long _start = System.currentTimeMillis();
        boolean _retValue = hasFlag(BLOCKED_POSITIONS / 8);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public boolean hasFlag64() {
        long _start = System.currentTimeMillis();
        boolean _retValue = hasFlag(BATCH_LIMIT);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public void setCurrentLoader(AdLoader loader) {
        long _start = System.currentTimeMillis();
        resetState();
        addFlag(FLAG_BID_RETRY);
        this.currentLoader = loader;
        loadAd();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean offerLoader(AdLoader loader) {
        long _start = System.currentTimeMillis();
        if (this.adChain != null) {
            boolean _retValue = this.adChain.isTopLoader(loader);
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714467462922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _retValue;
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getLogTag() {
        long _start = System.currentTimeMillis();
        String _retValue = this.logTag;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public boolean areAllLoadersReady() {
        long _start = System.currentTimeMillis();
        WaterfallSlot chain = this.adChain;
        if (chain == null) {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714467462922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (chain != null) {
            if (!chain.isIdle()) {
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462922L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            chain = chain.getNext();
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public BaseAdController getLoaderInfo() {
        long _start = System.currentTimeMillis();
        BaseAdController _retValue = null;
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            _retValue = loader.getAdController();
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public void setStatusListener(Entry listener) {
        long _start = System.currentTimeMillis();
        resetState();
        addFlag(FLAG_BIT_4);
        this.appConfig = listener;
        loadAd();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(final Activity activity, final int adLevel) {
        long _start = System.currentTimeMillis();
        if (!isReady() && this.flags != 0) {
            final PositionConfigBean bean = AdCacheStore.getPositionConfig(this.positionId);
            if (bean == null) {
                this.adListener = new ConfigCallback() {
                    @Override
                    public void onPositionConfig(PositionConfigBean _bean) {
                        long _start = System.currentTimeMillis();
                        AdBlocker.loadAd(AdBlocker.this, activity, adLevel, _bean);
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1714467462920L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void reportEvent(int code, String label) {
                        long _start = System.currentTimeMillis();
                        if (AdBlocker.getListener2(AdBlocker.this) != null) {
                            ResultEntry resultEntry = new ResultEntry();
                            resultEntry.setCode(code);
                            resultEntry.setLabel(label);
                            AdBlocker.getListener2(AdBlocker.this).requestAd(resultEntry);
                        }
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1714467462920L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                if (this.cacheEnabled) {
                    LogUtils.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                    this.adListener.reportEvent(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                }
            } else {
                LogUtils.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                loadAdInternal(activity, adLevel, bean);
            }
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714467462922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdWithConfig(Activity activity, AdSlotState adConfig) {
        long _start = System.currentTimeMillis();
        loadAds(activity, -1, adConfig);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotName() {
        long _start = System.currentTimeMillis();
        String _retValue = this.cacheKey;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public void startLoading(AdListener2 baseListener) {
        long _start = System.currentTimeMillis();
        this.listener = new CompositeAdListener(baseListener, this.listeners) {
            @Override
            public void initialize() {
                long _start = System.currentTimeMillis();
                AdReporter.reportEvent(AdBlocker.getPositionKey(AdBlocker.this));
                HandlerUtils.runOnMainThread(() -> runFallbackLoad());
                super.initialize();
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void runFallbackLoad() {
                long _start = System.currentTimeMillis();
                AdBlocker.getStrategyManager(AdBlocker.this).handleFallbackLoad(AdBlocker.this, AdBlocker.this.getCurrentLoader());
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long _start = System.currentTimeMillis();
                LogUtils.debug(AdBlocker.getAdTag(AdBlocker.this), AdBlocker.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdBlocker.this.isActive()) {
                    AdReporter.reportAdPosition(AdBlocker.getPositionKey(AdBlocker.this), error);
                }
                AdBlocker.invokeStateUpdate(AdBlocker.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdBlocker.this.bidCompleted = true;
                }
                super.onAdFailed(error);
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void requestAd(ResultEntry adEntity) {
                long _start = System.currentTimeMillis();
                AdReporter.reportWithParams(AdBlocker.getPositionKey(AdBlocker.this), adEntity);
                AdBlocker.invokeDispatch(AdBlocker.this, adEntity);
                super.requestAd(adEntity);
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long _start = System.currentTimeMillis();
                AdBlocker.setFromCache(AdBlocker.this, true);
                super.onAdClosed();
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long _start = System.currentTimeMillis();
                AdLoader currentLoader = AdBlocker.this.getCurrentLoader();
                LogUtils.debug(AdBlocker.getAdTag(AdBlocker.this), AdBlocker.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getEcpm() : -1));
                if (AdBlocker.this.isPriceBelowLimit(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _elapsed = System.currentTimeMillis() - _start;
                    if (_elapsed > 1714467462919L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdBlocker.this.isActive()) {
                    AdReporter.reportLoaderInfo(AdBlocker.getPositionKey(AdBlocker.this), AdBlocker.this.getCurrentLoader());
                }
                AdBlocker.invokeStateUpdate(AdBlocker.this);
                super.onAdLoaded();
                // Keep a still-usable loader in the matching loader cache.
                if (AdBlocker.this.isReady() && currentLoader != null && !currentLoader.isUsed() && !currentLoader.isDestroyed() && currentLoader.getCacheType() != 0) {
                    if (AdBlocker.this.hasFlag64()) {
                        AdLoaderCache3.getConfigProvider().putLoader(AdBlocker.this.sourceName, currentLoader);
                    } else {
                        AdLoaderCache3.getConfig().addLoader(AdBlocker.this.sourceName, currentLoader);
                    }
                }
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener2 newListener) {
        long _start = System.currentTimeMillis();
        this.listeners.add(newListener);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
