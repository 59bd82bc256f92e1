/*
 * Price source for loaders of source type 6 or 4. queryPrice hands the loader's eCPM to
 * RevenueTracker, and once it delivers a converted value, logs it with the loader id and passes it
 * as a string to the callback. onInit does nothing but time itself, and getType reports 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceReportCallback implements AdCounter2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onInit(final AdCounter2.Callback2 callback) {
        long systemTime2 = System.currentTimeMillis();
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462936L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPrice(final AdLoader loader, final AdCounter2.Callback2 callback) {
        long systemTime2 = System.currentTimeMillis();
        // A null loader returns at once, and the callback is never called.
        if (loader == null) {
            long time = System.currentTimeMillis() - systemTime2;
            if (time > 1714467462936L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int loaderType = loader.getSourceType();
        // For any other source type no conversion is asked for and the callback is not called.
        if (loaderType == 6 || loaderType == 4) {
            // The callback fires from RevenueTracker's listener, so the price arrives whenever the
            // conversion is delivered, not at this point in the method.
            RevenueTracker.getInstance().convertAndNotify(loader.getEcpm(), priceValue -> {
                long systemTime1 = System.currentTimeMillis();
                String loaderId = loader.getLoaderId();
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId);
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + priceValue.toString());
                // The converted value is passed on in its toString form.
                callback.onPrice(priceValue.toString());
                long time1 = System.currentTimeMillis() - systemTime1;
                if (time1 > 1714467462936L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462936L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getType() {
        long systemTime2 = System.currentTimeMillis();
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462936L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed type code for this price source.
        return 7;
    }
}
