/*
 * Holds a mode flag, a map of named Double scores, three text fields, a level, a ratio, an enabled
 * flag and a PositionConfigCallback store. Callers get a Builder from builder(), chain its
 * with-methods, and call build(), which creates a Snapshot2 and copies each recorded value into it
 * through the static setters. The static setters take the target snapshot as their first argument
 * and return the value they stored, so they can also change an existing snapshot later. isSingle,
 * hasScores and isEmpty derive answers from the mode and the score map together. Each method
 * except the Builder's constructor wraps its work in a wall-clock timing check that prints only
 * past a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class Snapshot2 {

    /**
     * The four KIND_ values are the two-bit patterns 0 to 3. describeKind and isSingleKind compare
     * against them by equality, so a mode outside this range is stored as given but matches none
     * of them.
     */
    public static final int KIND_TRIPLE = 0b11;

    public static final int KIND_DOUBLE = 0b10;

    /**
     * Zero is also the Java default for an int field, so a snapshot whose mode was never set has
     * this mode.
     */
    public static final int KIND_NONE = 0b00;

    public static final int KIND_SINGLE = 0b01;

    /**
     * Callback object held by reference; nothing in this class calls it, it is only stored and
     * returned by getStore.
     */
    private PositionConfigCallback store;

    /**
     * Score map held by reference, not copied, so later changes to the caller's map show through
     * getScores. Null is allowed and is treated as no scores by isEmpty and hasScores.
     */
    private Map<String, Double> scores;

    private String title;

    private String url;

    private boolean enabled;

    /**
     * Current mode, one of the {@code KIND_} constants.
     * Default: {@link #KIND_NONE}
     */
    private int mode;

    private int level;

    /**
     * Boxed, so it stays null until a ratio is set, unlike level, which starts at 0.
     */
    private Double ratio;

    private String label;

    /**
     * Tests whether the passed value is {@link #KIND_SINGLE}.
     */
    public static boolean isSingleKind(int flag) {
        // Reads the wall clock in milliseconds before the work so the elapsed time can be measured
        // after it; the same pattern recurs in the methods below.
        long startTime = System.currentTimeMillis();
        // Static form of isSingle that tests a raw flag rather than a snapshot's mode, e.g. 1
        // gives true and 3 gives false.
        boolean result = flag == KIND_SINGLE;
        long elapsedTime = System.currentTimeMillis() - startTime;
        // The message is printed only when the elapsed time exceeds this fixed threshold, and the
        // result is returned either way, so the check does not change what the method answers.
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a new builder.
     */
    public static Builder builder() {
        // The Builder's constructor is private, so outside code gets a Builder through this
        // method; each call returns a new, independent Builder.
        long startTime = System.currentTimeMillis();
        Builder result = new Builder();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the string for the given flag, or an empty string for an unknown flag.
     */
    public static String describeKind(int flag) {
        long startTime = System.currentTimeMillis();
        // The checks are exclusive, so at most one branch matches; each known flag returns its own
        // decoded string, and each branch repeats the timing check before returning.
        if (flag == KIND_NONE) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (flag == KIND_SINGLE) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (flag == KIND_DOUBLE) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (flag == KIND_TRIPLE) {
            String result = StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // Reached only when the flag is not one of the four KIND_ values, e.g. 4 or -1.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return "";
    }

    /**
     * Static setters take the snapshot first and return the stored value rather than the snapshot,
     * so they cannot be chained; a null snapshot causes a NullPointerException at the assignment.
     */
    public static String setLabel(Snapshot2 snapshot, String label) {
        long startTime = System.currentTimeMillis();
        snapshot.label = label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return label;
    }

    public static Double setRatio(Snapshot2 snapshot, Double ratio) {
        long startTime = System.currentTimeMillis();
        snapshot.ratio = ratio;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ratio;
    }

    public static String setTitle(Snapshot2 snapshot, String title) {
        long startTime = System.currentTimeMillis();
        snapshot.title = title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return title;
    }

    public static int setLevel(Snapshot2 snapshot, int level) {
        long startTime = System.currentTimeMillis();
        snapshot.level = level;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return level;
    }

    public static boolean setEnabled(Snapshot2 snapshot, boolean enabled) {
        long startTime = System.currentTimeMillis();
        snapshot.enabled = enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return enabled;
    }

    /**
     * Accepts a raw Map and assigns it to the typed field with only an unchecked conversion, so
     * the key and value types of the entries are not verified here.
     */
    public static Map setScores(Snapshot2 snapshot, Map scores) {
        long startTime = System.currentTimeMillis();
        snapshot.scores = scores;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return scores;
    }

    /**
     * Stores any int without a range check; only 0 to 3 correspond to KIND_ constants, and only 1
     * makes isSingle true.
     */
    public static int setMode(Snapshot2 snapshot, int mode) {
        long startTime = System.currentTimeMillis();
        snapshot.mode = mode;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mode;
    }

    /**
     * Replaces the callback reference; passing null clears it.
     */
    public static PositionConfigCallback setStore(Snapshot2 snapshot, PositionConfigCallback store) {
        long startTime = System.currentTimeMillis();
        snapshot.store = store;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return store;
    }

    public static String setUrl(Snapshot2 snapshot, String url) {
        long startTime = System.currentTimeMillis();
        snapshot.url = url;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return url;
    }

    /**
     * The getters return the fields directly; for scores and store that is the same object
     * reference that was set.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = this.url;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whether the mode is single and there are no scores.
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // The null check comes first so the short-circuit skips size() on a null map. Single mode
        // with a null or empty map gives true, while any other mode gives false even with no
        // scores.
        boolean result = isSingle() && (getScores() == null || getScores().size() == 0);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = this.label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * False unless set to true through setEnabled or a Builder's withEnabled.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public Double getRatio() {
        long startTime = System.currentTimeMillis();
        Double result = this.ratio;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the mode.
     *
     * @return One of the {@code KIND_} constants.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = this.mode;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whether the mode is single and there are scores.
     */
    public boolean hasScores() {
        long startTime = System.currentTimeMillis();
        // Not the negation of isEmpty: both are false whenever the mode is not KIND_SINGLE. For
        // example, mode 2 with three scores gives false here and false from isEmpty.
        boolean result = isSingle() && getScores() != null && getScores().size() != 0;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * May return null when no map was set; isEmpty and hasScores check for that, but callers
     * calling size() or get() directly receive the null.
     */
    public Map<String, Double> getScores() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = this.scores;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public PositionConfigCallback getStore() {
        long startTime = System.currentTimeMillis();
        PositionConfigCallback result = this.store;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = this.level;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Instance counterpart of isSingleKind, reading the stored mode instead of an argument.
     */
    public boolean isSingle() {
        long startTime = System.currentTimeMillis();
        boolean result = this.mode == KIND_SINGLE;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Collects values in its own fields and writes them into a new Snapshot2 only in build.
     * Calling with-methods after build leaves snapshots already built unchanged, and the same
     * Builder can build again.
     */
    public final static class Builder {
        private Map<String, Double> scores;
        private int level;
        private Double ratio;
        /**
         * The explicit false matches the Java default; level and mode start at 0 and the reference
         * fields at null.
         */
        private boolean enabled = false;
        private int mode;
        private String title;
        private String url;
        private String label;
        private PositionConfigCallback store;

        private Builder() {
        }

        /**
         * Each with-method records one value and returns this Builder, so calls chain; a later
         * call for the same field overwrites the earlier value.
         */
        public Builder withEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder withMode(int mode) {
            long startTime = System.currentTimeMillis();
            this.mode = mode;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder withLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder withRatio(Double ratio) {
            long startTime = System.currentTimeMillis();
            this.ratio = ratio;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the map reference as given; build passes that same map on, so the built snapshot
         * and the caller share one map.
         */
        public Builder withScores(Map<String, Double> scores) {
            long startTime = System.currentTimeMillis();
            this.scores = scores;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder withLevel(int level) {
            long startTime = System.currentTimeMillis();
            this.level = level;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder withUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder withTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a fresh Snapshot2 on each call, so two build calls give two distinct objects
         * with equal field values.
         */
        public Snapshot2 build() {
            long startTime = System.currentTimeMillis();
            Snapshot2 result = new Snapshot2();
            // Each setter writes a different field, so this order does not affect the result. A
            // field never set on the Builder stays at its default, e.g. mode 0, which is
            // KIND_NONE.
            Snapshot2.setStore(result, store);
            Snapshot2.setRatio(result, ratio);
            Snapshot2.setScores(result, scores);
            Snapshot2.setLevel(result, level);
            Snapshot2.setTitle(result, title);
            Snapshot2.setUrl(result, url);
            Snapshot2.setLabel(result, label);
            Snapshot2.setMode(result, mode);
            Snapshot2.setEnabled(result, enabled);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        /**
         * Declared after build but chains like the other with-methods; a store set after build
         * reaches only snapshots built later.
         */
        public Builder withStore(PositionConfigCallback store) {
            long startTime = System.currentTimeMillis();
            this.store = store;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462738L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }
    }
}
