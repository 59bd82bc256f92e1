/*
 * Implements EventSink with handlers that do no event processing: each of the ten callbacks
 * ignores its arguments, reads the clock twice and prints the difference with a decoded suffix
 * only when it exceeds a fixed threshold. No fields are kept, so instances hold no state and the
 * callbacks may be called in any order or from any thread.
 */
package unnamed;

import java.util.Map;

/**
 * 默认的事件收集器的处理实现。
 */

public class NoopEventSink implements EventSink {
    /**
     * The params map is never read, so a null or empty map is accepted and an app start leaves no
     * trace.
     */
    @Override
    public void onAppStart(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        // The two clock reads run back to back with nothing between them, and the print below runs
        // only when their difference passes the threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAppStop(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The type and event arguments are ignored just like params, and callers get no return value
     * or error for any event kind.
     */
    @Override
    public void onEvent(int type, String event, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageShow(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageHide(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors and crashes are accepted and dropped the same way as ordinary events, so nothing is
     * recorded for them.
     */
    @Override
    public void onError(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCrash(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserAction(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCustom(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is buffered in this class, so a flush has nothing to write and returns right after
     * the timing check.
     */
    @Override
    public void onFlush(Map<String, Object> param) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
