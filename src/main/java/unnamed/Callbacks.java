/*
 * Bridges Volley's listener interfaces to the ResponseListeners callbacks, so an object
 * implemented with onSuccess and onError can be handed straight to Volley.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface Callbacks {
    interface SuccessListener<T> extends ResponseListeners.SuccessCallback<T>, Response.Listener<T> {
        /**
         * Volley calls onResponse, and this default forwards the parsed value to onSuccess.
         */
        @Override
        default void onResponse(T t) {
            onSuccess(t);
        }
    }

    interface ErrorListener extends ResponseListeners.ErrorCallback, Response.ErrorListener {
        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    interface SuccessCallback<T> extends SuccessListener<T> {
    }

    interface ErrorCallback extends ErrorListener {
    }
}
