/*
 * Result callback for a balance lookup: it receives a BalanceInfo on success or a message on
 * failure.
 */
package unnamed;

public interface BindInfoCallback {
    void onSuccess(BalanceInfo info);

    void onFailure(String message);
}
