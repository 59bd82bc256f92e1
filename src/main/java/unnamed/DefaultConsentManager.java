/*
 * Supplies a consent flag, caching the last server answer for the current UTC day. fetchConsent
 * answers from the cache when a value was loaded today and a callback is given; otherwise it posts
 * a request. The success handler stores the result and the time, while the failure handler reports
 * false without caching anything. reset clears the cache so the next fetch goes to the network,
 * and also reports device id info.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DefaultConsentManager implements ConsentManager {
    /**
     * loaded, lastCheckTime and consentValue are set together by handleConsentResponse and cleared
     * together by reset; lastCheckTime 0 marks an empty cache.
     */
    private boolean loaded = false;
    private long lastCheckTime = 0;
    private Boolean consentValue;

    @Override
    public void fetchConsent(ResultCallback3<Boolean> callback) {
        long TIME_THRESHOLD = 1714467462387L;
        long methodStart_ = System.currentTimeMillis();
        // Every cache condition plus a non-null callback is required; with a null callback the
        // request is still sent even when a cached value exists.
        if (loaded && consentValue != null && lastCheckTime > 0 && isSameDay(lastCheckTime) && callback != null) {
            callback.onSuccess(consentValue);
            long methodEnd_ = System.currentTimeMillis();
            long duration_ = methodEnd_ - methodStart_;
            if (duration_ > TIME_THRESHOLD)
                System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ApiRequest3 r = new ApiRequest3(AppContext.getAppContext());
        r.postJson(response -> {
            handleConsentResponse(callback, response);
        }, error -> {
            // A failed request hands false to the caller but leaves the cache untouched, so the
            // next call tries the network again.
            long callbackStart_ = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(false);
            }
            long methodEnd_ = System.currentTimeMillis();
            long duration_ = methodEnd_ - callbackStart_;
            if (duration_ > TIME_THRESHOLD)
                System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long methodEnd_ = System.currentTimeMillis();
        long duration_ = methodEnd_ - methodStart_;
        if (duration_ > TIME_THRESHOLD)
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isSameDay(long timestamp) {
        long TIME_THRESHOLD = 1714467462387L;
        long methodStart_ = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both epoch values are rounded down to a multiple of 86,400,000, that is midnight UTC;
        // for example 90,000,000 and 100,000,000 both become 86,400,000 and count as the same day,
        // while 80,000,000 becomes 0.
        boolean result = (now - now % 86400000) == (timestamp - timestamp % 86400000);
        long methodEnd_ = System.currentTimeMillis();
        long duration_ = methodEnd_ - methodStart_;
        if (duration_ > TIME_THRESHOLD)
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void handleConsentResponse(ResultCallback3<Boolean> callback, JSONObject response) {
        long TIME_THRESHOLD = 1714467462387L;
        long methodStart_ = System.currentTimeMillis();
        // Consent is true only when the key exists and reads as true; a missing key gives false.
        boolean consent = response.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The cache is filled before the callback runs, so a fetch made from inside the callback
        // already sees it.
        loaded = true;
        lastCheckTime = System.currentTimeMillis();
        consentValue = consent;
        if (callback != null) {
            callback.onSuccess(consent);
        }
        long methodEnd_ = System.currentTimeMillis();
        long duration_ = methodEnd_ - methodStart_;
        if (duration_ > TIME_THRESHOLD)
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reset(Context context) {
        long TIME_THRESHOLD = 1714467462387L;
        long methodStart_ = System.currentTimeMillis();
        loaded = false;
        lastCheckTime = 0;
        consentValue = null;
        // Besides clearing the cache, reset reports device id info for the given context.
        StatsReporter.reportDeviceIdInfo(context);
        long methodEnd_ = System.currentTimeMillis();
        long duration_ = methodEnd_ - methodStart_;
        if (duration_ > TIME_THRESHOLD)
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
