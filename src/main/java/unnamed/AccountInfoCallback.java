/*
 * Generic result callback for account info: onSuccess with the value or onError with a message.
 */
package unnamed;

public interface AccountInfoCallback<T> {
    void onSuccess(T info);

    void onError(String message);
}
