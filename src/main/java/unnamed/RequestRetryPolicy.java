/*
 * Passes timeout, retry count and backoff straight to RetryPolicy, adding nothing.
 */
package unnamed;

public class RequestRetryPolicy extends RetryPolicy {
    public RequestRetryPolicy(int timeoutMs, int maxRetries, float backoff) { super(timeoutMs, maxRetries, backoff); }
}
