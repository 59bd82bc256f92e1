/*
 * Posts a refresh event with the amount on the default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class BalanceManager {
    public static void updateBalance(double amount) { EventBus.getDefault().post(new BalanceRefreshEvent(amount)); }
}
