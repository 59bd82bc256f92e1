/*
 * Fans one load request out to a fixed set of AdCounter3 handlers owned by a single shared
 * instance. The private constructor registers six handlers in a set order. Each request method
 * posts one task per handler through ThreadUtils, and each task calls that handler's request
 * method. Every handler callback passes the handler's code and the returned string to
 * CallbackRunner.processFlag. Each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoadManager2 implements AdDispatcher {

    /**
     * Registered request handlers, each run on its own posted task
     */
    private final List<AdCounter3> mRunBean = new ArrayList<>();

    /**
     * The elapsed time here covers only the synchronous part of bean.request. The callback may run
     * later, and it times its own call to processFlag separately.
     */
    private void runStrategy(final AdCounter3 bean) {
        long startTime = System.currentTimeMillis();
        bean.request(new AdCounter3.RequestCallback() {
            @Override
            public void callback(String id) {
                long callbackStart = System.currentTimeMillis();
                CallbackRunner.getInstance().processFlag(bean.code(), id);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462934L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as the variant without a loader, except that the given AdLoader is passed on to
     * the handler.
     */
    private void runStrategy(final AdCounter3 bean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        bean.request(adLoader, new AdCounter3.RequestCallback() {
            @Override
            public void callback(String code) {
                long callbackStart = System.currentTimeMillis();
                CallbackRunner.getInstance().processFlag(bean.code(), code);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462934L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462935L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance comes from the holder class, so it is created when that class is first
     * initialized, which the JVM does at most once.
     */
    public static AdLoadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 returnObj = AdLoadManager2Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    @Override
    public void request(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader returns before anything is posted, so no handler runs for that call.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462934L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int size = mRunBean.size();
        for (int i = 0; i < size; i++) {
            final AdCounter3 runBean = mRunBean.get(i);
            // Each iteration captures its own final runBean, so every posted lambda calls its own
            // handler. This method returns without waiting for the handlers.
            ThreadUtils.post(() -> runStrategy(runBean, adLoader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void request() {
        long startTime = System.currentTimeMillis();
        int size = mRunBean.size();
        for (int i = 0; i < size; i++) {
            final AdCounter3 runBean = mRunBean.get(i);
            // Posts the loader-less strategy for each handler in registration order. Whether the
            // tasks run in that order depends on ThreadUtils.
            ThreadUtils.post(() -> runStrategy(runBean));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoadManager2() {
        // RevenueManager3 is a shared instance, while the other five handlers are new objects held
        // only by this manager.
        mRunBean.add(RevenueManager3.getInstance());
        mRunBean.add(new BiddingManager3());
        mRunBean.add(new BiddingPrice3());
        mRunBean.add(new BiddingCallback3());
        mRunBean.add(new StrategyVector());
        mRunBean.add(new BillingManager3());
    }

    public static class AdLoadManager2Holder {
        private static final AdLoadManager2 INSTANCE = new AdLoadManager2();

        private AdLoadManager2Holder() {
        }

        public static AdLoadManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoadManager2 returnObj = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462934L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnObj;
        }

    }
}
