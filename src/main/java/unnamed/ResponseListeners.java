/*
 * Success and error listeners whose default methods forward to onSuccess or onError, so an
 * implementer writes only those two. A caller may use any of the three names on each side.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface ResponseListeners {
    interface SuccessListener<T> {
        void onSuccess(T t);

        default void onResponse(T t) {
            onSuccess(t);
        }

        default void deliverResponse(T t) {
            onSuccess(t);
        }
    }

    interface ErrorListener {
        void onError(VolleyError error);

        default void onErrorResponse(VolleyError error) {
            onError(error);
        }

        default void dispatchError(VolleyError error) {
            onError(error);
        }
    }

    /**
     * Adds nothing to SuccessListener; the same holds for ErrorCallback and ErrorListener.
     */
    interface SuccessCallback<T> extends SuccessListener<T> {
    }

    interface ErrorCallback extends ErrorListener {
    }
}
