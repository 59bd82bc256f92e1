/*
 * Maps AdCounter3's code onto getLimit, the loader-free request onto queryCount and the loader
 * request onto increment.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Runs StoreAdCounter as one of AdLoadManager2's request beans. */
public class BiddingCallback3 extends StoreAdCounter implements AdCounter3 {
    public int code() { return getLimit(); }

    /**
     * callback::callback adapts RequestCallback to the callback type that the superclass method
     * expects.
     */
    public void request(RequestCallback callback) { queryCount(callback::callback); }

    public void request(AdLoader adLoader, RequestCallback callback) { increment(adLoader, callback::callback); }
}
