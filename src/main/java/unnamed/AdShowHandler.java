/*
 * A position ad loader that never starts a load by itself and only decides whether it can show,
 * then hands the show off to the waterfall controller. The check looks at the cached loader, swaps
 * out stale ones one at a time from the pool and, when no loader is cached, defers to the next
 * waterfall slot.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowHandler extends PositionAdLoader {

    public AdShowHandler(ItemConfig slot, PositionConfigBean configBean) {
        super(slot, configBean);
        // Label joined from the ad unit id, the slot summary and the type, used as a prefix in
        // this handler's log lines.
        slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long start=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462865L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so this handler never triggers a load of its own.
        return false;
    }

    @Override
    public boolean isSupported() {
        long start=System.currentTimeMillis();
        AdLoader loader = findCachedLoader(true);
        if (loader != null) {
            // A loader is rejected only when it has been shown, consumed or is in cache mode, and
            // is also invalid or expired. A fresh loader that is not in cache mode passes even if
            // it is invalid.
            if ((loader.isShown() || loader.isConsumed() || loader.isCacheMode())
                    && (loader.isInvalid() || CachedLoader.checkExpired(loader))) {
                // The cached loader can't be used: swap in the next one and check again
                AdLoader nextLoader = pollLoader(loader.isCacheMode());
                // The replacement is polled with the same cache mode as the loader it replaces.
                if (nextLoader != null) {
                    LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdName(), cacheEnabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is removed and the polled one pushed before the recursive
                    // call, so each level uses up one polled loader. The recursion ends when a
                    // loader passes or the poll returns null.
                    removeLoader(loader, false);
                    pushLoader(nextLoader);
                    boolean supported=isSupported();
                    long cost=System.currentTimeMillis()-start;
                    if(cost>1714467462865L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return supported;
                }
                long cost=System.currentTimeMillis()-start;
                if(cost>1714467462865L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A stale loader with nothing to replace it gives false without asking the next
                // slot.
                return false;
            }
            long cost=System.currentTimeMillis()-start;
            if(cost>1714467462865L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Only when no cached loader exists does the answer come from the next slot, or false if
        // there is none.
        WaterfallSlot slot = this.next;
        if (slot != null) {
            boolean supported=slot.isSupported();
            long cost=System.currentTimeMillis()-start;
            if(cost>1714467462865L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return supported;
        }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462865L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity visibleActivity, int source) {
        long start=System.currentTimeMillis();
        // The controller gets this handler itself, so it can act on this slot's loaders and
        // configuration.
        AdWaterfallController.dispatchShow(this, visibleActivity, source);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467462865L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
