package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig2 {
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int KIND_ZERO = 0;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_CRITICAL = 3;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int NONE = -1;
    public static final int KIND_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int DEFAULT_LEVEL = 0;
    public static final int FLAG_ONE = 1;
    public static final int KIND_FOUR = 4;
    public static final int MIN_SIZE = 1;
    public static final String CONST_TEXT_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_TEXT_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_TEXT_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_TEXT_D = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double baseScale;
    private String categoryName;
    private String description;
    private String extra;
    private String alias;
    private Long anchorTime;
    private int batchSize;
    private long createdAt;
    private String category;
    private String extraTag;
    private String adSource;
    private String identifier;
    private boolean ready;
    private String mimeType;
    private String code;
    private String note;
    private Boolean limitValue;
    private String checksum;
    private String reason;
    private boolean checked;
    private Double ratingValue;
    private String hint;
    private String brand;
    private String carrier;
    private String bidName;
    private String algName;
    private boolean visible;
    private long startTime;
    private String adPositionTypeName;
    private String brandName;
    private JSONObject extraJson;
    private int retryCount;
    private String bidSource;
    private String adPosAlias;
    private long cacheExpireMillis;
    private int showLimit;
    private String title;
    private String label;
    private String body;
    private int exposeSeq;
    private int depthLevel;
    private String footer;
    private int columnCount;
    private int queueSize;
    private Boolean cachedValue;
    private String bidTag;
    private String aliasText;
    private int clickLimit;
    private int attemptCount;
    private String query;
    private String adPosName;
    private String stgId;
    private String posTypeName;
    private String caption;
    private String crowdId;
    private long deadline;
    private String stgTitle;
    private long durationMillis;
    private String cpPosName;
    private List<String> tags;
    private int capacityValue;
    private String sourceId;
    private String suffix;
    private int positionIndex;
    private String prefix;
    private String region;
    private int limitCount;
    private String location;
    private boolean active;
    private int maxDepth;
    private boolean enabled;
    @Deprecated
    private String deprecatedValue;
    private String kind;
    private List<String> items;
    private String token;
    private boolean selected;
    private String format;
    private double bidPrice;
    private String bounds;
    private Boolean presetCacheValue;
    private long versionCode;
    private String appVersion;
    private long updatedAt;
    private long loadStartTime = -1L;
    private double ecpmFloor = -1.0;
    private double ecpmCeiling = -1.0;
    private double targetEcpm = -1.0;
    private double lastEcpm = -1.0;
    private int selectedIndex = 0;
    private int currentIndex = -1;
    private boolean defaultFlag = RuntimeFlags.isSet();

    @Override
    public boolean equals(Object obj) {
        long startTime = System.currentTimeMillis();
        if (obj == this) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(obj instanceof AdPositionConfig)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionConfig adPositionConfig = (AdPositionConfig) obj;
        if (!adPositionConfig.isSameKind(this)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(obj)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != adPositionConfig.getPriority()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMaxClicks() != adPositionConfig.getMaxClicks()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLayer() != adPositionConfig.getLayer()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getGridColumns() != adPositionConfig.getGridColumns()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getImpressions() != adPositionConfig.getImpressions()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getNestLevel() != adPositionConfig.getNestLevel()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOrder() != adPositionConfig.getOrder()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight(), adPositionConfig.getWeight()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getEcpmLimit(), adPositionConfig.getEcpmLimit()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getColumn() != adPositionConfig.getColumn()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPendingSize() != adPositionConfig.getPendingSize()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDisplayCap() != adPositionConfig.getDisplayCap()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetries() != adPositionConfig.getRetries()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getChunkSize() != adPositionConfig.getChunkSize()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit() != adPositionConfig.getLimit()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMinPrice(), adPositionConfig.getMinPrice()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMaxPrice(), adPositionConfig.getMaxPrice()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTries() != adPositionConfig.getTries()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPoolSize() != adPositionConfig.getPoolSize()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFailures() != adPositionConfig.getFailures()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRevision() != adPositionConfig.getRevision()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio(), adPositionConfig.getRatio()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getFillRatio(), adPositionConfig.getFillRatio()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDuration() != adPositionConfig.getDuration()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getBeginTime() != adPositionConfig.getBeginTime()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getExpiryTime() != adPositionConfig.getExpiryTime()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreateTime() != adPositionConfig.getCreateTime()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getEndTime() != adPositionConfig.getEndTime()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCacheTtl() != adPositionConfig.getCacheTtl()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getQuota() != adPositionConfig.getQuota()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getShowTime() != adPositionConfig.getShowTime()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset() != adPositionConfig.getOffset()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAmount() != adPositionConfig.getAmount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTotalAmount() != adPositionConfig.getTotalAmount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTolerance() != adPositionConfig.getTolerance()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getWindowSize() != adPositionConfig.getWindowSize()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSlotCount() != adPositionConfig.getSlotCount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLoadState() != adPositionConfig.getLoadState()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getScore(), adPositionConfig.getScore()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMultiplier(), adPositionConfig.getMultiplier()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFetchCount() != adPositionConfig.getFetchCount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getShowCount() != adPositionConfig.getShowCount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRequestCount() != adPositionConfig.getRequestCount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFillCount() != adPositionConfig.getFillCount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getErrorCount() != adPositionConfig.getErrorCount()) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Long thisRefreshTime = getRefreshTime();
        Long otherRefreshTime = adPositionConfig.getRefreshTime();
        if (thisRefreshTime == null ? otherRefreshTime != null : !thisRefreshTime.equals(otherRefreshTime)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double thisRating = getRating();
        Double otherRating = adPositionConfig.getRating();
        if (thisRating == null ? otherRating != null : !thisRating.equals(otherRating)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean thisUsePresetCache = getUsePresetCache();
        Boolean otherUsePresetCache = adPositionConfig.getUsePresetCache();
        if (thisUsePresetCache == null ? otherUsePresetCache != null : !thisUsePresetCache.equals(otherUsePresetCache)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean thisCacheEnabled = getCacheEnabled();
        Boolean otherCacheEnabled = adPositionConfig.getCacheEnabled();
        if (thisCacheEnabled == null ? otherCacheEnabled != null : !thisCacheEnabled.equals(otherCacheEnabled)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean thisLimited = getLimited();
        Boolean otherLimited = adPositionConfig.getLimited();
        if (thisLimited == null ? otherLimited != null : !thisLimited.equals(otherLimited)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double thisWeightFactor = getWeightFactor();
        Double otherWeightFactor = adPositionConfig.getWeightFactor();
        if (thisWeightFactor == null ? otherWeightFactor != null : !thisWeightFactor.equals(otherWeightFactor)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean thisPreload = getPreload();
        Boolean otherPreload = adPositionConfig.getPreload();
        if (thisPreload == null ? otherPreload != null : !thisPreload.equals(otherPreload)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPlacementName = getPlacementName();
        String otherPlacementName = adPositionConfig.getPlacementName();
        if (thisPlacementName == null ? otherPlacementName != null : !thisPlacementName.equals(otherPlacementName)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPlacementAlias = getPlacementAlias();
        String otherPlacementAlias = adPositionConfig.getPlacementAlias();
        if (thisPlacementAlias == null ? otherPlacementAlias != null : !thisPlacementAlias.equals(otherPlacementAlias)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPlacementType = getPlacementType();
        String otherPlacementType = adPositionConfig.getPlacementType();
        if (thisPlacementType == null ? otherPlacementType != null : !thisPlacementType.equals(otherPlacementType)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisStrategyId = getStrategyId();
        String otherStrategyId = adPositionConfig.getStrategyId();
        if (thisStrategyId == null ? otherStrategyId != null : !thisStrategyId.equals(otherStrategyId)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisStrategyName = getStrategyName();
        String otherStrategyName = adPositionConfig.getStrategyName();
        if (thisStrategyName == null ? otherStrategyName != null : !thisStrategyName.equals(otherStrategyName)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAudienceId = getAudienceId();
        String otherAudienceId = adPositionConfig.getAudienceId();
        if (thisAudienceId == null ? otherAudienceId != null : !thisAudienceId.equals(otherAudienceId)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPartnerPlacement = getPartnerPlacement();
        String otherPartnerPlacement = adPositionConfig.getPartnerPlacement();
        if (thisPartnerPlacement == null ? otherPartnerPlacement != null : !thisPartnerPlacement.equals(otherPartnerPlacement)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisProvider = getProvider();
        String otherProvider = adPositionConfig.getProvider();
        if (thisProvider == null ? otherProvider != null : !thisProvider.equals(otherProvider)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBidOrigin = getBidOrigin();
        String otherBidOrigin = adPositionConfig.getBidOrigin();
        if (thisBidOrigin == null ? otherBidOrigin != null : !thisBidOrigin.equals(otherBidOrigin)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBidderName = getBidderName();
        String otherBidderName = adPositionConfig.getBidderName();
        if (thisBidderName == null ? otherBidderName != null : !thisBidderName.equals(otherBidderName)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBidLabel = getBidLabel();
        String otherBidLabel = adPositionConfig.getBidLabel();
        if (thisBidLabel == null ? otherBidLabel != null : !thisBidLabel.equals(otherBidLabel)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAlgorithm = getAlgorithm();
        String otherAlgorithm = adPositionConfig.getAlgorithm();
        if (thisAlgorithm == null ? otherAlgorithm != null : !thisAlgorithm.equals(otherAlgorithm)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisGroup = getGroup();
        String otherGroup = adPositionConfig.getGroup();
        if (thisGroup == null ? otherGroup != null : !thisGroup.equals(otherGroup)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisGroupName = getGroupName();
        String otherGroupName = adPositionConfig.getGroupName();
        if (thisGroupName == null ? otherGroupName != null : !thisGroupName.equals(otherGroupName)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSummary = getSummary();
        String otherSummary = adPositionConfig.getSummary();
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisUid = getUid();
        String otherUid = adPositionConfig.getUid();
        if (thisUid == null ? otherUid != null : !thisUid.equals(otherUid)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisContentType = getContentType();
        String otherContentType = adPositionConfig.getContentType();
        if (thisContentType == null ? otherContentType != null : !thisContentType.equals(otherContentType)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisStatusCode = getStatusCode();
        String otherStatusCode = adPositionConfig.getStatusCode();
        if (thisStatusCode == null ? otherStatusCode != null : !thisStatusCode.equals(otherStatusCode)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisRemark = getRemark();
        String otherRemark = adPositionConfig.getRemark();
        if (thisRemark == null ? otherRemark != null : !thisRemark.equals(otherRemark)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCause = getCause();
        String otherCause = adPositionConfig.getCause();
        if (thisCause == null ? otherCause != null : !thisCause.equals(otherCause)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTip = getTip();
        String otherTip = adPositionConfig.getTip();
        if (thisTip == null ? otherTip != null : !thisTip.equals(otherTip)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisVendor = getVendor();
        String otherVendor = adPositionConfig.getVendor();
        if (thisVendor == null ? otherVendor != null : !thisVendor.equals(otherVendor)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisOperator = getOperator();
        String otherOperator = adPositionConfig.getOperator();
        if (thisOperator == null ? otherOperator != null : !thisOperator.equals(otherOperator)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPayload = getPayload();
        String otherPayload = adPositionConfig.getPayload();
        if (thisPayload == null ? otherPayload != null : !thisPayload.equals(otherPayload)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTrackTag = getTrackTag();
        String otherTrackTag = adPositionConfig.getTrackTag();
        if (thisTrackTag == null ? otherTrackTag != null : !thisTrackTag.equals(otherTrackTag)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisShortName = getShortName();
        String otherShortName = adPositionConfig.getShortName();
        if (thisShortName == null ? otherShortName != null : !thisShortName.equals(otherShortName)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisKeyword = getKeyword();
        String otherKeyword = adPositionConfig.getKeyword();
        if (thisKeyword == null ? otherKeyword != null : !thisKeyword.equals(otherKeyword)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisContent = getContent();
        String otherContent = adPositionConfig.getContent();
        if (thisContent == null ? otherContent != null : !thisContent.equals(otherContent)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisContentText = getContentText();
        String otherContentText = adPositionConfig.getContentText();
        if (thisContentText == null ? otherContentText != null : !thisContentText.equals(otherContentText)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisHeadline = getHeadline();
        String otherHeadline = adPositionConfig.getHeadline();
        if (thisHeadline == null ? otherHeadline != null : !thisHeadline.equals(otherHeadline)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBottomText = getBottomText();
        String otherBottomText = adPositionConfig.getBottomText();
        if (thisBottomText == null ? otherBottomText != null : !thisBottomText.equals(otherBottomText)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisHeader = getHeader();
        String otherHeader = adPositionConfig.getHeader();
        if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTagText = getTagText();
        String otherTagText = adPositionConfig.getTagText();
        if (thisTagText == null ? otherTagText != null : !thisTagText.equals(otherTagText)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisScheme = getScheme();
        String otherScheme = adPositionConfig.getScheme();
        if (thisScheme == null ? otherScheme != null : !thisScheme.equals(otherScheme)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSource = getSource();
        String otherSource = adPositionConfig.getSource();
        if (thisSource == null ? otherSource != null : !thisSource.equals(otherSource)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPath = getPath();
        String otherPath = adPositionConfig.getPath();
        if (thisPath == null ? otherPath != null : !thisPath.equals(otherPath)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLink = getLink();
        String otherLink = adPositionConfig.getLink();
        if (thisLink == null ? otherLink != null : !thisLink.equals(otherLink)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPreview = getPreview();
        String otherPreview = adPositionConfig.getPreview();
        if (thisPreview == null ? otherPreview != null : !thisPreview.equals(otherPreview)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAbstractText = getAbstractText();
        String otherAbstractText = adPositionConfig.getAbstractText();
        if (thisAbstractText == null ? otherAbstractText != null : !thisAbstractText.equals(otherAbstractText)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSubtitle = getSubtitle();
        String otherSubtitle = adPositionConfig.getSubtitle();
        if (thisSubtitle == null ? otherSubtitle != null : !thisSubtitle.equals(otherSubtitle)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        JSONObject thisMetadata = getMetadata();
        JSONObject otherMetadata = adPositionConfig.getMetadata();
        if (thisMetadata == null ? otherMetadata != null : !thisMetadata.equals(otherMetadata)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSession = getSession();
        String otherSession = adPositionConfig.getSession();
        if (thisSession == null ? otherSession != null : !thisSession.equals(otherSession)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisEncoding = getEncoding();
        String otherEncoding = adPositionConfig.getEncoding();
        if (thisEncoding == null ? otherEncoding != null : !thisEncoding.equals(otherEncoding)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLayout = getLayout();
        String otherLayout = adPositionConfig.getLayout();
        if (thisLayout == null ? otherLayout != null : !thisLayout.equals(otherLayout)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSdkVersion = getSdkVersion();
        String otherSdkVersion = adPositionConfig.getSdkVersion();
        if (thisSdkVersion == null ? otherSdkVersion != null : !thisSdkVersion.equals(otherSdkVersion)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> thisKeywords = getKeywords();
        List<String> otherKeywords = adPositionConfig.getKeywords();
        if (thisKeywords == null ? otherKeywords != null : !thisKeywords.equals(otherKeywords)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> thisEntries = getEntries();
        List<String> otherEntries = adPositionConfig.getEntries();
        if (thisEntries == null ? otherEntries != null : !thisEntries.equals(otherEntries)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisArea = getArea();
        String otherArea = adPositionConfig.getArea();
        if (thisArea == null ? otherArea != null : !thisArea.equals(otherArea)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPlace = getPlace();
        String otherPlace = adPositionConfig.getPlace();
        if (thisPlace == null ? otherPlace != null : !thisPlace.equals(otherPlace)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisVariant = getVariant();
        String otherVariant = adPositionConfig.getVariant();
        if (thisVariant == null ? otherVariant != null : !thisVariant.equals(otherVariant)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisOriginId = getOriginId();
        String otherOriginId = adPositionConfig.getOriginId();
        if (thisOriginId == null ? otherOriginId != null : !thisOriginId.equals(otherOriginId)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisEnding = getEnding();
        String otherEnding = adPositionConfig.getEnding();
        if (thisEnding == null ? otherEnding != null : !thisEnding.equals(otherEnding)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLeading = getLeading();
        String otherLeading = adPositionConfig.getLeading();
        if (thisLeading == null ? otherLeading != null : !thisLeading.equals(otherLeading)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisDigest = getDigest();
        String otherDigest = adPositionConfig.getDigest();
        if (thisDigest == null ? otherDigest != null : !thisDigest.equals(otherDigest)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSignature = getSignature();
        String otherSignature = adPositionConfig.getSignature();
        if (thisSignature == null ? otherSignature != null : !thisSignature.equals(otherSignature)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisUrl = getUrl();
        String otherUrl = adPositionConfig.getUrl();
        if (thisUrl == null ? otherUrl != null : !thisUrl.equals(otherUrl)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisChannel = getChannel();
        String otherChannel = adPositionConfig.getChannel();
        if (thisChannel == null ? otherChannel != null : !thisChannel.equals(otherChannel)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1714467462912L) {
            System.out.println(timeDiff
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
