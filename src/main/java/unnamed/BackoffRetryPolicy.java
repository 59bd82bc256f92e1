/*
 * Retry policy whose retry calls the overridable onError hook, which performs the base retry, and
 * whose log suffix is the current retry count as text.
 */
package unnamed;

import com.android.volley.VolleyError;

public class BackoffRetryPolicy extends RetryPolicy {
    public BackoffRetryPolicy(int timeoutMs, int maxRetries, float backoff) { super(timeoutMs, maxRetries, backoff); }

    @Override
    public void retry(VolleyError error) throws VolleyError { onError(error); }

    public void onError(VolleyError error) throws VolleyError { super.retry(error); }

    public String getLogSuffix() { return String.valueOf(getCurrentRetryCount()); }
}
