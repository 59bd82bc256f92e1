/*
 * Holds only the result type, which carries a strategy id.
 */
package unnamed;

public class AutoStrategyManager {
    public static class StrategyResult {
        public String strategyId;
    }
}
