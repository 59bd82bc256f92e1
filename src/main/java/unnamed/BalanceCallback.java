/*
 * Result callback that receives the balance info on success or a message on error.
 */
package unnamed;

public interface BalanceCallback {
    void onSuccess(BalanceInfo info);

    void onError(String message);
}
