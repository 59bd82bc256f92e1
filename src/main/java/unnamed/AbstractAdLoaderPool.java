/*
 * Keeps a capacity-bounded set of ad loaders for one channel, guarded by a read-write lock that
 * subclasses can also reach. tryAdd checks the count against capacity, posts the loader's onCached
 * to the main thread, inserts it under the write lock and logs. remove takes the write lock and
 * falls back to matching by source name and position id when the exact object is not present.
 * Logging goes through logEvent, which fills in channelName from the first loader it sees.
 * capacity starts at zero, so setCapacity must be given a positive value before any add can
 * succeed.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 通道广告池抽象
 */
public abstract class AbstractAdLoaderPool implements ChannelAdapter {

    /**
     * Upper bound checked by tryAdd; as an int field it is 0 until setCapacity runs, and every add
     * is refused until then.
     */
    public int capacity;

    /**
     * Log tag for this pool; it stays empty until logEvent derives it from a loader's tag name.
     */
    public String channelName;

    /**
     * Membership follows AdLoader equality because this is a HashSet, so adding an equal loader
     * twice leaves one entry; remove and tryAdd change it while holding the write lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * Public so subclasses and callers can coordinate on the same lock; size takes the read side,
     * while remove and tryAdd take the write side.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Fallback for remove when the given object is not in the set. It drops the first loader with
     * an equal source name and position id and stops after one match, even if more exist. It runs
     * only while remove holds the write lock.
     */
    private void removeSameLoader(AdLoader one) {
        long entryTime = System.currentTimeMillis();

        Iterator<AdLoader> it = loaders.iterator();
        while (it.hasNext()) {
            AdLoader adLoader = it.next();
            if (adLoader.getSourceName().equals(one.getSourceName())
                    && adLoader.getPositionId().equals(one.getPositionId())) {
                it.remove();
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike size, this reads the count without taking the lock; tryAdd uses it for the capacity
     * check.
     */
    public int currentSize() {
        long entryTime = System.currentTimeMillis();

        int ret = loaders.size();

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Tries exact removal first; only when that removes nothing does it scan for a loader with the
     * same source and position.
     */
    @Override
    public void remove(AdLoader loader, boolean destroy) {
        long entryTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            if (!loaders.remove(loader)) {
                removeSameLoader(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - entryTime;
            if (elapsed > 1714467462902L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets channelName only on a call where it is empty, from a fixed prefix plus this loader's
     * tag name. Later calls reuse it even for loaders with other tags, and msg is then written at
     * debug level.
     */
    public void logEvent(AdLoader loader, String msg) {
        long entryTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(channelName))
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTagName();
        LogUtils.debug(channelName, msg);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCapacity(int capacity) {
        long entryTime = System.currentTimeMillis();

        this.capacity = capacity;

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts under the read lock; the finally block releases it after the return value is taken.
     */
    @Override
    public int size() {
        long entryTime = System.currentTimeMillis();

        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();

            long elapsed = System.currentTimeMillis() - entryTime;
            if (elapsed > 1714467462902L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false without touching the set when the pool is full. For example, with capacity 3
     * and 3 loaders, now is 3 and 3 >= 3 gives a rejection, while 2 loaders pass. The count is
     * read before the write lock is taken, so the check and the insert are separate steps.
     */
    @Override
    public boolean tryAdd(AdLoader appAdLoader) {
        long entryTime = System.currentTimeMillis();

        int now = currentSize();
        if (now >= capacity) {
            // 池子满了
            logEvent(appAdLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + now + StringDecoder.decode(new byte[]{}, new byte[]{}) + capacity + StringDecoder.decode(new byte[]{}, new byte[]{}) + appAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - entryTime;
            if (elapsed > 1714467462902L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // onCached is posted before the insert and runs whether or not the add makes a new entry,
        // so an equal loader already in the set still gets the callback and a true result.
        HandlerUtils.runOnMainThread(appAdLoader::onCached);
        lock.writeLock().lock();
        try {
            loaders.add(appAdLoader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - entryTime;
            if (elapsed > 1714467462902L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        // The logged count is now, the size read before the insert, not the new size.
        logEvent(appAdLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + now + StringDecoder.decode(new byte[]{}, new byte[]{}) + capacity + StringDecoder.decode(new byte[]{}, new byte[]{}) + appAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }
}
