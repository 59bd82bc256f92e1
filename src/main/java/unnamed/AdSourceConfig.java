/*
 * Holds the settings of one ad source as a mutable bean: its AdSourceType, a nullable enabled
 * flag, name, label, key, slot and placement ids, an int threshold, a double weight, a status code
 * and an active flag. Each getter copies its field into a local and returns it. Each setter stores
 * its argument unchanged and without validation, so callers read back exactly what was last set.
 * ResultCode groups the integer codes that status can take.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceConfig {
    private AdSourceType sourceType;
    /**
     * Boxed Boolean, so it starts as null rather than false; getEnabled returns null until
     * setEnabled is called, and a caller that unboxes the result into a boolean would then throw
     * NullPointerException.
     */
    private Boolean enabled;
    private String sourceName;
    private String label;
    private String adKey;
    private String slotId;
    private String placementId;
    /**
     * threshold and weight start at 0 and 0.0 and accept any value, including negatives; setWeight
     * also takes NaN or infinity, since nothing checks the argument.
     */
    private int threshold;
    private double weight;

    /**
     * Starts at 0, which is the same value as ResultCode.STATUS_NONE.
     */
    private int status = 0;

    /**
     * Unlike enabled, this is a primitive that starts as true, so a newly built config counts as
     * active before any setter runs.
     */
    private boolean active = true;

    /**
     * Integer status codes held as constants on a nested interface: negative for an error,
     * positive for success and zero for no result yet.
     */
    public interface ResultCode {

        public static final int STATUS_ERROR = -1;

        public static final int STATUS_OK = 1;

        public static final int STATUS_NONE = 0;
    }

    /**
     * Stores the type as given; null is accepted and is what getSourceType later returns.
     */
    public void setSourceType(AdSourceType type) {
        long step = System.currentTimeMillis();
        this.sourceType = type;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can return null when the flag was never set or was set to null; see the field.
     */
    public Boolean getEnabled() {
        long step = System.currentTimeMillis();
        Boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Overwrites the initial true; isActive reports the last value passed here.
     */
    public void setActive(boolean active) {
        long step = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the slot id with no trimming or null check, so getSlotId returns the same reference.
     */
    public void setSlotId(String slotId) {
        long step = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getWeight() {
        long step = System.currentTimeMillis();
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Stored as given; until this is called the weight is 0.0.
     */
    public void setWeight(double weight) {
        long step = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceName() {
        long step = System.currentTimeMillis();
        String sourceName = this.sourceName;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public String getLabel() {
        long step = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * No range check, so zero and negative thresholds are kept as passed.
     */
    public void setThreshold(int threshold) {
        long step = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSourceType getSourceType() {
        long step = System.currentTimeMillis();
        AdSourceType sourceType = this.sourceType;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * The parameter is named name but is written to sourceName, which getSourceName returns.
     */
    public void setSourceName(String name) {
        long step = System.currentTimeMillis();
        this.sourceName = name;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given, including null or an empty string.
     */
    public void setPlacementId(String placementId) {
        long step = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long step = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Passing null returns the flag to its initial unset state.
     */
    public void setEnabled(Boolean enabled) {
        long step = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getThreshold() {
        long step = System.currentTimeMillis();
        int threshold = this.threshold;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }

    public String getPlacementId() {
        long step = System.currentTimeMillis();
        String placementId = this.placementId;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public String getSlotId() {
        long step = System.currentTimeMillis();
        String slotId = this.slotId;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public void setLabel(String label) {
        long step = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdKey() {
        long step = System.currentTimeMillis();
        String adKey = this.adKey;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKey;
    }

    /**
     * Stored as given; getAdKey returns the same reference.
     */
    public void setAdKey(String adKey) {
        long step = System.currentTimeMillis();
        this.adKey = adKey;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
