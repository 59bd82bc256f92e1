/*
 * Maps an AdLoader's source type to a ChannelAdapter, creating each adapter at most once per
 * selector and reusing it afterwards. selectAd compares the type against decoded constants in a
 * fixed order and picks a BaseSource subclass, whose createAdapter builds a ChannelAd sized by
 * that subclass's getLimit. Each getLimit reads one field of the PositionCounter loaded through
 * AdCacheStore, falling back to 1 when no config or counter is present. Unmatched types fall
 * through to PrimarySource, so every call ends in one of five cache fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceSelector {

    /**
     * Five lazily filled adapter slots, one per branch of selectAd; a null slot means that branch
     * has not yet run on this instance.
     */
    private ChannelAdapter primaryCache;
    private ChannelAdapter secondaryCache;
    private ChannelAdapter quaternaryCache;
    private ChannelAdapter tertiaryCache;
    private ChannelAdapter quinaryCache;

    public ChannelAdapter selectAd(AdLoader adLoader) {
        // 每种广告源类型只创建一次适配器并缓存，未匹配的类型使用默认适配器
        long t = System.currentTimeMillis();
        // The type is read fresh on every call; only the adapter is cached, keyed by which branch
        // matched rather than by the loader.
        String fillId = adLoader.getAdSource().getSourceType();

        // Branches are tested top to bottom and the first match returns; here a QuinarySource
        // adapter is created on the first hit and kept in quinaryCache.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fillId)) {
            ChannelAdapter channel = quinaryCache;
            if (channel == null) {
                channel = new QuinarySource().createAdapter(fillId);
                quinaryCache = channel;
            }
            // Elapsed milliseconds since entry; the print fires only when that exceeds the
            // constant, and the branch's adapter is returned either way.
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462904L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fillId)) {
            ChannelAdapter channel = secondaryCache;
            if (channel == null) {
                // This branch fills secondaryCache with an adapter from QuaternarySource, whose
                // limit comes from secondCount.
                channel = new QuaternarySource().createAdapter(fillId);
                secondaryCache = channel;
            }
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462904L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fillId)) {
            ChannelAdapter channel = tertiaryCache;
            if (channel == null) {

                // tertiaryCache holds a SecondarySource adapter, so its capacity follows
                // thirdCount.
                channel = new SecondarySource().createAdapter(fillId);
                tertiaryCache = channel;
            }
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462904L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fillId)) {
            ChannelAdapter channel = quaternaryCache;
            if (channel == null) {
                // quaternaryCache holds a TertiarySource adapter, sized by fourthCount.
                channel = new TertiarySource().createAdapter(fillId);
                quaternaryCache = channel;
            }
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462904L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        } else {
            ChannelAdapter channel = primaryCache;
            if (channel == null) {
                // The default adapter is named by a decoded constant rather than fillId, so every
                // unmatched type shares one adapter with one name, sized by firstCount.
                channel = new PrimarySource().createAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                primaryCache = channel;
            }
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462904L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }
    }

    /**
     * Shared adapter factory: createAdapter asks the concrete subclass for getLimit and applies it
     * as capacity. The private constructor means only classes nested in AdSourceSelector can
     * extend it.
     */
    public static abstract class BaseSource implements AdSource {
        public static final int DEFAULT_LIMIT = 1;

        private BaseSource() {}

        @Override
        public ChannelAdapter createAdapter(String channelName) {
            long t = System.currentTimeMillis();

            ChannelAdapter adapter = new ChannelAd(channelName);
            // getLimit runs only when an adapter is created; because selectAd caches adapters, a
            // later config change is not reapplied to an existing adapter by this code.
            int limit = getLimit(channelName);
            adapter.setCapacity(limit);
            
            // Logs the channel name followed by the limit that was applied.
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit);
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462903L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adapter;

        }

        /**
         * Loads the strategy config on every call and returns its counter, or null when either the
         * config or its counter field is null, so callers must check before reading counts.
         */
        public AdStrategyConfig.PositionCounter getCounter() {
            long t = System.currentTimeMillis();
            AdStrategyConfig config = AdCacheStore.loadConfigList();
            if (config == null || config.counter == null) {

                long d = System.currentTimeMillis() - t;

                if (d > 1714467462903L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462903L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config.counter;
        }
    }

    public static final class SecondarySource extends BaseSource {

        private SecondarySource() {}

        @Override
        public int getLimit(String channelName) {
            long t = System.currentTimeMillis();
            // Starts at 1 so a missing config gives capacity 1; with a counter whose thirdCount is
            // 4, the adapter gets capacity 4.
            int limit = 1;
            AdStrategyConfig.PositionCounter counter = getCounter();
            if (counter != null) {
                limit = getCounter().thirdCount;
            }

            long d = System.currentTimeMillis() - t;

            if (d > 1714467462904L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limit;
        }
    }

    public static final class TertiarySource extends BaseSource {

        private TertiarySource() {}

        @Override
        public int getLimit(String channelName) {
            long t = System.currentTimeMillis();
            // Fallback is 1 when no counter exists; otherwise fourthCount, which may be any int
            // the config holds, including 0.
            int limit = 1;
            AdStrategyConfig.PositionCounter counter = getCounter();
            if (counter != null) {
                limit = getCounter().fourthCount;
            }

            long d = System.currentTimeMillis() - t;

            if (d > 1714467462903L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limit;
        }

    }

    public static final class PrimarySource extends BaseSource {

        private PrimarySource() {}

        @Override
        public int getLimit(String channelName) {
            long t = System.currentTimeMillis();
            // Used by the default branch of selectAd: firstCount when a counter exists, else 1.
            int limit = 1;
            AdStrategyConfig.PositionCounter counter = getCounter();
            if (counter != null) {
                limit = getCounter().firstCount;
            }

            long d = System.currentTimeMillis() - t;

            if (d > 1714467462903L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limit;
        }
    }

    public static final class QuinarySource extends BaseSource {

        private QuinarySource() {}

        @Override
        public int getLimit(String channelName) {
            long t = System.currentTimeMillis();
            // Quinary adapters take fifthCount, else 1.
            int limit = 1;
            AdStrategyConfig.PositionCounter counter = getCounter();
            if (counter != null) {
                limit = getCounter().fifthCount;
            }

            long d = System.currentTimeMillis() - t;

            if (d > 1714467462903L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limit;
        }
    }

    public static final class QuaternarySource extends BaseSource {

        private QuaternarySource() {}

        @Override
        public int getLimit(String channelName) {
            long t = System.currentTimeMillis();
            // Quaternary adapters take secondCount, else 1; this is the limit behind
            // secondaryCache.
            int limit = 1;
            AdStrategyConfig.PositionCounter counter = getCounter();
            if (counter != null) {
                limit = getCounter().secondCount;
            }

            long d = System.currentTimeMillis() - t;

            if (d > 1714467462904L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limit;
        }
    }
}
