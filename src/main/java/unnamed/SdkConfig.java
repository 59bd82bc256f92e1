/*
 * Four private settings exposed only through getters; with no setters or constructor, they start
 * at 0, false, false and null.
 */
package unnamed;

public class SdkConfig {
    private int sdkVersion;
    private boolean debugAllowedFlag;
    private boolean flagEnabled;
    private String strategyValue;

    public int getSdkVersion() { return sdkVersion; }
    public boolean isDebugAllowedFlag() { return debugAllowedFlag; }
    public boolean isFlagEnabled() { return flagEnabled; }
    public String getStrategyValue() { return strategyValue; }
}
