package unnamed;

// Failure names chain onError -> onFailure -> onFail, so each implementer's own name is reached.
public interface BidCallback<T> {
    void onSuccess(T data);

    default void onError(String msg) { onFailure(msg); }

    default void onFailure(String msg) { onFail(msg); }

    default void onFail(String msg) { }
}
