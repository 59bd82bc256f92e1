/*
 * Fluent request builder: each setter returns this and build returns the same object, so setters
 * called after build still change the request.
 */
package unnamed;

public class AdRequest {
    private boolean testMode;
    private int retryCount, typeId;
    private String slotId;

    /**
     * A new request starts with test mode off, retry count and type 0, and no slot id.
     */
    public static AdRequest builder() { return new AdRequest(); }
    public AdRequest setTestMode(boolean testMode) { this.testMode = testMode; return this; }
    public AdRequest setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }
    public AdRequest setTypeId(int typeId) { this.typeId = typeId; return this; }
    public AdRequest setSlotId(String slotId) { this.slotId = slotId; return this; }
    public AdRequest build() { return this; }
    public String getSlotId() { return slotId; }
}
