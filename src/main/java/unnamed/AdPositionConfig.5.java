package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig2 {
    public static final String CONST_TEXT_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_TEXT_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int LEVEL_CRITICAL = 3;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_ONE = 1;
    public static final int KIND_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int KIND_ZERO = 0;
    public static final int PRIORITY_LOW = 1;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_TWO = 2;
    public static final int MIN_SIZE = 1;
    public static final int NONE = -1;
    public static final int DEFAULT_LEVEL = 0;
    private double amount;
    private String categoryName;
    private String dataSig;
    private String path;
    private String bodySubtitleShort;
    private Long anchorTime;
    private int columnCount;
    private long endTime;
    private String category2;
    private String note;
    private String adSource;
    private String crowdId;
    private boolean checked2;
    private String bodyTextUrl;
    private String sideText;
    private String bodySubject;
    private Boolean cached;
    private Double predictEcpm;
    private String brand;
    private String category3;
    private boolean active;
    private Double rating;
    private String adPositionTypeName;
    private String description;
    private String bidTag;
    private String brandName;
    private String location;
    private boolean enabled;
    private double offset2;
    private long createdAt2;
    private String retCode;
    private String imageName;
    private JSONObject payload;
    private int expoSeq;
    private String alias;
    private String apiKey;
    private String alias2;
    private long deadline;
    private int exposeCount;
    private String hint;
    private String bodyName;
    private String bodyText;
    private String identifier;
    private int clickLimit;
    private String imageInner;
    private int queueSize;
    private Boolean useCache;
    private String toolImage;
    private String bodyTextShort;
    private int depth;
    private int adPositionType;
    private String algName;
    private String status2;
    private String itemSource;
    private String adPosAlias;
    private String imgUrlDownInner;
    private String iconUrl;
    private long createdAt;
    private String appVersion;
    private String label;
    private long bundleId;
    private String itemId;
    private List<String> tags2;
    private int attempts;
    private String reason;
    private int depthLevel;
    private String adGroup;
    private String suffixHide;
    private int batchSize;
    private String label2;
    private boolean ready2;
    private int buffer;
    private String extraTag;
    private List<String> keywords;
    private String bodyAuthor;
    private boolean active2;
    private String tips;
    private double weight;
    private String category4;
    private Boolean verified;
    private long startTime;
    private String algOrderTag;
    private long offset;
    private long cacheExpireMillis = -1L;
    private double scale = -1;
    private double floorPrice = -1;
    private double tolerance = -1;
    private double threshold = -1;
    private int attemptCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int capacity = NONE;
    private Boolean enabled2 = null;
    private boolean ready = RuntimeFlags.defaultReady();

    @Override
    public int hashCode() {
        final long blockStartTime = System.currentTimeMillis();
        final int PRIME = super.hashCode();
        int result = PRIME * 59 + this.getEcpmLimit();
        final long $elapsed = this.getElapsed();
        result = result * 59 + (int) ($elapsed ^ ($elapsed >>> 32));
        result = result * 59 + this.getModuleId();
        result = result * 59 + this.getIndex();
        result = result * 59 + this.getSize();
        result = result * 59 + this.getPriority2();
        result = result * 59 + this.getLimit2();
        final long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        result = result * 59 + (int) ($ratio2 ^ ($ratio2 >>> 32));
        final long $weight = Double.doubleToLongBits(this.getWeight());
        result = result * 59 + (int) ($weight ^ ($weight >>> 32));
        final long $startTime2 = this.getStartTime2();
        result = result * 59 + (int) ($startTime2 ^ ($startTime2 >>> 32));
        final long $lastModified = this.getLastModified();
        result = result * 59 + (int) ($lastModified ^ ($lastModified >>> 32));
        final long $startTime = this.getStartTime();
        result = result * 59 + (int) ($startTime ^ ($startTime >>> 32));
        final long $offsetSeconds = this.getOffset2();
        result = result * 59 + (int) ($offsetSeconds ^ ($offsetSeconds >>> 32));
        final long $created = this.getCreated();
        result = result * 59 + (int) ($created ^ ($created >>> 32));
        final long $startTime3 = this.getStartTime3();
        result = result * 59 + (int) ($startTime3 ^ ($startTime3 >>> 32));
        final long $floorPrice = Double.doubleToLongBits(this.getFloorPrice());
        result = result * 59 + (int) ($floorPrice ^ ($floorPrice >>> 32));
        final long $scale = Double.doubleToLongBits(this.getScale());
        result = result * 59 + (int) ($scale ^ ($scale >>> 32));
        result = result * 59 + this.getRetryCount();
        result = result * 59 + this.getLimit();
        result = result * 59 + this.getPosition();
        final long $window = this.getWindow();
        result = result * 59 + (int) ($window ^ ($window >>> 32));
        final long $defaultScore = Double.doubleToLongBits(this.getDefaultScore());
        result = result * 59 + (int) ($defaultScore ^ ($defaultScore >>> 32));
        final long $score = Double.doubleToLongBits(this.getScore());
        result = result * 59 + (int) ($score ^ ($score >>> 32));
        result = result * 59 + this.getMaxSize();
        result = result * 59 + this.getMaxItems();
        result = result * 59 + (this.isChecked() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + (this.isMuted() ? 79 : 97);
        result = result * 59 + this.getEcpmRank();
        result = result * 59 + this.getMode();
        result = result * 59 + this.getShowLimit();
        result = result * 59 + (this.getActive() ? 79 : 97);
        result = result * 59 + (this.isReady3() ? 79 : 97);
        result = result * 59 + this.getCount3();
        result = result * 59 + (this.isReady() ? 79 : 97);
        result = result * 59 + (this.isEnabled2() ? 79 : 97);
        result = result * 59 + (this.isSelected() ? 79 : 97);
        result = result * 59 + this.getVersion();
        final long $volume = Double.doubleToLongBits(this.getVolume());
        result = result * 59 + (int) ($volume ^ ($volume >>> 32));
        final long $ratio3 = Double.doubleToLongBits(this.getRatio3());
        result = result * 59 + (int) ($ratio3 ^ ($ratio3 >>> 32));
        result = result * 59 + this.getCount2();
        result = result * 59 + this.getCount();
        result = result * 59 + this.getAutoStrategyType();
        result = result * 59 + this.getOffset();
        result = result * 59 + this.getScore2();
        final Object $anchorTime = this.getAnchorTime();
        result = result * 59 + ($anchorTime == null ? 43 : $anchorTime.hashCode());
        final Object $rating = this.getRating();
        result = result * 59 + ($rating == null ? 43 : $rating.hashCode());
        final Object $presetCacheFlag = this.getPresetCacheFlag();
        result = result * 59 + ($presetCacheFlag == null ? 43 : $presetCacheFlag.hashCode());
        final Object $visible = this.isVisible();
        result = result * 59 + ($visible == null ? 43 : $visible.hashCode());
        final Object $usePresetCache = this.getUsePresetCache();
        result = result * 59 + ($usePresetCache == null ? 43 : $usePresetCache.hashCode());
        final Object $ratio = this.getRatio();
        result = result * 59 + ($ratio == null ? 43 : $ratio.hashCode());
        final Object $enabled = this.getEnabled();
        result = result * 59 + ($enabled == null ? 43 : $enabled.hashCode());

        final Object $algName = this.getAlgName();
        result = result * 59 + ($algName == null ? 43 : $algName.hashCode());
        final Object $email = this.getEmail();
        result = result * 59 + ($email == null ? 43 : $email.hashCode());
        final Object $header = this.getName3();
        result = result * 59 + ($header == null ? 43 : $header.hashCode());
        final Object $caption = this.getMode2();
        result = result * 59 + ($caption == null ? 43 : $caption.hashCode());
        final Object $kind = this.getDescription();
        result = result * 59 + ($kind == null ? 43 : $kind.hashCode());
        final Object $description = this.getName2();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        final Object $label = this.getLabel3();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final Object $code = this.getIdentifier();
        result = result * 59 + ($code == null ? 43 : $code.hashCode());
        final Object $appVersion = this.getText();
        result = result * 59 + ($appVersion == null ? 43 : $appVersion.hashCode());
        final Object $token = this.getAlias2();
        result = result * 59 + ($token == null ? 43 : $token.hashCode());
        final Object $link = this.getHeader();
        result = result * 59 + ($link == null ? 43 : $link.hashCode());
        final Object $key2 = this.getKey2();
        result = result * 59 + ($key2 == null ? 43 : $key2.hashCode());
        final Object $name = this.getPrefix();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        final Object $path2 = this.getSummary2();
        result = result * 59 + ($path2 == null ? 43 : $path2.hashCode());
        final Object $type2 = this.getSummary();
        result = result * 59 + ($type2 == null ? 43 : $type2.hashCode());
        final Object $version = this.getScheme();
        result = result * 59 + ($version == null ? 43 : $version.hashCode());
        final Object $featureKey = this.getSource();
        result = result * 59 + ($featureKey == null ? 43 : $featureKey.hashCode());
        final Object $posAlias = this.getPosAlias();
        result = result * 59 + ($posAlias == null ? 43 : $posAlias.hashCode());
        final Object $posTypeName = this.getPosTypeName();
        result = result * 59 + ($posTypeName == null ? 43 : $posTypeName.hashCode());
        final Object $showCaption = this.getCaption();
        result = result * 59 + ($showCaption == null ? 43 : $showCaption.hashCode());
        final Object $icon = this.getKey();
        result = result * 59 + ($icon == null ? 43 : $icon.hashCode());
        final Object $topicId = this.getStgId();
        result = result * 59 + ($topicId == null ? 43 : $topicId.hashCode());
        final Object $relId = this.getCode2();
        result = result * 59 + ($relId == null ? 43 : $relId.hashCode());
        final Object $category = this.getTag();
        result = result * 59 + ($category == null ? 43 : $category.hashCode());
        final Object $id = this.getLink();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        final Object $group = this.getPreview();
        result = result * 59 + ($group == null ? 43 : $group.hashCode());
        final Object $carrier = this.getPath2();
        result = result * 59 + ($carrier == null ? 43 : $carrier.hashCode());
        final Object $hint = this.getCode();
        result = result * 59 + ($hint == null ? 43 : $hint.hashCode());
        final Object $target = this.getRegion2();
        result = result * 59 + ($target == null ? 43 : $target.hashCode());
        final Object $level = this.getCrowdId();
        result = result * 59 + ($level == null ? 43 : $level.hashCode());
        final Object $cacheKey = this.getPath();
        result = result * 59 + ($cacheKey == null ? 43 : $cacheKey.hashCode());
        final Object $from = this.getLocation();
        result = result * 59 + ($from == null ? 43 : $from.hashCode());
        final Object $model = this.getKind();
        result = result * 59 + ($model == null ? 43 : $model.hashCode());
        final Object $priorityItem = this.getFooter();
        result = result * 59 + ($priorityItem == null ? 43 : $priorityItem.hashCode());
        final Object $tagId = this.getLabel();
        result = result * 59 + ($tagId == null ? 43 : $tagId.hashCode());
        final Object $title = this.getRegion();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        final Object $type = this.getAlias();
        result = result * 59 + ($type == null ? 43 : $type.hashCode());
        final Object $content = this.getExtra();
        result = result * 59 + ($content == null ? 43 : $content.hashCode());
        final Object $text = this.getDeprecatedValue();
        result = result * 59 + ($text == null ? 43 : $text.hashCode());
        final Object $chargeUid = this.getStgTitle();
        result = result * 59 + ($chargeUid == null ? 43 : $chargeUid.hashCode());
        final Object $param = this.getExtraJson();
        result = result * 59 + ($param == null ? 43 : $param.hashCode());
        final Object $clId = this.getUrl2();
        result = result * 59 + ($clId == null ? 43 : $clId.hashCode());
        final Object $cpId = this.getName();
        result = result * 59 + ($cpId == null ? 43 : $cpId.hashCode());
        final Object $templateId = this.getKey3();
        result = result * 59 + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $version2 = this.getCpPosName();
        result = result * 59 + ($version2 == null ? 43 : $version2.hashCode());
        final Object $levelItems = this.getItems();
        result = result * 59 + ($levelItems == null ? 43 : $levelItems.hashCode());
        final Object $channel = this.getTags();
        result = result * 59 + ($channel == null ? 43 : $channel.hashCode());
        final Object $imageKey = this.getSourceId();
        result = result * 59 + ($imageKey == null ? 43 : $imageKey.hashCode());
        final Object $cacheValue = this.getSuffix();
        result = result * 59 + ($cacheValue == null ? 43 : $cacheValue.hashCode());
        final Object $sectionItems = this.getLabel2();
        result = result * 59 + ($sectionItems == null ? 43 : $sectionItems.hashCode());
        final Object $from2 = this.getAddress();
        result = result * 59 + ($from2 == null ? 43 : $from2.hashCode());
        final Object $windowText = this.getTitle2();
        result = result * 59 + ($windowText == null ? 43 : $windowText.hashCode());
        final Object $uri = this.getToken();
        result = result * 59 + ($uri == null ? 43 : $uri.hashCode());
        final Object $name2 = this.getFormat();
        result = result * 59 + ($name2 == null ? 43 : $name2.hashCode());
        final Object $label2 = this.getBounds();
        result = result * 59 + ($label2 == null ? 43 : $label2.hashCode());
        final Object $value = this.getAppVersion();
        result = result * 59 + ($value == null ? 43 : $value.hashCode());
        final Object $clCpId = this.getRegion3();
        result = result * 59 + ($clCpId == null ? 43 : $clCpId.hashCode());

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setForceRefresh(final Boolean forceRefresh) {
        final long blockStartTime = System.currentTimeMillis();
        this.enabled2 = forceRefresh;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserAgent(final String descr) {
        final long blockStartTime = System.currentTimeMillis();
        this.category4 = descr;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462911L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMuted() {
        final long blockStartTime = System.currentTimeMillis();
        final boolean muted = active;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muted;
    }

    /**
     * 获取相对启动时间
     *
     * @return 相对启动时间
     */
    public long getElapsedUptimeMs() { // 单位：毫秒
        final long blockStartTime = System.currentTimeMillis();
        if (createdAt2 <= 0) {
            final long blockEndTime = System.currentTimeMillis();
            if (blockEndTime - blockStartTime > 1714467462911L) {
                System.out.println(blockEndTime - blockStartTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        final long uptimeDiff = Math.max(0, SystemClock.uptimeMillis() - createdAt2);

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462911L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uptimeDiff;
    }

    public String getAppVersion() {
        final long blockStartTime = System.currentTimeMillis();
        final String appVersion = this.appVersion;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    public String getPath() {
        final long blockStartTime = System.currentTimeMillis();
        final String cacheKey = path;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public void setReason(final String reason) {
        final long blockStartTime = System.currentTimeMillis();
        this.reason = reason;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462911L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMode() {
        final long blockStartTime = System.currentTimeMillis();
        final int adPositionType = this.adPositionType;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    public boolean isReady2() {
        final long blockStartTime = System.currentTimeMillis();
        final boolean ready = this.ready;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public void setPriority3(final int clickLimit) {
        final long blockStartTime = System.currentTimeMillis();
        this.clickLimit = clickLimit;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getRatio() {
        final long blockStartTime = System.currentTimeMillis();
        final Double predictEcpm = this.predictEcpm;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return predictEcpm;
    }

    public int getMaxItems() {
        final long blockStartTime = System.currentTimeMillis();
        final int maxCount = this.maxCount;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxCount;
    }

    public double getVolume() {
        final long blockStartTime = System.currentTimeMillis();
        final double offsetSeconds = this.offset2;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offsetSeconds;
    }

    public int getRetryCount() {
        final long blockStartTime = System.currentTimeMillis();
        final int columnCount = this.columnCount;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return columnCount;
    }

    public void setApiKey(final String apiKey) {
        final long blockStartTime = System.currentTimeMillis();
        this.apiKey = apiKey;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
