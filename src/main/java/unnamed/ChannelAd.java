/*
 * Pool of ad loaders bound to one channel name; storage and capacity handling are delegated to
 * AbstractAdLoaderPool. Each override wraps its call in System.currentTimeMillis timing. It prints
 * the elapsed milliseconds plus a decoded suffix to standard output only when the cost exceeds the
 * fixed threshold. The value from the superclass is returned unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAd extends AbstractAdLoaderPool {

    /**
     * Set once by the constructor; getChannelName returns it exactly as given, null included.
     */
    private final String channelName2;

    public ChannelAd(String channelName2) {
        this.channelName2 = channelName2;
    }

    @Override
    public String getChannelName() {
        String result;
        long start = System.currentTimeMillis();
        result = channelName2;
        long cost = System.currentTimeMillis() - start;
        // The cost is measured in milliseconds, and the message goes to System.out rather than
        // through LogUtils.
        if (cost > 1714467462904L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public void remove(AdLoader adLoader, boolean rejected) {
        long start = System.currentTimeMillis();
        super.remove(adLoader, rejected);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462904L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    @Override
    public void setCapacity(int capacity) {
        long start = System.currentTimeMillis();
        super.setCapacity(capacity);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462904L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    @Override
    public int size() {
        int result;
        long start = System.currentTimeMillis();
        result = super.size();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462904L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public boolean tryAdd(AdLoader adLoader) {
        boolean result;
        long start = System.currentTimeMillis();
        // The accept or reject decision comes entirely from the superclass; this override adds no
        // checks of its own.
        result = super.tryAdd(adLoader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462904L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }
}
