/*
 * Wraps a ResultCallback4 so that only the first onResult call reaches the delegate and every
 * later call is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// 单次使用防重复
public class SingleShotCallback<T> implements ResultCallback4<T> {
    private final ResultCallback4<T> delegate;
    /**
     * Flips from false to true once and never back.
     */
    private final AtomicBoolean called;

    public SingleShotCallback(ResultCallback4<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long start = System.currentTimeMillis();
        // compareAndSet lets exactly one caller win even when threads race.
        if (called.compareAndSet(false, true)) {
            // With a null delegate, the first call still uses up the single shot and nothing is
            // forwarded.
            if (delegate != null) {
                delegate.onResult(result);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462939L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
