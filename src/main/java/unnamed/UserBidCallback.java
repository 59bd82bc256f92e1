/*
 * Generic result callback that receives the data on success or a message on failure.
 */
package unnamed;

public interface UserBidCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
