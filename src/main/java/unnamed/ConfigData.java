/*
 * Holder for config sections, where KpaConfig carries a single double field, delaySeconds.
 */
package unnamed;

public class ConfigData {
    public static class KpaConfig {
        public double delaySeconds;
    }
}
