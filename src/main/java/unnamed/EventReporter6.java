/*
 * Sends analytics events, and a one-off GET-style request, on top of BaseNetClient. uploadAsync
 * queues a ThreadPool task that runs uploadTimed, which calls upload; upload passes the name and
 * payload to the EventTracker2 singleton obtained with the inherited mContext, and it can also be
 * called directly on the current thread. fetch builds a signed request for any URL and only logs a
 * fixed message when a response arrives. Every method times itself and prints only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter6 extends BaseNetClient {

    public void uploadAsync(String eventName, JSONObject payload) {

        long startTime = System.currentTimeMillis();

        // This returns as soon as the task is queued; the lambda captures the payload reference,
        // so changes the caller makes to payload before the task runs can reach the upload.
        ThreadPool.post(() -> uploadTimed(eventName, payload));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();

        // The name handed to BaseNetClient is whatever StringDecoder.decode returns for these
        // arrays.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public EventReporter6(Context context) {

        super(context);
    }

    private void uploadTimed(String eventName, JSONObject eventData) {

        long startTime = System.currentTimeMillis();

        upload(eventName, eventData);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void upload(String eventName, JSONObject eventData) {

        long startTime = System.currentTimeMillis();

        // mContext is inherited from BaseNetClient and set through the constructor's call to
        // super.
        EventTracker2.getInstance(mContext).track(eventName, eventData);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetch(String url) {

        long startTime = System.currentTimeMillis();

        // The request is built with method code 0 and null params; no error listener is set, and
        // the response listener ignores the response content.
        requestBuilder()
                .setUrl(url)
                .setMethod(0)
                .setParams(null)
                .setListener(response -> {

                    long startTime1 = System.currentTimeMillis();

                    LogUtils.info(
                            null,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );

                    long duration1 = System.currentTimeMillis() - startTime1;
                    if (duration1 > 1714467462356L) {
                        System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .enqueueSigned();

        // enqueueSigned queues the request, so fetch returns before any response arrives.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
