/*
 * Keeps a running count of ads with certain event types and saves it in an MMKV store. The
 * constructor reads the saved value. Each counted increment raises it under a write lock, reports
 * it to the callback and writes it back. queryCount does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class StoreAdCounter implements AdCounter2 {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String storeName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;  //存储管理器
    private int count;


    public StoreAdCounter() {
        store = MmkvStore.getStore(storeName);
        count = store.getInt(countKey, 0);
    }


    @Override
    public void queryCount(Callback callback) {
        //NOP
    }


    @Override
    public void increment(AdLoader loader, Callback callback) {
        if (loader == null) {
            return;
        }
        int eventCode = loader.getEventType();
        // Only event types 6 and 4 are counted. Any other loader is ignored without calling the
        // callback.
        if (eventCode == 6 || eventCode == 4) {
            lock.writeLock().lock();
            try {
                count++;
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo());
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + count);
                // The callback gets the new count as text before it is written to the store.
                callback.onCount(String.valueOf(count));
                store.encode(countKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }


    @Override
    public int getLimit() {
        // The limit is a fixed 5, whatever the stored count.
        return 5;
    }
}
