/*
 * Filters ad loaders by price, according to whichever pricing mode AdSwitchConfig reports as
 * active. The constructor builds a log prefix once, and every later log line reuses it.
 * isLoaderReady and isPriceBelowLimit form a gate that putLoader and clearPrice check before they
 * delegate to the base chain. When the gate holds, both methods log a warning and return without
 * calling the base method. chainLoaders uses the price test on its own: a loader below the limit
 * is only detached, and any other loader is detached, stored under the channel and pushed.
 * isSupported and tryFill return false, and show does nothing beyond its timing check.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 价格区处理器
 */
public class AdPriceHandler extends AbstractAdChain {
    /**
     * Sets the prefix field, which every log line in this class uses, from the mode that is active
     * when the handler is built.
     */
    public AdPriceHandler(ItemConfig adc) {
        super(adc);
        String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
        final String tag2;

        // The first mode that reports true wins, so standard mode takes precedence if several
        // report true at once.
        if (AdSwitchConfig.isStandardMode()) {
            tag2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (AdSwitchConfig.isThresholdMode()) {
            tag2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (AdSwitchConfig.isExtendedMode()) {
            tag2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (AdSwitchConfig.isPriceLimitMode()) {
            tag2 = StringDecoder.decode(new byte[] {}, new byte[] {});
            // Price-limit mode is the only branch that also replaces the leading tag, not just the
            // trailing one.
            tag = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            // With no known mode active, the trailing tag is empty, so the prefix ends with the
            // last separator.
            tag2 = "";
        }

        // The prefix is made of the tag, the ad unit, the config summary, the position and the
        // mode tag, with decoded separators between them.
        StringBuilder append = new StringBuilder().append(tag).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(this.adUnit).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(adc.getSummary()).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(this.position).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(tag2);
        this.prefix = append.append(StringDecoder.decode(new byte[] {}, new byte[] {})).toString();
    }

    // Checks the loader's price against the bound of the active pricing mode
    private boolean isPriceBelowLimit(AdLoader adl) {
        long startTime = System.currentTimeMillis();
        double price = adl.getPrice();
        final String tag = logTag;
        final StringBuilder append = new StringBuilder().append(this.prefix).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final double currentPrice = price;
        LogUtils.info(tag, append.append(price).toString());
        // Threshold mode uses an inclusive comparison, and a null threshold counts as 0.0. So a
        // price of 2.0 against a threshold of 2.0 gives true, and a price of 0.0 with no threshold
        // set also gives true.
        if (AdSwitchConfig.isThresholdMode()) {
            double doubleValue = 0.0;
            if (AdSwitchConfig.getThreshold() != null) {
                doubleValue = AdSwitchConfig.getThreshold().doubleValue();
            }
            final String tag2 = logTag;
            final double doubleValue2 = doubleValue;
            LogUtils.info(tag2, this.prefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + doubleValue);
            final boolean b = currentPrice <= doubleValue2;
            long elapsedTime = System.currentTimeMillis() - startTime;
            long thresholdTime = 1714467462866L;
            // The elapsed time is printed with a decoded suffix only when it exceeds the fixed
            // threshold; every method in this class repeats this check before it returns.
            if (elapsedTime > thresholdTime) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return b;
        }
        // Price-limit mode uses a strict comparison, and a null limit gives false. So a price of
        // 2.0 against a limit of 2.0 gives false, and with no limit set no loader counts as below
        // it.
        if (AdSwitchConfig.isPriceLimitMode()) {
            final Double n = AdSwitchConfig.getPriceLimit();
            final String tag3 = logTag;
            final StringBuilder append2 = new StringBuilder().append(this.prefix).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            final Double n2 = n;
            LogUtils.info(tag3, append2.append(n).toString());
            final boolean b2 = n != null && currentPrice < n2;
            long elapsedTime2 = System.currentTimeMillis() - startTime;
            long thresholdTime2 = 1714467462866L;
            if (elapsedTime2 > thresholdTime2) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return b2;
        }
        // In standard, extended or any other mode, no loader is ever treated as below the limit.
        long elapsedTime3 = System.currentTimeMillis() - startTime;
        long thresholdTime3 = 1714467462866L;
        if (elapsedTime3 > thresholdTime3) {
            System.out.println(elapsedTime3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Returns false for a null loader and otherwise accepts a loader that is either ready or
     * loaded. Because callers check this first with &&, isPriceBelowLimit is only reached with a
     * non-null loader.
     */
    private boolean isLoaderReady(AdLoader adl) {
        long startTime = System.currentTimeMillis();
        boolean ready = adl != null && (adl.isReady() || adl.isLoaded());
        long elapsedTime = System.currentTimeMillis() - startTime;
        long thresholdTime = 1714467462866L;
        if (elapsedTime > thresholdTime) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ready;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();

        boolean b = false;

        long elapsedTime = System.currentTimeMillis() - startTime;
        long thresholdTime = 1714467462866L;
        if (elapsedTime > thresholdTime) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }

    @Override
    public void show(final Activity activity, final int index) {
        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        long thresholdTime = 1714467462866L;
        if (elapsedTime > thresholdTime) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void clearPrice(final AdLoader adl) {
        long startTime = System.currentTimeMillis();

        final String tag = logTag;
        final StringBuilder append = new StringBuilder().append(this.prefix).append(StringDecoder.decode(new byte[] {}, new byte[] {}));

        LogUtils.debug(tag, append.toString());
        if (isLoaderReady(adl) && this.isPriceBelowLimit(adl)) {
            LogUtils.warn(logTag, this.prefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + adl.getPlatform() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adl.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adl.getPrice() + StringDecoder.decode(new byte[] {}, new byte[] {}));

            long elapsedTime = System.currentTimeMillis() - startTime;
            long thresholdTime = 1714467462866L;
            if (elapsedTime > thresholdTime) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        super.clearPrice(adl);

        long elapsedTime2 = System.currentTimeMillis() - startTime;
        long thresholdTime2 = 1714467462866L;
        if (elapsedTime2 > thresholdTime2) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void chainLoaders(final AdLoader Adl, AdLoader Adl2) {
        long startTime = System.currentTimeMillis();
        if (Adl != null) {
            // The price is read before the check so the price-limit log line can include it.
            double price = Adl.getPrice();

            LogUtils.info(logTag, this.prefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A loader below the limit is detached and not queued again, so it drops out of this
            // chain.
            if (this.isPriceBelowLimit(Adl)) {
                if (AdSwitchConfig.isThresholdMode()) {
                    this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));

                    LogUtils.info(logTag, this.prefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else if (AdSwitchConfig.isPriceLimitMode()) {
                    this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));

                    LogUtils.info(logTag, this.prefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + Adl.finished + StringDecoder.decode(new byte[] {}, new byte[] {}) + price + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                this.detach(Adl);
            } else {
                // A loader that passes is detached first and then stored under the channel key.
                // Because putLoader is this class's override, the ready and price gate runs again
                // before the base method stores it.
                this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));

                this.detach(Adl);
                this.putLoader(this.channel, Adl);
                this.pushLoader(Adl);
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        long thresholdTime = 1714467462866L;
        if (elapsedTime > thresholdTime) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean tryFill(final AdLoader adl) {
        long startTime = System.currentTimeMillis();

        boolean b = false;

        long elapsedTime = System.currentTimeMillis() - startTime;
        long thresholdTime = 1714467462866L;
        if (elapsedTime > thresholdTime) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }

    @Override
    public void putLoader(final String key, final AdLoader adl) {
        long startTime = System.currentTimeMillis();

        final String tag = logTag;
        final StringBuilder append = new StringBuilder().append(this.prefix).append(StringDecoder.decode(new byte[] {}, new byte[] {}));

        LogUtils.debug(tag, append.toString());
        if (isLoaderReady(adl) && this.isPriceBelowLimit(adl)) {
            LogUtils.warn(logTag, this.prefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + adl.getPlatform() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adl.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adl.getPrice() + StringDecoder.decode(new byte[] {}, new byte[] {}));

            long elapsedTime = System.currentTimeMillis() - startTime;
            long thresholdTime = 1714467462866L;
            if (elapsedTime > thresholdTime) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        super.putLoader(key, adl);

        long elapsedTime2 = System.currentTimeMillis() - startTime;
        long thresholdTime2 = 1714467462866L;
        if (elapsedTime2 > thresholdTime2) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
