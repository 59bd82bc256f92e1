/*
 * Turns an ad loader into the matching AdTask and runs it to file that loader in a shared store.
 * createAdTask asks the loader what kind it is and builds a banner, native, template or default
 * task holding the AdBlocker config and placement id. Each execute reads a key from that config,
 * logs the loader's source and id under the placement id, and fetches its store from
 * AdLoaderCache3. It then writes the store's dumpSlot for the key into adPositionConfig, reports
 * event code 3, stores the loader under the key and writes dumpSlot again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 根据广告类型创建相应的广告任务
 */
public class AdTaskFactory {
    public static AdTask createAdTask(@NonNull AdLoader loader, AdBlocker model,
                                      String pId) {
        long systemTime2 = System.currentTimeMillis();
        AdTask task;
        // The checks run in a fixed order, so a loader that answers true to more than one is
        // handled by the first match: one that is both banner and native gets a BannerAdTask.
        if (loader.isBannerLoader()) {
            task = new BannerAdTask(model, pId);
        } else if (loader.isNativeLoader()) {
            task = new NativeAdTask(model, pId);
        } else if (loader.isTemplateLoader()) {
            task = new TemplateAdTask(model, pId);
        } else {
            // Any loader that is none of the three kinds falls through to the default task.
            task = new DefaultAdTask(model, pId);
        }
        long time = System.currentTimeMillis() - systemTime2;
        // Prints the elapsed milliseconds only when they pass this threshold; every method below
        // is wrapped in the same timing pattern.
        if (time > 1714467462902L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * 其他广告Loader,默认任务
     */
    public static final class DefaultAdTask implements AdTask {
        /**
         * Supplies the key the loader is stored under; placementId is only used as the log tag.
         */
        private final AdBlocker config;
        private final String       placementId;

        public DefaultAdTask(AdBlocker config, String placementId) {
            this.config = config;
            this.placementId = placementId;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long systemTime2 = System.currentTimeMillis();
            String positionName = config.getPositionName();
            LogUtils.info(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName);
            ConfigProvider cache = AdLoaderCache3.getConfig();
            // The first dumpSlot runs before the loader is inserted, so the event reported next
            // carries the slot as it was before this call.
            adPositionConfig.setUrl2(cache.dumpSlot(positionName));
            ReportBuilder.reportEvent(adPositionConfig, positionName, 3,
                    loader.getLoaderId());
            // The same position name is the key for both dumpSlot calls and the insert, so they
            // all address one slot.
            cache.insertLoader(positionName, loader);
            // Written again after the insert so adPositionConfig leaves this method holding the
            // updated slot.
            adPositionConfig.setUrl2(cache.dumpSlot(positionName));
            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462902L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class NativeAdTask implements AdTask {
        private final AdBlocker config;
        private final String       placementId;

        public NativeAdTask(AdBlocker config, String placementId) {
            this.config = config;
            this.placementId = placementId;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long systemTime2 = System.currentTimeMillis();
            // Keyed by the config's request id, and stored through the strategy provider rather
            // than the config store.
            String requestId = config.getRequestId();
            LogUtils.info(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            AdLoaderCache adLoaderCache = AdLoaderCache3.getStrategyProvider();
            adPositionConfig.setUrl2(adLoaderCache.dumpSlot(requestId));
            ReportBuilder.reportEvent(adPositionConfig, requestId, 3,
                    loader.getLoaderId());
            // Inserted between the two dumpSlot calls, as in the default task, so only the second
            // write reflects it.
            adLoaderCache.putAdLoader(requestId, loader);
            adPositionConfig.setUrl2(adLoaderCache.dumpSlot(requestId));
            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462902L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class TemplateAdTask implements AdTask {
        private final String       placementId;
        private final AdBlocker config;

        public TemplateAdTask(AdBlocker config, String placementId) {
            this.placementId = placementId;
            this.config = config;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long systemTime2 = System.currentTimeMillis();
            // Keyed by the config's load state string, stored through the stats provider.
            String loadingState = config.getLoadState();
            LogUtils.info(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingState);
            AdLoaderStore adLoaderStore = AdLoaderCache3.getStatsProvider();
            adPositionConfig.setUrl2(adLoaderStore.dumpSlot(loadingState));

            // Reported before setLoader, so the event sees the pre-insert dump written just above.
            ReportBuilder.reportEvent(adPositionConfig, loadingState, 3, loader.getLoaderId());
            adLoaderStore.setLoader(loadingState, loader);

            adPositionConfig.setUrl2(adLoaderStore.dumpSlot(loadingState));
            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462901L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class BannerAdTask implements AdTask {
        private final String       placementId;
        private final AdBlocker config;

        public BannerAdTask(AdBlocker config, String placementId) {
            this.placementId = placementId;
            this.config = config;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long systemTime2 = System.currentTimeMillis();
            // Keyed by the config's load count string, stored through the loader registry.
            String loadCount = config.getLoadCountString();
            LogUtils.info(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
            AdLoaderRegistry cache = AdLoaderCache3.getConfigProvider();
            adPositionConfig.setUrl2(cache.dumpSlot(loadCount));

            ReportBuilder.reportEvent(adPositionConfig, loadCount, 3, loader.getLoaderId());
            // Inserted between the two dumpSlot calls, so only the second write includes this
            // loader.
            cache.cacheLoader(loadCount, loader);

            adPositionConfig.setUrl2(cache.dumpSlot(loadCount));
            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462901L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
