/*
 * Turns a position-config callback into a single ad id handed to a BaseAdListener on the main
 * thread. When handleConfig gets a config with at least one ad entry, the first entry's id goes to
 * loadAd. An empty or null config, or onError, goes through fetchAd instead: it loads the id
 * stored by setAdId if there is one, and otherwise forwards the error to the listener. onError
 * also logs and reports a metric before falling back. setAdId and setLogTag must be called before
 * the callbacks arrive for their values to be used.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdRequester implements PositionConfigCallback {

    /**
     * Put in front of every log message, and passed as the second argument of the metric reported
     * in onError.
     */
    private final String logPrefix;

    /**
     * The fallback id, null until setAdId is called. It is read inside the posted runnable rather
     * than when fetchAd is called, so a setAdId that lands before the runnable runs still takes
     * effect.
     */
    private String adId;

    /**
     * May be null: fetchAd then returns without posting anything and handleConfig skips loadAd,
     * but onError still logs and reports its metric.
     */
    private final BaseAdListener listener;

    /**
     * Null until setLogTag is called, so logs written before then carry a null tag.
     */
    private String logTag;

    public AdRequester(String logPrefix, BaseAdListener baseAdListener) {
        this.logPrefix = logPrefix;
        this.listener = baseAdListener;
    }

    /**
     * Static read of the listener field, used by the anonymous runnables through AdRequester.this.
     */
    public static BaseAdListener getListener(AdRequester requester) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdListener listener = requester.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462849L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // Notifies the listener on the main thread: with the stored ad id if one is set, otherwise with the error.
    private void fetchAd(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462848L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The choice between loadAd and onError is made when the runnable runs on the main thread,
        // not at the moment of posting.
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // isEmpty treats null and "" alike, so setAdId("") leaves no fallback and the
                // error reaches the listener.
                if (TextUtils.isEmpty(AdRequester.getAdId(AdRequester.this))) {
                    AdRequester.getListener(AdRequester.this).onError(code, message);
                } else {
                    AdRequester.getListener(AdRequester.this).loadAd(AdRequester.getAdId(AdRequester.this));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467462848L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467462849L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of adId, used by the runnable in fetchAd.
     */
    public static String getAdId(AdRequester requester) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = requester.adId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462849L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public void setAdId(String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adId = adId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462849L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleConfig(PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // The checks short-circuit from left to right, so getAdConfig is never called on a null
        // bean. For example, a bean whose ad-config list is empty logs an error and calls fetchAd
        // with code -1.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            LogUtils.error(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462848L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogUtils.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only index 0 is used: with three entries, the second and third ids are ignored. The id
        // is read before posting, so the runnable gets this value even if the bean changes later.
        final String firstAdId = positionConfigBean.getAdConfig().get(0).getAdId();
        // Unlike fetchAd, this path never looks at the stored adId. A non-empty config always wins
        // over the fallback.
        if (this.listener != null) {
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    getListener(AdRequester.this).loadAd(firstAdId);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1714467462848L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467462848L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.error(this.logTag, this.logPrefix + message);
        // The metric is reported with type 3, logPrefix, two empty strings and the error message,
        // before the fallback runs.
        EventReporter5.getInstance(AppBootstrap.getAppContext()).reportMetric(3, this.logPrefix, "", "", message);
        fetchAd(code, message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462848L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogTag(String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logTag = logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462849L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base for callers of AdRequester; a subclass only has to implement loadAd and may override
     * onError.
     */
    public static abstract class BaseAdListener implements PositionConfigCallback {
        /**
         * Final and empty, so subclasses can't take configs directly and receive ids only through
         * loadAd.
         */
        @Override
        @Deprecated
        public final void handleConfig(PositionConfigBean positionConfigBean) {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462848L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Called on the main thread with either the first configured id or the stored fallback id.
         */
        public abstract void loadAd(String adId);

        /**
         * Does nothing by default; override it to react when neither a configured nor a fallback
         * id is available.
         */
        @Override
        public void onError(int code, String message) {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462848L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
