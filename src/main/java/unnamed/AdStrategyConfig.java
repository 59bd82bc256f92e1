/*
 * Holds ad strategy settings that fastjson fills from JSON, each annotated field bound to the key
 * named in its @JSONField. Nested classes model the sub-objects: pools, risk, frequency and
 * recycling, per-position ad types and impression limits. Fields without an annotation are bound
 * by their own names. The deprecated PositionTypeLimit keeps two raw JSON strings and parses each
 * lazily into a cached object on first read.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdStrategyConfig {
    /**
     * These are the values isPositionTypeLimitEnabled compares against; any status other than
     * MODE_DISABLED counts as enabled, so 2 enables as well.
     */
    public static final int MODE_DISABLED = 0;
    public static final int MODE_ENABLED = 1;
    /**
     * Has no JSON name annotation, and its five int counters start at zero.
     */
    public PositionCounter counter;
    /**
     * 广告位类型&二级pool关系
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;
    /**
     * 广告位类型&三级pool关系
     */
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs;
    /**
     * 自传曝光率
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    /**
     * bid广告缓存数量上限
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    /**
     * bid广告缓存db操作配置
     */
    @JSONField(name = "adReqFreqConfigDto")
    public FreqConfig adReqFreqConfig;
    /**
     * bid广告缓存时间
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    /**
     * Position ids as strings; fastjson leaves the list null when the key is absent.
     */
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "ip")
    public String ip;
    /**
     * 项目ID
     */
    @JSONField(name = "projectId")
    public String projectId;
    /**
     * 风险等级对应的展示ecpm
     */
    @JSONField(name = "riskShowEcpm")
    public RiskShowConfig riskShowEcpm;
    /**
     * 请求&展示&价格上报过滤事件
     */
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    /**
     * 是否掉线后，是否播放mustang
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;
    /**
     * 高价ctr预估平台
     */
    @JSONField(name = "faPrice")
    public String faPrice;
    /**
     * 过程参竞ctr预估平台
     */
    @JSONField(name = "wiPrice")
    public String wiPrice;
    /**
     * 快手聚合AB实验id
     */
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    /**
     * 上报缺失联盟流向
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;
    /**
     * 媒体列表-sdk提供的数据
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    /**
     * 广告位ID&广告类型
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs;
    /**
     * 自传开关
     */
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    /**
     * Neither this field nor cacheFlag has a JSON name annotation, and both start at zero.
     */
    public int pendingCount;
    public int cacheFlag;
    /**
     * 曝光过滤联盟（含付费mediaId）
     */
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    public static class PositionCounter {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public int fourthCount;
        public int fifthCount;
    }

    /**
     * Maps one ad type to a pool id and its position ids; the Java name positionIds differs from
     * the JSON key positionId.
     */
    public static class PoolConfig {
        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "poolId")
        public String poolId;
        /**
         * 广告位id列表
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }


    /**
     * 风控展示ECPM配置
     */
    public static class RiskShowConfig {
        /**
         * A primitive double, so a missing riskEcpm reads as 0.0 rather than null.
         */
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    public static class FreqConfig {
        /**
         * 广告频次缓存总开关
         */
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        /**
         * 频次控制时间时效
         */
        @JSONField(name = "freqTime")
        public int freqTime;
        /**
         * Unlike its neighbours, mode has no annotation and defaults to 0, the value of
         * MODE_DISABLED.
         */
        public int mode;
        /**
         * 高价未展示广告回收字段
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnshowRecycleFields;
        /**
         * 高价广告回收总开关
         */
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        /**
         * 服务端合并缓存开关
         */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        /**
         * 客户端本地合并缓存开关
         */
        @JSONField(name = "clientBid")
        public boolean clientBid;
        /**
         * 自渲染融合开关
         */
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        /**
         * A boxed Double that is null when shareEcpm is absent, so unboxing it without a check
         * throws NullPointerException.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        /**
         * Declared as the concrete ArrayList rather than List, so that is the type the parsed
         * value must have.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
    }


    /**
     * The boxed ecpm can be null when absent, unlike the int positionType, which defaults to 0.
     */
    public static class EcpmConfig {
        /**
         * 广告位类型
         */
        @JSONField(name = "positionType")
        public int positionType;
        /**
         * ecpm值
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * A deprecated holder of two raw JSON strings, positionTypeLimit and platformLimit, each
     * parsed on demand and cached in a private field.
     */
    @Deprecated
    public static class PositionTypeLimit {

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        // 解析结果在首次调用时缓存
        public Map<Integer, Integer> getPositionTypeLimitMap() {
            // With no source string there is no map and nothing is cached, so a value set later is
            // still parsed.
            if (positionTypeLimit == null) {
                return null;
            }
            // Parses only once; if positionTypeLimit is reassigned afterwards, e.g. from {"1":3}
            // to {"1":5}, key 1 still yields 3.
            if (parsedPositionTypeLimit == null) {
                // The anonymous TypeReference subclass keeps the Map<Integer, Integer> generic
                // type, so keys and values become Integers rather than strings.
                parsedPositionTypeLimit = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            return parsedPositionTypeLimit;
        }

        @JSONField(name = "platformLimit")
        public String platformLimit;

        private Map<Integer, Integer> parsedPositionTypeLimit;

        private SourceLimit platformLimitConfig;

        public boolean isPositionTypeLimitEnabled() {
            return positionTypeLimitStatus != AdStrategyConfig.MODE_DISABLED;
        }

        /**
         * Follows the same lazy pattern as getPositionTypeLimitMap, turning platformLimit into a
         * SourceLimit on the first call.
         */
        public SourceLimit getPlatformLimitConfig() {
            if (null == platformLimit) {
                return null;
            }
            // If parsing yields null, the field stays null and the next call parses again.
            if (null == platformLimitConfig) {
                platformLimitConfig = JSON.parseObject(platformLimit, SourceLimit.class);
            }
            return platformLimitConfig;
        }

        /**
         * Per-source caps plus a total, all ints that default to 0 when a key is missing.
         */
        public static class SourceLimit {
            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;

        }

    }

    /**
     * 广告位ID&广告类型
     */
    public static class PositionAdType {
        /**
         * Kept for parsing; the Java name adTypeId differs from the JSON key id.
         */
        @Deprecated
        @JSONField(name = "id")
        public int adTypeId;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "overTime")
        public int overTime;
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * The fallback instance has expireTime 30 and overTime 5000, while adType and adTypeId
         * stay 0.
         */
        public static PositionAdType createDefault(){
            PositionAdType type = new PositionAdType();
            type.expireTime = 30;
            type.overTime = 5000;
            return type;
        }

    }


    /**
     * Groups platform limits by ad position type, which is a String here rather than the int used
     * by EcpmConfig.positionType.
     */
    public static final class ImpressionLimit {
        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

    }
}
