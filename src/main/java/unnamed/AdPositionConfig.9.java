package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig2 {
    public static final int TYPE_SPLASH = 4;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int TYPE_BANNER = 0;
    public static final int LOAD_STATE_LOADED = 2;
    public static final int TYPE_REWARDED = 3;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int LOAD_STATE_EXPIRED = 4;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int PRIORITY_NONE = -1;
    public static final int DEFAULT_RETRY_COUNT = 2;
    public static final int LOAD_STATE_FAILED = 3;
    public static final int LOAD_STATE_IDLE = 0;
    public static final int TYPE_NATIVE = 1;
    public static final int PRIORITY_HIGH = 4;
    public static final int PRIORITY_LOW = 1;
    public static final String DEFAULT_TAG = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_SCENE = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_CHANNEL = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    private double weight;
    private String templateId;
    private String layout;
    private String checksum;
    private String modifyTime;
    private Long createdAt;
    private int retryCount;
    private long startTime;
    private String adPosAlias;
    private String algOrderTag;
    private String groupName;
    private String dynamicAdCaption;
    private boolean preDisabled;
    private String velocityLimit;
    private String presetCacheFlag;
    private String layoutId;
    private Boolean onlyShowFullyCached;
    private String adSource;
    private String source;
    private boolean belongsToCp;
    private Double riskRatio;
    private String title;
    private String position;
    private String brand;
    private String ruleId;
    private String moduleId;
    private boolean loadFromCache;
    private long endTime;
    private String adSceneId;
    private String adPosName;
    private JSONObject extraJson;
    private int maxItems;
    private String size;
    private String offset;
    private long windowTime;
    private int exposeCount;
    private String ecpmLimit;
    private String ecpmRank;
    private String backupName;
    private int adPositionType;
    private int clickLimit;
    private String adSourceGroup;
    private int index;
    private int expoSeq;
    private Boolean autoRefresh;
    private String adSourceName;
    private String debugTag;
    private int showTimes;
    private int columnCount;
    private String degradationId;
    private String algName;
    private String alias;
    private String region;
    private String country;
    private String style;
    private long updateAt;
    private String creatorName;
    private long showSpaceTime;
    private String scheme;
    private List<String> tags;
    private int degradeForPrepare;
    private String summary;
    private String deeplink;
    private int queueSize;
    private String prefix;
    private String adId;
    private int reqCount;
    private String tagId;
    private boolean testMode;
    private int status;
    private boolean enabled;
    @Deprecated
    private String legacyCaption;
    private String router;
    private List<String> disabledMeds;
    private String platform;
    private boolean bidding;
    private String label;
    private double ecpm;
    private String algId;
    private Boolean cacheEnabled;
    private long reqFirstTs;
    private String ttConfig;
    private long readyTime;
    private long cacheExpireMillis = -1L;
    private double floorPrice = -1.0;
    private double scale = -1.0;
    private double tolerance = -1.0;
    private double displayRatio = -1.0;
    private int localExposePrevCount = 0;
    private int capacity = -1;
    private boolean debugEnabled = RuntimeConfig.isDebug();

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String description = new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(getAdId())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getColumnCount())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getTagId())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAlias())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRequestType())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getLoadState())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getWeight())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getEcpm())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getShowType())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getSource())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getAdPositionType())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getCreatedAt())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(isTestMode())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getTtConfig())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getAlgId())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(isBelongsToCp())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAdPosName())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getDegradeForPrepare())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getPrefix())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getCreatorName())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getCacheMode())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getDegradationId())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getPriority())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getTolerance())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getCacheEnabled())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRefreshInterval())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getBidType())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getGroupName())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAdSource())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRenderType())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getOrientation())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAdCount())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getExtraJson())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getBrand())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(isPreDisabled())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getLegacyCaption())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(isEnabled())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getSummary())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getCacheExpireMillis())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getQueueSize())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getTitle())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getLayout())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(getLayoutId())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getEcpmLimit())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getShowSpaceTime())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getAdSourceName())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(getUpdateAt())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getLocalExposePrevCount())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getDynamicAdCaption())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getTimeout())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getMinInterval())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getTags())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getDisabledMeds())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getModuleId())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getMaxRetry())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getCategory())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getChannel())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getSceneName())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getFrequency())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getExpoSeq())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(getLayoutType())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getOnlyShowFullyCached())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getCountry())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getWindowTime())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getDisplayRatio())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getVelocityLimit())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getPresetCacheFlag())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getStyle())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getTemplateId())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(isDebugEnabled())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(getAdPosAlias())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getStartTime())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(getDeeplink())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getSize())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getEndTime())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getCapacity())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRetryCount())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getChecksum())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAdSourceGroup())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRiskRatio())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(isBidding())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getClickLimit())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getReqCount())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getAlgOrderTag())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRuleId())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getScale())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getReadyTime())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(isLoadFromCache())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getDebugTag())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRouter())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getRegion())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAlgName())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getReqFirstTs())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getPosition())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getEcpmRank())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAdSceneId())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getBackupName())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getExposeCount())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getPlatform())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getShowTimes())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getAutoRefresh())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getIndex())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getMaxItems())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getLabel())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getModifyTime())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(getScheme())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getOffset())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(getStatus())
                .append(StringCipher.decrypt(new byte[]{},
                new byte[]{})).append(getFloorPrice())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .toString();
        long cost = System.currentTimeMillis() - start;
        // reports the time spent building the description when it exceeds the threshold
        if (cost > 1714467462912L) {
            System.out.println(cost
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return description;
    }
}
