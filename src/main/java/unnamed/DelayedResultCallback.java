/*
 * Wraps a result callback with a fallback. The constructor schedules deliveryTask on the main
 * thread through HandlerUtils. deliver routes the fallback through onResult, so both paths cancel
 * the pending task and reach the delegate the same way. Only the timed path runs the completion
 * task, which must be set before the delay ends.
 */
package unnamed;

// Delivers the fallback result after the delay unless onResult is called first.
public class DelayedResultCallback<T> implements ResultCallback4<T> {
    private final ResultCallback4<T> delegate;
    private final Runnable deliveryTask;
    private Runnable completionTask;

    public DelayedResultCallback(ResultCallback4<T> resultCallback, int i, T t) {
        this.delegate = resultCallback;
        // The lambda captures t at construction, so the fallback value is fixed from then on.
        this.deliveryTask = () -> deliver(t);
        // Posting here starts the countdown before setCompletionTask can be called.
        HandlerUtils.postMainDelayed(this.deliveryTask, i);
    }

    private void deliver(T t) {
        long start = System.currentTimeMillis();

        onResult(t);
        if (this.completionTask != null) {
            this.completionTask.run();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setCompletionTask(Runnable runnable) {

        long start = System.currentTimeMillis();

        this.completionTask = runnable;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onResult(T t) {

        long start = System.currentTimeMillis();

        // Cancelling uses the same Runnable instance that was posted; with a null delegate the
        // result is dropped.
        HandlerUtils.cancelMainTask(this.deliveryTask);
        if (this.delegate != null) {
            this.delegate.onResult(t);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
