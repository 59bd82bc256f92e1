/*
 * Bid price source that reports its bid type and answers through PriceCallback, either for an
 * AdLoader or through reportNoPrice.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface Counter {
    int getBidType();

    void fetchPrice(AdLoader adLoader, PriceCallback resolver);

    void reportNoPrice(PriceCallback resolver);

    interface PriceCallback {
        void onPriceResult(String price);
    }
}
