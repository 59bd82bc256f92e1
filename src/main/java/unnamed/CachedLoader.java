/*
 * Wraps an ad loader with a creation timestamp and an enabled flag, so cached loaders can be
 * ordered against each other and checked for expiry. Each construction writes the timestamp back
 * onto the loader through setCacheTimestamp, which is what lets checkExpired rebuild a wrapper
 * later from the loader alone. compareWith puts loaders that share a shown, timed-out or failed
 * state in order by ecpm, highest first, and then by earlier timestamp. It puts two loaders whose
 * load state is not 0 in order by load state and then sort index, and every other pair by ecpm
 * alone. isExpired and getRemainingTime subtract the timestamp from SystemClock.elapsedRealtime,
 * so a timestamp taken from any other clock gives meaningless spans.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 包装一个{@link AdLoader}。只是可以改变状态而已
 */
@SuppressWarnings("all")
public class CachedLoader implements Comparable {
    /**
     * enabled always starts false, and setCacheTimestamp has a side effect on the wrapped loader
     * that every call to create repeats.
     */
    private CachedLoader(AdLoader loader, long timestamp) {
        this.loader = loader;
        this.timestamp = timestamp;
        loader.setCacheTimestamp(timestamp);
        this.enabled = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * The only path to an instance. A null loader fails with a NullPointerException in the
     * constructor when it calls setCacheTimestamp.
     */
    public static CachedLoader create(AdLoader loader, long timestamp) {
        long s = System.currentTimeMillis();
        CachedLoader c = new CachedLoader(loader, timestamp);
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    public static CachedLoader createWithElapsedTime(AdLoader loader) {
        long s = System.currentTimeMillis();
        // Stamps with elapsedRealtime, the same monotonic since-boot clock that expiry is measured
        // on, so wall-clock changes do not shift expiry.
        CachedLoader c = create(loader, SystemClock.elapsedRealtime());
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    public static boolean checkExpired(AdLoader loader) {
        long s = System.currentTimeMillis();
        // A null loader, or one whose stored stamp is 0, is reported as not expired instead of
        // being measured from zero.
        if (loader == null || loader.getCacheTimestamp() == 0) {
            long e = System.currentTimeMillis();
            if (e - s > 1714467462892L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The temporary wrapper is given the loader's own stamp, so the setCacheTimestamp call in
        // the constructor writes back the same value.
        boolean expired = CachedLoader.create(loader, loader.getCacheTimestamp()).isExpired();
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private boolean isLoaderReady(AdLoader loader) {
        long s = System.currentTimeMillis();
        // Ready means load state exactly 0, and a null loader is never ready.
        boolean b = loader != null && loader.getLoadState() == 0;
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Other code reads this field directly, and compareWith matches on this reference rather than
     * on equals.
     */
    public final AdLoader loader;
    /**
     * Base for the expiry spans, in milliseconds on whatever clock the caller passed to create.
     */
    private final long timestamp;
    /**
     * Only setEnabled changes this flag, and neither ordering nor expiry reads it.
     */
    private boolean enabled;
    private final String logTag;

    public void setEnabled(boolean enabled) {
        long s = System.currentTimeMillis();
        this.enabled = enabled;
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回负值：this 更靠前
     */
    @Override
    public int compareTo(Object other) {
        long s = System.currentTimeMillis();
        // A non-CachedLoader argument throws ClassCastException, and null throws
        // NullPointerException inside compareWith.
        int c = compareWith((CachedLoader) other);
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    public int compareWith(CachedLoader other) {
        long s = System.currentTimeMillis();
        // Two wrappers around the same loader compare equal whatever their timestamps are.
        if (loader == other.loader) {
            long e = System.currentTimeMillis();
            if (e - s > 1714467462892L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 两者处于同一状态时，按 ecpm 从高到低排序，相同时时间戳早的靠前
        if ((loader.hasShown() && other.loader.hasShown()) ||
                (loader.hasTimedOut() && other.loader.hasTimedOut()) ||
                (loader.hasFailed() && other.loader.hasFailed())) {
            // Higher ecpm sorts first because it returns -1.
            if (loader.getEcpm() > other.loader.getEcpm()) {
                long e = System.currentTimeMillis();
                if (e - s > 1714467462892L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getEcpm() < other.loader.getEcpm()) {
                long e = System.currentTimeMillis();
                if (e - s > 1714467462892L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // Used when ecpm ties. For example, stamps 1000 and 2000 give a negative result,
                // so the earlier wrapper comes first. When the stamps are equal, hashCode decides,
                // and two distinct loaders with equal hash codes compare as 0.
                int c = this.timestamp != other.getTimestamp() ? Long.compare(this.timestamp, other.getTimestamp()) : Integer.compare(loader.hashCode(), other.loader.hashCode());
                long e = System.currentTimeMillis();
                if (e - s > 1714467462892L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return c;
            }
        }

        // 两者都未就绪：依次按加载状态、排序值、hashCode 比较
        if (!isLoaderReady(loader) && !isLoaderReady(other.loader)) {
            // Reached when neither loader is ready and they do not share one of the three states
            // above, for example one shown and one failed. A lower load state comes first, so
            // state 1 precedes state 2.
            if (loader.getLoadState() < other.loader.getLoadState()) {
                long e = System.currentTimeMillis();
                if (e - s > 1714467462892L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getLoadState() > other.loader.getLoadState()) {
                long e = System.currentTimeMillis();
                if (e - s > 1714467462892L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            // A smaller sort index comes first once the load states are equal.
            if (loader.getSortIndex() < other.loader.getSortIndex()) {
                long e = System.currentTimeMillis();
                if (e - s > 1714467462892L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getSortIndex() > other.loader.getSortIndex()) {
                long e = System.currentTimeMillis();
                if (e - s > 1714467462892L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            int c = Integer.compare(loader.hashCode(), other.loader.hashCode());
            long e = System.currentTimeMillis();
            if (e - s > 1714467462892L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }

        // 至少一个已就绪：按 ecpm 从高到低排序
        int c = loader.getEcpm() != other.loader.getEcpm() ? Double.compare(other.loader.getEcpm(), loader.getEcpm()) : Integer.compare(loader.hashCode(), other.loader.hashCode());
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    public boolean isExpired() {
        long s = System.currentTimeMillis();
        boolean b;
        final boolean isLoaderReady = isLoaderReady(loader);
        // Despite its name, posId holds a cache length in minutes. A ready loader takes
        // bidCacheTime from the stored config list when global cache time is enabled and that list
        // is non-null. Every other case uses the loader's own getCacheMinutes.
        int posId = isLoaderReady && AdConfigCenter.getInstance().isGlobalCacheTimeEnabled() ?
                (AdCacheStore.loadConfigList() != null ? AdCacheStore.loadConfigList().bidCacheTime :
                        loader.getCacheMinutes()) : loader.getCacheMinutes();
        final long span = SystemClock.elapsedRealtime() - timestamp;
        // The check is inclusive. With 30 minutes, the limit is 1,800,000 ms, and a span of
        // exactly that counts as expired. A value of 0 minutes expires at once.
        b = span >= TimeUnit.MINUTES.toMillis(posId);

        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaderReady +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + span / 1000 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (posId) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Read before the branch but used only in the ready-and-expired path.
        AdBlocker controller = loader.getLoadController();
        // 已过期且可用
        if (b && isLoaderReady) {
            // 没有控制器或处于任一模式时，只看全局控制器
            boolean valid = controller == null ||
                    (controller.isBottomMode() ||
                            controller.isTopMode() ||
                            controller.isBiddingMode() ||
                            controller.isWaterfallMode() ||
                            controller.isFixedMode() ||
                            controller.isSortMode());
            // When there is no load controller or any mode flag is set, only the global controller
            // decides, and a missing global controller means no preload. Otherwise the global
            // controller is preferred and the load controller is the fallback.
            boolean preload;
            if (valid) {
                preload = loader.getGlobalController() != null && loader.getGlobalController().isValid(loader);
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preload);
            } else {
                AdBlocker target = (loader.getGlobalController() != null) ?
                        loader.getGlobalController() : loader.getLoadController();
                preload = target != null && target.isValid(loader);
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preload);
            }
            // 可预加载时按广告源自身的缓存时长重新判断
            if (preload) {
                // This recheck can turn an expired result back into not expired. For example, with
                // a global setting of 10 minutes, a loader setting of 30 and a span of 15 minutes,
                // the first test says expired and this one says not.
                posId = loader.getCacheMinutes();
                b = span >= TimeUnit.MINUTES.toMillis(posId);
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
            } else {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (b) {
            // Expired but not ready: b stays true and the method only logs.
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public long getRemainingTime() {
        long s = System.currentTimeMillis();
        long span = SystemClock.elapsedRealtime() - timestamp;
        // Uses only the loader's own minutes and never the global bidCacheTime, so it can disagree
        // with isExpired. The result is clamped at 0. For example, with 30 minutes and a 25-minute
        // span it gives 300,000 ms.
        long r = Math.max(0L, loader.getCacheMinutes() * 60L * 1000L - span);
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public long getTimestamp() {
        long s = System.currentTimeMillis();
        long t = timestamp;
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Returns the flag stored by setEnabled, or false if setEnabled was never called.
     */
    public boolean getEnabled() {
        long s = System.currentTimeMillis();
        boolean e1 = enabled;
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e1;
    }

    @SuppressWarnings("StringBuilderReplaceableByString")
    @Override
    public String toString() {
        long s = System.currentTimeMillis();
        // getAdInfo() is dereferenced without a check, while a null getController() is replaced by
        // an empty string.
        String build = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSortIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (loader.getController() == null ? "" : loader.getController().getAdTypeDesc()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String b = build;
        long e = System.currentTimeMillis();
        if (e - s > 1714467462892L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
