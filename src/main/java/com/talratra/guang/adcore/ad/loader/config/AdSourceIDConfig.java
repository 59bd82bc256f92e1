/*
 * Plain holder for one ad platform's app ID, key and secret plus a bid type; bidType is a boxed
 * Integer, so it is null until set.
 */
package com.talratra.guang.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
