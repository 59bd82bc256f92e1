/*
 * Builds a slot name for an ad chain loader when it is constructed, and uses it as the leading
 * text in this loader's log lines. The name joins a prefix, adUnitId, the config summary, type and
 * a label, with decoded separators between them; the label comes from the first AdSwitchConfig
 * switch that is on. isSupported and tryFill always return false, and show only runs a timing
 * check. appendLoader passes only valid loaders to the superclass. notifyLoaderReady stores the
 * ready loader under channel before the superclass is notified. Every method times its own body
 * and prints the elapsed time with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderAdapter extends AbstractAdChainLoader {

    public AdLoaderAdapter(ItemConfig config) {
        super(config);
        // Default prefix; only the usesAlternatePrefix branch replaces it.
        String prefix = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String label;
        // The switches are checked in this order and the first one that is on wins. If both
        // usesPrimaryLabel and usesAlternatePrefix are on, the primary label is used and the
        // default prefix is kept.
        if (AdSwitchConfig.usesPrimaryLabel()) {
            label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.usesSecondaryLabel()) {
            label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.usesTertiaryLabel()) {
            label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.usesAlternatePrefix()) {
            label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
        } else {
            // With no switch on, the label is empty, but the separators around it are still
            // appended.
            label = "";
        }
        // The append order fixes the layout: prefix, separator, adUnitId, separator, summary,
        // separator, type, separator, label, then a trailing piece.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        stringBuilder.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        stringBuilder.append(adUnitId);
        stringBuilder.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        stringBuilder.append(config.getSummary());
        stringBuilder.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        stringBuilder.append(type);
        stringBuilder.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        stringBuilder.append(label);
        stringBuilder.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        slotName = stringBuilder.toString();
    }

    @Override
    public boolean isSupported() {
        // The end time is read right after the start time, so the duration is normally far below
        // the threshold and nothing is printed.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462870L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Always reports unsupported, whatever the config.
        return false;
    }

    @Override
    public void show(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462870L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462870L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // An invalid loader is logged with slotName and returned early, so it never reaches
        // super.appendLoader.
        if (!adLoader.isValid()) {
            LogUtils.info(logPrefix, new StringBuilder().append(slotName).append(adLoader).append(StringDecoder.decode(
                    new byte[]{}, new byte[]{})).toString());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462870L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1714467462870L) {
            System.out.println(duration2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoAndSave(logPrefix, new StringBuilder().append(slotName).append(StringDecoder.decode(
                new byte[]{}, new byte[]{})).toString(), cacheEnabled);
        // Without observers, the loader is only stored under channel. With observers, removeLoader
        // runs first with false, then putLoader and pushLoader, so storing always follows the
        // removal.
        if (adObservers == null) {
            putLoader(channel, adLoader);
        } else {
            log.append(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            removeLoader(adLoader, false);

            putLoader(channel, adLoader);
            pushLoader(adLoader);
        }
        // Called in both branches, after the local bookkeeping is done.
        super.notifyLoaderReady(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462870L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
