/*
 * Handles one ad slot and decides whether it can show an ad, based on the loader the slot has
 * cached. When the cached loader is finished or not usable, it swaps in a loader taken from the
 * queue and checks again; when the slot has no cached loader, it asks the next handler in the
 * chain. canLoad always answers false, and show passes the request on to AdWaterfallController.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告位的加载
 *
 */
public class AdPositionTask extends AdSlotHandler {

    /**
     * super runs first so that adUnitId and type are available for slotName, which combines them
     * with the summary of conf.
     */
    public AdPositionTask(ItemConfig conf, PositionConfigBean data) {
        super(conf, data);

        slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
            adUnitId +
            StringDecoder.decode(new byte[]{}, new byte[]{}) +
            conf.getSummary() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + type +
            StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false on every call, whatever state the slot or its loaders are in.
     */
    @Override
    public boolean canLoad() {
        long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462865L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return false;
    }

    /**
     * The answer depends on three cases: a cached loader that still qualifies, a cached loader
     * that can be replaced from the queue, or no cached loader, in which case the next handler in
     * the chain decides.
     */
    @Override
    public boolean isSupported() {
        long a = System.currentTimeMillis();
        AdLoader cachedLoader = findCachedLoader(true);
        // 有缓存
        if (cachedLoader != null) {
            // True when the cached loader is still in progress (not loaded, not failed, not in
            // cache mode), or when it is not valid and CachedLoader.checkExpired reports that it
            // has not expired.
            if (((!cachedLoader.isLoaded() && !cachedLoader.isFailed() && !cachedLoader.isCacheMode()) || (!cachedLoader.isValid() &&
                !CachedLoader.checkExpired(cachedLoader)))) {
                final long b = System.currentTimeMillis();
                long c = b - a;
                if(c>1714467462865L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return true;
            }
            // 查找插入的 loader 继续加载
            AdLoader mustLoader = pollLoader(cachedLoader.isCacheMode());
            if (mustLoader != null) {
                LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + mustLoader.getSourceName(), cacheEnabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old loader is removed and the new one pushed, and then isSupported runs
                // again from the top, so the answer comes from the same checks applied after the
                // swap.
                removeLoader(cachedLoader, false);
                pushLoader(mustLoader);
                boolean isload = isSupported();
                final long b2 = System.currentTimeMillis();
                long c2 = b2 - a;
                if(c2>1714467462865L) {
                    System.out.println(c2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return isload;
            } else {
                final long b = System.currentTimeMillis();
                long c = b - a;
                if(c>1714467462865L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return false;
            }
            // 没有缓存
        } else if (next != null) {
            boolean isl = next.isSupported();
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462865L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return isl;
        }
        final long b2 = System.currentTimeMillis();
        long c2 = b2 - a;
        if(c2>1714467462865L) {
            System.out.println(c2 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }

        return false;
    }

    /**
     * Passes this slot, the activity and e to AdWaterfallController.dispatchShow and shows nothing
     * itself.
     */
    @Override
    public void show(Activity ac, int e) {
        long a = System.currentTimeMillis();
        AdWaterfallController.dispatchShow(this, ac, e);
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462865L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }
}
