/*
 * Static entry points that pass runnables, sometimes with a delay, on to HandlerUtils methods.
 * Each call is timed, and the elapsed milliseconds are printed only when they exceed a fixed
 * threshold.
 */
package unnamed;

public final class ThreadHelper {

    /**
     * delaySec is passed through unchanged, so how it is interpreted as a delay is left entirely
     * to HandlerUtils.postBackgroundDelayed.
     */
    public static void postOnBackgroundDelayed(Runnable runnable, long delaySec) {
        long enterTime = System.currentTimeMillis();
        HandlerUtils.postBackgroundDelayed(runnable, delaySec);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468093L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors postOnBackgroundDelayed but goes through HandlerUtils.postMainDelayed, with the same
     * unchanged delay argument.
     */
    public static void postOnMainDelayed(Runnable runnable, long delaySec) {
        long enterTime = System.currentTimeMillis();
        HandlerUtils.postMainDelayed(runnable, delaySec);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468093L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postOnBackground(Runnable runnable) {
        long enterTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(runnable);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468093L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postOnMain(Runnable runnable) {
        long enterTime = System.currentTimeMillis();
        HandlerUtils.dispatchTask(runnable);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468093L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
