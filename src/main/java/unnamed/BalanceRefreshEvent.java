/*
 * EventBus payload carrying the amount that BalanceManager posts.
 */
package unnamed;

public class BalanceRefreshEvent {
    public double amount;

    public BalanceRefreshEvent(double amount) { this.amount = amount; }
}
