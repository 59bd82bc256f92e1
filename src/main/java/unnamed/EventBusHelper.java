/*
 * Wraps the default greenrobot EventBus instance. postEvent wraps an integer in an AdEvent2 and
 * posts it, while register2 and unregister2 add and remove subscribers. A subscriber receives only
 * the posts made between its register2 and unregister2 calls.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    /**
     * Each call creates a new AdEvent2 for the given code, so posting the same code twice gives
     * two separate deliveries.
     */
    public static void postEvent(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().post(new AdEvent2(i));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463161L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().register(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463161L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister2(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463161L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
