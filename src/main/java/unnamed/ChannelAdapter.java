/*
 * Per-channel holder of ad loaders with a size and a settable capacity.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface ChannelAdapter {
    String getChannelName();

    boolean tryAdd(AdLoader loader);

    int size();

    void remove(AdLoader loader, boolean destroy);

    void setCapacity(int capacity);

    /**
     * By default loadAd is tryAdd, and canLoad removes the loader without destroying it.
     */
    default boolean loadAd(AdLoader loader) { return tryAdd(loader); }

    default void canLoad(AdLoader loader, boolean bidding) { remove(loader, false); }
}
