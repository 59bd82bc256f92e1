/*
 * Forwards calls to a fixed, ordered list of handlers, a FrequencyCapper followed by a
 * DailyDedupFilter, usually reached through one lazily created shared instance. Configuration is
 * routed to each handler by its concrete type. Events and reports go to every handler in list
 * order, while requests stop at the first handler that returns a positive number. Each public
 * method times itself with the wall clock and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 将调用依次转发给已注册的各个处理器
 */
public class CallbackDispatcher2 {
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile CallbackDispatcher2 instance;
    /**
     * List order matters: dispatchRequest asks the FrequencyCapper first, so the DailyDedupFilter
     * is only consulted when the capper returns zero or less.
     */
    private ArrayList<ReportSender> handlers = new ArrayList<>();

    public static CallbackDispatcher2 getInstance() {
        long target = System.currentTimeMillis();
        if (instance == null) {
            synchronized (CallbackDispatcher2.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new CallbackDispatcher2();
                }
            }
        }
        long cost = System.currentTimeMillis() - target;
        if (cost > 1714467462844L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return instance;
    }

    /**
     * The constructor is public, so callers can also create separate dispatchers, each with its
     * own new pair of handlers, alongside the shared instance.
     */
    public CallbackDispatcher2() {
        handlers.add(new FrequencyCapper());
        handlers.add(new DailyDedupFilter());
    }


    public void dispatchShow(int minInterval, int maxCountPerDay, int dupFilterDays, List<String> whitelist) {
        long target = System.currentTimeMillis();
        // minInterval and maxCountPerDay go only to the capper, and dupFilterDays and whitelist
        // only to the filter; handlers of any other type are skipped.
        for (ReportSender handler : handlers) {
            if (handler instanceof FrequencyCapper) {
                ((FrequencyCapper) handler).updateConfig(minInterval, maxCountPerDay);
            } else if (handler instanceof DailyDedupFilter) {
                ((DailyDedupFilter) handler).configure(dupFilterDays, whitelist);
            }
        }
        long cost = System.currentTimeMillis() - target;
        if (cost > 1714467462844L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    public void dispatchEvent(String eventName, String reason, String extra) {
        long target = System.currentTimeMillis();
        // There is no exception handling here, so an exception thrown by one handler keeps the
        // handlers after it from receiving the event.
        for (ReportSender cb : handlers) {
            cb.reportError(eventName, reason, extra);
        }
        long cost = System.currentTimeMillis() - target;
        if (cost > 1714467462844L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    /**
     * Only logs the event; no handler is called.
     */
    public void logEvent(String eventName, String detail) {
        long target = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName, detail);
        long cost = System.currentTimeMillis() - target;
        if (cost > 1714467462844L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    // 返回第一个大于 0 的处理结果，都没有则返回 0
    public int dispatchRequest(String reason, String scene, String caller, boolean isFromTimer, boolean isTriggeredBySwitchOn) {

        long target = System.currentTimeMillis();
        // Example: if the capper returns 0 and the filter returns 3, the result is 3; if the
        // capper returns 2, the filter is never asked. Negative results are treated like zero.
        for (ReportSender cb : handlers) {
            int n = cb.sendRequest(reason, scene, caller, isFromTimer, isTriggeredBySwitchOn);
            if (n > 0) {
                long cost = System.currentTimeMillis() - target;
                if (cost > 1714467462844L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                return n;
            }
        }
        long cost = System.currentTimeMillis() - target;
        if (cost > 1714467462844L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return 0;
    }

    public void dispatchReport(String event, String code, String type, int valueA, String valueB) {
        long target = System.currentTimeMillis();
        // Every handler receives the report, in list order.
        for (ReportSender cb : handlers) {
            cb.reportEvent(event, code,type, valueA, valueB);
        }
        long cost = System.currentTimeMillis() - target;
        if (cost > 1714467462844L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

}
