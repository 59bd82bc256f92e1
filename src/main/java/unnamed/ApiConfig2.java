/*
 * Holds a configuration record of ten fields (key, title, subtitle, two counts, text size,
 * cancelable and enabled flags, a callback and an options listener), created through the nested
 * Builder. Builder starts from defaults and takes chained setter calls. build() constructs the
 * record from the key alone, then copies each remaining field in through the static
 * setX(ApiConfig2, value) helpers. toBuilder() runs the reverse path through the static getX
 * helpers. setOptions is the only instance method that can change a built record, though the
 * public static setters can overwrite any field except the key.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

public final class ApiConfig2 {
    /**
     * Fixed at construction, and no setter, instance or static, exists for it. No null check is
     * made, so a null key is stored as given.
     */
    private final String key;
    /**
     * Null unless setTitle was called on the builder, which gives it no default.
     */
    private String title;
    /**
     * The builder default is 10. No range check is made, so zero or negative values pass through
     * unchanged.
     */
    private int maxCount;
    /**
     * The builder default is 10000. No ordering against maxCount is enforced.
     */
    private int count;
    /**
     * The builder default is InfoTextSize.NORMAL, but a null passed to the builder is stored as
     * is.
     */
    private InfoTextSize textSize;
    /**
     * False unless the builder's setCancelable was called, since the builder field has no
     * initializer.
     */
    private boolean cancelable;
    /**
     * Null unless set on the builder. getCallback() returns it as is, so callers must handle null.
     */
    private Callback2 callback;
    private String subtitle;
    /**
     * The one field with an instance setter, so it can change after build(), and every holder of
     * this record sees the new value.
     */
    private AdEventListener2 options;
    private boolean enabled;

    /**
     * Sets only the key. Every other field keeps its Java default (null, 0 or false) until build()
     * copies the builder values in.
     */
    private ApiConfig2(String str) {
        this.key = str;
    }

    /**
     * As in most methods here, two clock reads surround the field access and feed only a print
     * guarded by a fixed threshold. The returned value never depends on them.
     */
    public String getKey() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.key;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public int getCount() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns false when the builder's setCancelable was never called.
     */
    public boolean isCancelableFlag() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.cancelable;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getTitle() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null when no options were given to the builder and setOptions was never called.
     */
    public AdEventListener2 getOptions() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = this.options;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns a fresh Builder seeded with this record's current values. Changing the builder
     * leaves this record untouched, but callback and options are the same object references, so
     * changes inside those objects are seen by both.
     */
    public Builder toBuilder() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public Callback2 getCallback() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Callback2 callback2 = this.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback2;
    }

    /**
     * Replaces the listener in place rather than through toBuilder(), so any code holding this
     * record sees the new listener on its next getOptions() call. Null is stored as given.
     */
    public void setOptions(AdEventListener2 adEventListener2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.options = adEventListener2;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMaxCount() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = this.maxCount;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean isEnabled() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.enabled;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getSubtitle() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.subtitle;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public InfoTextSize getTextSize() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        InfoTextSize infoTextSize = this.textSize;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    /**
     * Static twin of getCallback(). The Builder copy constructor reads through these static
     * helpers, and a null record raises NullPointerException on the field access.
     */
    public static Callback2 getCallback(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Callback2 callback2 = apiConfig2.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback2;
    }

    public static String getTitle(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = apiConfig2.title;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static InfoTextSize getTextSize(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        InfoTextSize infoTextSize = apiConfig2.textSize;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    public static AdEventListener2 getOptions(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = apiConfig2.options;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static int getCount(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = apiConfig2.count;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String getSubtitle(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = apiConfig2.subtitle;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int getMaxCount(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = apiConfig2.maxCount;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static boolean isCancelable(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = apiConfig2.cancelable;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getKey(ApiConfig2 apiConfig2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = apiConfig2.key;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Static writers like this one return the value they stored, not the record, so they cannot be
     * chained. build() calls them once per field and ignores the result.
     */
    public static AdEventListener2 setOptions(ApiConfig2 apiConfig2, AdEventListener2 adEventListener2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.options = adEventListener2;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * No clamp: setMaxCount(config, -1) stores -1 and returns -1.
     */
    public static int setMaxCount(ApiConfig2 apiConfig2, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.maxCount = i;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static int setCount(ApiConfig2 apiConfig2, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.count = i;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static boolean setCancelable(ApiConfig2 apiConfig2, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.cancelable = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String setTitle(ApiConfig2 apiConfig2, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.title = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setSubtitle(ApiConfig2 apiConfig2, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.subtitle = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static Callback2 setCallback(ApiConfig2 apiConfig2, Callback2 callback2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.callback = callback2;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback2;
    }

    public static boolean setEnabled(ApiConfig2 apiConfig2, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.enabled = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static InfoTextSize setTextSize(ApiConfig2 apiConfig2, InfoTextSize infoTextSize) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        apiConfig2.textSize = infoTextSize;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    /**
     * Collects values before a record exists. The initializers below are what a record gets when
     * the matching setter is never called: maxCount 10, count 10000, textSize NORMAL, enabled
     * false, cancelable false, and null title, callback and options.
     */
    public static class Builder {
        private int maxCount = 10;
        private int count = 10000;
        private String title;
        /**
         * Field initializers run in every constructor, including the copying one, so the decoder
         * is called each time and the copying constructor then overwrites this value.
         */
        private String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Final, so a record with a different key needs a new builder from newBuilder().
         */
        private final String key;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private AdEventListener2 options;
        private boolean enabled = false;
        private Callback2 callback;
        private boolean cancelable;

        /**
         * Private. Outside code reaches it through the public two-argument constructor or
         * newBuilder().
         */
        private Builder(String str) {
            this.key = str;
        }

        /**
         * Every setter returns this builder so calls chain. A later call to the same setter
         * replaces the earlier value.
         */
        public Builder setCallback(Callback2 callback2) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.callback = callback2;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSubtitle(String str) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.subtitle = str;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean z) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.enabled = z;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setOptions(AdEventListener2 adEventListener2) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.options = adEventListener2;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No check against count: setMaxCount(50).setCount(5) builds a record with maxCount 50 and
         * count 5.
         */
        public Builder setMaxCount(int i) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.maxCount = i;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null replaces the NORMAL default with null, and build() copies it as given.
         */
        public Builder setTextSize(InfoTextSize infoTextSize) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.textSize = infoTextSize;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String str) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.title = str;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates the record with the key only, then copies the other nine fields in one by one.
         * The builder is not reset, so calling build() twice yields two separate records with
         * equal values that share the callback and options references.
         */
        public ApiConfig2 build() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Passing null as the second argument is accepted because that constructor never reads
            // it.
            ApiConfig2 apiConfig2 = new ApiConfig2(this.key, null);
            ApiConfig2.setCallback(apiConfig2, this.callback);
            ApiConfig2.setCancelable(apiConfig2, this.cancelable);
            ApiConfig2.setSubtitle(apiConfig2, this.subtitle);
            ApiConfig2.setMaxCount(apiConfig2, this.maxCount);
            ApiConfig2.setCount(apiConfig2, this.count);
            ApiConfig2.setTextSize(apiConfig2, this.textSize);
            ApiConfig2.setEnabled(apiConfig2, this.enabled);
            ApiConfig2.setOptions(apiConfig2, this.options);
            ApiConfig2.setTitle(apiConfig2, this.title);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiConfig2;
        }

        /**
         * Changes no field. The count that build() copies comes only from setCount.
         */
        @Deprecated
        public Builder setDeprecatedCount(int i) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCount(int i) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.count = i;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Without this call, the built record's cancelable flag is false.
         */
        public Builder setCancelable(boolean z) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.cancelable = z;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714467468076L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies all ten fields from an existing record, including the key, and is what
         * toBuilder() uses. Field initializers run first, so the copied values replace the
         * defaults. A null record raises NullPointerException at the first read.
         */
        public Builder(ApiConfig2 apiConfig2) {
            this.key = ApiConfig2.getKey(apiConfig2);
            this.callback = ApiConfig2.getCallback(apiConfig2);
            this.options = ApiConfig2.getOptions(apiConfig2);
            this.cancelable = ApiConfig2.isCancelable(apiConfig2);
            this.subtitle = ApiConfig2.getSubtitle(apiConfig2);
            this.maxCount = ApiConfig2.getMaxCount(apiConfig2);
            this.count = ApiConfig2.getCount(apiConfig2);
            this.textSize = ApiConfig2.getTextSize(apiConfig2);
            this.title = ApiConfig2.getTitle(apiConfig2);
            // Reads enabled through the instance getter instead of a static helper. Both return
            // the same field.
            this.enabled = apiConfig2.isEnabled();
        }

        /**
         * The second argument is not read; only the key is kept.
         */
        public Builder(String str, Marker marker) {
            this(str);
        }
    }

    /**
     * Public route to a record. The second argument is not read, so the result has only its key
     * set and every other field at its Java default.
     */
    public ApiConfig2(String str, Marker marker) {
        this(str);
    }

    /**
     * Entry point for building. For example, newBuilder("k").setTitle("t").build() gives a record
     * with key "k", title "t", maxCount 10, count 10000, text size NORMAL and both flags false.
     */
    public static Builder newBuilder(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(str, null);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714467468077L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
}
