/*
 * Static switches read by the waterfall code: priceMode selects a mode by the values 0 to 3, and
 * labelMode selects a label by the values 1 to 4.
 */
package unnamed;

// Switches of the price and label modes of the waterfall chains; standard mode and no label unless set.
public final class AdSwitchConfig {
    /**
     * Each value matches at most one mode check; any value outside 0 to 3 makes all four checks
     * false.
     */
    private static int priceMode;
    /**
     * 0 and any value above 4 make every label check false.
     */
    private static int labelMode;
    private static boolean enabled;
    /**
     * Boxed, so an unset threshold or price limit reads as null rather than 0.
     */
    private static Double threshold;
    private static Double priceLimit;

    public static boolean isEnabled() { return enabled; }

    public static boolean isStandardMode() { return priceMode == 0; }

    public static boolean isThresholdMode() { return priceMode == 1; }

    public static boolean isExtendedMode() { return priceMode == 2; }

    public static boolean isPriceLimitMode() { return priceMode == 3; }

    public static Double getThreshold() { return threshold; }

    public static Double getPriceLimit() { return priceLimit; }

    public static boolean usesPrimaryLabel() { return labelMode == 1; }

    public static boolean usesSecondaryLabel() { return labelMode == 2; }

    public static boolean usesTertiaryLabel() { return labelMode == 3; }

    public static boolean usesAlternatePrefix() { return labelMode == 4; }
}
