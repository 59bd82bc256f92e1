/*
 * Names the log categories used to tag log output.
 */
package com.talratra.guang.base.log;

public enum LogConfigE {
    AD_LOAD, AD_SOURCE, AD_LOADER_INTERCEPT, AD_STATIST_LOG, AD_STAT_UPLOAD_TAG, BEHAVIOR, HIGH_ECPM, INNER_SENSORS_DATA,
    NET_REQUEST, PUSH, RECORD_AD_SHOW_COUNT, USER_TAG, WIND_CONTROL, AD_CACHE_NOTIFY, AD_CACHE_POOL, AUTO_AD_LOAD;

    /**
     * Returns name(), so AD_LOAD gives "AD_LOAD"; renaming a constant changes the string callers
     * receive.
     */
    public String getValue() {
        return name();
    }
}
