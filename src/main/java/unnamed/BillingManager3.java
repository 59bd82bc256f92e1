/*
 * Maps AdCounter3's code onto getBidType, the loader-free request onto reportNoPrice and the
 * loader request onto fetchPrice, adapting RequestCallback by method reference.
 */
package unnamed;
import com.talratra.guang.adcore.ad.loader.AdLoader;
/** Runs BidPriceFetcher as one of AdLoadManager2's request beans. */
public class BillingManager3 extends BidPriceFetcher implements AdCounter3 {
    public int code() { return getBidType(); }
    public void request(RequestCallback callback) { reportNoPrice(callback::callback); }
    public void request(AdLoader adLoader, RequestCallback callback) { fetchPrice(adLoader, callback::callback); }
}
