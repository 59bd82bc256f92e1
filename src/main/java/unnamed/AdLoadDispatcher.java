/*
 * Re-dispatches cached ad loaders whose platform a remote risk configuration accepts, provided the
 * caller's eCPM reaches a floor. loadWithFloor guards against overlapping runs with a static flag,
 * checks the floor, and calls fetchRiskPlatforms, which POSTs a request and hands the parsed
 * platform list, or null, to an Observer. That callback indexes the list by lower-cased platform
 * name and has collectEligible scan four loader caches into a map keyed by platform or load key.
 * dispatchLoaders then re-checks each chosen loader with isLoaderEligible and starts it through
 * startLoader. Every method times itself and prints the elapsed milliseconds only when they pass a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 根据风险平台配置筛选缓存中的广告加载器并重新发起加载
 */
public class AdLoadDispatcher {

    /**
     * Guard shared by all callers so that only one fetch-and-dispatch cycle runs at a time; it is
     * set before the network request and cleared only on the early floor return or inside the
     * observer callback, so it stays true while the request is outstanding.
     */
    private static final AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * 开始加载风险广告
     * @param ecpm 当前ecpm，低于配置阈值（默认500）时不处理
     */
    public static void loadWithFloor(Context activity, double ecpm) {
        // The startTime and elapsed pattern repeats in every method and callback: elapsed
        // wall-clock milliseconds are printed only when they exceed the fixed threshold, and the
        // check has no effect on control flow.
        long startTime = System.currentTimeMillis();
        // A call that arrives while an earlier cycle is still waiting for its callback returns at
        // once without touching the flag.
        if (inProgress.get()) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        inProgress.set(true);
        LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        // Floor used when no config is available; for example, with a null config an eCPM of 450
        // returns early while 500 goes on to the fetch.
        double riskEcpm = 500;
        // A non-null config replaces the default floor with its riskEcpm, so the remote value can
        // lower the floor as well as raise it.
        AdStrategyConfig.RiskShowConfig info = AdConfigManager.getInstance().getAdTypeConfig();
        if (info != null) {
            riskEcpm = info.riskEcpm;
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }
        // The comparison is strict, so an eCPM exactly equal to the floor passes.
        if(ecpm < riskEcpm){
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + ecpm
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            // Clearing the flag here is needed because this path returns before any callback is
            // registered; without it every later call would be ignored.
            inProgress.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The lambda runs as the Observer when the request finishes; the method itself returns as
        // soon as the request is issued, so the dispatch happens later and asynchronously.
        fetchRiskPlatforms((data ->{
            long callbackStart = System.currentTimeMillis();
            // Both a failed request (null) and an empty list end the cycle here with no loaders
            // touched.
            if (data == null || data.size() <1) {
                LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                // Every exit from the callback clears the flag, so the next loadWithFloor call can
                // start a new cycle.
                inProgress.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462885L) {
                    System.out.println(callbackElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Lookups below lower-case the loader's platform name too, so matching ignores case on
            // both sides.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> normalPlatformMap = indexByPlatform(data);
            if (AppBootstrap.isLogEnabled()) {
                LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(normalPlatformMap));
            }
            // Keyed by platform name or load key, so when two loaders share a key across or within
            // the four sources, the one put last replaces the earlier one and at most one loader
            // per key is dispatched.
            ArrayMap<String, AdLoader> dispatchMap = new ArrayMap<>();
            // The four sources are scanned in this fixed order, which decides which loader wins a
            // key collision: a match from the stats provider overrides one from the config cache
            // with the same key.
            collectEligible(AdLoaderCache3.getConfig().getAllLoaders(), normalPlatformMap, dispatchMap,
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            collectEligible(AdLoaderCache3.getConfigProvider().getAllSlots(), normalPlatformMap, dispatchMap,
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            collectEligible(AdLoaderCache3.getStrategyProvider().getAllSets2(), normalPlatformMap, dispatchMap,
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            collectEligible(AdLoaderCache3.getStatsProvider().getAllLoaders(), normalPlatformMap, dispatchMap,
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            // Runs only after all four sources are collected, so eligibility is checked once
            // against the merged map.
            dispatchLoaders(activity, dispatchMap);
            // Cleared after dispatch finishes, so a new cycle cannot start while loaders from this
            // one are still being started.
            inProgress.set(false);
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1714467462885L) {
                System.out.println(callbackElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462885L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按平台名（小写）将风险平台集合转换成map
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> params) {
        // Builds the platform lookup used by collectEligible; each param's platform must be
        // non-null because toLowerCase is called on it.
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> result = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : params) {
            // When two params name the same platform in any casing, the later one in the list
            // overwrites the earlier one.
            result.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462885L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求风险平台配置，结果通过observer回调，失败时回调null
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // Callers get their result only through the observer: a parsed list on success, null on a
        // null response, unparsable body or request error.
        long startTime = System.currentTimeMillis();
        // 获取异常广告参数接口
        String uri = DeviceInfo3.buildTokenString(ModuleRegistry.get(AppConfig2.class).getMode() == 0
                        ? StringCodec.decode(new byte[]{}, new byte[]{})
                        : StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}));
        // The URL base is one of two decoded strings chosen by whether the AppConfig2 mode is 0;
        // the request is sent as POST with a RequestRetryPolicy built from 15000, 3 and 1.0F.
        ApiJsonRequest apiJsonRequest = (ApiJsonRequest) ApiJsonRequest.newBuilder(AppBootstrap.getAppContext())
                .setUrl(uri)
                .setListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Stays null unless the response and the parsed object are both non-null, so
                    // the observer sees null in those cases.
                    List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
                    if (response != null) {
                        if (AppBootstrap.isLogEnabled()) {
                            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The whole response is turned back into text and parsed as
                        // AbnormalParamResp; only its risk platform list is passed on.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (abnormalParamResp != null) {
                            abnormalParams = abnormalParamResp.getRiskPlatforms();
                        }
                    }
                    // A null observer is tolerated here, in which case the parsed data is simply
                    // dropped.
                    if (observer != null) {
                        observer.onChanged(abnormalParams);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462885L) {
                        System.out.println(callbackElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    if (observer != null) {
                        // Errors give the same null as an empty or failed parse, so loadWithFloor
                        // cannot tell the cases apart and treats both as nothing to dispatch.
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714467462885L) {
                        System.out.println(callbackElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(Request.Method.POST)
                .setCallback(new RequestRetryPolicy(15000, 3, 1.0F))
                .build3();
        // Issues the request; the listener and error listener above run later, after this method
        // has returned.
        apiJsonRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462885L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 过滤出符合风险平台配置的加载器，放入dispatchMap
     */
    private static void collectEligible(
            Collection<? extends SortedSet<CachedLoader>> from,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> normalPlatformMap,
            ArrayMap<String, AdLoader> dispatchMap,
            String tag) {
        // Adds to dispatchMap every loader in the sets that passes all platform filters and marks
        // it selected; tag only labels the log lines for the source.
        long startTime = System.currentTimeMillis();
        // A null or empty source only logs and returns, leaving dispatchMap unchanged for the
        // remaining sources.
        if (from == null || from.isEmpty()) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null sets, null entries and entries without a loader are skipped, so gaps in the caches
        // do not stop the scan.
        for (SortedSet<CachedLoader> set : from) {
            if (set == null) {
                continue;
            }
            for (CachedLoader cached : set) {
                if (cached == null) {
                    continue;
                }
                AdLoader loader = cached.loader;
                if (loader == null) {
                    continue;
                }
                LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + cached.toString());
                // Without ad info the loader falls back to a decoded fixed name, which then has to
                // appear in the platform map like any other name.
                String platformName;
                if (loader.getAdInfo() != null) {
                    platformName = loader.getAdInfo().getPlatformName();
                } else {
                    platformName = StringCodec.decode(new byte[]{}, new byte[]{});
                }
                // Loaders whose platform is absent from the risk list are never dispatched.
                if(!normalPlatformMap.containsKey(platformName.toLowerCase())){
                    LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + platformName
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + normalPlatformMap.keySet().toString());
                    continue;
                }
                // Guards against a key that maps to a null param, which containsKey alone does not
                // rule out.
                AbnormalParamResp.AbnormalParam param = normalPlatformMap.get(platformName.toLowerCase());
                if (param == null) {
                    continue;
                }
                // The ad id filter passes when the param's id list holds either the decoded marker
                // entry or this loader's own ad id.
                if(!param.getAdIds().contains(StringCodec.decode(new byte[]{}, new byte[]{})) && !param.getAdIds().contains(loader.getAdId())){
                    LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }
                // Position types follow the same rule: a list containing -99 accepts every
                // position type, otherwise the loader's own type must be listed.
                if(!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())){
                    LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }
                // Kept only when the loader's minimum eCPM is strictly above the configured one;
                // for example, with a param eCPM of 300 a loader minimum of 300 is skipped and 301
                // is kept.
                if(param.getEcpm() >= loader.getMinEcpm()){
                    LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getMinEcpm()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }
                // When the param excludes bidding, loaders that are bidding or retrying a bid are
                // skipped; with includeBid true they pass.
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isBidRetrying())){
                    LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // The platform name is preferred as the key, and the load key is used only when
                // the platform name is empty.
                String loadKey = TextUtils.isEmpty(loader.getPlatformName()) ? loader.getLoadKey() : loader.getPlatformName();
                LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + tag
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + loadKey);
                // The flag is set before the put, so a loader later displaced from the map by a
                // same-key loader still stays marked selected.
                loader.setSelected(true);
                dispatchMap.put(loadKey, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462885L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对通过校验的加载器发起加载
     */
    private static void dispatchLoaders(Context activity, ArrayMap<String, AdLoader> dispatchers) {
        // Loads each collected loader that still passes isLoaderEligible; loaders rejected there
        // are just skipped.
        long startTime = System.currentTimeMillis();
        // An empty map is the usual case when no loader matched the filters.
        if (dispatchers == null || dispatchers.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String key : dispatchers.keySet()) {
            AdLoader loader = dispatchers.get(key);
            // Eligibility is checked here, at dispatch time, not during collection, so each check
            // reflects cache state after all sources were scanned.
            if (loader == null || !isLoaderEligible(loader)) {
                continue;
            }
            // Each loader is started one after another on the calling thread.
            startLoader(activity, loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462885L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验该广告是否还能继续加载
     */
    private static boolean isLoaderEligible(AdLoader loader) {
        // Rejects a loader whose controller is missing, carries any of three blocking flags, or
        // already has a loader stored under its ids in one of the four caches.
        long startTime = System.currentTimeMillis();
        // The null test is on getController while the checks below use getLoadController, so both
        // must be non-null for this method to go further.
        if (loader == null || loader.getController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The three flag checks that follow each reject the loader on their own; their order only
        // affects which reason is logged.
        AdBlocker controller = loader.getLoadController();
        // Each rejection below logs the load key and ad id before returning false.
        if (controller.hasFlag64()) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isBit1024Set()) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.hasFlag256()) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A loader already present in the config cache under this controller's second position id
        // blocks a reload.
        if (AdLoaderCache3.getConfig().getLoader(controller.getPositionId2()) != null) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 未完成的结果才去同步缓存中查找
        boolean fetched = controller.getPendingResult() != null && controller.getPendingResult().getReady();
        // The config-provider cache is consulted only when the pending result is missing or not
        // ready; a ready result skips this check.
        if(!fetched && AdLoaderCache3.getConfigProvider().getLoader(controller.getLoadCountString(),true) != null){
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The strategy provider is queried with the controller's request, position and slot ids;
        // any non-null result rejects the loader.
        if (AdLoaderCache3.getStrategyProvider().pollAdLoader(controller.getRequestId(), controller.getPositionId(), controller.getSlotId(), true) != null) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Last cache check, keyed by the controller's load state.
        if (AdLoaderCache3.getStatsProvider().getLoaderOrNull(controller.getLoadState()) != null) {
            LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462885L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // True only when none of the seven rejecting checks above fired.
        return true;
    }

    /**
     * 为该加载器新建控制器并发起加载
     */
    private static void startLoader(Context activity, AdLoader loader) {
        // Starts a load by building a fresh controller from the loader's load key rather than
        // reusing the loader's own controller.
        long startTime = System.currentTimeMillis();
        // Both a null context and a null loader return without doing anything.
        if (activity == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462885L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoadKey()
                + StringCodec.decode(new byte[]{}, new byte[]{}));
        // Only the load key reaches the new controller; the loader object itself is not passed on.
        ValueHolder2 valueHolder = new ValueHolder2(loader.getLoadKey());
        // The controller is built with the caller's context and used only for the resetForNetwork
        // call; no reference to it is kept here.
        new AdBlocker(activity, valueHolder)
                .resetForNetwork();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462885L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
