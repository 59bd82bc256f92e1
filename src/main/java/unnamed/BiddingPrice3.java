/*
 * Maps AdCounter3's code onto getType, the loader-free request onto onInit and the loader request
 * onto queryPrice.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Runs PriceReportCallback as one of AdLoadManager2's request beans. */
public class BiddingPrice3 extends PriceReportCallback implements AdCounter3 {
    public int code() { return getType(); }

    /**
     * callback::callback wraps the RequestCallback so that onInit and queryPrice report through
     * it.
     */
    public void request(RequestCallback callback) { onInit(callback::callback); }

    public void request(AdLoader adLoader, RequestCallback callback) { queryPrice(adLoader, callback::callback); }
}
