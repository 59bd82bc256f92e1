/*
 * Position loader that holds only cacheable AdLoaders and never shows or fills anything itself.
 * canLoad always returns true, while isSupported and tryFill always return false and show does
 * nothing. appendLoader drops loaders that are not cacheable. When a loader becomes ready,
 * notifyLoaderReady stores it under channel, and also pushes it when observers exist, before the
 * parent is notified.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CachedAdController extends PositionAdLoader {

    public CachedAdController(ItemConfig itemConfig, PositionConfigBean positionConfigBean) {
        super(itemConfig, positionConfigBean);
        // adUnitId and type are read after super(...), so they hold whatever the parent
        // constructor assigned. The summary comes from the same itemConfig.
        this.slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so this controller never refuses a load request.
        return true;
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, regardless of the config passed in.
        return false;
    }

    @Override
    public void show(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false; the given loader is not used to fill anything.
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only loaders that can be cached are added here.
        if (!adLoader.isCacheable()) {
            // The loader is logged and the method returns, so it is never added to the parent's
            // collection.
            LogUtils.info(this.logPrefix, this.slotName + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462865L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(adLoader);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467462865L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.infoAndSave(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.cacheEnabled);
        // With no observers the loader is only stored under channel. Otherwise it is first removed
        // with false as the second argument, then stored again and passed to pushLoader.
        if (this.adObservers == null) {
            putLoader(this.channel, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader, false);
            putLoader(this.channel, adLoader);
            pushLoader(adLoader);
        }
        // The parent is notified last, so by then the loader is already stored under channel.
        super.notifyLoaderReady(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
