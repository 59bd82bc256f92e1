/*
 * Supplies an AdProvider by building a new ChainedRequestFilter with a null argument on every
 * call, so nothing is cached or shared between calls.
 */
package unnamed;

public class AdProviderFactory {
    public AdProvider createAdProvider() {
        long startTime = System.currentTimeMillis();
        ChainedRequestFilter chainedRequestFilter = new ChainedRequestFilter(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedRequestFilter;
    }
}
