/*
 * Holds the settings of one ad position as a mutable bean on top of AdConfig2. fromPositionConfig
 * copies a PositionConfigBean into a fresh instance through its setters, other code reads the
 * values back through getters, and equals, hashCode and toString compare, hash and print an
 * instance through those same getters. Accessor names often differ from the field they touch, and
 * several accessors share one field, so a value stored by one setter comes back under other getter
 * names; check the body before relying on a name. The longer accessors wrap their single read or
 * write in two System.currentTimeMillis() calls and print the span, with a decoded suffix, when it
 * exceeds a fixed literal. A handful of getters derive clamped time differences from stored
 * timestamps, and no method synchronizes, so threads sharing an instance must coordinate writes
 * themselves.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * Instances start with sentinel defaults: several numeric fields begin at -1 or -1.0 to mean not
 * set, maxCount begins at Integer.MAX_VALUE, and a few flags are read from global switches
 * (AdSdkSwitch, AdConfigManager, RuntimeFlags, DebugConfig) by field initializers. Those switches
 * are read once, when the object is constructed, so a later change to a switch does not reach
 * instances that already exist, except where a getter such as isReady asks the switch again.
 */
public class AdPositionConfig extends AdConfig2 {

    /**
     * Int codes in four families (KIND, LEVEL, MODE, STAGE) counting up from 0 or 1, plus PRIORITY
     * levels 1 to 4 and STATUS_UNSET as -1. The same numbers repeat across families, for example
     * KIND_TWO, LEVEL_TWO, MODE_TWO and PRIORITY_MEDIUM are all 2, so a stored int can only be
     * read against constants of the family it was written with.
     */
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
    /**
     * These strings are produced by StringDecoder.decode while the class initializes, so each
     * decode runs once per class load, and an exception thrown by a decode here would surface as a
     * class initialization error on first use of AdPositionConfig.
     */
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

    /**
     * Instance state. Many fields are reached through accessors with other names, for example
     * weight through getRatio2, amount through getWeight and createdAt2 through getStartTime3, so
     * search the accessor bodies before renaming or removing a field.
     */
    private double ratio;
    private String remark;
    private String extraTag;
    private String adPosName;
    private String alias;
    /**
     * Boxed so that null can mean never set; getRemainingMillis tests for null before unboxing,
     * and setDeadline is the setter that fills it.
     */
    private Long anchorTime;
    private int clickLimit;
    private long startTime;
    private String cpPosName;
    private String comment;
    private String hint;
    private String reason;
    private double weight;
    private String fileName;
    private String categoryName;
    private String apiKey;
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
    /**
     * Read by getElapsedMillis, getLoadElapsedMillis, getElapsedUptimeMs and getElapsedUptime,
     * which subtract it from SystemClock.uptimeMillis(), so a value stored here must be on the
     * uptime clock, not wall-clock time. Those getters treat zero or a negative value as not set.
     */
    private long createdAt2;
    private String aliasText;
    private String mimeType;
    private JSONObject payload;
    private int count3;
    private String bidTag;
    private String adSource;
    private String adFormat;
    /**
     * Written by setSize and read by getDuration, getRemainingTime and getRemaining;
     * getRemainingTime treats zero or below as not set.
     */
    private long duration;
    private int columnCount;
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
    /**
     * Boxed flag returned by getUsePresetCache; equals compares it null-safely, so two instances
     * both holding null count as equal on this field.
     */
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
    private String adTitle;
    private int retryCount;
    private String channel;
    private String algName;
    private String sceneName;
    private String traceId;
    private boolean usePresetCache;
    private int depth;
    private boolean loaded;
    /**
     * Holds the text built by setBounds from two ints and is returned by getBounds, which hashCode
     * also includes.
     */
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
    /**
     * Boxed flag behind setPresetCacheFlag and getPresetCacheFlag; it is separate from the String
     * field named presetCacheFlag declared further down.
     */
    private Boolean limitValue;
    private long bundleId;
    private String address2;
    private long expireTime;
    /**
     * -1 marks not set; getElapsed and getCacheExpireMillis return it unchanged until
     * setCacheExpireMillis stores a real value.
     */
    private long cacheExpireMillis = -1L;
    /**
     * The four doubles start at -1.0 as the unset marker. Their writers are setThreshold for
     * floorPrice, setScale2 for scale, setScore2 for defaultScore and setScore for tolerance.
     */
    private double floorPrice = -1.0;
    private double scale = -1.0;
    private double defaultScore = -1.0;
    private double tolerance = -1.0;
    /**
     * attemptCount starts at 0 (setAttempts, getMaxSize), maxCount at Integer.MAX_VALUE so that no
     * cap applies until setPriority2 writes it (read by getMaxItems), and capacity and limit at -1
     * (setCapacity with getEcpmRank, setLimit with getLimit and getLimit2).
     */
    private int attemptCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int capacity = -1;
    private int limit = -1;
    /**
     * Three-state flag: null until setForceRefresh stores a value, then returned by getEnabled.
     * hashCode maps the null state to 43.
     */
    private Boolean enabled2 = null;
    /**
     * Captured from AdSdkSwitch.isPreloadEnabled() when the object is constructed.
     */
    private boolean preloadable = AdSdkSwitch.isPreloadEnabled();

    /**
     * Builds a new config from a PositionConfigBean by calling one setter per bean value, in a
     * fixed order. A null bean fails with a NullPointerException on the first getter call, before
     * any field is set. Because several setters write fields whose names differ from the bean
     * property, the comments below name the field each value lands in and the getter that reads it
     * back.
     */
    public static AdPositionConfig fromPositionConfig(PositionConfigBean bean) {
        long startMillis = System.currentTimeMillis();

        // The new instance carries every field initializer shown in this class, so values not
        // copied below keep their defaults, such as capacity = -1.
        AdPositionConfig config = new AdPositionConfig();
        // The first four calls, and setUnitId below, are inherited from the AdConfig2 side of the
        // hierarchy rather than declared in this class.
        config.setDataSource(bean.getCpAdPosId());
        config.setTitle(bean.getVAdPosId());
        config.setAdType(bean.getVadPosName());
        config.setAdId(bean.getAdPosName());
        // Stored in adPositionType, which getMode and getAdPositionType both return.
        config.setAdPositionType(bean.getAdPositionType());
        config.setUnitId(bean.getAdPositionTypeName());
        // setStgId stores into note, the same field that setNote and setPrefix write, so a later
        // call to either replaces the strategy id that getStgId returns.
        config.setStgId(bean.getStgId());
        // The strategy name lands in category, which getCategory and getRegion2 both return.
        config.setCategory(bean.getStgName());
        // setMode is overloaded: the int form writes autoStrategyType, the String form writes
        // carrier (read by getMode2). The static type of the bean value decides which one runs; if
        // it is the int form, setAutoStrategyType below overwrites the field anyway.
        config.setMode(bean.getCrowdId());
        // setHost2 takes a String and stores it in description, so the module id comes back from
        // getDescription, not from getModuleId, which reads depthLevel.
        config.setHost2(bean.getModuleId());
        // setAuthor writes moduleName, not the author field that getCrowdId reads.
        config.setAuthor(bean.getModuleName());
        // The bean's eCPM limit goes to maxCount through setPriority2 and is read back by
        // getMaxItems; getEcpmLimit reads depth and does not return this value.
        config.setPriority2(bean.getEcpmLimit());
        // The bean's show limit goes to attemptCount through setAttempts and is read by
        // getMaxSize; getShowLimit reads the index field instead.
        config.setAttempts(bean.getShowLimit());
        // Stored in active3 and read back by getActive, which hashCode includes.
        config.setActive(bean.isConfigFromCache());
        // Stored in ready2 and read back by isReady3; isReady2 reads the separate readyDefault
        // field.
        config.setReady2(bean.isUsePresetCache());
        // setTitle3 writes categoryName, which getTitle2 returns; setLocalStgReason, which writes
        // footer2, is not used here.
        config.setTitle3(bean.getUseLocalStgReason());
        // The boolean form of setEnabled2 writes active2, read by isEnabled2; getEnabled reads the
        // unrelated enabled2 field.
        config.setEnabled2(bean.isAlgStrategy());
        // The predicted-eCPM map is flattened into the text field hint and comes back through
        // getSuffix; a null map yields an empty string.
        config.setSummaryText(bean.getPredictEcpmMap());
        // Stored in brand, which both getLabel2 and getBrand return.
        config.setPredictId(bean.getPredictId());
        // Runs after setMode, so it decides autoStrategyType whichever setMode overload ran above.
        config.setAutoStrategyType(bean.getAutoStrategyType());
        // The same value also goes to offset. The value already converts to int for
        // setAutoStrategyType, and setOffset(int) is more specific than setOffset(long), so the
        // int overload runs and createdAt is not touched. After this, getAutoStrategyType and
        // getOffset agree.
        config.setOffset(bean.getAutoStrategyType());
        // The measured span covers the whole copy, not one setter.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns depth, which setLevel2 and setEcpmLimit write. equals compares it through
     * Double.compare after widening the int to double, and hashCode adds it as an int.
     */
    public int getEcpmLimit() {
        long startMillis = System.currentTimeMillis();
        int value = this.depth;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns checksumText, written by setStgTitle; hashCode includes it.
     */
    public String getStgTitle() {
        long startMillis = System.currentTimeMillis();
        String value = this.checksumText;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes count3, which getCount3 returns and hashCode mixes in.
     */
    public void setCrowdLevel(int value) {
        long startMillis = System.currentTimeMillis();
        this.count3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns floorPrice, -1.0 until setThreshold writes it. hashCode hashes its bit pattern, so
     * -1.0 and 0.0 hash differently.
     */
    public double getFloorPrice() {
        long startMillis = System.currentTimeMillis();
        double value = this.floorPrice;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the email field, which hashCode includes.
     */
    public String getPosAlias() {
        long startMillis = System.currentTimeMillis();
        String value = this.email;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores a boxed flag; null is allowed and hashCode maps it to 43.
     */
    public void setPresetCacheFlag(Boolean value) {
        long startMillis = System.currentTimeMillis();
        this.limitValue = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes footer2; getFooter reads the separate footer field.
     */
    public void setLocalStgReason(String value) {
        long startMillis = System.currentTimeMillis();
        this.footer2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cpPosName; hashCode includes it.
     */
    public String getCpPosName() {
        long startMillis = System.currentTimeMillis();
        String value = this.cpPosName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes checksumText, read back by getStgTitle.
     */
    public void setStgTitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.checksumText = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adPositionType, read by getMode and getAdPositionType.
     */
    public void setAdPositionType(int value) {
        long startMillis = System.currentTimeMillis();
        this.adPositionType = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyType, which setAutoStrategyType and the int form of setMode both write;
     * the later call wins.
     */
    public int getAutoStrategyType() {
        long startMillis = System.currentTimeMillis();
        int value = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns depthLevel, written by setLevel3.
     */
    public int getModuleId() {
        long startMillis = System.currentTimeMillis();
        int value = this.depthLevel;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns index, written by setIndex; getIndex reads queueSize instead.
     */
    public int getShowLimit() {
        long startMillis = System.currentTimeMillis();
        int value = this.index;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes bodyText, which getCode2 returns.
     */
    public void setVadPosAlias(String value) {
        long startMillis = System.currentTimeMillis();
        this.bodyText = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed cached flag, which may be null; callers that unbox it need a null check.
     */
    public Boolean getUsePresetCache() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.cached;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored JSONObject reference itself, so changes a caller makes to it change this
     * config, its hashCode and the text getPayload returns.
     */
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
        // Zero or a negative createdAt2 counts as not set; returning 0 here keeps the sentinel out
        // of the subtraction below.
        if (this.createdAt2 <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            // Example: createdAt2 = 10000 and uptime 12500 give 2500. If createdAt2 is 15000 while
            // uptime is 12000, the raw -3000 is clamped to 0.
            long result = Math.max(0L, SystemClock.uptimeMillis() - this.createdAt2);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Writes cacheExpireMillis, returned by getElapsed and getCacheExpireMillis and mixed into
     * hashCode.
     */
    public void setCacheExpireMillis(long value) {
        long startMillis = System.currentTimeMillis();
        this.cacheExpireMillis = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns capacity, which stays -1 until setCapacity runs.
     */
    public int getEcpmRank() {
        long startMillis = System.currentTimeMillis();
        int value = this.capacity;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes brand, read back by getLabel2 and getBrand.
     */
    public void setPredictId(String value) {
        long startMillis = System.currentTimeMillis();
        this.brand = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes address2, the same field setSourceId writes; getSourceId returns whichever ran last.
     */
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
        // Same computation as getElapsedMillis, getElapsedUptimeMs and getElapsedUptime; a change
        // to the unset rule or the clamp in one should be mirrored in the others.
        long startMillis = System.currentTimeMillis();
        if (this.createdAt2 <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            // Example: createdAt2 = 500 and uptime 800 give 300; a createdAt2 ahead of uptime
            // yields 0 rather than a negative span.
            long result = Math.max(0L, SystemClock.uptimeMillis() - this.createdAt2);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Writes algName, which getAlgName and getKey3 both return.
     */
    public void setAlgName(String value) {
        long startMillis = System.currentTimeMillis();
        this.algName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed limitValue flag set by setPresetCacheFlag; null means not set.
     */
    public Boolean getPresetCacheFlag() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.limitValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes code, which getPath2 returns.
     */
    public void setCpAdPosId(String value) {
        long startMillis = System.currentTimeMillis();
        this.code = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns checksumText2; hashCode includes it.
     */
    public String getPosTypeName() {
        long startMillis = System.currentTimeMillis();
        String value = this.checksumText2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes adPosName, read by getAdPosName.
     */
    public void setAdPosName(String value) {
        long startMillis = System.currentTimeMillis();
        this.adPosName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes predictEcpm, returned by both getPredictEcpm and getRatio; null is allowed.
     */
    public void setPredictEcpm(Double value) {
        long startMillis = System.currentTimeMillis();
        this.predictEcpm = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns note, which setStgId, setNote and setPrefix all write; the most recent of them
     * decides the result.
     */
    public String getStgId() {
        long startMillis = System.currentTimeMillis();
        String value = this.note;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns author, which setCrowdId and setAuthor2 both write.
     */
    public String getCrowdId() {
        long startMillis = System.currentTimeMillis();
        String value = this.author;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

/*
 * Getters and setters for ad position settings. Each accessor times its own
 * call and prints the elapsed time when it passes a fixed threshold.
 */
	//~ Static fields/initializers ---------------------------------------------

    public static final int    LEVEL_MEDIUM  = 2;

    /**
     * Decoded once at class initialization like the other string constants.
     */
    public static final String DEFAULT_LABEL =
    		StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Second group of instance fields; several, such as summary, header and link, feed into equals
     * and hashCode through their getters.
     */
    private double boundary;
    private String checksum;
    private String icon;
    private String family;
    private boolean selected;
    private String preview;
    private String type;
    private Boolean verified;
    private boolean active;
    private int batchSize;
    private String key;
    private String link;
    private int level;
    private long timestamp;
    private String header;
    private String footer;
    private long lastModified;
    private Boolean visibility;
    private String region;
    private String category;
    private String caption;
    private long createdAt;
    private String summary;
    private int count;
    private int position;
    private boolean enabled;
    private String text;
    private String description;
    /**
     * Initialized from AdConfigManager.isCacheOn() at construction; isReady asks the switch again
     * at call time before returning this value.
     */
    private boolean ready = AdConfigManager.isCacheOn();

	//
	// Public methods ***************
    //

    public void setVersion(String version) {
        // Stores the String version field; getVersion returns clickLimit as an int and does not
        // read this value.
        long time = System.currentTimeMillis();
		this.version = version;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Writes enabled, read by isEnabled. The setEnabled(Boolean) overload writes verified instead,
     * so a boxed argument such as Boolean.TRUE takes the other path while a literal true lands
     * here.
     */
    public void setEnabled(boolean enabled) {
    	long time = System.currentTimeMillis();
		this.enabled = enabled;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
     * Set the ad body.
     *
     * @param   bodyContent  The ad body.
     */
    public void setBody(String bodyContent) {
    	// Stores the text in body, which getRegion returns.
    	long time = System.currentTimeMillis();
		this.body = bodyContent;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Writes summary, returned by getSummary and compared in equals and mixed into hashCode.
     */
    public void setSummary(String summary) {
    	long time = System.currentTimeMillis();
		this.summary = summary;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Get method for lastModified.
     *
     * @return  Last modified.
     */
    public long getLastModified() {
    	// Returns lastModified; hashCode folds this long into the hash.
    	long time = System.currentTimeMillis();
		long temp = this.lastModified;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Writes the level field.
     */
    public void setLevel(int level) {
    	long time = System.currentTimeMillis();
		this.level = level;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Writes count, read back by getCount2; getCount reads the different field count2.
     */
    public void setCount(int count) {
    	long time = System.currentTimeMillis();
		this.count = count;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Returns checked, which setEnabled3 writes; hashCode adds 79 for true and 97 for false.
     */
    public boolean isChecked() {
    	long time = System.currentTimeMillis();
		boolean temp = this.checked;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Writes index, which getShowLimit returns; getIndex reads queueSize.
     */
    public void setIndex(int index) {
    	long time = System.currentTimeMillis();
		this.index = index;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * True if the ad is selected.
     *
     * @return  True if an ad is selected.
     */
    public boolean isSelected() {
    	// Returns selected as set by setSelected; hashCode includes it.
    	long time = System.currentTimeMillis();
		boolean temp = this.selected;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Get method for description.
     *
     * @return  Description of the ad.
     */
    public String getDescription() {
    	// Returns description, which setHost2 writes; fromPositionConfig stores the bean's module
    	// id there.
    	long time = System.currentTimeMillis();
		String temp = this.description;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }


    /**
     * Get method for the tolerance.
     *
     * @return  the tolerance
     */
    public double getScore() {
    	// Returns tolerance, the field setScore writes. equals reads this field through both
    	// getScore and getTolerance.
    	long time = System.currentTimeMillis();
		double tim = this.tolerance;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tim;
    }

    /**
     * Set the ready state.
     *
     * @param  ready the ready state
     */
    public void setReady(boolean ready) {
    	// Writes ready, which isReady returns only while AdConfigManager reports the cache on;
    	// hashCode reads the field directly.
    	long time = System.currentTimeMillis();
		this.ready = ready;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setNote(String note) {
    	// Writes note, the field setStgId and setPrefix also write and getStgId reads.
    	long time = System.currentTimeMillis();
		this.note = note;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
     * Set the creation time.
     *
     * @param   createdAt  epoch timestamp
     */
    public void setCreatedAt(long createdAt) {
    	// Writes createdAt, which setOffset(long) also writes; getCreatedAt, getOffset2 and
    	// getTimeLeft read it.
    	long time = System.currentTimeMillis();
		this.createdAt = createdAt;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Set the timestamp.
     *
     * @param   timestamp  epoch timestamp
     */
    public void setTimestamp(long timestamp) {
    	// Writes the timestamp field.
    	long time = System.currentTimeMillis();
		this.timestamp = timestamp;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setChecksum(String checksum) {
    	// Writes checksum, which getSource and getChecksum both return.
    	long time = System.currentTimeMillis();
		this.checksum = checksum;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Returns caption as set by setCaption; hashCode includes it.
     */
    public String getCaption() {
    	long time = System.currentTimeMillis();
		String temp = this.caption;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

	 /**
     * Get method for category.
     *
     * @return  category
     */
    public String getCategory() {
    	// Returns category, which setCategory writes; getRegion2 returns the same field.
    	long time = System.currentTimeMillis();
		String temp = this.category;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Writes key, returned by getKey and hashed.
     */
    public void setKey(String key) {
    	long time = System.currentTimeMillis();
		this.key = key;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Returns text; hashCode includes it.
     */
    public String getText() {
    	long time = System.currentTimeMillis();
		String temp = this.text;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Writes the boxed visibility field; isVisible reads the separate primitive visible.
     */
    public void setVisibility(Boolean visibility) {
    	long time = System.currentTimeMillis();
		this.visibility = visibility;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Set the selected value.
     *
     * @param   selected  the selected value.
     */
    public void setSelected(boolean selected) {
    	// Writes selected, read by isSelected.
    	long time = System.currentTimeMillis();
		this.selected = selected;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns header; equals and hashCode both read it.
	 */
	public String getHeader() {
    	long time = System.currentTimeMillis();
		String temp = this.header;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
	}

    /**
     * Returns footer, the field setFooter writes.
     */
    public String getFooter() {
    	long timeCost = System.currentTimeMillis();
    	String temp = footer;
    	long timeCostTemp = System.currentTimeMillis() - timeCost;
    	if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
				+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return temp;
    }

    /**
     * Returns the tags list reference, which setTags2 writes; setTags writes tags2 instead.
     * getItems returns the same list.
     */
    public List<String> getTags() {
    	long time = System.currentTimeMillis();
		List<String> temp = this.tags;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Set the caption.
     *
     * @param   caption  caption for this ad
     */
    public void setCaption(String caption) {
    	// Writes caption, read by getCaption.
    	long time = System.currentTimeMillis();
		this.caption = caption;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Writes region; getRegion returns body, not this field.
     */
    public void setRegion(String region) {
    	long time = System.currentTimeMillis();
		this.region = region;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Returns link; equals and hashCode both read it.
     */
    public String getLink() {
    	long time = System.currentTimeMillis();
		String temp = this.link;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Writes the icon field.
     */
    public void setIcon(String icon) {
    	long time = System.currentTimeMillis();
    	this.icon = icon;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Get method for enabled.
     *
     * @return  the enabled flag
     */
    public boolean isEnabled()
    {
    	// Returns enabled, written by setEnabled(boolean).
    	long time = System.currentTimeMillis();
		boolean temp = this.enabled;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Get method for startTime.
     *
     * @return  Start Time.
     */
    public long getStartTime() {
    	// Returns startTime, written by setStartTime; getStartTime2 returns the same value, and
    	// getRemaining and getRemainingDuration treat zero or below as not set.
    	long time = System.currentTimeMillis();
		long temp = this.startTime;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Returns verified, which setEnabled(Boolean) writes; null means not set.
     */
    public Boolean getVerified() {
    	long time = System.currentTimeMillis();
		Boolean temp = this.verified;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Returns label, which setTitle2 writes.
     */
    public String getLabel() {
    	long time = System.currentTimeMillis();
		String temp = this.label;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Returns predictEcpm, the same field getRatio returns; may be null.
     */
    public Double getPredictEcpm() {
    	long time = System.currentTimeMillis();
		Double temp = this.predictEcpm;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Writes position; getPosition returns batchSize, not this field.
     */
    public void setPosition(int position) {
    	long time = System.currentTimeMillis();
    	this.position = position;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Get the ready state.
     *
     * @return  the ready flag while the cache is on, false otherwise
     */
    public boolean isReady() {
    	long time = System.currentTimeMillis();
		// The switch is consulted on every call, so the answer can change without any setter.
		// Example: ready true with the cache off returns false; turning the cache on makes the
		// same instance return true.
		if (AdConfigManager.isCacheOn()) {
			boolean temp = this.ready;
        	long timeCostTemp = System.currentTimeMillis() - time;
			if (timeCostTemp > 1714467462912L)
				System.out.println(timeCostTemp
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return temp;
        }

    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Writes batchSize, which getPosition returns.
     */
    public void setBatchSize(int batchSize) {
    	long time = System.currentTimeMillis();
		this.batchSize = batchSize;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Returns family.
     */
    public String getFamily() {
    	long time = System.currentTimeMillis();
		String temp = this.family;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Get method for defaultScore.
     *
     * @return  the default score
     */
    public double getDefaultScore()
    {
    	// Returns defaultScore, -1.0 until setScore2 writes it.
    	long time = System.currentTimeMillis();
		double temp = this.defaultScore;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * Writes the boundary field.
     */
    public void setBoundary(double boundary) {
    	long time = System.currentTimeMillis();
		this.boundary = boundary;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462911L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Writes footer, read back by getFooter.
     */
    public void setFooter(String footer) {
    	long timeCost = System.currentTimeMillis();
    	this.footer = footer;
    	long timeCostTemp = System.currentTimeMillis() - timeCost;
    	if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
				+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Set the tolerance.
     *
     * @param   tolerance  the tolerance
     */
    public void setScore(double tolerance) {
    	// Writes tolerance, read by getScore and getTolerance.
    	long time = System.currentTimeMillis();
		this.tolerance = tolerance;
    	long timeCostTemp = System.currentTimeMillis() - time;
		if (timeCostTemp > 1714467462912L)
			System.out.println(timeCostTemp
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    /**
     * Format version number exposed as a constant.
     */
    public static final int FORMAT_VERSION = 3;

    /**
     * Fields of a later group; author2 backs getName, adId2 backs getToken, category2 backs
     * getEmail and tags2 backs setTags.
     */
    private String code2;
    private String author2;
    private String adId2;
    private String category2;

    private List<String> tags2;




    /**
     * Returns author2; hashCode includes it.
     */
    public String getName() {
        long startMillis = System.currentTimeMillis();
        var result = this.author2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes alias, which getKey2 returns; getAlias reads alias2.
     */
    public void setKey2(String key) {
        long startMillis = System.currentTimeMillis();
        this.alias = key;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes tags2; getTags and getItems read tags, which setTags2 writes.
     */
    public void setTags(List<String> tags) {
        long startMillis = System.currentTimeMillis();
        this.tags2 = tags;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adId2; hashCode includes it.
     */
    public String getToken() {
        long startMillis = System.currentTimeMillis();
        var result = this.adId2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes maxCount, read by getMaxItems; getPriority2 reads attempts, which setPriority4
     * writes.
     */
    public void setPriority2(int priority) {
        long startMillis = System.currentTimeMillis();
        this.maxCount = priority;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category2, returned by getEmail.
     */
    public void setCaption2(String caption) {
        long startMillis = System.currentTimeMillis();
        this.category2 = caption;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes defaultScore, read by getDefaultScore.
     */
    public void setScore2(double score) {
        long startMillis = System.currentTimeMillis();
        this.defaultScore = score;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias as written by setKey2.
     */
    public String getKey2() {
        long startMillis = System.currentTimeMillis();
        var result = this.alias;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns startTime, the same field getStartTime returns; hashCode folds both in.
     */
    public long getStartTime2() {
        long startMillis = System.currentTimeMillis();
        var result = this.startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Time from duration up to createdAt2, never negative; 0 when no duration is set.
    public long getRemainingTime() {
        long startMillis = System.currentTimeMillis();
        // A duration of zero or below counts as not set.
        if (this.duration <= 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Example: duration 2000 and createdAt2 5000 give 3000; duration 6000 with the same
        // createdAt2 gives -1000, clamped to 0.
        var result = Math.max(0L, this.createdAt2 - this.duration);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns enabled2, the boxed flag setForceRefresh writes; it may be null and is unrelated to
     * setEnabled.
     */
    public Boolean getEnabled() {
        long startMillis = System.currentTimeMillis();
        var result = this.enabled2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Further int codes; LEVEL_INFO, FLAG_TWO and others share values, so a stored number only
     * means something against its own family.
     */
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_CRITICAL = 3;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int NONE = -1;
    public static final int FLAG_THREE = 3;
    public static final int DEFAULT_LEVEL = 0;
    public static final int FLAG_ONE = 1;
    public static final int MIN_SIZE = 1;
    /**
     * Decoded at class initialization.
     */
    public static final String CONST_TEXT_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_TEXT_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_TEXT_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_TEXT_D = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Third group of instance fields; stgId, crowdId, showLimit and similar names here are not the
     * fields the same-named accessors read, for example getStgId reads note.
     */
    private double baseScale;
    private String extra;
    private Double ratingValue;
    private String bidName;
    private String adPositionTypeName;
    private String brandName;
    private JSONObject extraJson;
    private int showLimit;
    private int exposeSeq;
    private Boolean cachedValue;
    private String stgId;
    private String posTypeName;
    private String crowdId;
    private long deadline;
    private String stgTitle;
    private long durationMillis;
    private int capacityValue;
    private String sourceId;
    private String suffix;
    private int positionIndex;
    private String prefix;
    private int limitCount;
    private String location;
    private int maxDepth;
    @Deprecated
    private String deprecatedValue;
    private String kind;
    private List<String> items;
    private String token;
    private String format;
    private double bidPrice;
    private Boolean presetCacheValue;
    private long versionCode;
    private long updatedAt;
    /**
     * Sentinel defaults: loadStartTime and currentIndex at -1, the eCPM doubles at -1.0,
     * selectedIndex at 0.
     */
    private long loadStartTime = -1L;
    private double ecpmFloor = -1.0;
    private double ecpmCeiling = -1.0;
    private double targetEcpm = -1.0;
    private double lastEcpm = -1.0;
    private int selectedIndex = 0;
    private int currentIndex = -1;
    /**
     * Captured from RuntimeFlags.isSet() when the object is constructed.
     */
    private boolean defaultFlag = RuntimeFlags.isSet();

    /**
     * Field-by-field equality through getters: each check returns false at the first difference
     * and true only after every check passes. Primitive ints and longs compare with !=, most
     * doubles with Double.compare, boxed values, strings, lists and JSON with a null-safe equals.
     * Each return path repeats the timing print before returning.
     */
    @Override
    public boolean equals(Object obj) {
        long startTime = System.currentTimeMillis();
        // Identity shortcut, so an instance equals itself without running any getter comparison.
        if (obj == this) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof AdPositionConfig)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionConfig adPositionConfig = (AdPositionConfig) obj;
        // Asks the other object whether it accepts this one; a subclass that narrows isSameKind to
        // its own type can then refuse, keeping equality symmetric between parent and subclass
        // instances.
        if (!adPositionConfig.isSameKind(this)) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Lets AdConfig2 compare the state it holds before the fields of this class are checked.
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
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
        if (Double.compare(getWeight(), adPositionConfig.getWeight()) != 0) {
            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 1714467462912L) {
                System.out.println(timeDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEcpmLimit returns an int, widened to double for Double.compare; for ints this gives
        // the same answer as !=.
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
        // This double uses != , so here -0.0 and 0.0 compare equal.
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
        // Null-safe check: both null counts as equal, one null as different, otherwise Long.equals
        // compares values. Example: null against 5L returns false.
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
        // getPayload returns the JSON text, so this compares the payload objects by their string
        // form.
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
        // Compares the JSONObject values with equals after the null check.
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
        // List.equals compares element by element in order, so the same strings in another order
        // make the configs unequal.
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
        // Every check passed.
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1714467462912L) {
            System.out.println(timeDiff
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * Fourth group of fields; code-like names such as retCode, itemId and iconUrl are not read by
     * the shown accessors except where a getter names them.
     */
    private String dataSig;
    private String path;
    private String bodySubtitleShort;
    private boolean checked2;
    private String bodyTextUrl;
    private String sideText;
    private String bodySubject;
    private String category3;
    private double offset2;
    private String retCode;
    private String imageName;
    private int expoSeq;
    private String alias2;
    private String bodyName;
    private String imageInner;
    private Boolean useCache;
    private String toolImage;
    private String bodyTextShort;
    private String status2;
    private String itemSource;
    private String imgUrlDownInner;
    private String iconUrl;
    private String itemId;
    private int attempts;
    private String adGroup;
    private String suffixHide;
    private String label2;
    private boolean ready2;
    private int buffer;
    private String bodyAuthor;
    private boolean active2;
    private String tips;
    private String category4;
    private long offsetMillis;
    /**
     * -1 marks not set.
     */
    private double threshold = -1;
    /**
     * Captured from RuntimeFlags.defaultReady() at construction and returned by isReady2.
     */
    private boolean readyDefault = RuntimeFlags.defaultReady();

    /**
     * Combines super.hashCode() with a long chain of getters, each step multiplying the running
     * result by 59 and adding the next value. ints are added as is, longs folded to 32 bits,
     * doubles hashed through their bit pattern, booleans mapped to 79 or 97 and nullable objects
     * to 43 when null. Changing the set or order of getters changes every hash, so stored hashes
     * do not carry over between such changes.
     */
    @Override
    public int hashCode() {
        final long blockStartTime = System.currentTimeMillis();
        // Seeding with the superclass hash carries AdConfig2's state into the result.
        final int PRIME = super.hashCode();
        int result = PRIME * 59 + this.getEcpmLimit();
        final long $elapsed = this.getElapsed();
        // Folds a long into an int by xoring its high and low halves. Example: 0x1_0000_0002 gives
        // 2 ^ 1 = 3.
        result = result * 59 + (int) ($elapsed ^ ($elapsed >>> 32));
        result = result * 59 + this.getModuleId();
        result = result * 59 + this.getIndex();
        result = result * 59 + this.getSize();
        result = result * 59 + this.getPriority2();
        result = result * 59 + this.getLimit2();
        // doubleToLongBits turns the double into its IEEE bit pattern, which is then folded the
        // same way, so -0.0 and 0.0 hash differently.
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
        // Booleans contribute 79 for true and 97 for false.
        result = result * 59 + (this.isChecked() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + (this.isMuted() ? 79 : 97);
        result = result * 59 + this.getEcpmRank();
        result = result * 59 + this.getMode();
        result = result * 59 + this.getShowLimit();
        result = result * 59 + (this.getActive() ? 79 : 97);
        result = result * 59 + (this.isReady3() ? 79 : 97);
        result = result * 59 + this.getCount3();
        // Reads the ready field directly rather than isReady, so the hash does not move when
        // AdConfigManager's cache switch changes.
        result = result * 59 + (this.ready ? 79 : 97);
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
        // Null contributes the constant 43 instead of a hashCode call.
        result = result * 59 + ($anchorTime == null ? 43 : $anchorTime.hashCode());
        final Object $rating = this.getRating();
        result = result * 59 + ($rating == null ? 43 : $rating.hashCode());
        final Object $presetCacheFlag = this.getPresetCacheFlag();
        result = result * 59 + ($presetCacheFlag == null ? 43 : $presetCacheFlag.hashCode());
        // isVisible returns a primitive that is boxed here, so this value is never null and the 43
        // branch does not apply.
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

        // Times the whole hash computation, not a single getter.
        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes enabled2, returned by getEnabled; null is allowed.
     */
    public void setForceRefresh(final Boolean forceRefresh) {
        final long blockStartTime = System.currentTimeMillis();
        this.enabled2 = forceRefresh;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category4.
     */
    public void setUserAgent(final String descr) {
        final long blockStartTime = System.currentTimeMillis();
        this.category4 = descr;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462911L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active, which setVisible writes; isVisible reads the separate visible field.
     */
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
        // Same unset rule and clamp as getElapsedMillis: zero or a negative createdAt2 yields 0.
        final long blockStartTime = System.currentTimeMillis();
        if (createdAt2 <= 0) {
            final long blockEndTime = System.currentTimeMillis();
            if (blockEndTime - blockStartTime > 1714467462911L) {
                System.out.println(blockEndTime - blockStartTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The int literal 0 is widened to long for Math.max. Example: createdAt2 = 200 and uptime
        // 950 give 750.
        final long uptimeDiff = Math.max(0, SystemClock.uptimeMillis() - createdAt2);

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462911L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uptimeDiff;
    }

    /**
     * Returns appVersion, which setRange fills with two ints joined by decoded text.
     */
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

    /**
     * Returns path; setPath writes brandName, not this field.
     */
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

    /**
     * Writes reason, which getScheme returns.
     */
    public void setReason(final String reason) {
        final long blockStartTime = System.currentTimeMillis();
        this.reason = reason;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462911L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPositionType, the field setAdPositionType writes; the int form of setMode writes
     * autoStrategyType instead.
     */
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

    /**
     * Returns readyDefault from construction time; setReady2 writes ready2, which isReady3 reads.
     */
    public boolean isReady2() {
        final long blockStartTime = System.currentTimeMillis();
        final boolean ready = this.readyDefault;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Writes clickLimit, returned by getVersion and getClickLimit.
     */
    public void setPriority3(final int clickLimit) {
        final long blockStartTime = System.currentTimeMillis();
        this.clickLimit = clickLimit;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed predictEcpm, the same field getPredictEcpm returns, so it can be null;
     * hashCode handles the null case.
     */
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

    /**
     * Returns maxCount, Integer.MAX_VALUE until setPriority2 stores a limit.
     */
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

    /**
     * Returns offset2, which setWeight writes.
     */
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

    /**
     * Returns columnCount, written by setIndex2; setRetryCount writes exposeCount instead.
     */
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

    /**
     * Writes apiKey, which getKind returns.
     */
    public void setApiKey(final String apiKey) {
        final long blockStartTime = System.currentTimeMillis();
        this.apiKey = apiKey;

        final long blockEndTime = System.currentTimeMillis();
        if (blockEndTime - blockStartTime > 1714467462912L) {
            System.out.println(blockEndTime - blockStartTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * name backs getName2, active3 backs setActive and getActive, count2 backs getCount.
     */
    private String name;
    private boolean active3;
    private int count2;

    /**
     * Returns code, which setCpAdPosId writes.
     */
    public String getPath2() {
        long startTime = System.currentTimeMillis();
        String result = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        // All three guards must hold; testing anchorTime for null first keeps the unboxing in the
        // comparisons from throwing.
        if (anchorTime != null && anchorTime > 0 && createdAt2 > 0) {
            // Example: anchorTime 1000 and createdAt2 4000 give 3000; anchorTime 5000 with the
            // same createdAt2 gives 0 after the clamp.
            long duration = Math.max(0, createdAt2 - anchorTime);
            // Writes the two inputs and the result to the debug log, with decoded labels between
            // them.
            LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + anchorTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAt2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return duration;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns summary, written by setSummary.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String result = summary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Falls back to getWeight() when the ratio is zero.
    public double getRatioOrDefault() {
        long startTime = System.currentTimeMillis();
        // getRatio2 reads weight and getWeight reads amount. Example: weight 0.0 and amount 1.5
        // return 1.5; weight 0.8 returns 0.8. -0.0 also equals 0 here, while NaN does not and is
        // returned as is.
        double result = getRatio2();
        if (result == 0) {
            result = getWeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same computation as getElapsedMillis; zero or below in createdAt2 yields 0, and a createdAt2
     * ahead of uptime is clamped to 0.
     */
    public long getElapsedUptime() {
        long startTime = System.currentTimeMillis();
        if (createdAt2 <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long duration = Math.max(0, SystemClock.uptimeMillis() - createdAt2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Returns clickLimit, written by setPriority3; setVersion does not affect it.
     */
    public int getVersion() {
        long startTime = System.currentTimeMillis();
        int result = clickLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes author, which getCrowdId returns and setCrowdId also writes.
     */
    public void setAuthor2(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int overload writes autoStrategyType; a String argument selects the other setMode, which
     * writes carrier.
     */
    public void setMode(int autoStrategyType) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeLeft() {
        long startTime = System.currentTimeMillis();
        // Zero or below in createdAt counts as not set.
        if (createdAt <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // bundleId comes from setTtl and createdAt from setCreatedAt or setOffset(long). Example:
        // createdAt 100 and bundleId 600 give 500; bundleId 50 gives 0.
        long duration = Math.max(0, bundleId - createdAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Joins the two ints with decoded text and stores the result in bounds, read by getBounds.
     */
    public void setBounds(int minRatio, int maxRatio) {
        long startTime = System.currentTimeMillis();
        this.bounds = minRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's JSONObject reference; later changes to that object show up in
     * getExtraJson and getPayload.
     */
    public void setPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The local startTime shadows the field, so the field is reached as this.startTime; renaming
     * the local would change which value the test reads.
     */
    public long getRemainingDuration() {
        long startTime = System.currentTimeMillis();
        if (this.startTime <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // endTime comes from setStart. Example: this.startTime 1000 and endTime 4000 give 3000;
        // endTime 500 gives 0.
        long duration = Math.max(0, endTime - this.startTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Writes tag; getTag returns mimeType, which setPath2 writes.
     */
    public void setTag(String billingProvider) {
        long startTime = System.currentTimeMillis();
        this.tag = billingProvider;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns comment, which setComment writes.
     */
    public String getFormat() {
        long startTime = System.currentTimeMillis();
        String result = comment;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns name.
     */
    public String getName2() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns cacheExpireMillis, -1 until setCacheExpireMillis runs.
     */
    public long getElapsed() {
        long startTime = System.currentTimeMillis();
        long result = cacheExpireMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns weight; getRatioOrDefault relies on this to decide whether to fall back.
     */
    public double getRatio2() {
        long startTime = System.currentTimeMillis();
        double result = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes active2, read by isEnabled2; getEnabled reads enabled2.
     */
    public void setEnabled2(boolean active2) {
        long startTime = System.currentTimeMillis();
        this.active2 = active2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ready2, which setReady2 writes and fromPositionConfig fills from the bean's
     * use-preset-cache flag.
     */
    public boolean isReady3() {
        long startTime = System.currentTimeMillis();
        boolean result = ready2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes bidTag, which getPrefix returns; getSource reads checksum instead.
     */
    public void setSource(String source) {
        long startTime = System.currentTimeMillis();
        this.bidTag = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same tags list reference as getTags.
     */
    public List<String> getItems() {
        long startTime = System.currentTimeMillis();
        List<String> result = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns body, which setBody writes; setRegion writes a different field.
     */
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = body;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the text setBounds built.
     */
    public String getBounds() {
        long startTime = System.currentTimeMillis();
        String result = bounds;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns deadline, written by setExpiry.
     */
    public long getWindow() {
        long startTime = System.currentTimeMillis();
        long result = deadline;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns count2; setCount writes count, which getCount2 reads.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds text from the two ints joined by decoded text and stores it in appVersion. Example: 1
     * and 3 give "1", the separator, then "3".
     */
    public void setRange(int minRatio, int maxRatio) {
        long startTime = System.currentTimeMillis();
        this.appVersion = minRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes depth, which getEcpmLimit returns.
     */
    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.depth = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attemptCount, returned by getMaxSize.
     */
    public void setAttempts(int count) {
        long startTime = System.currentTimeMillis();
        this.attemptCount = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns extra.
     */
    public String getExtra() {
        long startTime = System.currentTimeMillis();
        String result = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes duration, read by getDuration, getRemainingTime and getRemaining.
     */
    public void setSize(long size) {
        long startTime = System.currentTimeMillis();
        this.duration = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes floorPrice, read by getFloorPrice.
     */
    public void setThreshold(double threshold) {
        long startTime = System.currentTimeMillis();
        this.floorPrice = threshold;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed anchorTime, null until setDeadline runs.
     */
    public Long getAnchorTime() {
        long startTime = System.currentTimeMillis();
        Long result = anchorTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * equals calls this on the other object with this one as argument; a subclass can override it
     * to accept only its own type.
     */
    public boolean isSameKind(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes exposeCount, which getSize and getExposeCount return; getRetryCount reads
     * columnCount.
     */
    public void setRetryCount(int size) {
        long startTime = System.currentTimeMillis();
        this.exposeCount = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns scale, -1.0 until setScale2 writes it.
     */
    public double getScale() {
        long startTime = System.currentTimeMillis();
        double result = scale;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns active2, written by setEnabled2.
     */
    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

// Every accessor measures its own run time and prints it once it passes a fixed threshold.































    private String alias3;














    /**
     * -1 marks not set until setOffset(int) runs; fromPositionConfig fills it with the auto
     * strategy type.
     */
    private int offset = -1;


    private String authorName;

    private String owner;




    /**
     * Returns count, the field setCount writes. This group builds its print suffix with
     * StringCipher.decrypt instead of StringDecoder.decode.
     */
    public int getCount2() {
        long start = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns apiKey, which setApiKey writes.
     */
    public String getKind() {
        long start = System.currentTimeMillis();
        String value = apiKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes authorName.
     */
    public void setAuthor3(String authorName) {
        long start = System.currentTimeMillis();
        this.authorName = authorName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes columnCount, returned by getRetryCount and getColumnCount.
     */
    public void setIndex2(int columnCount) {
        long start = System.currentTimeMillis();
        this.columnCount = columnCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category2, written by setCaption2.
     */
    public String getEmail() {
        long start = System.currentTimeMillis();
        String value = category2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns reason, which setReason writes.
     */
    public String getScheme() {
        long start = System.currentTimeMillis();
        String value = reason;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes depthLevel, which getModuleId returns.
     */
    public void setLevel3(final int depthLevel) {
        long start = System.currentTimeMillis();
        this.depthLevel = depthLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns address.
     */
    public String getAddress() {
        long start = System.currentTimeMillis();
        String value = address;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns carrier, which the String form of setMode writes.
     */
    public String getMode2() {
        long start = System.currentTimeMillis();
        String value = carrier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns alias2; getAlias2 returns alias3 and getKey2 returns alias.
     */
    public String getAlias() {
        long start = System.currentTimeMillis();
        String value = alias2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns brand, the field setPredictId writes.
     */
    public String getLabel2() {
        long start = System.currentTimeMillis();
        String value = brand;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes checked, read by isChecked.
     */
    public void setEnabled3(boolean enabled) {
        long start = System.currentTimeMillis();
        this.checked = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adSource, which getCode and getAdSource both return.
     */
    public void setCode(String adSource) {
        long start = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attemptCount, written by setAttempts.
     */
    public int getMaxSize() {
        long start = System.currentTimeMillis();
        int value = attemptCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns deprecatedValue, written by setLegacyName.
     */
    @Deprecated
    public String getDeprecatedValue() {
        long start = System.currentTimeMillis();
        String value = deprecatedValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns category, the same field getCategory returns.
     */
    public String getRegion2() {
        long start = System.currentTimeMillis();
        String value = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes identifier, read by getIdentifier.
     */
    public void setIdentifier(String identifier) {
        long start = System.currentTimeMillis();
        this.identifier = identifier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attempts, which setPriority4 writes; setPriority2 writes maxCount instead.
     */
    public int getPriority2() {
        long start = System.currentTimeMillis();
        int value = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adSource, written by setCode.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String value = adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes attempts, read back by getPriority2.
     */
    public void setPriority4(int priority) {
        long start = System.currentTimeMillis();
        this.attempts = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The String overload writes carrier, read by getMode2; an int argument selects the overload
     * that writes autoStrategyType.
     */
    public void setMode(String carrier) {
        long start = System.currentTimeMillis();
        this.carrier = carrier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes comment, which getFormat returns.
     */
    public void setComment(String comment) {
        long start = System.currentTimeMillis();
        this.comment = comment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns offset, -1 until setOffset(int) runs.
     */
    public int getOffset() {
        long start = System.currentTimeMillis();
        int value = this.offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns limit, -1 until setLimit runs; getLimit2 returns the same field.
     */
    public int getLimit() {
        long start = System.currentTimeMillis();
        int value = limit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes adPosAlias, returned by getSummary2 and getAdPosAlias.
     */
    public void setSummary2(String summary) {
        long start = System.currentTimeMillis();
        this.adPosAlias = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes fileName, which getRegion3 returns.
     */
    public void setNote2(String fileName) {
        long start = System.currentTimeMillis();
        this.fileName = fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes label, read by getLabel.
     */
    public void setTitle2(String title) {
        long start = System.currentTimeMillis();
        this.label = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidTag, which setSource writes.
     */
    public String getPrefix() {
        long start = System.currentTimeMillis();
        String value = bidTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes alias3, returned by getAlias2.
     */
    public void setCategory2(String alias3) {
        long start = System.currentTimeMillis();
        this.alias3 = alias3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createdAt2, the uptime-based timestamp the elapsed getters subtract from.
     */
    public long getStartTime3() {
        long start = System.currentTimeMillis();
        long value = createdAt2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes brandName; getPath reads the separate path field.
     */
    public void setPath(String brandName) {
        long start = System.currentTimeMillis();
        this.brandName = brandName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns query, written by setUrl2.
     */
    public String getUrl2() {
        long start = System.currentTimeMillis();
        String value = query;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Flattens a map into one string, each entry as key, decoded separator, value, decoded
     * terminator, and stores it in hint for getSuffix.
     */
    public void setSummaryText(Map<String, Double> tags) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // A null map skips the loop, so hint becomes the empty string rather than keeping its old
        // value.
        if (tags != null) {

            // Entries appear in the map's own iteration order, so a map without a defined order
            // can produce a different string for the same content.
            for (Map.Entry<String, Double> entry : tags.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // StringBuilder.append(Object) writes the text "null" for a null value, so a
                // missing value still yields a full entry.
                builder.append(entry.getValue());
                builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // Replaces any earlier hint outright; nothing is appended to the previous text.
        this.hint = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes offset; a long argument selects setOffset(long), which writes createdAt instead.
     */
    public void setOffset(int offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns amount, written by setAmount; getRatioOrDefault uses it as the fallback.
     */
    public double getWeight() {
        long start = System.currentTimeMillis();
        double value = amount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns identifier, written by setIdentifier.
     */
    public String getIdentifier() {
        long start = System.currentTimeMillis();
        String value = identifier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes code2.
     */
    public void setHost(String code2) {
        long start = System.currentTimeMillis();
        this.code2 = code2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes tags, the list getTags and getItems return.
     */
    public void setTags2(List<String> tags) {
        long start = System.currentTimeMillis();
        this.tags = tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns mimeType, written by setPath2; setTag writes tag instead.
     */
    public String getTag() {
        long start = System.currentTimeMillis();
        String value = mimeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes query, read by getUrl2.
     */
    public void setUrl2(String query) {
        long start = System.currentTimeMillis();
        this.query = query;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosAlias, written by setSummary2.
     */
    public String getSummary2() {
        long start = System.currentTimeMillis();
        String value = adPosAlias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes owner.
     */
    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bundleId, which getCreated and getTimeLeft read.
     */
    public void setTtl(long bundleId) {
        long start = System.currentTimeMillis();
        this.bundleId = bundleId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidSource.
     */
    public String getDescription2() {
        long start = System.currentTimeMillis();
        String value = bidSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns address2, which setSourceId and setAutoStrategyTag both write.
     */
    public String getSourceId() {
        long start = System.currentTimeMillis();
        String value = address2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns category3.
     */
    public String getName3() {
        long start = System.currentTimeMillis();
        String value = category3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    
    /**
     * Size-style int constants; MAX_BATCH and MAX_SLOTS share the value 4.
     */
    public static final int MAX_BATCH = 4;
    public static final int MAX_SLOTS = 4;
    public static final int MIN_BATCH = 1;
    /**
     * Fields of the last accessor group; title3 backs getLabel3, fax backs setSummary3, cacheKey2
     * backs setOwner2, mode backs setMode2.
     */
    private String title3;
    private String fax;
    private String cacheKey2;
    private String mode;
    private int sortOrder;
    private int status;
    private String subtitle;
    private Boolean approved;



    /**
     * Writes categoryName, read by getTitle2; fromPositionConfig stores the bean's local strategy
     * reason here.
     */
    public void setTitle3(String value) {
        long startTime = System.currentTimeMillis();
        this.categoryName = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    /**
     * Writes amount, read by getWeight and getAmount.
     */
    public void setAmount(double value) {
        long startTime = System.currentTimeMillis();
        this.amount = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns algName, the same field getAlgName returns.
     */
    public String getKey3() {
        long startTime = System.currentTimeMillis();
        String value = this.algName;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }



    /**
     * Writes queueSize, read by getIndex and getQueueSize.
     */
    public void setIndex3(int value) {
        long startTime = System.currentTimeMillis();
        this.queueSize = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    /**
     * Writes cacheKey2.
     */
    public void setOwner2(String value) {
        long startTime = System.currentTimeMillis();
        this.cacheKey2 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    /**
     * Writes expoSeq, returned by getExpoSeq.
     */
    public void setRank(int value) {
        long startTime = System.currentTimeMillis();
        this.expoSeq = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    /**
     * The Boolean overload writes verified, read by getVerified; a primitive boolean selects the
     * overload that writes enabled.
     */
    public void setEnabled(Boolean value) {
        long startTime = System.currentTimeMillis();
        this.verified = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Writes deprecatedValue, read by getDeprecatedValue.
     */
    @Deprecated
    public void setLegacyName(String value) {
        long startTime = System.currentTimeMillis();
        this.deprecatedValue = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes active3, read by getActive.
     */
    public void setActive(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active3 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns checksum, written by setChecksum.
     */
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String value = this.checksum;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    /**
     * Returns queueSize, written by setIndex3; setIndex writes index instead.
     */
    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int value = this.queueSize;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns moduleCode.
     */
    public int getScore2() {
        long startTime = System.currentTimeMillis();
        int value = this.moduleCode;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    /**
     * Returns bundleId, written by setTtl.
     */
    public long getCreated() {
        long startTime = System.currentTimeMillis();
        long value = this.bundleId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns createdAt, written by setCreatedAt and setOffset(long).
     */
    public long getOffset2() {
        long startTime = System.currentTimeMillis();
        long value = this.createdAt;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * The long overload writes createdAt. Overload choice follows the argument type: setOffset(5)
     * writes offset, while setOffset(5L) changes the creation time that getTimeLeft uses.
     */
    public void setOffset(long value) {
        long startTime = System.currentTimeMillis();
        this.createdAt = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Boxes the value into anchorTime, so getRemainingMillis's null test passes afterwards; a zero
     * or negative value still fails its greater-than-zero test.
     */
    public void setDeadline(long value) {
        long startTime = System.currentTimeMillis();
        this.anchorTime = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }



    /**
     * Returns hint, the text setSummaryText builds.
     */
    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String value = this.hint;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Writes note, the field setStgId and setNote also write, so it replaces the strategy id
     * getStgId returns.
     */
    public void setPrefix(String value) {
        long startTime = System.currentTimeMillis();
        this.note = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes algOrderTag, returned by getAlgOrderTag.
     */
    public void setAuthor4(String value) {
        long startTime = System.currentTimeMillis();
        this.algOrderTag = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }

    /**
     * Returns batchSize, written by setBatchSize; setPosition writes position instead.
     */
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int value = this.batchSize;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



    /**
     * Writes fax.
     */
    public void setSummary3(String value) {
        long startTime = System.currentTimeMillis();
        this.fax = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes offset2, returned by getVolume; getWeight reads amount.
     */
    public void setWeight(double value) {
        long startTime = System.currentTimeMillis();
        this.offset2 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns ratio, written by setRatio.
     */
    public double getRatio3() {
        long startTime = System.currentTimeMillis();
        double value = this.ratio;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }



    /**
     * Writes deadline, returned by getWindow.
     */
    public void setExpiry(long value) {
        long startTime = System.currentTimeMillis();
        this.deadline = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes description, read by getDescription.
     */
    public void setHost2(String value) {
        long startTime = System.currentTimeMillis();
        this.description = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active3, written by setActive.
     */
    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean value = this.active3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    /**
     * Writes endTime, read by getEndTime and getRemainingDuration.
     */
    public void setStart(long value) {
        long startTime = System.currentTimeMillis();
        this.endTime = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns fileName, written by setNote2.
     */
    public String getRegion3() {
        long startTime = System.currentTimeMillis();
        String value = this.fileName;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns title3.
     */
    public String getLabel3() {
        long startTime = System.currentTimeMillis();
        String value = this.title3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Writes scale, read by getScale.
     */
    public void setScale2(double value) {
        long startTime = System.currentTimeMillis();
        this.scale = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    /**
     * Writes ratio, read by getRatio3.
     */
    public void setRatio(double value) {
        long startTime = System.currentTimeMillis();
        this.ratio = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Zero when no start is recorded, otherwise never negative.
    public long getRemaining() {
        long startTime = System.currentTimeMillis();
        long start = this.startTime;
        long executionTime;
        if (start <= 0L) {
            executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714467462911L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
            }
            return 0L;
        } else {
            // Unlike getRemainingDuration, this subtracts startTime from duration. Example:
            // startTime 1000 and duration 4000 give 3000; duration 800 gives 0.
            long result = Math.max(0L, this.duration - start);
            executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714467462911L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
            }
            return result;
        }
    }



    /**
     * Returns exposeCount, written by setRetryCount.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int value = this.exposeCount;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    /**
     * Writes ready2, read by isReady3.
     */
    public void setReady2(boolean value) {
        long startTime = System.currentTimeMillis();
        this.ready2 = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Returns limit, the same field getLimit returns.
     */
    public int getLimit2() {
        long startTime = System.currentTimeMillis();
        int value = this.limit;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
        return value;
    }


    /**
     * Writes mimeType, which getTag returns.
     */
    public void setPath2(String value) {
        long startTime = System.currentTimeMillis();
        this.mimeType = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes the String field mode.
     */
    public void setMode2(String value) {
        long startTime = System.currentTimeMillis();
        this.mode = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }



    /**
     * Returns bodyText, written by setVadPosAlias.
     */
    public String getCode2() {
        long startTime = System.currentTimeMillis();
        String value = this.bodyText;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }




    /**
     * Writes active, which isMuted returns; isVisible reads the separate visible field.
     */
    public void setVisible(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes aliasText.
     */
    public void setMessage(String value) {
        long startTime = System.currentTimeMillis();
        this.aliasText = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns categoryName, written by setTitle3.
     */
    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String value = this.categoryName;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns alias3, written by setCategory2.
     */
    public String getAlias2() {
        long startTime = System.currentTimeMillis();
        String value = this.alias3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



    /**
     * Writes bidName.
     */
    public void setTag2(String value) {
        long startTime = System.currentTimeMillis();
        this.bidName = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Writes capacity, read by getEcpmRank and getCapacity.
     */
    public void setCapacity(int value) {
        long startTime = System.currentTimeMillis();
        this.capacity = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    /**
     * Writes limit, read by getLimit and getLimit2.
     */
    public void setLimit(int value) {
        long startTime = System.currentTimeMillis();
        this.limit = value;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462911L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] { },new byte[]{}));
        }
    }


    /**
     * Returns count3, written by setCrowdLevel.
     */
    public int getCount3() {
        long startTime = System.currentTimeMillis();
        int value = this.count3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462912L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



    /**
     * Ad type codes run 0 to 4 and load state codes 0 to 4 as well, so a stored int has to be read
     * against the family it was written with.
     */
    public static final int TYPE_SPLASH = 4;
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
    public static final int PRIORITY_TOP = 4;
    /**
     * Decoded through StringCipher at class initialization.
     */
    public static final String DEFAULT_TAG = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_SCENE = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_CHANNEL = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    /**
     * Fields for the last block of plain accessors and toString; several, such as moduleId,
     * ecpmLimit and presetCacheFlag, share a name with an accessor that reads a different field.
     */
    private String templateId;
    private String layout;
    private String modifyTime;
    private String dynamicAdCaption;
    private boolean preDisabled;
    private String velocityLimit;
    private String presetCacheFlag;
    private String layoutId;
    private Boolean onlyShowFullyCached;
    private String source;
    private boolean belongsToCp;
    private Double riskRatio;
    private String positionText;
    private String ruleId;
    private String moduleId;
    private boolean loadFromCache;
    private String adSceneId;
    private int maxItems;
    private String size;
    private String offsetText;
    private long windowTime;
    private String ecpmLimit;
    private String ecpmRank;
    private String backupName;
    private String adSourceGroup;
    private Boolean autoRefresh;
    private String adSourceName;
    private String debugTag;
    private int showTimes;
    private String degradationId;
    private String country;
    private String style;
    private long updateAt;
    private String creatorName;
    private long showSpaceTime;
    private String scheme;
    private int degradeForPrepare;
    private String deeplink;
    private int reqCount;
    private String tagId;
    private boolean testMode;
    @Deprecated
    private String legacyCaption;
    private String router;
    private List<String> disabledMeds;
    private boolean bidding;
    private double ecpm;
    private String algId;
    private Boolean cacheEnabled;
    private long reqFirstTs;
    private String ttConfig;
    private long readyTime;
    /**
     * displayRatio starts at -1.0 as not set and localExposePrevCount at 0.
     */
    private double displayRatio = -1.0;
    private int localExposePrevCount = 0;
    /**
     * Captured from DebugConfig.isDebug() at construction and returned by isDebugEnabled.
     */
    private boolean debugEnabled = DebugConfig.isDebug();

    /**
     * Builds a description by appending decoded labels and getter values in a fixed order, then
     * times the whole build. Some getters used here, such as getAdId, getTitle and getPlatform,
     * are inherited.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // StringBuilder.append writes "null" for null objects, so unset strings and boxed values
        // still appear. getExtraJson prints the JSON text, and getTags prints the list in its own
        // format.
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
    /**
     * Fields behind the plain one-line accessors below; equals compares many of them, so a new
     * field here is only part of equality if a check is added there.
     */
    private String abstractText, adSourceId, algorithm, area, audienceId, bidLabel, bidOrigin, bidderName,
            bottomText, cause, content, contentText, contentType, digest, encoding, ending, group, headline, keyword,
            leading, operator, originId, partnerPlacement, place, placementAlias, placementName, placementType,
            provider, sdkVersion, shortName, signature, statusCode, strategyId, strategyName, tagText, tip,
            trackTag, uid, variant, vendor, adTag, moduleName, errorCode, posId, positionId, positionKey, slotId,
            title4, statusBinary, vAdPosId, vadPosName, statusText;
    private int adCount, adStyle, bidType, biddingType, cacheMode, chunkSize, column, displayCap, errorCount,
            failures, fetchCount, fillCount, frequency, gridColumns, impressions, layer, layoutType, loadState,
            maxClicks, maxRetry, nestLevel, order, orientation, pendingSize, poolSize, quota, renderType,
            requestCount, requestType, retries, revision, showType, slotCount, sourceType, totalAmount, tries,
            windowSize, fillAdTargetNum;
    private long beginTime, cacheTtl, createTime, expiryTime, minInterval, refreshInterval, showTime, timeout;
    private List<String> entries;
    private double fillRatio, maxPrice, minPrice, multiplier;
    private Boolean limited, preload;
    private JSONObject metadata;
    private Long refreshTime;
    private Double weightFactor;
    private boolean hidden;
    /**
     * Plain accessors without the timing wrapper; each reads or writes exactly the named field
     * except where a comment says otherwise.
     */
    public String getAbstractText() { return abstractText; }
    public int getAdCount() { return adCount; }
    public String getAdPosAlias() { return adPosAlias; }
    public String getAdPosName() { return adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public String getAdSceneId() { return adSceneId; }
    public String getAdSource() { return adSource; }
    public String getAdSourceGroup() { return adSourceGroup; }
    public String getAdSourceId() { return adSourceId; }
    public String getAdSourceName() { return adSourceName; }
    public int getAdStyle() { return adStyle; }
    public String getAlgId() { return algId; }
    public String getAlgName() { return algName; }
    public String getAlgOrderTag() { return algOrderTag; }
    public String getAlgorithm() { return algorithm; }
    public double getAmount() { return amount; }
    public String getArea() { return area; }
    public String getAudienceId() { return audienceId; }
    public Boolean getAutoRefresh() { return autoRefresh; }
    public String getBackupName() { return backupName; }
    public long getBeginTime() { return beginTime; }
    public String getBidLabel() { return bidLabel; }
    public String getBidOrigin() { return bidOrigin; }
    public int getBidType() { return bidType; }
    public String getBidderName() { return bidderName; }
    public int getBiddingType() { return biddingType; }
    public String getBottomText() { return bottomText; }
    public String getBrand() { return brand; }
    public Boolean getCacheEnabled() { return cacheEnabled; }
    public long getCacheExpireMillis() { return cacheExpireMillis; }
    public int getCacheMode() { return cacheMode; }
    public long getCacheTtl() { return cacheTtl; }
    public int getCapacity() { return capacity; }
    public String getCause() { return cause; }
    public String getChannel() { return channel; }
    public String getChecksum() { return checksum; }
    public int getChunkSize() { return chunkSize; }
    public int getClickLimit() { return clickLimit; }
    public int getColumn() { return column; }
    public int getColumnCount() { return columnCount; }
    public String getContent() { return content; }
    public String getContentText() { return contentText; }
    public String getContentType() { return contentType; }
    public String getCountry() { return country; }
    public long getCreateTime() { return createTime; }
    public long getCreatedAt() { return createdAt; }
    public String getCreatorName() { return creatorName; }
    public String getDebugTag() { return debugTag; }
    public String getDeeplink() { return deeplink; }
    public String getDegradationId() { return degradationId; }
    public int getDegradeForPrepare() { return degradeForPrepare; }
    public String getDigest() { return digest; }
    public List<String> getDisabledMeds() { return disabledMeds; }
    public int getDisplayCap() { return displayCap; }
    public double getDisplayRatio() { return displayRatio; }
    public long getDuration() { return duration; }
    public String getDynamicAdCaption() { return dynamicAdCaption; }
    public double getEcpm() { return ecpm; }
    public String getEncoding() { return encoding; }
    public long getEndTime() { return endTime; }
    public String getEnding() { return ending; }
    public List<String> getEntries() { return entries; }
    public int getErrorCount() { return errorCount; }
    public long getExpiryTime() { return expiryTime; }
    public int getExpoSeq() { return expoSeq; }
    public int getExposeCount() { return exposeCount; }
    public int getFailures() { return failures; }
    public int getFetchCount() { return fetchCount; }
    public int getFillCount() { return fillCount; }
    public double getFillRatio() { return fillRatio; }
    public int getFrequency() { return frequency; }
    public int getGridColumns() { return gridColumns; }
    public String getGroup() { return group; }
    public String getGroupName() { return groupName; }
    public String getHeadline() { return headline; }
    public int getImpressions() { return impressions; }
    public String getKeyword() { return keyword; }
    public List<String> getKeywords() { return keywords; }
    public int getLayer() { return layer; }
    public String getLayout() { return layout; }
    public String getLayoutId() { return layoutId; }
    public int getLayoutType() { return layoutType; }
    public String getLeading() { return leading; }
    public String getLegacyCaption() { return legacyCaption; }
    public Boolean getLimited() { return limited; }
    public int getLoadState() { return loadState; }
    public int getLocalExposePrevCount() { return localExposePrevCount; }
    public int getMaxClicks() { return maxClicks; }
    public double getMaxPrice() { return maxPrice; }
    public int getMaxRetry() { return maxRetry; }
    public JSONObject getMetadata() { return metadata; }
    public long getMinInterval() { return minInterval; }
    public double getMinPrice() { return minPrice; }
    public String getModifyTime() { return modifyTime; }
    public double getMultiplier() { return multiplier; }
    public int getNestLevel() { return nestLevel; }
    public Boolean getOnlyShowFullyCached() { return onlyShowFullyCached; }
    public String getOperator() { return operator; }
    public int getOrder() { return order; }
    public int getOrientation() { return orientation; }
    public String getOriginId() { return originId; }
    public String getPartnerPlacement() { return partnerPlacement; }
    /**
     * Returns the payload's JSON text rather than the object, or null when no payload is stored;
     * equals compares payloads through this text.
     */
    public String getPayload() { return payload == null ? null : payload.toString(); }
    public int getPendingSize() { return pendingSize; }
    public String getPlace() { return place; }
    public String getPlacementAlias() { return placementAlias; }
    public String getPlacementName() { return placementName; }
    public String getPlacementType() { return placementType; }
    public int getPoolSize() { return poolSize; }
    public Boolean getPreload() { return preload; }
    public String getPreview() { return preview; }
    public String getProvider() { return provider; }
    public int getQueueSize() { return queueSize; }
    public int getQuota() { return quota; }
    public Double getRating() { return rating; }
    public long getReadyTime() { return readyTime; }
    public long getRefreshInterval() { return refreshInterval; }
    public Long getRefreshTime() { return refreshTime; }
    public String getRemark() { return remark; }
    public int getRenderType() { return renderType; }
    public int getReqCount() { return reqCount; }
    public long getReqFirstTs() { return reqFirstTs; }
    public int getRequestCount() { return requestCount; }
    public int getRequestType() { return requestType; }
    public int getRetries() { return retries; }
    public int getRevision() { return revision; }
    public Double getRiskRatio() { return riskRatio; }
    public String getRouter() { return router; }
    public String getRuleId() { return ruleId; }
    public String getSceneName() { return sceneName; }
    public String getSdkVersion() { return sdkVersion; }
    /**
     * Returns sessionId, written by setSessionId.
     */
    public String getSession() { return sessionId; }
    public String getShortName() { return shortName; }
    public int getShowCount() { return showCount; }
    public long getShowSpaceTime() { return showSpaceTime; }
    public long getShowTime() { return showTime; }
    public int getShowTimes() { return showTimes; }
    public int getShowType() { return showType; }
    public String getSignature() { return signature; }
    public int getSlotCount() { return slotCount; }
    public int getSourceType() { return sourceType; }
    /**
     * Returns statusText, written by setStatus.
     */
    public String getStatus() { return statusText; }
    public String getStatusCode() { return statusCode; }
    public String getStrategyId() { return strategyId; }
    public String getStrategyName() { return strategyName; }
    public String getStyle() { return style; }
    public String getSubtitle() { return subtitle; }
    public String getTagId() { return tagId; }
    public String getTagText() { return tagText; }
    public String getTemplateId() { return templateId; }
    public long getTimeout() { return timeout; }
    public String getTip() { return tip; }
    /**
     * Reads tolerance, the same field as getScore.
     */
    public double getTolerance() { return tolerance; }
    public int getTotalAmount() { return totalAmount; }
    public String getTrackTag() { return trackTag; }
    public int getTries() { return tries; }
    public String getTtConfig() { return ttConfig; }
    public String getUid() { return uid; }
    public long getUpdateAt() { return updateAt; }
    public String getVariant() { return variant; }
    public String getVelocityLimit() { return velocityLimit; }
    public String getVendor() { return vendor; }
    public Double getWeightFactor() { return weightFactor; }
    public int getWindowSize() { return windowSize; }
    public long getWindowTime() { return windowTime; }
    public boolean isBelongsToCp() { return belongsToCp; }
    public boolean isBidding() { return bidding; }
    public boolean isDebugEnabled() { return debugEnabled; }
    public boolean isLoadFromCache() { return loadFromCache; }
    public boolean isPreDisabled() { return preDisabled; }
    public boolean isTestMode() { return testMode; }
    public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
    public void setAdTag(String v) { adTag = v; }
    /**
     * Writes moduleName, not the author field getCrowdId reads.
     */
    public void setAuthor(String v) { moduleName = v; }
    public void setAutoStrategyType(int v) { autoStrategyType = v; }
    /**
     * Writes category, read by getCategory and getRegion2.
     */
    public void setCategory(String v) { category = v; }
    /**
     * Writes author, read by getCrowdId; setAuthor2 writes the same field.
     */
    public void setCrowdId(String v) { author = v; }
    /**
     * Writes depth, read by getEcpmLimit; setLevel2 writes the same field.
     */
    public void setEcpmLimit(int v) { depth = v; }
    public void setErrorCode(String v) { errorCode = v; }
    public void setFillAdTargetNum(int v) { fillAdTargetNum = v; }
    public void setHidden(boolean v) { hidden = v; }
    public void setPosId(String v) { posId = v; }
    public void setPositionId(String v) { positionId = v; }
    public void setPositionKey(String v) { positionKey = v; }
    public void setSlotId(String v) { slotId = v; }
    /**
     * Writes address2, shared with setAutoStrategyTag and read by getSourceId.
     */
    public void setSourceId(String v) { address2 = v; }
    public void setStatus(String v) { statusText = v; }
    public void setStatusBinary(String v) { statusBinary = v; }
    /**
     * Writes note, shared with setNote and setPrefix and read by getStgId.
     */
    public void setStgId(String v) { note = v; }
    public void setStgName(String v) { stgName = v; }
    public void setTitle4(String v) { title4 = v; }
    public void setVAdPosId(String v) { vAdPosId = v; }
    public void setVadPosName(String v) { vadPosName = v; }
    public void setSourceType(int v) { sourceType = v; }
    public void setAdStyle(int v) { adStyle = v; }
    public void setEcpm(double v) { ecpm = v; }
    public void setBiddingType(int v) { biddingType = v; }
    /**
     * Returns the primitive visible field; setVisible writes active instead.
     */
    public boolean isVisible() { return visible; }
    public String getKey() { return key; }
    public String getLocation() { return location; }
    private double ownEcpm, winnerEcpm;
    private String adsCode;
    /**
     * Writes startTime, read by getStartTime, getStartTime2, getRemaining and
     * getRemainingDuration.
     */
    public void setStartTime(long v) { startTime = v; }
    public void setOwnEcpm(double v) { ownEcpm = v; }
    public void setWinnerEcpm(double v) { winnerEcpm = v; }
    /**
     * Writes expireTime.
     */
    public void setSlot(long v) { expireTime = v; }
    public void setAdsCode(String v) { adsCode = v; }
    /**
     * Returns positionId, written by setPositionId.
     */
    public String getSlotName() { return positionId; }
    /**
     * Returns positionKey, written by setPositionKey.
     */
    public String getAdPositionKey() { return positionKey; }
    /**
     * Delegates to the inherited getPlatform.
     */
    public String getPlatformName() { return getPlatform(); }
    public void setRequestId(String v) { requestId = v; }
    public void setSessionId(String v) { sessionId = v; }
    /**
     * Writes traceId, not sessionId; setSessionId writes that one.
     */
    public void setRequestSessionId(String v) { traceId = v; }
    /**
     * Writes adSceneId, returned by getAdSceneId.
     */
    public void setSceneId(String v) { adSceneId = v; }
}
