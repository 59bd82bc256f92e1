/*
 * Holds one ad source's settings: ad and unit IDs, app ID, ad type, platform, title, source name,
 * data source, cache key, URL and an int priority. Each setter stores its argument unchanged, with
 * no check for null or empty. Each getter returns the stored value, so an unset string field reads
 * as null and an unset priority as 0. Two field names do not match their accessors: the title pair
 * works on title2, and the source-name pair works on title. No accessor depends on another, so
 * calls may come in any order.
 */
package unnamed;

// Each accessor times itself and prints the duration past a fixed threshold.
public abstract class AdConfig2 {
    /**
     * Stays null until setAdId is called; getAdId hands it back exactly as stored.
     */
    private String adId;
    private String dataSource;
    /**
     * Backing field of getTitle and setTitle, not the field named title.
     */
    private String title2;
    private String cacheKey;
    private String unitId;
    /**
     * Backing field of getSourceName and setSourceName; the title accessors never read or write
     * it.
     */
    private String title;
    private String adType;
    private String platform;
    private String appId;
    private String url;
    /**
     * Defaults to 0 when setPriority is never called; any int is accepted, negatives included.
     */
    private int priority;

    public void setAdId(String adId) {

        // Only the single assignment sits between the two clock reads, so elapsed is usually 0
        // milliseconds; the println runs only when the difference is greater than the constant.
        long start = System.currentTimeMillis();

        this.adId = adId;

        long elapsed = System.currentTimeMillis() - start;
        // currentTimeMillis follows the wall clock, so a clock change between the two reads can
        // make elapsed negative or large; this comparison is the only condition on the print.
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reads title2, the value passed to setTitle; a value given to setSourceName never comes back
     * from here.
     */
    public String getTitle() {

        long start = System.currentTimeMillis();

        String str = this.title2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Writes title2 despite the parameter being named sourceName; getTitle reads it back.
     */
    public void setTitle(String sourceName) {

        long start = System.currentTimeMillis();

        this.title2 = sourceName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes the field named title, which only getSourceName returns.
     */
    public void setSourceName(String sourceName) {

        long start = System.currentTimeMillis();

        this.title = sourceName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdType() {

        long start = System.currentTimeMillis();

        String str = this.adType;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public String getUnitId() {

        long start = System.currentTimeMillis();

        // Copied into a local first, so the timing check can run between the read and the return
        // without affecting the value returned.
        String str = this.unitId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * No range check is made; getPriority returns the same int unchanged.
     */
    public void setPriority(int priority) {

        long start = System.currentTimeMillis();

        this.priority = priority;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAppId() {

        long start = System.currentTimeMillis();

        String str = this.appId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Returns the field named title, set by setSourceName and not by setTitle.
     */
    public String getSourceName() {

        long start = System.currentTimeMillis();

        String str = this.title;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Replaces any earlier app ID; passing null clears it, and getAppId then returns null.
     */
    public void setAppId(String appId) {

        long start = System.currentTimeMillis();

        this.appId = appId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getPriority() {

        long start = System.currentTimeMillis();

        int i = this.priority;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    /**
     * Stores the type string with no validation against any set of known types.
     */
    public void setAdType(String adType) {

        long start = System.currentTimeMillis();

        this.adType = adType;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setDataSource(String dataSource) {

        long start = System.currentTimeMillis();

        this.dataSource = dataSource;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The key is kept as given; a null argument clears any earlier key.
     */
    public void setCacheKey(String cacheKey) {

        long start = System.currentTimeMillis();

        this.cacheKey = cacheKey;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getCacheKey() {

        long start = System.currentTimeMillis();

        String str = this.cacheKey;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Overwrites the previous unit ID; only getUnitId reads this field.
     */
    public void setUnitId(String unitId) {

        long start = System.currentTimeMillis();

        this.unitId = unitId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null until setAdId has been called.
     */
    public String getAdId() {

        long start = System.currentTimeMillis();

        String str = this.adId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public String getPlatform() {

        long start = System.currentTimeMillis();

        String str = this.platform;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public String getDataSource() {

        long start = System.currentTimeMillis();

        String str = this.dataSource;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * The URL is stored as given, with no parsing or format check.
     */
    public void setUrl(String url) {

        long start = System.currentTimeMillis();

        this.url = url;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getUrl() {

        long start = System.currentTimeMillis();

        String str = this.url;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Overwrites any earlier platform value; getPlatform is the only reader.
     */
    public void setPlatform(String platform) {

        long start = System.currentTimeMillis();

        this.platform = platform;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
