/*
 * Translates two server responses into the app's ad-strategy models: a global response becomes an
 * AdStrategyConfig and a per-position response becomes a PositionConfigBean. The public entry
 * points are convert and convertPositionConfig, and each hands nested messages and lists to
 * private helpers that build one target object per source item. Every helper returns null for null
 * input and otherwise returns a new object, so results share no state between calls. Optional
 * string and numeric fields are copied only when non-empty or non-zero, which leaves the target's
 * own defaults in place for absent values.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields and only static methods, so each call builds its results from its argument alone.
 */
public class ConfigConverter {

    /**
     * Maps each pool entry one-to-one in input order, so an empty input gives an empty list rather
     * than null.
     */
    private static  java.util.List<AdStrategyConfig.PoolConfig> convertPoolConfigs(java.util.List<GlobalConfigBeanPb.PoolConfig> in) {
        if (in == null) {
            return null

                    ;
        }
        java.util.List<AdStrategyConfig.PoolConfig> r = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig item : in) {
            AdStrategyConfig.PoolConfig pc = new  AdStrategyConfig.PoolConfig();
            pc.adType = item.getAdType();
            pc.poolId = item.getPoolId();
            // The position id list is assigned as returned by the getter; no copy is made here.
            pc.positionIds = item.getPositionIdList();
            r.add(pc);
        }
        return r

                ;
    }

    /**
     * Wraps the single risk eCPM value in its own config object so that a null input can stay
     * distinguishable from a zero threshold.
     */
    private static  AdStrategyConfig.RiskShowConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        if (riskShowVo == null) {
            return null

                    ;
        }
        AdStrategyConfig.RiskShowConfig res = new  AdStrategyConfig.RiskShowConfig();
        res.riskEcpm = riskShowVo.getRiskEcpm();
        return res

                ;
    }

    /**
     * Copies the request-frequency settings field by field and delegates the nested high-price
     * recycle list to convertHighPriceFields.
     */
    private static  AdStrategyConfig.FreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        if (adReqFreqConfigDto == null) {
            return null

                    ;
        }
        AdStrategyConfig.FreqConfig res = new  AdStrategyConfig.FreqConfig();
        res.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // Wrapping the audience list in a new ArrayList gives the result a list of its own, so
        // later changes to it do not reach the source list.
        res.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        res.freqTime = adReqFreqConfigDto.getFreqTime();
        res.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        res.shareEcpm = (adReqFreqConfigDto.getShareEcpm());
        res.shareStatus = adReqFreqConfigDto.getShareStatus();
        res.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        res.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        res.highPriceUnshowRecycleFields = convertHighPriceFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        res.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        res.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        res.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        res.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // The count check means an empty source list leaves unusedSharePoolPositions at its
        // default value instead of replacing it with an empty list.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            res.unusedSharePoolPositions = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        res.clientBid = adReqFreqConfigDto.getClientBid();
        return res

                ;
    }

    /**
     * Builds the position bean from one response: rule lists go through convertAdRuleConfig, while
     * scalars are copied directly or only when present.
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp src) {
        if (src == null) {
            return null

                    ;
        }
        PositionConfigBean target = new PositionConfigBean();
        // When the source has no configs, setAdConfig is never called and the bean keeps whatever
        // default it starts with.
        if (src.getConfigsList() != null && src.getConfigsList().size() > 0) {
            java.util.ArrayList<PositionConfigBean.PositionConfigItem> out = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig srcRule : src.getConfigsList()) {
                out.add(convertAdRuleConfig(srcRule));
            }
            target.setAdConfig(out)
            ;
        }
        target.setAdPositionType(src.getAdPositionType())
        ;
        // TextUtils.isEmpty treats both null and "" as empty, so an absent name leaves the bean's
        // default untouched.
        if (!(TextUtils.isEmpty(src.getAdPositionTypeName()))) {
            target.setAdPositionTypeName(src.getAdPositionTypeName())
            ;
        }
        if (!(TextUtils.isEmpty(src.getAdPosName()))) {
            target.setAdPosName(src.getAdPosName())
            ;
        }
        // The crowd id is written twice, once here as the audience id and once later as the crowd
        // id, so both bean fields carry the same value.
        if (!(TextUtils.isEmpty(src.getCrowdId()))) {
            target.setAudienceId(src.getCrowdId())
            ;
        }
        // Unlike the ad configs above, the bid configs are always set, and an empty list is used
        // when the source has none, so readers of the bean get a non-null list.
        if (src.getBidConfigsList() != null && src.getBidConfigsList().size() > 0) {
            java.util.ArrayList<PositionConfigBean.PositionConfigItem> out = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig srcRule : src.getBidConfigsList()) {
                out.add(convertAdRuleConfig(srcRule));
            }
            target.setBidConfigs(out)
            ;
        } else {
            target.setBidConfigs(new ArrayList<>());
        }
        target.setCacheEmptyAutoPush(src.getCacheAfterShow())
        ;
        target.setCacheNotEmptyAutoBidding(src.getPriceRatioStatus())
        ;
        if (!(TextUtils.isEmpty(src.getCpAdPosId()))) {
            target.setCpAdPosId(src.getCpAdPosId())
            ;
        }
        if (!(TextUtils.isEmpty(src.getCrowdId()))) {
            target.setCrowdId(src.getCrowdId())
            ;
        }
        target.setEnableCache(src.getSupportCacheStatus())
        ;
        target.setEnableCacheHighEcpmAdPool(src.getHighStatus())
        ;
        // The cast narrows the source value to int, so a value outside the int range is not kept
        // intact.
        target.setIntervalTime((int) src.getIntervalTime())
        ;
        // Each limit list is copied into a new ArrayList only when it has entries; otherwise the
        // bean's field keeps its default.
        if (src.getLimitAdIdList() != null && src.getLimitAdIdList().size() > 0) {
            target.setLimitAdId(new ArrayList<>(src.getLimitAdIdList()))
            ;
        }
        if (src.getLimitPlatformList() != null && src.getLimitPlatformList().size() > 0) {
            target.setLimitPlatform(new ArrayList<>(src.getLimitPlatformList()))
            ;
        }
        if (!(TextUtils.isEmpty(src.getLimitStg()))) {
            target.setLimitStg(src.getLimitStg())
            ;
        }
        // A numeric module id is stored as its decimal text, for example 42 becomes "42", while 0
        // is read as unset and nothing is written.
        if (src.getModuleId() != 0) {
            target.setModuleId((String.valueOf(src.getModuleId())))
            ;
        }
        if (!(TextUtils.isEmpty(src.getModuleName()))) {
            target.setModuleName(src.getModuleName())
            ;
        }
        target.setMuted(src.getMuted())
        ;
        if (!(TextUtils.isEmpty(src.getStgId()))) {
            target.setStgId(src.getStgId())
            ;
        }
        if (!(TextUtils.isEmpty(src.getStgName()))) {
            target.setStgName(src.getStgName())
            ;
        }
        target.setUsePreStg(src.getUsePreStg())
        ;
        if (!(TextUtils.isEmpty(src.getVrAdPosId()))) {
            target.setVAdPosId(src.getVrAdPosId())
            ;
        }
        if (!(TextUtils.isEmpty(src.getVrAdPosName()))) {
            target.setVadPosName(src.getVrAdPosName())
            ;
        }
        target.setAlgStrategy(src.getAlgStrategy())
        ;
        // The eCPM prediction map is copied into a fresh HashMap only when it has at least one
        // entry.
        if (src.getPredictEcpmMapMap() != null && src.getPredictEcpmMapCount() > 0) {
            target.setPredictEcpmMap(new HashMap<>(src.getPredictEcpmMapMap()))
            ;
        }
        target.setPredictId(src.getPredictId())
        ;
        // Clamps the fill target to at least one, so 0 or a negative value becomes 1 and a value
        // of 3 stays 3.
        target.setFillAdTargetNum(Math.max(1, src.getFillAdTargetNum()))
        ;
        target.setBidEcpmLimit(src.getBidShowTargetEcpm())
        ;
        target.setAutoStrategyType(src.getStrategyAudienceType())
        ;
        target.setAutoStrategyId(src.getAutoStrategyId())
        ;
        target.setIp(src.getIp())
        ;
        target.setBidStrategyType(src.getRealTimeBidType())
        ;
        return target

                ;
    }

    /**
     * Builds one ad-type entry per source item, starting from the factory defaults and overriding
     * only the values the source supplies.
     */
    private static  java.util.List<AdStrategyConfig.PositionAdType> convertAdTypeConfigs(java.util.List<GlobalConfigBeanPb.PositionAdTypeConfig> in) {
        if (in == null) {
            return null

                    ;
        }
        java.util.List<AdStrategyConfig.PositionAdType> r = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig item : in) {
            // factory invoked through a typed null reference
            AdStrategyConfig.PositionAdType config = AdStrategyConfig.PositionAdType.createDefault();
            // The ad type arrives as text and must parse as an integer, because a non-numeric
            // value is rethrown unchecked and aborts the whole conversion.
            try {
                config.adType = Integer.parseInt(item.getAdType());
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }
            // Only positive times override the defaults, so an expireTime of 0 keeps the default
            // while 300 replaces it with 300.
            if (item.getExpireTime() > 0) {
                config.expireTime = item.getExpireTime();
            }
            if (item.getOverTime() > 0) {
                config.overTime = item.getOverTime();
            }
            r.add(config);
        }
        return r

                ;
    }

    /**
     * Places each per-platform parallel count into a numbered counter slot, so the result carries
     * slot positions rather than platform names, and callers must use this same mapping.
     */
    private static  AdStrategyConfig.PositionCounter convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        if (waterfallParallel == null) {
            return null

                    ;
        }
        AdStrategyConfig.PositionCounter r = new  AdStrategyConfig.PositionCounter();
        r.fifthCount = waterfallParallel.getCsjParallelNum();
        r.secondCount = waterfallParallel.getGdtParallelNum();
        r.fourthCount = waterfallParallel.getBaiduParallelNum();
        r.thirdCount = waterfallParallel.getKsParallelNum();
        r.firstCount = waterfallParallel.getElsePlatformParallelNum();
        return r

                ;
    }

    /**
     * Converts each high-price recycle field into an eCPM and position-type pair, keeping the
     * input order.
     */
    private static  java.util.List<AdStrategyConfig.EcpmConfig> convertHighPriceFields(java.util.List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> fields) {
        if (fields == null) {
            return null

                    ;
        }
        java.util.List<AdStrategyConfig.EcpmConfig> res = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : fields) {
            AdStrategyConfig.EcpmConfig config = new  AdStrategyConfig.EcpmConfig();
            config.ecpm = (field.getEcpm());
            config.positionType = field.getPositionType();
            res.add(config);
        }
        return res

                ;
    }

    /**
     * Maps one ad rule into a position item, copying text fields only when non-empty and most
     * numeric fields unconditionally.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig src) {
        if (src == null) {
            return null

                    ;
        }
        PositionConfigBean.PositionConfigItem target = new PositionConfigBean.PositionConfigItem();
        if (!(TextUtils.isEmpty(src.getAdId()))) {
            target.setAdId(src.getAdId())
            ;
        }
        if (!(TextUtils.isEmpty(src.getAdName()))) {
            target.setAdName(src.getAdName())
            ;
        }
        if (!(TextUtils.isEmpty(src.getAdPlatform()))) {
            target.setAdPlatform(src.getAdPlatform())
            ;
        }
        // An ad style of 0 is read as unset, so the item's default style is kept.
        if (src.getAdStyle() != 0) {
            target.setAdStyle(src.getAdStyle())
            ;
        }
        target.setAdType(src.getAdType())
        ;
        if (!(TextUtils.isEmpty(src.getAdTypeName()))) {
            target.setAdTypeName(src.getAdTypeName())
            ;
        }
        target.setOpenShare(src.getOpenShare())
        ;
        // The outer sort value becomes the item's priority here, and further down the inner sort
        // becomes its weight and the rule's eCPM becomes the third-party eCPM.
        target.setPriorityS(src.getOutSort())
        ;
        target.setProperty(src.getProperty())
        ;
        target.setRevealEcpm(src.getRevealEcpm())
        ;
        target.setShakeStatus(src.getShakeStatus())
        ;
        target.setThirdEcpm(src.getEcpm())
        ;
        target.setUseIcon(src.getUseIcon())
        ;
        target.setWeightL(src.getInSort())
        ;
        return target

                ;
    }

    /**
     * Maps each platform limit, with its bidding flag, platform and time, into one result entry in
     * the same order as the input.
     */
    private static  java.util.List<AdStrategyConfig.PlatformLimit> convertPlatformLimits(java.util.List<GlobalConfigBeanPb.PlatformLimitVO> incoming) {
        if (incoming == null) {
            return null

                    ;
        }
        java.util.List<AdStrategyConfig.PlatformLimit> res = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : incoming) {
            AdStrategyConfig.PlatformLimit platformLimit = new  AdStrategyConfig.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVO.getLimitedTime();
            res.add(platformLimit);
        }
        return res

                ;
    }

    /**
     * Assembles the global strategy config from direct field copies and the helpers above; the
     * nested impression limits go through two levels of conversion.
     */
    public static  AdStrategyConfig convert(GlobalConfigBeanPb.Resp pbResp) {
        if (pbResp == null) {
            return null

                    ;
        }
        AdStrategyConfig strategyConfig = new  AdStrategyConfig();
        strategyConfig.appSourceConfig = pbResp.getAppSourceConfig();
        strategyConfig.userMustang = pbResp.getUserMustang();
        strategyConfig.projectId = pbResp.getProjectId();
        // The prices are stored as text by rendering their numeric value with String.valueOf.
        strategyConfig.wiPrice = String.valueOf(pbResp.getWiPrice());
        strategyConfig.faPrice = String.valueOf(pbResp.getFaPrice());
        strategyConfig.uploadRate = pbResp.getUploadRate();
        strategyConfig.uploadMissPositions = pbResp.getUploadMissPositionList();
        strategyConfig.closePositionList = pbResp.getClosePositionListList();
        strategyConfig.filterEventList = pbResp.getFilterEventListList();
        strategyConfig.bidCacheTime = pbResp.getBidCacheTime();
        // This parse is the only step here that can throw, through a non-numeric ad type in
        // convertAdTypeConfigs, so a single bad entry prevents any config from being returned.
        strategyConfig.positionAdTypeConfigs = convertAdTypeConfigs(pbResp.getPositionAdTypeConfigsList());
        strategyConfig.impressionLimits = convertImpressionLimits(pbResp.getImpressionLimitsList());
        strategyConfig.adReqFreqConfig = convertFreqConfig(pbResp.getAdReqFreqConfigDto());
        strategyConfig.basePoolConfigs = convertPoolConfigs(pbResp.getBasePoolConfigListList());
        strategyConfig.highPoolConfigs = convertPoolConfigs(pbResp.getHighPoolConfigListList());
        strategyConfig.ip = pbResp.getIp();
        strategyConfig.ksMediaId = pbResp.getKsMediaId();
        strategyConfig.riskShowEcpm = convertRiskShow(pbResp.getRiskShowEcpm());
        strategyConfig.cacheFlag = pbResp.getWaterfallDropNum();
        strategyConfig.counter = convertWaterfallParallel(pbResp.getWaterfallParallelNum());
        strategyConfig.bidCacheLimit = pbResp.getBidCacheLimit();
        strategyConfig.pendingCount = pbResp.getPresetStrategyTimeout();
        strategyConfig.cacheFlag = pbResp.getWaterfallDropNum();
        strategyConfig.counter = convertWaterfallParallel(pbResp.getWaterfallParallelNum());
        // When logging is enabled, the config is serialized to JSON on a pool thread so the
        // conversion does not wait for it. The task captures the same object, so the log shows its
        // state at the time the task runs.
        if (AppContext.isLogEnabled()) {
            ThreadPool.post(()-> {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(strategyConfig));
            }
            )
            ;
        }
        return strategyConfig

                ;
    }

    /**
     * Converts each impression limit by keeping its position type and passing its nested platform
     * limits to convertPlatformLimits.
     */
    private static  java.util.List<AdStrategyConfig.ImpressionLimit> convertImpressionLimits(java.util.List<GlobalConfigBeanPb.ImpressionLimitVO> incoming) {
        if (incoming == null) {
            return null

                    ;
        }
        java.util.List<AdStrategyConfig.ImpressionLimit> res = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limitVO : incoming) {
            AdStrategyConfig.ImpressionLimit impressionLimit = new  AdStrategyConfig.ImpressionLimit();
            impressionLimit.adPositionType = limitVO.getAdPositionType();
            // A null platform list gives a null field here, and an empty one gives an empty list.
            impressionLimit.platformLimits = convertPlatformLimits(limitVO.getPlatformLimitsList());
            res.add(impressionLimit);
        }
        return res

                ;
    }

}
