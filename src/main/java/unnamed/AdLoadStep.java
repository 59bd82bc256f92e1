/*
 * Drives loading for one ad slot by reading and setting flags on a shared AbstractAdChain. start
 * triggers one asynchronous pass when the chain is neither exhausted nor ready to show.
 * createLoadTask wraps runLoad for a caller to schedule, while resumeLoad and forceLoad restart
 * loading after clearing the filled flag. Each load path chooses between runAsync and
 * loadInBackground from preloadEnabled, so that flag must be set before any of these calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStep implements AdFlowCallback {
    /**
     * The chain is shared, not owned; every method here mutates its fields directly.
     */
    private final AbstractAdChain context;

    public AdLoadStep(AbstractAdChain context) {
        this.context = context;
    }

    @Override
    public void start() {
        long currentTimeMillis = System.currentTimeMillis();
        // Setting exhausted before runAsync makes repeated start calls do nothing until something
        // else clears the flag; a slot already ready to show is skipped.
        if (!context.exhausted && !context.isReadyToShow()) {
            context.exhausted = true;
            LogUtils.debug(context.logPrefix,
                    context.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            context.runAsync();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462876L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when a pending load was resumed instead, true otherwise; without a delegate it
     * enables fallback and the chain rather than pausing anything.
     */
    @Override
    public boolean cancelLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (context.delegate != null) {
            context.delegate.onPause();
        } else {
            context.allowFallback = true;
            context.enabled = true;
        }
        // A pending load is restarted through resumeLoad, which resets filled first.
        if (context.hasPendingLoad()) {
            resumeLoad();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462876L) {
                System.out.println(elapsed
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462876L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable createLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        // The lambda defers runLoad until the returned Runnable runs, so creating the task loads
        // nothing.
        Runnable runnable = () -> {
            AdLoadStep.this.runLoad();
        };
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462876L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    private void runLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        context.active2 = true;
        LogUtils.infoAndSave(context.logPrefix,
                context.slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + context.expireTime,
                context.cacheEnabled);
        // With preload, filled records whether findBestLoader2 found a loader before runAsync
        // starts; otherwise it comes from hasAvailableLoader before the background load.
        if (context.preloadEnabled) {
            AdLoader loader = context.findBestLoader2();
            context.filled = loader != null;
            context.runAsync();
        } else {
            context.filled = context.hasAvailableLoader();
            context.loadInBackground();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462876L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void forceLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The force flag is set first so it is already in place when resumeLoad starts the load.
        context.setForceLoad(true);
        resumeLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462876L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resumeLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike runLoad, which computes filled, a resumed load always starts from an unfilled
        // state.
        context.filled = false;
        if (context.preloadEnabled) {
            context.runAsync();
        } else {
            context.loadInBackground();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462876L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Performs no loading work and changes no chain state.
     */
    @Override
    public void tick() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462876L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
