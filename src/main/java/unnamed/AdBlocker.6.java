package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

// This file is part 9 of 12 of the AdBlocker class. The other parts hold its remaining members,
// so a member that looks unassigned, unused or undeclared here may be assigned, used or declared there.
// Members this part uses but declares elsewhere:
//   private void applyPositionConfig(PositionConfigBean bean)
//   private void startLoading()
//   private void addFlag(int i)
//   private void fillReportStatus(AdPositionConfig sd1, HttpResponse2 md1)
//   private void resetState()
//   public boolean hasFlag256()
//   public boolean hasFlag64()
//   public boolean hasLoadMode512()
//   public HttpResponse2 getStatsSnapshot()
//   public boolean hasLoadMode2048()
//   public LoaderStore getAdapter()
//   public AdLoader getCurrentLoader()
//   public boolean hasLoadMode4()
//   public Snapshot getPositionState(String s)
//   public boolean isBit1024Set()
public class AdBlocker {

    private Entry appConfig;

    private long bidTime;
    private long expireTime;

    public void reloadAll() {
        long st = System.currentTimeMillis();
        resetState();
        addFlag(256);
        addFlag(32);
        startLoading();
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public void dispatchAdRequest(String sourceName) {
        long st = System.currentTimeMillis();
        LoaderStore adapter = getAdapter();
        if (hasFlag64()) {
            AdLoaderCache3.highEcpmInstance().dispatch(sourceName, adapter);
        } else if(isBit1024Set()) {
            AdLoaderCache3.bottomPoolInstance().dispatch(sourceName, adapter);
        } else {
            AdLoaderCache3.defaultInstance().dispatch(sourceName, adapter);
        }
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public Double getBidLimitEcpm() {
        long st = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long et = System.currentTimeMillis();
            long delta = et - st;
            if (delta > 1714467462922L) {
                System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }


    private BottomAdPoolItemHolder adPosition;

    public void setAdPosition(BottomAdPoolItemHolder adPosition) {
        long st = System.currentTimeMillis();
        resetState();
        this.adPosition = adPosition;
        addFlag(1024);
        startLoading();
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long expireTime, long bidTime) {
        long st = System.currentTimeMillis();
        resetState();
        addFlag(64);
        this.highEcpmItem = config;
        this.expireTime = expireTime;
        this.bidTime = bidTime;
        startLoading();
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    private final AdLoadController4 adStateManager;

    public String requestSource;
    private static final int FLAG_BID_RETRY = 1 << 3;
    private final String positionId;

    private boolean fallbackEnabled;
    private WaterfallSlot adChain;
    private AdLoader cachedLoader = null;

    private AdLoader currentLoader;

    // 处理该来源的结果：回填并上报，标记状态后继续分发请求
    public synchronized void loadAd(String sourceName) {
        long st = System.currentTimeMillis();
        Snapshot state = getPositionState(sourceName);
        boolean nodeRunning = state.isRunning();
        int nodeCount = state.getCount();
        int nodeOrder = state.getPosition();
        int nodeRank = state.getDepth();
        String sellerName = state.getLabel();
        AdPositionConfig preBidReport = state.getOwner();
        int bidPrice = preBidReport.getRatioOrDefault();
        boolean position = preBidReport.getActive();
        String title = preBidReport.getTitle2();
        preBidReport.setRequestId(adStateManager.getRequestId());
        boolean latePoolSell = false;
        if (!nodeRunning) {
            AdLoader loader = getCurrentLoader();
            long earlyStart = preBidReport.getStartTime2();
            long curTime = SystemClock.uptimeMillis();
            // 如果缓存中存在满足请求信息的优选请求器，则直接使用
            if (cachedLoader != null && cachedLoader.getSourceName().equals(sourceName)) {
                if (loader == null || loader.getEcpm() < cachedLoader.getEcpm()) {
                    loader = cachedLoader;
                    Logger.debug( StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId, StringCipher.decrypt(new byte[]{}, new byte[]{})+loader.getAdPositionId());
                }
            }
            if (loader != null) {
                AdPositionConfig preBidReport1;
                if (loader.isCached() && !loader.getSourceName().equals(sourceName)) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    Logger.info( StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (hasLoadMode4()) {
                        preBidReport.setCpAdPosId(preBidReport.getKey2());
                        preBidReport.setCode(preBidReport.getHeader());
                        preBidReport.setScale2(preBidReport.getRatio2());
                        preBidReport.setSummary(preBidReport.getPosAlias());
                        preBidReport.setExpiry(SystemClock.elapsedRealtime() - this.appConfig.getSerial());
                    }
                    preBidReport1 = preBidReport;
                } else {
                    preBidReport1 = loader.getPositionConfig();
                    preBidReport1.setKey2(loader.getAdPositionId());
                    if (hasLoadMode4()) {
                        preBidReport1.setCpAdPosId(loader.getAdPositionId());
                        preBidReport1.setCode(loader.getSource().getCode());
                        preBidReport1.setScale2(loader.getEcpm());
                        preBidReport1.setSummary(loader.getPositionConfig().getPosAlias());
                        preBidReport1.setExpiry(loader.getLoadedTime() - this.appConfig.getSerial());
                    }
                }
                Logger.debug( StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId, StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getKey2() + StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getCount()+ StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getRatio2());
                fillReportStatus(preBidReport1, getStatsSnapshot());
                if (hasLoadMode4()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    preBidReport1.setPath2(appConfig.getTitle());
                    preBidReport1.setSummary3(appConfig.getName());
                    preBidReport1.setThreshold(appConfig.getScore());
                    preBidReport1.setUserAgent(appConfig.getTag());
                } else if (hasFlag64()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (isBit1024Set()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode512()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode2048()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                if (loader.getOwner() != null) {
                    preBidReport1.setCapacity(loader.getOwner().hashCode());
                }
                preBidReport1.setForceRefresh(preBidReport.getEnabled());
                preBidReport1.setLevel3(nodeCount);
                preBidReport1.setPosition(nodeOrder);
                preBidReport1.setIndex3(nodeRank);
                preBidReport1.setCategory2(sellerName);
                preBidReport1.setPriority3(bidPrice);
                preBidReport1.setActive(position);
                preBidReport1.setTitle3(title);
                long cacheDesTime = state.getVersion();
                long loadTimeout = curTime - cacheDesTime;
                if(loadTimeout <= 0) {
                    loadTimeout = SystemClock.uptimeMillis() - cacheDesTime;
                }
                adStateManager.setLoadTimeout(loadTimeout);
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getKey2() + StringCipher.decrypt(new byte[]{}, new byte[]{})+loadTimeout);
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                ReportBuilder.sendFullReport(preBidReport1, cacheDesTime, curTime, loadTimeout);
                state.setRunning(true);
                if (state.isActive()) {
                    state.setActive(false);
                    adStateManager.commitNodeAndLog(adChain);
                }
                AdPositionConfig preBidReportCp = loader.getPositionConfig();
                RecordStore.getInstance().putRecord(
                        true,
                        preBidReportCp.getAdPositionType(),
                        loader.getAdSourceType(),
                        preBidReportCp.getCount(),
                        loader.getAdPositionId(),
                        loader.getAdStyle(),
                        preBidReportCp.getAdSourceId(),
                        preBidReportCp.getHeader(),
                        false,
                        System.currentTimeMillis()
                );

            } else {
                fillReportStatus(preBidReport, getStatsSnapshot());
                if (hasLoadMode4()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasFlag64()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (isBit1024Set()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode512()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode2048()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                preBidReport.setCapacity(hashCode());
                preBidReport.setLevel3(nodeCount);
                preBidReport.setPosition(nodeOrder);
                preBidReport.setIndex3(nodeRank);
                preBidReport.setCategory2(sellerName);
                preBidReport.setSize(SystemClock.uptimeMillis());

                ReportBuilder.sendFullReport(preBidReport, earlyStart, curTime, preBidReport.getRemaining());
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId + StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport.getRemaining());
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                adStateManager.setLoadTimeout(preBidReport.getRemaining());
                state.setRunning(true);
                if (state.isActive()) {
                    state.setActive(false);
                    adStateManager.commitNodeAndLog(adChain);
                }
            }
            latePoolSell = true;
        } else {
            Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId,  StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        dispatchAdRequest(requestSource);

        if (latePoolSell) {
            applyPositionConfig(null);
        }
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


}
