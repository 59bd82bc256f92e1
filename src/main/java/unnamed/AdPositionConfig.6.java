package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig2 {
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int NONE = -1;
    public static final int DEFAULT_LEVEL = 0;

    public static final String CONST_TEXT_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_TEXT_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_TEXT_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String label;
    private String note;
    private String alias;
    private String brandName;
    private String name;
    private String tag;
    private String summary;
    private String hint;
    private String body;
    private String bidTag;
    private String appVersion;
    private String extra;
    private String code;
    private String bounds;
    private long createdAt;
    private long createdAt2;
    private boolean ready2;
    private Boolean cached;
    private long cacheExpireMillis = -1;
    private int index;
    private int autoStrategyType;
    private String bodyText;
    private long bundleId;
    private List<String> tags;
    private int clickLimit;
    private double floorPrice = -1;
    private int depth;
    private Long anchorTime;
    private double scale = -1;
    private boolean active2;
    private double weight;
    private long duration;
    private boolean active3;
    private String author;
    private int exposeCount;
    private int attemptCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    private double tolerance = -1;
    private int limit;
    private int count2;
    private long startTime;
    private long endTime;
    private long deadline;
    private JSONObject payload;
    private String comment;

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
        if (anchorTime != null && anchorTime > 0 && createdAt2 > 0) {
            long duration = Math.max(0, createdAt2 - anchorTime);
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

    public int getVersion() {
        long startTime = System.currentTimeMillis();
        int result = clickLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAuthor2(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (createdAt <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long duration = Math.max(0, bundleId - createdAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void setBounds(int minRatio, int maxRatio) {
        long startTime = System.currentTimeMillis();
        this.bounds = minRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingDuration() {
        long startTime = System.currentTimeMillis();
        if (this.startTime <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long duration = Math.max(0, endTime - this.startTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void setTag(String billingProvider) {
        long startTime = System.currentTimeMillis();
        this.tag = billingProvider;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFormat() {
        long startTime = System.currentTimeMillis();
        String result = comment;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName2() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getElapsed() {
        long startTime = System.currentTimeMillis();
        long result = cacheExpireMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getRatio2() {
        long startTime = System.currentTimeMillis();
        double result = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled2(boolean active2) {
        long startTime = System.currentTimeMillis();
        this.active2 = active2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady3() {
        long startTime = System.currentTimeMillis();
        boolean result = ready2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSource(String source) {
        long startTime = System.currentTimeMillis();
        this.bidTag = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getItems() {
        long startTime = System.currentTimeMillis();
        List<String> result = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = body;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBounds() {
        long startTime = System.currentTimeMillis();
        String result = bounds;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getWindow() {
        long startTime = System.currentTimeMillis();
        long result = deadline;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setRange(int minRatio, int maxRatio) {
        long startTime = System.currentTimeMillis();
        this.appVersion = minRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.depth = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAttempts(int count) {
        long startTime = System.currentTimeMillis();
        this.attemptCount = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getExtra() {
        long startTime = System.currentTimeMillis();
        String result = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSize(long size) {
        long startTime = System.currentTimeMillis();
        this.duration = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(double threshold) {
        long startTime = System.currentTimeMillis();
        this.floorPrice = threshold;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getAnchorTime() {
        long startTime = System.currentTimeMillis();
        Long result = anchorTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isSameKind(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setRetryCount(int size) {
        long startTime = System.currentTimeMillis();
        this.exposeCount = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getScale() {
        long startTime = System.currentTimeMillis();
        double result = scale;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
