package unnamed;

// Load strategy of a waterfall chain. The chain calls the first six; AdLoadStep implements them by these
// names, AdLoadController and AdRequestHandler by their own names, which the defaults hand on to.
public interface AdFlowCallback {
    default void start() { markLoading(); onStart(); }

    default boolean cancelLoad() { return checkCanLoad() && canLoad(); }

    default Runnable createLoadTask() { return getLoadTask(); }

    default void forceLoad() { onNoAdAvailable(); onLoaderReady(); }

    default void resumeLoad() { onLoadFinished(); tryShowOrFallback(); }

    default void tick() { startLoading(); loadAds(); }

    default void markLoading() {}

    default void onStart() {}

    default boolean checkCanLoad() { return true; }

    default boolean canLoad() { return true; }

    default Runnable getLoadTask() { return null; }

    default void onNoAdAvailable() {}

    default void onLoaderReady() {}

    default void onLoadFinished() {}

    default void tryShowOrFallback() {}

    default void startLoading() {}

    default void loadAds() {}
}
