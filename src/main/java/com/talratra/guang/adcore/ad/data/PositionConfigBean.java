/*
 * Holds the settings of one ad position: two lists of PositionConfigItem entries, identifiers and
 * names, strategy type codes and flags, with getters and setters that store and return references
 * as given. Three derived checks sit on top: isEmpty over both lists, and isBidStrategy and
 * isAutoStrategy over the type codes. Each PositionConfigItem carries one ad's platform, type,
 * ecpm and show-count values, and derives a price that treats a missing ecpm as 0 and a show-count
 * key only when a cap is set. The pool items of BottomAdPoolConfig and HighEcpmPositionConfigBean
 * extend this class and inherit all of it.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;

public class PositionConfigBean {
    /**
     * Plain ad entries; together with bidConfigs it decides isEmpty, where a null list counts the
     * same as an empty one.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Bidding ad entries, the second list isEmpty looks at.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private String cpAdPosId;
    private String crowdId;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private boolean muted;
    private String stgId;
    private String stgName;
    private boolean usePreStg;
    private String vAdPosId;
    private String vadPosName;
    private boolean algStrategy;
    /**
     * Map from key to predicted ecpm; values are boxed Doubles and may be null, and the map itself
     * is null until set.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    private int fillAdTargetNum;
    /**
     * Primitive, so an unset limit reads as 0.0 and cannot be told apart from a real zero, unlike
     * the nullable bidLimitEcpm on HighEcpmPositionConfigBean items.
     */
    private double bidEcpmLimit;
    /**
     * Only its sign matters to isAutoStrategy: any value above 0 counts as an auto strategy.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    private String ip;
    /**
     * Likewise read by isBidStrategy, where 1 gives true and 0 or any negative value gives false.
     */
    private int bidStrategyType;
    private String useLocalStgReason;
    private boolean usePresetCache;
    private boolean localCacheConfig;
    private boolean configFromCache;
    /**
     * Starts at Integer.MAX_VALUE rather than 0; no setter exists here, so getEcpmLimit returns
     * that value until the field is written by other means.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Starts at 0 and, like adPoolId and adPoolName, has a getter but no setter.
     */
    private int showLimit;
    private String adPoolId;
    private String adPoolName;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean and what
     * isEmpty sees.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Keeps the reference as given; passing null is allowed and isEmpty treats it as an empty
     * list.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Same live-list rule as getAdConfig.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Null is kept and counts as empty in isEmpty.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    /**
     * 0 when never set, as with every int field here except ecpmLimit.
     */
    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    /**
     * Boolean flags in this class all start false until their setters run.
     */
    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Returns the live map; entries a caller puts land in this bean.
     */
    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    /**
     * Keeps the map reference as given, null included.
     */
    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    /**
     * No range check; negative values are stored as given.
     */
    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    /**
     * The value isAutoStrategy tests, with the same positive-only rule.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    /**
     * The value isBidStrategy tests; a negative code stored here still reads as no bid strategy.
     */
    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    /**
     * Null until the field is written, since no setter exists.
     */
    public String getAdPoolId() {
        return adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    /**
     * True only when neither list holds an entry: both null gives true, both empty gives true, and
     * adConfig null with bidConfigs holding one item gives false.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * Positive bidStrategyType only; 2 gives true, 0 gives false.
     */
    public boolean isBidStrategy() {
        return bidStrategyType > 0;
    }

    /**
     * Same rule on autoStrategyType: -1 gives false, 1 gives true.
     */
    public boolean isAutoStrategy() {
        return autoStrategyType > 0;
    }

    /**
     * One ad entry inside adConfig or bidConfigs; it repeats many of the position's own fields,
     * and the two copies are set independently, so they can differ.
     */
    public static class PositionConfigItem {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        private int priorityS;
        private String property;
        private double revealEcpm;
        private int shakeStatus;
        /**
         * Boxed so it can be null; getThirdEcpm passes null through, while getEcpmPrice turns it
         * into 0.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private int weightL;
        private String adPosName;
        private String adPositionID;
        private int adPositionType;
        private String adPositionTypeName;
        private String adProductID;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private String cpAdPosId;
        private String crowdId;
        /**
         * Its own Integer.MAX_VALUE default, separate from the position's ecpmLimit, and changed
         * only through setEcpmLimit.
         */
        private int ecpmLimit = Integer.MAX_VALUE;
        private String ip;
        /**
         * Any value above 0 makes getRecordShowCountKey return a key; 0, the default, makes it
         * return null.
         */
        private int maxShowCount;
        private String moduleId;
        private String moduleName;
        private boolean muted;
        private String stgId;
        private String stgName;
        private String useLocalStgReason;
        private boolean usePresetCache;
        private String vAdPosId;
        private String vadPosName;

        public String getAdId() {
            return adId;
        }

        /**
         * Also feeds getRecordShowCountKey, so changing it changes the key.
         */
        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        /**
         * May be null; callers that need a number use getEcpmPrice.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /**
         * Stores null as given, which later reads as 0.0 through getEcpmPrice.
         */
        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        /**
         * Setter only; the value is read through getRecordShowCountKey, which puts it before adId.
         */
        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        /**
         * The item's own copy, not read from the enclosing position.
         */
        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        /**
         * 0 when never set, meaning no show-count key.
         */
        public int getMaxShowCount() {
            return maxShowCount;
        }

        /**
         * Setting a positive count switches getRecordShowCountKey from null to a key.
         */
        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        /**
         * Unboxes thirdEcpm with 0 for a missing value: null gives 0.0, 12.5 gives 12.5.
         */
        public double getEcpmPrice() {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        /**
         * Joins adPositionID and adId with no separator, so "p1" and "a9" give "p1a9"; string
         * concatenation writes a null part as "null", so a missing adPositionID gives "nulla9".
         * With maxShowCount 0 or below the result is null.
         */
        public String getRecordShowCountKey() {
            return maxShowCount > 0 ? adPositionID + adId : null;
        }
    }
}
