/*
 * Implements the Counter pricing contract for ad loaders. Only loaders whose source type is 5 get
 * a price: their price info goes through RevenueTracker, and the converted value is logged and
 * handed to the callback as a string. Other loaders, a null loader and reportNoPrice leave the
 * callback uncalled, and the bid type is fixed at 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BidPriceFetcher implements Counter {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void reportNoPrice(Counter.PriceCallback resolver) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462936L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchPrice(AdLoader adLoader, Counter.PriceCallback resolver) {
        long millis = System.currentTimeMillis();
        // A null loader returns at once and the resolver is never called.
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462936L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Any other source type also ends without calling the resolver.
        if (adLoader.getSourceType() == 5) {
            // Captured before the conversion so the asynchronous callback can log it.
            String userId = adLoader.getUserId();
            RevenueTracker.getInstance()
                    .convertAndNotify(adLoader.getPriceInfo(), dollar -> {
                        long lambdaMillis = System.currentTimeMillis();
                        String tag = logTag;
                        LogUtils.debug(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + userId);
                        LogUtils.debug(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + dollar.toString());
                        // The converted value reaches the resolver as its toString text, after
                        // both debug lines are written.
                        resolver.onPriceResult(dollar.toString());
                        long lambdaCost = System.currentTimeMillis() - lambdaMillis;
                        if (lambdaCost > 1714467462936L) {
                            System.out.println(lambdaCost
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462936L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getBidType() {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462936L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed bid type, whatever loader is involved.
        return 6;
    }
}
