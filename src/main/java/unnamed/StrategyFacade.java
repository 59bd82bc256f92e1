/*
 * Exposes four static entry points that each forward their arguments unchanged to the shared
 * CallbackDispatcher2 instance. Each one times the forwarded call and prints the duration only
 * when it exceeds a fixed threshold. Only queryStrategy returns a value, the int produced by
 * dispatchRequest; the other three return nothing.
 */
package unnamed;

import java.util.List;

public class StrategyFacade {

    /**
     * Returns the dispatcher's result as is, with no checking or mapping of its value.
     */
    public static int queryStrategy(String scene, String appKey, String posId, boolean allowRetry, boolean logOnly) {
        long currentTimeMillis = System.currentTimeMillis();
        int id = CallbackDispatcher2.getInstance().dispatchRequest(scene, appKey, posId, allowRetry, logOnly);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462844L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Forwards the scene, app key and position id to dispatchEvent.
     */
    public static void updateStrategy(String scene, String appKey, String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        CallbackDispatcher2.getInstance().dispatchEvent(scene, appKey, posId);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462844L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the numeric arguments and the schedule id list to dispatchShow without copying the
     * list.
     */
    public static void applyStrategyIds(int ptype, int lid, int adp, List<String> scheduleIds) {
        long currentTimeMillis = System.currentTimeMillis();
        CallbackDispatcher2.getInstance().dispatchShow(ptype, lid, adp, scheduleIds);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462844L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the event id and error body to dispatchReport along with the scene, app key and
     * position id.
     */
    public static void reportStrategy(String scene, String appKey, String posId, int eventId, String errorBody) {
        long currentTimeMillis = System.currentTimeMillis();
        CallbackDispatcher2.getInstance().dispatchReport(scene, appKey, posId, eventId, errorBody);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1714467462844L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
