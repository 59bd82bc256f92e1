/*
 * Plain bean for one ad's source type, eCPM and identifying strings; several getters and one
 * setter are aliases over the same fields.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

// The ad a position showed: source, price and ids (also kept as history JSON).
public class AdInfo2 {
    private AInfoAdSourceType sourceType;
    /**
     * Stays 0.0 until setEcpm runs; getPrice returns it unchanged.
     */
    private double ecpm;
    /**
     * Every string starts null, and no setter checks its argument.
     */
    private String sourceName, sourceId, positionId, adId, adKey, adType, appId, title, userGroup;

    public AInfoAdSourceType getSourceType() { return sourceType; }
    public void setSourceType(AInfoAdSourceType sourceType) { this.sourceType = sourceType; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public double getPrice() { return ecpm; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    /**
     * getName and getAdName both read sourceName; there is no separate name field.
     */
    public String getName() { return sourceName; }
    public String getAdName() { return sourceName; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    /**
     * Writes the same sourceId field as setSourceId, so the later call wins: setSourceId("a")
     * followed by setSourcePositionId("b") makes getSourceId return "b".
     */
    public void setSourcePositionId(String sourcePositionId) { sourceId = sourcePositionId; }
    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    /**
     * getId reads adId, and getType below reads adType the same way.
     */
    public String getId() { return adId; }
    public String getAdKey() { return adKey; }
    public void setAdKey(String adKey) { this.adKey = adKey; }
    public String getAdType() { return adType; }
    public void setAdType(String adType) { this.adType = adType; }
    public String getType() { return adType; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUserGroup() { return userGroup; }
    public void setUserGroup(String userGroup) { this.userGroup = userGroup; }
}
