/*
 * Wraps an AdLoader so that sorting puts higher eCPM first. Equal prices are ordered by creation
 * sequence from a counter shared by all instances, which gives a total, repeatable order for
 * sorted collections. Each method times itself and prints only past a fixed limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 价格排序的广告加载item
 */
public class PriceSortedLoader implements Comparable {
    /**
     * Shared by all instances; getAndIncrement gives each instance a distinct value even when
     * instances are created on several threads.
     */
    private static final AtomicLong sequence = new AtomicLong();
    public final AdLoader loader;
    /**
     * Set once at construction; on equal prices, the earlier-created wrapper sorts first.
     */
    private final long order = sequence.getAndIncrement();

    public PriceSortedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object obj) {
        long startTime = System.currentTimeMillis();
        // Passing anything other than a PriceSortedLoader throws ClassCastException.
        int result = comparePrice((PriceSortedLoader) obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462895L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int comparePrice(PriceSortedLoader loader) {
        long startTime = System.currentTimeMillis();
        // Two wrappers around the same loader compare equal, whatever their sequence numbers.
        if (this.loader == loader.loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462895L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double price1 = this.loader.getEcpm();
        double price2 = loader.loader.getEcpm();
        // The order is reversed so the higher price comes first: 2.5 against 1.0 returns -1.
        if (price1 > price2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462895L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (price1 < price2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462895L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462895L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Equal prices, and NaN prices (which fail both checks), fall through to the sequence:
        // order 3 against 7 is negative, so the older wrapper comes first.
        return Long.compare(order, loader.order);
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462895L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
