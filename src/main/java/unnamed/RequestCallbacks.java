package unnamed;

// The request listeners under the name some ad-config callers use; they are the Callbacks listeners.
public interface RequestCallbacks {
    interface SuccessCallback<T> extends Callbacks.SuccessListener<T> {
    }

    interface ErrorCallback extends Callbacks.ErrorListener {
    }

    interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    interface ErrorListener extends Callbacks.ErrorListener {
    }
}
