/*
 * Volley DefaultRetryPolicy that takes the timeout in ms, the max retries and the backoff
 * multiplier unchanged.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int timeoutMs, int maxRetries, float backoff) { super(timeoutMs, maxRetries, backoff); }
}
