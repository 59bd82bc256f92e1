/*
 * Delivers bid results to a caller-supplied callback by handing each call to
 * HandlerUtils.runOnMainThread, so the thread that reports a result and the thread that runs the
 * callback can differ. A null callback is skipped, which lets callers pass null when they don't
 * need the outcome.
 */
package unnamed;

public class CallbackDispatcher {
    /**
     * The callback and value are captured as finals inside the Runnable, so the callback receives
     * exactly the value passed here, even if it runs after this method has returned.
     */
    public static <T> void notifySuccess(final UserBidCallback<T> userBidCallback, final T t) {
        long currentTimeMillis = System.currentTimeMillis();
        if (userBidCallback != null) {
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    userBidCallback.onSuccess(t);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1714467463174L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The raw UserBidCallback type lets a callback of any type parameter receive the failure, and
     * the message string is passed through unchanged; a null callback is skipped, as in
     * notifySuccess.
     */
    public static void notifyFailure(final UserBidCallback userBidCallback, final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (userBidCallback != null) {
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    userBidCallback.onFailure(str);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1714467463174L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
