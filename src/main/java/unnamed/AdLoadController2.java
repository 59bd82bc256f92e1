/*
 * Abstract ad-chain loader that runs in parallel mode and hands most loader lifecycle events to a
 * helper object built in the constructor with a reference back to this controller. onPause first
 * pushes log tags and clears pending work, then either resets (when canLoad() is true) or asks
 * requestor for a loader list asynchronously. The callback stores that list, passes it to adCache
 * and calls startLoading, which either resets on an empty list or calls adCache.onTimeout and
 * records the chain head in loaderState. Each method measures its own elapsed time and prints it
 * only when it exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses must supply canLoad, whose true result makes onPause reset instead of requesting
 * loaders, and getSourceName.
 */
public abstract class AdLoadController2 extends AbstractAdChainLoader {
    /**
     * Built once in the constructor as an AdLoadController3 wrapping this controller, and used for
     * the controller's whole life.
     */
    public final AdCache adCache;

    /**
     * Null until the first applyLoaders callback and set back to null by destroy; isEmpty treats
     * both null and an empty list as empty.
     */
    public List<AdItem>loaders;
    public String positionKey;
    /**
     * Decoded once when the class is initialised; getLogTag returns this same value each time.
     */
    public final static String logTag = StringCipher.decode(new byte[]{}, new byte[]{});

    /**
     * Not assigned in this class, yet onPause and resetState2 dereference it, so it must be set
     * before onPause runs.
     */
    public AdListProcessor requestor;
    public AdLoadController2(ItemConfig config, PositionConfigBean positionConfig) {
        super(config);
        // Set after super(config), so this value replaces whatever the parent constructor left in
        // parallel.
        parallel =true;
        adCache = new AdLoadController3(this);
    }

    /**
     * Receives the list from requestor.loadAsync. It stores the list before calling startLoading
     * so that isEmpty already sees the new list.
     */
    private void applyLoaders(List< AdItem> list) {

        // t first holds the start time and is then replaced by the elapsed time; output happens
        // only above the constant, and the same pattern recurs in every method below.
        long t = System.currentTimeMillis()  ;
        loaders = list;
        adCache.setLoaderList(list);
        startLoading();
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public boolean hasCountChanged() {
        long t = System.currentTimeMillis()  ;
        // True only when the cache has been started and more than one ad is allowed; with maxCount
        // 1 it is false whatever the cache state.
        boolean o = adCache.isStarted() && maxCount > 1;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return o;
    }

    /**
     * Apart from the timing check, the body has no effect.
     */
    public void tick() {

        long t = System.currentTimeMillis()  ;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean checkDebugFlag() {

        long t = System.currentTimeMillis()  ;
        boolean o = AdLog.isDebug();
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return o;
    }

    public void startLoading() {

        long t = System.currentTimeMillis()  ;
        // After teardown, loading is skipped entirely.
        if (destroyed) {
            t=System.currentTimeMillis()-t;
            if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // The inherited list is cleared before the emptiness check, so even a reset leaves no
        // loaders from an earlier round.
        loaderList.clear(); //清空提供者列表
        if (isEmpty()) {
            AdLog.info(logPrefix, slotName + StringCipher.decode(new byte[]{}, new byte[]{}));
            onReset();
            t=System.currentTimeMillis()-t;
            if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // Order matters: the cache is triggered first, and only then is firstLoader copied into
        // loaderState.
        log.append(positionKey).append(StringCipher.decode(new byte[]{}, new byte[]{}));
        adCache.onTimeout();
        loaderState.firstLoader = firstLoader;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void doLoad(AdLoader loader) {

        long t = System.currentTimeMillis()  ;
        // The cache is notified with false both before and after the parent loads, which brackets
        // super.doLoad; onLoaderStart does the same with true.
        adCache.onLoaderDone(loader, false);
        super.doLoad(loader);
        adCache.requestLoad(loader, false);
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }
    /**
     * Always false here, so the early return in onPause is reached only if a subclass overrides
     * this.
     */
    public boolean isCancelled() {

        long t = System.currentTimeMillis()  ;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return false;
    }
    @Override
    public void onPause() {

        long t = System.currentTimeMillis()  ;
        AdLog.info(logPrefix, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + positionKey + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Tags are pushed to adCache and requestor before any branch, so later log output from
        // both carries this slot's names.
        resetState2();
        if (isCancelled()) {
            t=System.currentTimeMillis()-t;
            if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // When the subclass reports true, no loader list is requested; tick and onReset run
        // instead.
        if (canLoad()) {
            AdLog.warn(logPrefix, positionKey + StringCipher.decode(new byte[]{}, new byte[]{}));
            tick();
            onReset();
            t=System.currentTimeMillis()-t;
            if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        requestor.loadAsync(list ->
            applyLoaders(list)
        );
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public boolean isAvailable(AdLoader loader) {

        long t = System.currentTimeMillis()  ;
        // A loader counts as available if the parent accepts it or if the loader itself reports
        // ready.
        boolean o = super.isAvailable(loader) || loader.isReady();
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return o;
    }
    @Override
    public void resetState() {

        long t = System.currentTimeMillis()  ;
        // Marking the cache started is what lets hasCountChanged return true when maxCount > 1.
        adCache.markStarted();
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onNoFill() {

        long t = System.currentTimeMillis()  ;
        // Only in debug mode does it walk the chain from firstLoader through next() until null and
        // log each loader with the cache's description. super.onNoFill runs in both cases.
        if (checkDebugFlag()) {
            // 调试模式下输出加载器链的状态
            AdLog.info(getLogTag(), slotName + StringCipher.decode(new byte[]{}, new byte[]{}));
            AdLoader loader = firstLoader;
            while (loader != null) {
                String s = adCache.describeLoader(loader);
                AdLog.info(getLogTag(), slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.adSourceId + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                loader = loader.next();
            }
            if (currentLoader != null) {
                AdLog.debug(getLogTag(), slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + currentLoader.adSourceId + StringCipher.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriceInfo() + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            AdLog.info(getLogTag(), slotName + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        super.onNoFill();
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }
    public abstract boolean canLoad();
    public String getLogTag() {

        long t = System.currentTimeMillis()  ;
        String s = logTag;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return s;
    }
    @Override
    public void postLoadDelayed() {

        long t = System.currentTimeMillis()  ;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public void checkLimit(AdLoader loader) {

        long t = System.currentTimeMillis()  ;
        // Example: with maxCount 3 and two cached ads, the first branch reports a failure with
        // size 2; with three ads the second branch only logs. With maxCount 1 and one ad, only the
        // third branch matches, and nothing happens when the chain is invalid.
        if (selector.getSize() < maxCount && isChainValid()) {
            AdLog.verbose(logPrefix, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + selector.getSize() + StringCipher.decode(new byte[]{}, new byte[]{}) + maxCount + StringCipher.decode(new byte[]{}, new byte[]{}));
            adCache.onLoadFailed(loader, selector.getSize());
        } else if (isChainValid() && maxCount > 1 && selector.getSize() >= maxCount) {
            AdLog.verbose(logPrefix, slotName + StringCipher.decode(new byte[]{}, new byte[]{}) + selector.getSize() + StringCipher.decode(new byte[]{}, new byte[]{}) + maxCount + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && maxCount <= 1) {
            AdLog.debug(logPrefix, slotName + StringCipher.decode(new byte[]{}, new byte[]{}));//单请求模式
        }
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }

    public void resetState2() {

        long t = System.currentTimeMillis()  ;
        // Pending work is cleared first, then both collaborators receive the current prefix, slot
        // name and tag.
        adCache.clearPending();
        adCache.setTags(logPrefix, slotName, getLogTag());
        requestor.setTags(getLogTag(), slotName);
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public boolean canPreempt(AdLoader loader) {

        long t = System.currentTimeMillis()  ;
        // Whether a loader may preempt is decided entirely by adCache.tryLoad.
        boolean o = adCache.tryLoad(loader);
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return o;
    }

    /**
     * Always true; nothing in this class checks it.
     */
    public boolean isValid() { return true; }
    public abstract boolean getSourceName();

    @Override
    public void clearLoaders(boolean currentOnly) {

        long t = System.currentTimeMillis()  ;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public void onLoaderStart(AdLoader loader) {

        long t = System.currentTimeMillis()  ;
        // Same bracketing as doLoad, but passing true to both cache calls around the parent's
        // handling.
        adCache.onLoaderDone(loader, true);
        super.onLoaderStart(loader);
        adCache.requestLoad(loader, true);
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public boolean isEmpty() {

        long t = System.currentTimeMillis()  ;
        // Also empty before applyLoaders has run and after destroy, because both leave loaders
        // null.
        boolean o = super.isEmpty() || loaders == null || loaders.size() == 0;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return o;
    }
    @Override
    public boolean isHigherEcpm(AdLoader a, AdLoader b) {

        long t = System.currentTimeMillis()  ;
        // Price ordering between two loaders is delegated wholly to the cache.
        boolean o = adCache.isHigherPriority(a, b);
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
        return o;
    }
    @Override
    public void destroy() {

        long t = System.currentTimeMillis()  ;
        // The parent is torn down first, then the cache; dropping loaders afterwards makes isEmpty
        // return true from then on.
        super.destroy();
        adCache.destroy();
        loaders = null;
        t=System.currentTimeMillis()-t;
        if(t> 1714467462855L){  System.out.println(t+StringCipher.decode(new byte[]{}, new byte[]{}));}
    }
}
