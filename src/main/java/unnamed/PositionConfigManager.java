/*
 * Loads ad-position configuration for a request. It uses a locally held config when the display
 * policy allows one and otherwise asks AdConfigRequester to fetch it. A successful result goes
 * through handleConfigResponse, which may swap in a cached config, and then deliverConfig, which
 * rejects null or empty beans, fills a missing IP and copies position-level fields down to every
 * config item before calling back. A failed request goes through handleRequestError, which looks
 * for a cached or policy-provided fallback and otherwise reports an error code built by
 * toErrorInfo. The class also loads product-to-position mappings, high-eCPM pool configs and
 * preload config, each parsed from JSON and handed to a BidCallback, through one shared instance
 * obtained from getInstance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置加载入口：将请求、缓存、算法策略、错误兜底收敛到同一层。
 */
public class PositionConfigManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only inside the synchronized block of getInstance; volatile lets other threads see
     * the fully built manager on the unsynchronized first check.
     */
    private static volatile PositionConfigManager instance;
    /**
     * Sends every network request made here; it is built once in the constructor from the
     * application context.
     */
    private final AdConfigRequester requester;
    private final Context context;
    private final BottomAdPoolConfigLoader bottomAdPoolLoader;

    /**
     * Success path for a position config, whether it came from the network or from the local
     * policy in loadPositionConfig. It records the url in AdCacheStore, marks the bean as not a
     * local-fallback config, and swaps in the cached config for the same url when the bean asks
     * for the previous strategy. It then hands the chosen bean to deliverConfig with a callback
     * that stores the delivered bean and forwards the result to the request's store.
     */
    private void handleConfigResponse(Snapshot2 reqData, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.addRecordedKey(reqData.getUrl());
        PositionConfigBean cachedBean = null;
        if (bean != null) {
            // handleRequestError sets this flag to true on its fallback beans, so the flag tells a
            // fresh result apart from an error fallback.
            bean.setLocalCacheConfig(false);
            if (bean.isUsePreStg()) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqData.getUrl());
                // If nothing is cached for this url, the server bean is delivered unchanged even
                // though it asked for the previous strategy.
                cachedBean = AdCacheStore.getCachedPositionConfig(reqData.getUrl());
                if (cachedBean != null) {
                    if (AppBootstrap.isLogEnabled()) {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cachedBean));
                    }
                    cachedBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            bean = null;
        }
        // The cached bean wins when one was found; otherwise the original bean is passed on. A
        // null bean here makes deliverConfig report onError with code -1, so the store still hears
        // back.
        deliverConfig(reqData, new PositionConfigCallback() {
            @Override
            public void onSuccess(PositionConfigBean loadedBean) {
                long callbackStart = System.currentTimeMillis();
                if (loadedBean != null) {
                    // Beans that pass shouldSaveConfig go to savePositionConfig.
                    // Previous-strategy, preset-cache and score-less bid beans only go to
                    // cachePositionConfig.
                    if (PositionConfigManager.checkShouldSaveConfig(PositionConfigManager.this, reqData, loadedBean)) {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqData.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheStore.savePositionConfig(reqData.getUrl(), loadedBean);
                    } else {
                        AdCacheStore.cachePositionConfig(reqData.getUrl(), loadedBean);
                    }
                }
                // The store is optional; without one the bean is still stored but nobody is
                // notified.
                if (reqData.getStore() != null) {
                    reqData.getStore().onSuccess(loadedBean);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                long callbackStart = System.currentTimeMillis();
                // The error path only forwards the error; nothing is written to AdCacheStore.
                if (reqData.getStore() != null) {
                    reqData.getStore().onError(errorCode, errorMessage);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, cachedBean != null ? cachedBean : bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Pool configs carry a pool id and name instead of position ids. The pool id is copied into
     * both the cp and v position id fields, and the pool name into the position name, before the
     * items are filled. This order matters because fillConfigItems reads those fields from the
     * bean. A null list is ignored.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long startTime = System.currentTimeMillis();
        if(poolConfigs != null) {
            for(PositionConfigBean poolConfig : poolConfigs) {
                poolConfig.setCpAdPosId(poolConfig.getAdPoolId());
                poolConfig.setVAdPosId(poolConfig.getAdPoolId());
                poolConfig.setAdPosName(poolConfig.getAdPoolName());
                // Items of pool configs get a null product id and the pool id as their position
                // id.
                fillConfigItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getAdConfig());
                fillConfigItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Double-checked locking: only the first successful call builds the manager, so the context
     * argument of later calls is ignored.
     */
    public static PositionConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if(instance == null) {
            synchronized (PositionConfigManager.class) {
                try {
                    if(instance == null) {
                        instance = new PositionConfigManager(context);
                    }
                } catch (Throwable throwable) {
                    long failedElapsed = System.currentTimeMillis() - startTime;
                    if (failedElapsed > 1714467462736L)
                        System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The failure is rethrown and instance stays null, so the next call tries to
                    // build the manager again.
                    throw throwable;
                }
            }
        }

        PositionConfigManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Static entry that the anonymous callback in handleConfigResponse uses to reach the private
     * shouldSaveConfig of the given manager.
     */
    public static boolean checkShouldSaveConfig(PositionConfigManager manager, Snapshot2 reqData, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        boolean shouldSave = manager.shouldSaveConfig(reqData, bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldSave;
    }

    private PositionConfigManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity or other short-lived context.
        this.context = context.getApplicationContext();
        requester = new AdConfigRequester(this.context);
        bottomAdPoolLoader = new BottomAdPoolConfigLoader();
    }

    /**
     * Parses the high-eCPM response with fastjson by turning the org.json object back into text.
     * It then fills the four pool lists (normal, error, bottom and error bottom) so that their
     * items carry the pool ids and bean-level fields.
     */
    private void handleHighEcpmResponse(BidCallback<HighEcpmPositionConfigBean> bidCallback, JSONObject jsonobject) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = JSON.parseObject(jsonobject.toString(), HighEcpmPositionConfigBean.class);
        if(highEcpmConfig != null) {
            fillPoolConfigs(highEcpmConfig.poolConfigs);
            fillPoolConfigs(highEcpmConfig.errorPoolConfigs);
            fillPoolConfigs(highEcpmConfig.bottomAdPoolConfigs);
            fillPoolConfigs(highEcpmConfig.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing returned null, so the callback must accept a null
        // config.
        bidCallback.onSuccess(highEcpmConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Final step before a position config reaches its callback. It reports algorithm-strategy
     * beans, turns a null or empty bean into onError(-1), fills a missing IP from AdConfigManager,
     * and stamps every item in the ad and bid lists before calling onSuccess.
     */
    private void deliverConfig(Snapshot2 reqData, PositionConfigCallback callback, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // The report happens before the callback check, so an algorithm-strategy bean is reported
        // even when there is no callback or the bean is empty.
        if(bean != null && bean.isAlgStrategy()) {
            ReportManager.getInstance().report();
        }
        if(callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(bean == null || bean.isEmpty()) {
            callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long errorElapsed = System.currentTimeMillis() - startTime;
            if (errorElapsed > 1714467462736L)
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The IP is filled before fillConfigItems runs, because each item copies bean.getIp();
        // doing it later would leave the items without the IP.
        if(TextUtils.isEmpty(bean.getIp())) {
            bean.setIp(AdConfigManager.getInstance().getIp());
        }
        // For a normal request the label becomes each item's product id and the url becomes its
        // position id.
        fillConfigItems(reqData.getLabel(), reqData.getUrl(), bean, bean.getAdConfig());
        fillConfigItems(reqData.getLabel(), reqData.getUrl(), bean, bean.getBidConfigs());
        callback.onSuccess(bean);
        long successElapsed = System.currentTimeMillis() - startTime;
        if (successElapsed > 1714467462736L) {
            System.out.println(successElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * A config is saved only when it is not a previous-strategy bean, not a preset-cache bean and
     * not a bid-strategy bean requested without scores. For example, isBidStrategy true with an
     * empty score list makes emptyBidScores true, so shouldSave is false. Beans served locally by
     * loadPositionConfig have usePresetCache set and are therefore never saved. The preset-cache
     * case is not logged.
     */
    private boolean shouldSaveConfig(Snapshot2 reqData, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // A null score list and an empty one are treated the same.
        boolean emptyBidScores = bean.isBidStrategy() && (reqData.getScores() == null || reqData.getScores().size() == 0);
        boolean usePreStg = bean.isUsePreStg();
        boolean usePresetCache = bean.isUsePresetCache();
        boolean shouldSave = !(usePreStg || emptyBidScores || usePresetCache);
        if(LogUtils.isEnabled() && !shouldSave) {
            if(usePreStg) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqData.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else
            if(emptyBidScores) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqData.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldSave;
    }

    /**
     * Copies position-level fields from the bean into every item, overwriting whatever the items
     * already held. The bean's show limit becomes each item's maximum show count. A null item list
     * is a no-op.
     */
    private void fillConfigItems(String adProductId, String adPositionId, PositionConfigBean bean, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        if(items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for(Iterator iterator = items.iterator(); iterator.hasNext();) {
            PositionConfigBean.PositionConfigItem item = (PositionConfigBean.PositionConfigItem)iterator.next();
            item.setVAdPosId(bean.getVAdPosId());
            item.setVadPosName(bean.getVadPosName());
            item.setAdProductID(adProductId);
            item.setAdPositionID(adPositionId);
            item.setStgId(bean.getStgId());
            item.setStgName(bean.getStgName());
            item.setCrowdId(bean.getCrowdId());
            item.setModuleId(bean.getModuleId());
            item.setModuleName(bean.getModuleName());
            item.setCpAdPosId(bean.getCpAdPosId());
            item.setAdPosName(bean.getAdPosName());
            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            item.setMaxShowCount(bean.getShowLimit());
            item.setEcpmLimit(bean.getEcpmLimit());
            item.setMuted(bean.getMuted());
            item.setIp(bean.getIp());
            item.setAutoStrategyId(bean.getAutoStrategyId());
            item.setAutoStrategyType(bean.getAutoStrategyType());
            item.setBidStrategyType(bean.getBidStrategyType());
            item.setUsePresetCache(bean.isUsePresetCache());
            item.setUseLocalStgReason(bean.getUseLocalStgReason());
        }

        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1714467462736L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Failure path for loadPositionConfig. A NoConnectionError skips every fallback and goes
     * straight to the error report. Other errors on a request without scores try the cached config
     * for the url and then the display policy's config for type 0. A request with scores only logs
     * a warning and gets no fallback.
     */
    private void handleRequestError(Snapshot2 reqData, VolleyError volleyerror) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean fallbackBean = null;
        if(!(volleyerror instanceof NoConnectionError)) {
            if(!reqData.hasScores()) {
                fallbackBean = AdCacheStore.getCachedPositionConfig(reqData.getUrl());
                if(fallbackBean == null) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyerror.getClass().getSimpleName());
                    // Reached only when AdCacheStore has nothing for this url; a null result here
                    // leaves fallbackBean null and leads to the error report below.
                    fallbackBean = AdDisplayPolicy.getInstance().queryAdByType(reqData.getUrl(), 0).getPositionConfig();
                    if(fallbackBean == null)
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqData.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyerror);
            }
        }
        // The error info is built on every path, because the fallback also uses it as the reason
        // text.
        Pair pair = toErrorInfo(volleyerror);
        if(fallbackBean != null) {
            // The fallback is marked as a local config, and its reason combines the numeric code
            // and the message from toErrorInfo.
            fallbackBean.setLocalCacheConfig(true);
            fallbackBean.setUseLocalStgReason((new StringBuilder()).append(pair.first).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((String)pair.second).toString());
            // The request's store is the callback here, so an empty fallback still reaches the
            // store as onError(-1) from deliverConfig.
            deliverConfig(reqData, reqData.getStore(), fallbackBean);
            // The fallback is cached only after it has been delivered, so the IP and item fields
            // filled by deliverConfig are part of the cached bean.
            AdCacheStore.cachePositionConfig(reqData.getUrl(), fallbackBean);
        } else
        if(reqData.getStore() != null) {
            // Without a fallback the store gets the mapped code and message directly; with no
            // store the error is dropped.
            reqData.getStore().onError(((Integer)pair.first).intValue(), (String)pair.second);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Maps a Volley error to a code and a message. The default is -500 with the error class name
     * and message. A YGServerError keeps that text with a prefix and takes the server's own code.
     * A ParseError keeps -500 and appends every stack frame. A TimeoutError gives 500 with a fixed
     * text, and a NoConnectionError gives -500 with a fixed text. Any other type gives -1 with the
     * default text. For example, a TimeoutError yields (500, fixed text).
     */
    private Pair<Integer, String> toErrorInfo(VolleyError volleyerror) {
        long startTime = System.currentTimeMillis();
        int errorCode = -500;
        String logtoast = (new StringBuilder()).append(volleyerror.getClass().getSimpleName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(volleyerror.getMessage()).toString();
        // The YGServerError test comes first, so its server code takes priority over the other
        // branches.
        if(volleyerror instanceof YGServerError) {
            logtoast = (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(logtoast).toString();
            errorCode = ((YGServerError)volleyerror).getErrorCode();
        } else {
            if(volleyerror instanceof ParseError) {
                StringBuilder stringbuilder = new StringBuilder();
                stringbuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StackTraceElement stackTrace[] = volleyerror.getStackTrace();
                int count = stackTrace.length;
                for(int index = 0; index < count; index++) {
                    StackTraceElement stacktraceelement = stackTrace[index];
                    stringbuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stacktraceelement.toString());
                }

                logtoast = (new StringBuilder()).append(logtoast).append(stringbuilder.toString()).toString();
            } else
            if(volleyerror instanceof TimeoutError) {
                errorCode = 500;
                logtoast = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else
            if(volleyerror instanceof NoConnectionError) {
                logtoast = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = -1;
            }
        }
        Pair pair = new Pair(Integer.valueOf(errorCode), logtoast);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Entry point for a position config. It asks AdDisplayPolicy for a locally held result for the
     * url. When caching is enabled and a config exists, no request is sent: the bean is flagged as
     * preset cache and run through the normal success path right away on the calling thread.
     * Otherwise the request goes out through the requester and its result arrives later through
     * the same two listeners.
     */
    public void loadPositionConfig(final Snapshot2 reqData) {
        long startTime = System.currentTimeMillis();
        final RequestCallbacks.SuccessCallback<PositionConfigBean> callbackListener = new RequestCallbacks.SuccessCallback<PositionConfigBean>() {
            @Override
            public void onSuccess(PositionConfigBean positionConfigBean) {
                handleConfigResponse(reqData, positionConfigBean);
            }
        };
        RequestCallbacks.ErrorCallback errorListener = new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyerror) {
                handleRequestError(reqData, volleyerror);
            }
        };
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        PositionConfigHolder res = AdDisplayPolicy.getInstance().queryAdResult(reqData.getUrl(), reqData.isEnabled());
        PositionConfigBean localPositionConfigBean;
        if (res.cacheEnabled && (localPositionConfigBean = res.getPositionConfig()) != null) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqData.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            localPositionConfigBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This flag makes shouldSaveConfig refuse to save the bean, so a locally served config
            // only goes to cachePositionConfig.
            localPositionConfigBean.setUsePresetCache(true);
            callbackListener.onSuccess(localPositionConfigBean);
        } else {
            this.requester.requestAdConfig(reqData, callbackListener, errorListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Fetches product-id to position-id mappings and parses one array field of the response into
     * beans. A missing array and a network failure both call onError(null), so callers get no
     * reason text.
     */
    public void loadAdProdMappings(final BidCallback<List<AdProdID2PosAdIDBean>> bidCallback) {
        long startTime = System.currentTimeMillis();
        requester.postPlainRequest(new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                long callbackStart = System.currentTimeMillis();
                JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonArray == null) {
                    bidCallback.onError(null);
                } else {
                    bidCallback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462736L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                bidCallback.onError(null);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462736L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Requests the high-eCPM pool config; a successful response is parsed and filled by
     * handleHighEcpmResponse, and a failure passes only the Volley error message to the callback.
     */
    public void loadHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> bidCallback) {
        long startTime = System.currentTimeMillis();
        requester.postWithOperationCount(new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                handleHighEcpmResponse(bidCallback, jsonObject);
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                bidCallback.onError(volleyError.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462736L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    /**
     * Requests the preload config with an empty body. A successful response that parses to null is
     * reported through onError with a fixed text, and a network failure passes the Volley error
     * message.
     */
    public void loadPreLoadConfig(final BidCallback<PreLoadBean> preLoadBeanBidCallback) {
        long startTime = System.currentTimeMillis();
        requester.postEmptyRequest(new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonobject) {
                long callbackStart = System.currentTimeMillis();
                PreLoadBean preLoadBean = JSON.parseObject(jsonobject.toString(), PreLoadBean.class);
                if(preLoadBean != null) {
                    preLoadBeanBidCallback.onSuccess(preLoadBean);
                } else {
                    preLoadBeanBidCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462736L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                preLoadBeanBidCallback.onError(volleyError.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462736L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}
}
