/*
 * Maps an ad type string to the classes that AdSourceRegistry holds for it and creates instances
 * of them by reflection. getProvider looks up the entry for a type and builds its
 * BaseAdController. createAdLoader instead takes an existing controller, looks up the entry for
 * that controller's own getAdType, builds the entry's AdLoaderFactory and asks it for the
 * AdLoader. A missing entry, a null class or a failed constructor ends in null rather than an
 * exception, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

// Each method times itself and prints the duration past a fixed threshold.
public class AdLoaderFactory8 {

    /**
     * Class.newInstance needs an accessible no-argument constructor; any exception inside the try,
     * including a failed cast to BaseAdController, turns into null.
     */
    private static BaseAdController instantiateProvider(Class<?> cls) {
        long start = System.currentTimeMillis();

        BaseAdController adProvider;
        if (cls != null) {
            try {
                adProvider = (BaseAdController) cls.newInstance();
            } catch (Exception e) {
                adProvider = null;
            }
        } else {
            adProvider = null;
        }
        // Only a controller that was built successfully is logged, with its ad type and its
        // toString.
        if (adProvider != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adProvider.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adProvider);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adProvider;
    }

    public static BaseAdController getProvider(String str) {
        long start = System.currentTimeMillis();

        AdClassEntry entry;
        // A type with no registry entry returns null without any reflection; otherwise the result
        // is whatever instantiateProvider gives, which can also be null.
        if ((entry = AdSourceRegistry.getConfigEntry(str)) != null) {
            BaseAdController adProvider = instantiateProvider(entry.providerClass);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462856L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adProvider;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * There is no explicit null check here: a null class makes newInstance throw a
     * NullPointerException, which the catch also turns into null.
     */
    private static AdLoaderFactory instantiateLoader(Class<?> cls) {
        long start = System.currentTimeMillis();

        AdLoaderFactory loaderFactory;
        try {
            loaderFactory = (AdLoaderFactory) cls.newInstance();
        } catch (Exception unused) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462856L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderFactory;
    }

    public static AdLoader createAdLoader(Context context, BaseAdController adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String tag) {
        long start = System.currentTimeMillis();

        // tag2 is used only for the warning below; the loader receives the raw tag.
        String tag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null controller yields the empty string as the lookup key, and if a factory is still
        // found, create receives the null controller.
        String adType = adProvider != null ? adProvider.getAdType() : "";
        AdClassEntry entry = AdSourceRegistry.getConfigEntry(adType);
        AdLoaderFactory factory = entry != null ? instantiateLoader(entry.loaderClass) : null;
        if (factory != null) {
            // Exceptions thrown by create are not caught here and reach the caller.
            AdLoader loader = factory.create(context, adProvider, positionConfigItem, adListener2, adSlotState, tag);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462856L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        }

        // Reached when the type has no entry or its loader class could not be instantiated; the
        // warning includes the type.
        LogUtils.warn(tag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
