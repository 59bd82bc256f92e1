/*
 * Default chain: onError goes to onFail and then onFailure, and onConfigsLoaded goes to onSuccess,
 * so overriding the last link catches all of them.
 */
package unnamed;

public interface FetchCallback<T> {
    default void onSuccess(T data) {}

    default void onError(String error) { onFail(error); }

    default void onFail(String reason) { onFailure(reason); }

    default void onFailure(String error) {}

    default void onConfigsLoaded(T data) { onSuccess(data); }
}
