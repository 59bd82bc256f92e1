/*
 * Success and fail callback; onFailure defaults to calling onFail with the same arguments.
 */
package unnamed;

public interface PayCallback3 {
    void onSuccess();

    void onFail(int statusCode, String message);

    default void onFailure(int statusCode, String message) {
        onFail(statusCode, message);
    }
}
