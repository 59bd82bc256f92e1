/*
 * Shows a short toast for an error and reports whether that error was a Volley request failure.
 * When the exception is a VolleyError, its subtype picks the message: StarbabaServerError supplies
 * its own text, and each other type gets a fixed text from lil11lll.li1llI1ll. A null or blank
 * message falls back to a default text. The toast is shown directly on the main thread and is
 * posted through MainThread2 from any other thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToastUtils2 {

    /**
     * show error toast
     * (+) support server error
     * (+) support network error
     */
    public static boolean showErrorToast(Context context, Exception exception, String message) {
        // Without a context no toast can be built, so the method returns false and shows nothing.
        if (context == null) {
            return false;
        }

        boolean networkError = false;
        // Only VolleyError subtypes replace the caller's message; any other exception keeps the
        // message that was passed in. StarbabaServerError is tested first, so its own message wins
        // even if it also matches a later type.
        if (exception != null && exception instanceof VolleyError) {
            if (exception instanceof StarbabaServerError) {
                message = ((StarbabaServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                message = lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof ServerError) {
                message = lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof ParseError) {
                message = lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof NetworkError) {
                message = lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof AuthFailureError) {
                message = lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{});
            } else {
                message = lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{});
            }
            // Set for every VolleyError, including those that reach the final else branch.
            networkError = true;
        }

        // Whitespace-only text counts as empty, so a message of "  " is replaced by the fallback
        // text.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{});
        }

        // Matching the current looper against the main looper shows whether this thread may touch
        // the UI directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            // The message is reassigned above, so it is not effectively final; the anonymous
            // Runnable needs this final copy to capture it.
            final String toastMsg = message;
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // The result reflects only the exception type, not whether a toast was actually shown.
        return networkError;
    }

    public static boolean showErrorToastForObject(Context context, Object object) {
        // A non-Exception object is passed on as a null exception, so the fallback text is shown
        // and false is returned.
        return showErrorToast(context, object != null && object instanceof Exception ? (Exception) object : null, null);
    }

    public static boolean showErrorToastForException(Context context, Exception exception) {
        return showErrorToast(context, exception, null);
    }
}
