/*
 * Result callback with onSuccess for an untyped result or onFail with a message.
 */
package unnamed;

public interface S2SBidCallback {
    void onSuccess(Object result);

    void onFail(String message);
}
