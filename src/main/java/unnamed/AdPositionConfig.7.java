package unnamed;

import java.util.List;
import java.util.Map;

// Every accessor measures its own run time and prints it once it passes a fixed threshold.
public class AdPositionConfig extends AdConfig2 {

    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;

    public static final int DEFAULT_LEVEL = 0;

    private int batchSize;

    private String category;

    private String mimeType;

    private int columnCount;

    private String alias2;

    private String category2;

    private String category3;

    private String adPosAlias;

    private int depthLevel;

    private double amount;

    private String bidSource;

    private String bidTag;

    private String identifier;

    private long startTime;

    private String tag;

    private String hint;

    private String bidName;

    private String adSource;

    private List<String> tags;

    private String extraTag;

    private String fileName;

    private String reason;

    private String comment;

    private boolean checked;

    private int adPositionType;

    private int attemptCount = 0;

    private String address2;

    private String apiKey;

    private String alias3;

    private long bundleId;

    private String brandName;

    private long createdAt2;

    private String address;

    private String query;

    private String brand;

    private int attempts;

    private int count;

    private String checksumText;

    private String algName;

    private String alias;

    @Deprecated
    private String deprecatedValue;

    private String carrier;

    private int offset = -1;

    private String code2;

    private String authorName;

    private String owner;

    private String label;

    private long endTime;

    private int limit;

    public int getCount2() {
        long start = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getKind() {
        long start = System.currentTimeMillis();
        String value = apiKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAuthor3(String authorName) {
        long start = System.currentTimeMillis();
        this.authorName = authorName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex2(int columnCount) {
        long start = System.currentTimeMillis();
        this.columnCount = columnCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getEmail() {
        long start = System.currentTimeMillis();
        String value = category2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getScheme() {
        long start = System.currentTimeMillis();
        String value = reason;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLevel3(final int depthLevel) {
        long start = System.currentTimeMillis();
        this.depthLevel = depthLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long start = System.currentTimeMillis();
        String value = address;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getMode2() {
        long start = System.currentTimeMillis();
        String value = carrier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAlias() {
        long start = System.currentTimeMillis();
        String value = alias2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLabel2() {
        long start = System.currentTimeMillis();
        String value = brand;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEnabled3(boolean enabled) {
        long start = System.currentTimeMillis();
        this.checked = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(String adSource) {
        long start = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getMaxSize() {
        long start = System.currentTimeMillis();
        int value = attemptCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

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

    public String getRegion2() {
        long start = System.currentTimeMillis();
        String value = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setIdentifier(String identifier) {
        long start = System.currentTimeMillis();
        this.identifier = identifier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority2() {
        long start = System.currentTimeMillis();
        int value = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCode() {
        long start = System.currentTimeMillis();
        String value = adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority4(int priority) {
        long start = System.currentTimeMillis();
        this.attempts = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setMode(String carrier) {
        long start = System.currentTimeMillis();
        this.carrier = carrier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setComment(String comment) {
        long start = System.currentTimeMillis();
        this.comment = comment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getOffset() {
        long start = System.currentTimeMillis();
        int value = this.offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getLimit() {
        long start = System.currentTimeMillis();
        int value = limit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSummary2(String summary) {
        long start = System.currentTimeMillis();
        this.adPosAlias = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote2(String fileName) {
        long start = System.currentTimeMillis();
        this.fileName = fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle2(String title) {
        long start = System.currentTimeMillis();
        this.label = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long start = System.currentTimeMillis();
        String value = bidTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCategory2(String alias3) {
        long start = System.currentTimeMillis();
        this.alias3 = alias3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime3() {
        long start = System.currentTimeMillis();
        long value = createdAt2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPath(String brandName) {
        long start = System.currentTimeMillis();
        this.brandName = brandName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl2() {
        long start = System.currentTimeMillis();
        String value = query;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSummaryText(Map<String, Double> tags) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (tags != null) {

            for (Map.Entry<String, Double> entry : tags.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        this.hint = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setOffset(int offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double value = amount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getIdentifier() {
        long start = System.currentTimeMillis();
        String value = identifier;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setHost(String code2) {
        long start = System.currentTimeMillis();
        this.code2 = code2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags2(List<String> tags) {
        long start = System.currentTimeMillis();
        this.tags = tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String value = mimeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setUrl2(String query) {
        long start = System.currentTimeMillis();
        this.query = query;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary2() {
        long start = System.currentTimeMillis();
        String value = adPosAlias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setTtl(long bundleId) {
        long start = System.currentTimeMillis();
        this.bundleId = bundleId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription2() {
        long start = System.currentTimeMillis();
        String value = bidSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSourceId() {
        long start = System.currentTimeMillis();
        String value = address2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getName3() {
        long start = System.currentTimeMillis();
        String value = category3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462912L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
