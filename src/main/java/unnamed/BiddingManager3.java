/*
 * Maps AdCounter3's code onto getSourceType, the loader-free request onto registerCallback and the
 * loader request onto requestEcpm.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Runs EcpmTracker as one of AdLoadManager2's request beans. */
public class BiddingManager3 extends EcpmTracker implements AdCounter3 {
    public int code() { return getSourceType(); }

    /**
     * The request without a loader only registers the callback, while the loader overload hands
     * the loader to requestEcpm.
     */
    public void request(RequestCallback callback) { registerCallback(callback::callback); }

    public void request(AdLoader adLoader, RequestCallback callback) { requestEcpm(adLoader, callback::callback); }
}
