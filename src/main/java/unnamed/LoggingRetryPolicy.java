/*
 * Retry policy whose constructor passes its arguments straight to BackoffRetryPolicy and which
 * adds a debug log on each error.
 */
package unnamed;

import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends BackoffRetryPolicy {
    public LoggingRetryPolicy(int i, int i2, float f) {
        super(i, i2, f);
    }

    @Override
    public void onError(VolleyError volleyError) throws VolleyError {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent runs first, so if it throws VolleyError the log and the timing check are
        // skipped.
        super.onError(volleyError);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogSuffix());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462734L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
