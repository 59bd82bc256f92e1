/*
 * Specialises the base request handler by naming the host that its requests use, obtained through
 * getHostXmsensors with a fixed decoded key. flush and requestData only delegate to the base
 * class, each wrapped in the same elapsed-time print that the other classes use.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class XmsensorsReporter extends BaseRequestHandler {

    private static final String HOST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public XmsensorsReporter(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        super.flush();
        long end = System.currentTimeMillis();
        if(end - start > 1714467462361L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Overrides the base class hook so that it returns the host looked up by HOST_KEY.
     */
    @Override
    public String getTag2() {
        long start = System.currentTimeMillis();
        String host = this.getHostXmsensors(HOST_KEY);
        long end = System.currentTimeMillis();
        if(end - start > 1714467462361L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return host;
    }

    /**
     * Passes the JSON unchanged to the base implementation, which does the actual request
     * handling.
     */
    @Override
    public void requestData(JSONObject json) {
        long start = System.currentTimeMillis();
        super.requestData(json);
        long end = System.currentTimeMillis();
        if(end - start > 1714467462361L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
