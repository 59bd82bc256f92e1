/*
 * Singleton adapter that exposes RevenueTracker through AdCounter3. code returns the tracker's
 * priority, and both request overloads forward to the tracker, passing callback::callback so
 * results reach the given RequestCallback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Runs RevenueTracker as one of AdLoadManager2's request beans. */
public class RevenueManager3 implements AdCounter3 {
    private static final RevenueManager3 INSTANCE = new RevenueManager3();

    public static RevenueManager3 getInstance() { return INSTANCE; }

    public int code() { return RevenueTracker.getInstance().getPriority(); }

    public void request(RequestCallback callback) { RevenueTracker.getInstance().requestRevenue(callback::callback); }

    public void request(AdLoader adLoader, RequestCallback callback) { RevenueTracker.getInstance().reportAdLoader(adLoader, callback::callback); }
}
