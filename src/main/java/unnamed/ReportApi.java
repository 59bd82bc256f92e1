/*
 * Sends device reports and named events to a server as JSON requests with method code 1. The paths
 * come from getUrl, which joins the IMSI, getFunName and an api name. reportDeviceInfo builds the
 * body from device and config values. It then starts an ad load whose callback collects valid ids
 * into a shared set, and asks for a black-box token. The token callback calls postReport, which
 * adds the token and ids, sends the request, and calls updateSyncTime. updateSyncTime stores the
 * install time in preferences and records a tracking event only when that time changed.
 * reportEvent works on its own: it sends one request and one tracking event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportApi extends BaseNetClient {

    /**
     * Starts as the value stored in preferences. updateSyncTime compares each report's install
     * time with it so that storing and tracking happen once per new value.
     */
    private long lastSyncTime;
    private PrefsStore storage;

    public ReportApi(Context context) {
        super(context);
        storage = new PrefsStore(AppBootstrap.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSyncTime = storage
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String api) {
        long start = System.currentTimeMillis();
        // The IMSI, the function name and the api name passed in are combined by
        // DeviceInfo3.buildTokenString into the request URL.
        String result = DeviceInfo3.buildTokenString(DeviceInfo3.getImsi(), getFunName(), api);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener,
                                 Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The URL is built outside the try, so an exception from getUrl leaves this method
        // uncaught.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The install time goes into the body and is also passed on to postReport for the
            // sync-time check.
            long installTime = DeviceInfo2.getInstallTime(mContext);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            String userAgent = DeviceInfo2.getUserAgent();
            String channel = DeviceInfo2.getChannel();
            // Null or empty values are left out of the body rather than sent empty. Values that
            // are present are URL-encoded.
            if (!TextUtils.isEmpty(userAgent)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(channel)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(channel));
            }
            // Location is added only when the config allows it and a coordinate array comes back.
            // Indices 0 and 1 go under two separate keys.
            if (AppBootstrap.getConfig().isLocationAllowed()) {
                double[] location = DeviceInfo2.getLocation(mContext);
                if (location != null) {
                    body.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            location[0]);
                    body.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            location[1]);
                }
            }

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo2.isAdbEnabled(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo2.isDevelopmentSettingsEnabled(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceIdProvider.hasSpecialInterface());
            body.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo2.isSimCardReady());
            // The selected id is sent as a one-element array and only when it is not empty.
            String lastId = AdRequestManager.getInstance().getSelectedId();
            if (!TextUtils.isEmpty(lastId)) {
                JSONArray tagsArray = new JSONArray();
                tagsArray.put(lastId);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tagsArray);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // A HashSet drops duplicate ids. postReport reads the set when the token callback
            // runs, and the shown code does not order the two callbacks, so it sends only the ids
            // added by that point.
            Set<String> requestedIds = new HashSet<>();
            AdRequestManager.getInstance().loadAd(mContext, data -> {
                long adStart = System.currentTimeMillis();
                requestedIds.addAll(AdRequestManager.getInstance().getValidIds());
                long adDuration = System.currentTimeMillis() - adStart;
                if (adDuration > 1714467462969L) {
                    System.out.println(adDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The report is sent only from inside this callback. If the callback never fires,
            // nothing is posted and updateSyncTime never runs.
            BlackBoxManager.requestBlackBox(token ->
                    postReport(body, requestedIds, url, successListener, errorListener, installTime, token));
        } catch (Exception e) {
            // A failure while building the body stops the report. It is only printed, so neither
            // listener is told.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postReport(JSONObject body, Set<String> requestedIds, String url,
                            Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener,
                            long installTime, String token) {
        long start = System.currentTimeMillis();
        try {
            // The token is added only when it is non-empty; otherwise the body goes out without
            // that key.
            if (!TextUtils.isEmpty(token)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        token);
            }
            JSONArray idsArray = new JSONArray();
            Iterator<String> iterator = requestedIds.iterator();
            int index = 0;
            // The ids fill positions 0 to n-1 in the set's iteration order, which a HashSet does
            // not fix. For example, three ids yield a three-element array in any order.
            while (iterator.hasNext()) {
                idsArray.put(index, iterator.next());
                index++;
            }

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idsArray);
        } catch (Exception e) {
            // Failures here are printed, and the request below is still sent with whatever the
            // body already holds.
            e.printStackTrace();
        }
        if (AppBootstrap.isLogEnabled()) {
            LogUtils.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
        }

        ApiJsonRequest request = ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(body)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3();
        // updateSyncTime runs right after execute is called, without waiting for the success or
        // error listener.
        request.execute();
        updateSyncTime(installTime);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateSyncTime(long installTime) {
        long start = System.currentTimeMillis();
        // Suppose the stored value is 0 and the install time is 1000. The first report stores 1000
        // and records the event, and later reports with 1000 skip both. A different install time
        // triggers them again.
        if (installTime != lastSyncTime) {
            lastSyncTime = installTime;
            storage.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    installTime);
            JSONObject map = new JSONObject();
            try {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
                // The event carries the app key and the sync time, formatted by DateUtils4 with a
                // null second argument.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils4.formatMillis(lastSyncTime, null));
                EventTracker3.getInstance()
                        .trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                map);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String eventName) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // No listeners are set on this request, so its outcome is not reported back to the
            // caller.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    eventName);
            // Unlike the device report, this debug log is not gated by AppBootstrap.isLogEnabled.
            LogUtils.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName);
            ApiJsonRequest request = ApiJsonRequest.newBuilder(mContext)
                    .setUrl(url)
                    .setParams(body)
                    .setMethod(1)
                    .build3();
            request.execute();
            JSONObject eventBody = new JSONObject();
            // The inner try keeps a JSON error in the tracking payload separate from the request,
            // which has already been sent by this point.
            try {
                eventBody.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppBootstrap.getAppKey());
                eventBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                EventTracker3.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
