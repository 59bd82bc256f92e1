package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig2 {

    public static final int PRIORITY_LOW = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int KIND_ZERO = 0;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int KIND_ONE = 1;
    public static final int PRIORITY_HIGH = 3;
    public static final int STAGE_TWO = 2;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int STATUS_UNSET = -1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int STAGE_ZERO = 0;
    public static final int STAGE_ONE = 1;
    public static final int PRIORITY_HIGHEST = 4;
    public static final int MODE_FOUR = 4;
    public static final int MODE_ONE = 1;
    public static final String TEXT_ALPHA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_BETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_GAMMA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_DELTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_EPSILON = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_ZETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_ETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_THETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_IOTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KAPPA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_LAMBDA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_MU = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_NU = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_XI = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_OMICRON = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double ratio;
    private String remark;
    private String extraTag;
    private String adPosName;
    private String alias;
    private Long anchorTime;
    private int clickLimit;
    private long startTime;
    private String cpPosName;
    private String comment;
    private String hint;
    private String reason;
    private double weight;
    private boolean ready;
    private String fileName;
    private String categoryName;
    private String apiKey;
    private Boolean enabled;
    private Double predictEcpm;
    private String bidSource;
    private String code;
    private boolean checked;
    private Double rating;
    private int queueSize;
    private String email;
    private String brand;
    private String body;
    private String carrier;
    private String address;
    private boolean visible;
    private int loadTimes;
    private double amount;
    private long createdAt2;
    private String aliasText;
    private String mimeType;
    private JSONObject payload;
    private int count3;
    private String bidTag;
    private String adSource;
    private String adFormat;
    private long duration;
    private int columnCount;
    private String cacheKey;
    private String bodyText;
    private boolean configFromCache;
    private String checksumText2;
    private String query;
    private String categoryId;
    private String label;
    private int index;
    private int moduleCode;
    private String author;
    private int clickCount;
    private int exposeCount;
    private Boolean cached;
    private String note;
    private String tag;
    private int depthLevel;
    private int adPositionType;
    private String appVersion;
    private String identifier;
    private String algOrderTag;
    private String adPosAlias;
    private String checksumText;
    private String categoryLabel;
    private long endTime;
    private String groupName;
    private String stgName;
    private long validTime;
    private String sourceName;
    private List<String> tags;
    private String extraInfo;
    private int loadMode;
    private String platform;
    private String adTitle;
    private int retryCount;
    private String channel;
    private String algName;
    private int priority;
    private String sceneName;
    private String traceId;
    private boolean usePresetCache;
    private int depth;
    private boolean loaded;
    @Deprecated
    private String bounds;
    private String version;
    private int autoStrategyType;
    private List<String> keywords;
    private String sessionId;
    private int showCount;
    private boolean finished;
    private String footer2;
    private double percentage;
    private String requestId;
    private Boolean limitValue;
    private long bundleId;
    private String address2;
    private long expireTime;
    private long cacheExpireMillis = -1L;
    private double floorPrice = -1.0;
    private double scale = -1.0;
    private double defaultScore = -1.0;
    private double tolerance = -1.0;
    private int attemptCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int capacity = -1;
    private int limit = -1;
    private Boolean enabled2 = null;
    private boolean preloadable = AdSdkSwitch.isPreloadEnabled();

    public static AdPositionConfig fromPositionConfig(PositionConfigBean bean) {
        long startMillis = System.currentTimeMillis();

        AdPositionConfig config = new AdPositionConfig();
        config.setDataSource(bean.getCpAdPosId());
        config.setTitle(bean.getVAdPosId());
        config.setAdType(bean.getVadPosName());
        config.setAdId(bean.getAdPosName());
        config.setPositionType(bean.getAdPositionType());
        config.setUnitId(bean.getAdPositionTypeName());
        config.setStgId(bean.getStgId());
        config.setCategory(bean.getStgName());
        config.setMode(bean.getCrowdId());
        config.setHost2(bean.getModuleId());
        config.setAuthor(bean.getModuleName());
        config.setPriority2(bean.getEcpmLimit());
        config.setAttempts(bean.getShowLimit());
        config.setActive(bean.isConfigFromCache());
        config.setReady2(bean.isUsePresetCache());
        config.setTitle3(bean.getUseLocalStgReason());
        config.setEnabled2(bean.isAlgStrategy());
        config.setSummaryText(bean.getPredictEcpmMap());
        config.setPredictId(bean.getPredictId());
        config.setAutoStrategyType(bean.getAutoStrategyType());
        config.setOffset(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public int getEcpmLimit() {
        long startMillis = System.currentTimeMillis();
        int value = this.depth;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getStgTitle() {
        long startMillis = System.currentTimeMillis();
        String value = this.checksumText;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCrowdLevel(int value) {
        long startMillis = System.currentTimeMillis();
        this.count3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getFloorPrice() {
        long startMillis = System.currentTimeMillis();
        double value = this.floorPrice;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPosAlias() {
        long startMillis = System.currentTimeMillis();
        String value = this.email;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPresetCacheFlag(Boolean value) {
        long startMillis = System.currentTimeMillis();
        this.limitValue = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocalStgReason(String value) {
        long startMillis = System.currentTimeMillis();
        this.footer2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCpPosName() {
        long startMillis = System.currentTimeMillis();
        String value = this.cpPosName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStgTitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.checksumText = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPositionType(int value) {
        long startMillis = System.currentTimeMillis();
        this.adPositionType = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long startMillis = System.currentTimeMillis();
        int value = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getModuleId() {
        long startMillis = System.currentTimeMillis();
        int value = this.depthLevel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getShowLimit() {
        long startMillis = System.currentTimeMillis();
        int value = this.index;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setVadPosAlias(String value) {
        long startMillis = System.currentTimeMillis();
        this.bodyText = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getUsePresetCache() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.cached;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public JSONObject getExtraJson() {
        long startMillis = System.currentTimeMillis();
        JSONObject value = this.payload;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Uptime milliseconds since createdAt2, or 0 when it was never set.
    public long getElapsedMillis() {
        long startMillis = System.currentTimeMillis();
        if (this.createdAt2 <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            long result = Math.max(0L, SystemClock.uptimeMillis() - this.createdAt2);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void setCacheExpireMillis(long value) {
        long startMillis = System.currentTimeMillis();
        this.cacheExpireMillis = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getEcpmRank() {
        long startMillis = System.currentTimeMillis();
        int value = this.capacity;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPredictId(String value) {
        long startMillis = System.currentTimeMillis();
        this.brand = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAutoStrategyTag(String value) {
        long startMillis = System.currentTimeMillis();
        this.address2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Uptime milliseconds since createdAt2, or 0 when it was never set.
    public long getLoadElapsedMillis() {
        long startMillis = System.currentTimeMillis();
        if (this.createdAt2 <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            long result = Math.max(0L, SystemClock.uptimeMillis() - this.createdAt2);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void setAlgName(String value) {
        long startMillis = System.currentTimeMillis();
        this.algName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getPresetCacheFlag() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.limitValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCpAdPosId(String value) {
        long startMillis = System.currentTimeMillis();
        this.code = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPosTypeName() {
        long startMillis = System.currentTimeMillis();
        String value = this.checksumText2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAdPosName(String value) {
        long startMillis = System.currentTimeMillis();
        this.adPosName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictEcpm(Double value) {
        long startMillis = System.currentTimeMillis();
        this.predictEcpm = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStgId() {
        long startMillis = System.currentTimeMillis();
        String value = this.note;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCrowdId() {
        long startMillis = System.currentTimeMillis();
        String value = this.author;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
