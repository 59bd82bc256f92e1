/*
 * Holds one user's profile as public fields: IDs, access token, city, avatar URL, weixin and ali
 * account details with their binding flags, two timestamps and sex. Getters read the fields
 * directly; only deviceId, aliUserId, bindAliFlag and currentTimeStamp have setters, so every
 * other field can only be written through its public field.
 */
package com.talratra.guang.base.beans;

public class UserInfo {
    public String userId, deviceId, accessToken, currentCity, headImgUrl, weixinName, weixinOpenId, weixinUnionId, aliUserId;
    public boolean bindWeixinFlag, bindAliFlag;
    public long ctime, currentTimeStamp;
    /**
     * Plain int with no named values in this class; it starts at 0 until set.
     */
    public int sex;

    public String getUserId() { return userId; }

    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getAccessToken() { return accessToken; }

    public String getCurrentCity() { return currentCity; }

    public String getHeadImgUrl() { return headImgUrl; }

    public String getWeixinName() { return weixinName; }

    public String getWeixinOpenId() { return weixinOpenId; }

    public String getWeixinUnionId() { return weixinUnionId; }

    public String getAliUserId() { return aliUserId; }

    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }

    public boolean isBindWeixinFlag() { return bindWeixinFlag; }

    public boolean isBindAliFlag() { return bindAliFlag; }

    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }

    public long getCtime() { return ctime; }

    public long getCurrentTimeStamp() { return currentTimeStamp; }

    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }

    public int getSex() { return sex; }
}
