/*
 * Stands in as a position loader for a slot that cannot show ads itself. It says it may load but
 * is unsupported, ignores show calls and turns down every fill request. Loaders passed to
 * appendLoader are kept only when appendable. A loader that reports ready is stored under this
 * position's channel; when observers exist it is first removed, then stored and queued again,
 * before the parent class is notified.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionHandler extends PositionAdLoader {

    public AdPositionHandler(ItemConfig outer, PositionConfigBean positionConfig) {
        super(outer, positionConfig);
        // slotName joins adUnitId, the outer config's summary and type with decoded separators. It
        // reads adUnitId and type after super(...) has run. Every log line written by appendLoader
        // and notifyLoaderReady starts with it.
        slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + outer.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true with no condition and no check of the loader's state, independent of what
        // isSupported reports.
        return true;
    }

    /**
     * Reports false with no condition; together with show doing nothing, this position never
     * displays an ad itself.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //不支持
        return false;
    }

    /**
     * Does nothing beyond the timing lines: activity and serialNO are not used.
     */
    @Override
    public void show(Activity activity, int serialNO) {
        //不支持
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for every loader without inspecting it, so no loader is ever used to fill this
     * position.
     */
    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Only appendable loaders reach the parent's list; any other loader is logged with
        // slotName and its string form, and then dropped.
        if (loader.isAppendable()) {
            super.appendLoader(loader);
        } else {
            LogUtils.info(logPrefix, slotName + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知有加载结果返回了
     */
    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        // In both branches the loader ends up stored under channel. Only when observers exist is
        // it removed first and then pushed onto the queue after being stored again.
        if (adObservers == null) {
            putLoader(channel, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            /* 先移除该加载器，再重新放入并加入队列 */
            removeLoader(loader, false);
            putLoader(channel, loader);
            pushLoader(loader);
        }
        // The parent's notification runs last, after the loader has been stored and possibly
        // queued, so the parent's handling sees the updated state.
        super.notifyLoaderReady(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
