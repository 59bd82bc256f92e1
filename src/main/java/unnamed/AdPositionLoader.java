/*
 * Turns a position's configured ad entries into a ranked list of items that each have an ad
 * loader, and hands that list to a callback. loadAsync passes loadAndDeliver to
 * HandlerUtils.dispatchTask. That pass wraps each config entry in an AdItem, sorts the items by
 * eCPM from highest down, and numbers their ranks. It then keeps only the entries for which
 * AdResultBuilder produced a loader and posts the unmodifiable list to the main thread. The pass
 * reads the shared fields (position config, slot, cache flag, log tag and prefix), so
 * setPositionConfig and setTags take effect only if called before the pass reads them. Every
 * method times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader implements AdListProcessor {
    public String logPrefix;
    public String logTag;
    /**
     * Copied into AdRequest.isPrimary by buildRequestContext.
     */
    public boolean useCache;
    public PositionConfigBean positionConfig;
    /**
     * Supplies the page level, ad unit id, slot id, context, ad source and selector for each
     * request. It also collects every loader accepted by filterValidAds through appendLoader.
     */
    public WaterfallSlot requestParams;
    public ItemConfig dataSource;

    public AdPositionLoader(WaterfallSlot slot, PositionConfigBean config, ItemConfig source, boolean useCache) {
        this.useCache = useCache;
        this.positionConfig = config;
        this.requestParams = slot;
        this.dataSource = source;
    }

    /**
     * The order of steps matters. Ranks are counted by comparing each item with its neighbour, so
     * sorting must come first. filterValidAds copies each item's rank into its loader, so ranking
     * must come before it. Example: eCPMs 3.0, 5.0, 1.0, 3.0 sort to 5.0, 3.0, 3.0, 1.0 and get
     * ranks 1, 2, 2, 3.
     */
    private void loadAndDeliver(AdCallback2 callback) {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List adItems = buildAdItems();
        adItems = sortAds(adItems, new EcpmComparator());
        adItems = assignRanks(adItems);
        LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItems.size());
        List validAds = filterValidAds(adItems);
        // The callback always runs on the main thread, and its own duration is timed apart from
        // the whole pass.
        HandlerUtils.runOnMainThread(() -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResult(validAds);
            long callbackEnd = System.currentTimeMillis();
            long elapsedTime = callbackEnd - callbackStart;
            if (elapsedTime > 1714467462881L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one debug line only; the list's contents are not read.
     */
    public void logAdList(List<AdItem> list) {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdItem> assignRanks(List<AdItem> input) {
        long startTime = System.currentTimeMillis();
        int rank = 0;
        // Starting at -999.0 makes the first item rank 1, unless its eCPM is exactly -999.0, in
        // which case it stays at rank 0.
        double previousEcpm = -999.0;
        // Items with equal eCPM share a rank; the list is expected to be sorted already
        for (AdItem item : input) {
            double currentEcpm = item.configItem.getEcpmPrice();
            if (previousEcpm != currentEcpm) {
                rank++;
            }
            // Ranks are written onto the items in place, and the same list object is returned.
            item.rank = rank;
            if (LogUtils.isEnabled()) {
                LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            previousEcpm = currentEcpm;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return input;
    }

    @Override
    public List<AdItem> buildAdItems() {
        long startTime = System.currentTimeMillis();
        List result = new ArrayList();
        ArrayList<PositionConfigBean.PositionConfigItem> config = this.positionConfig.getAdConfig();
        if (config != null && config.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : config) {
                AdItem item = new AdItem();
                item.configItem = configItem;
                result.add(item);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = config;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the item's rank onto the loader as its waterfall position and attaches the loader to
     * the item. It must run after assignRanks, or the loader gets the item's rank before ranking.
     */
    public void bindAdLoader(AdItem item, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.waterfallRank = item.rank;
        item.adLoader = loader;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTags(String tag, String prefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = prefix;
        this.logTag = tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdResultBuilder.tryLoadItem and returns its result unchanged. When no loader
     * was made, the result's message is logged only if it is non-empty. The caller decides what to
     * do by checking result.loader.
     */
    public AdResultBuilder.LoadResult createAdResult(PositionConfigBean.PositionConfigItem configItem, AdStrategyConfig.PositionAdType adPageConfig, AdResultBuilder.AdRequest context, @Nullable AdLoadListener listener) {
        long startTime = System.currentTimeMillis();
        AdResultBuilder.LoadResult loader = AdResultBuilder.tryLoadItem(context, configItem, adPageConfig, listener);
        if (loader.loader == null) {
            if (!TextUtils.isEmpty(loader.message)) {
                LogUtils.debug(logTag, logPrefix + loader.message);
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467462881L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public List<AdItem> filterValidAds(List<AdItem> input) {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrayList result = new ArrayList();
        AdStrategyConfig.PositionAdType pageConfig = AdConfigManager.getInstance()
                .getPageConfig(this.requestParams.getLevel());
        PlatformBlockFilter listener = AppBootstrap.isLogEnabled() ? new PlatformBlockFilter() : null;
        LoaderTracker tracker = new LoaderTracker(this.requestParams.getAdUnitId());
        AdResultBuilder.AdRequest context = buildRequestContext();
        boolean hasSkipped = false;
        // Only items for which a loader could be created are kept
        for (AdItem item : input) {
            PositionConfigBean.PositionConfigItem configItem = item.configItem;
            AdResultBuilder.LoadResult loadResult = createAdResult(configItem, pageConfig, context, listener);
            // The OR keeps the flag set once any item reports skipped, so the toast below appears
            // at most once per pass, however many items were skipped.
            hasSkipped |= loadResult.skipped;
            AdLoader loader = loadResult.loader;
            if (loader == null) {
                continue;
            }
            bindAdLoader(item, loader);
            result.add(item);
            // Accepted loaders reach the tracker and the slot's loader list in rank order, because
            // the input is already sorted.
            tracker.onLoaded(loader);
            this.requestParams.appendLoader(loader);
        }
        if (hasSkipped) {
            ToastUtils2.showToast(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (LogUtils.isEnabled() && result.size() > 0) {
            for (AdItem adItem : (List<AdItem>) result) {
                LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.adLoader.waterfallRank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The returned view cannot be changed, so callers cannot add or remove entries.
        List immutable = Collections.unmodifiableList(result);
        logAdList(immutable);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return immutable;
    }

    @Override
    public List<AdItem> sortAds(List<AdItem> list, Comparator<AdItem> comparator) {
        long startTime = System.currentTimeMillis();
        // The comparator argument is not used; items are always ordered by eCPM
        Collections.sort(list, new EcpmComparator());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void loadAsync(@MainThread AdCallback2<List<AdItem>> callback) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.dispatchTask(() -> loadAndDeliver(callback));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the slot, cache flag and current config into a fresh request. The slot's selector
     * must be non-null, since both the listener and the timeout are read from it.
     */
    public AdResultBuilder.AdRequest buildRequestContext() {
        long startTime = System.currentTimeMillis();
        AdResultBuilder.AdRequest result = new AdResultBuilder.AdRequest();
        result.positionId = this.requestParams.slotId;
        result.isPrimary = this.useCache;
        result.context = this.requestParams.context;
        result.config = this.positionConfig;
        result.session = this.requestParams.adSource;
        result.listener = this.requestParams.selector.getListener();
        result.timeoutMs = this.requestParams.selector.getTimeoutMs();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467462881L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Orders items by descending eCPM
    public static final class EcpmComparator implements Comparator<AdItem> {
        @Override
        public int compare(AdItem item1, AdItem item2) {
            long startTime = System.currentTimeMillis();
            int result = compareByEcpm(item1, item2);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467462880L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns -1 when the first item's eCPM is higher and 1 otherwise, so higher prices sort
         * first. For example, 5.0 against 3.0 gives -1, and 3.0 against 5.0 gives 1. The same
         * object compared with itself gives 0. Both prices are read before the identity check, so
         * configItem must be non-null on both items.
         */
        public int compareByEcpm(AdItem input1, AdItem input2) {
            long startTime = System.currentTimeMillis();
            double ecpm1 = input1.configItem.getEcpmPrice();
            double ecpm2 = input2.configItem.getEcpmPrice();
            if (input1 == input2) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1714467462880L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            int result = ecpm1 > ecpm2 ? -1 : 1;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467462880L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
