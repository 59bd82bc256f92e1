/*
 * Turns an exception into a short toast message and shows it on the main thread.
 * showNetworkErrorToast does the work. A VolleyError subtype selects a localized string, any other
 * input keeps the caller's default, and a blank result falls back to the generic network error
 * string. The two wrappers pass no default, so non-Volley input shows the generic string. The
 * boolean result only says whether the input was a VolleyError, not whether a toast appeared.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToastUtils {

    /**
     * 展示网络错误提示信息
     * @param context 上下文
     * @param exception 异常对象
     * @param defaultMessage 默认提示信息
     * @return 是否展示了错误提示
     */
    public static boolean showNetworkErrorToast(Context context, Exception exception, String defaultMessage) {
        long startTime = System.currentTimeMillis();
        // Stays false for null or non-Volley input, even though a toast is still shown in those
        // cases.
        boolean isError = false;
        // With no context, no string can be loaded and no toast made, so nothing is shown and
        // false is returned.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463173L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String errorMessage = defaultMessage;
        // The checks run in order and the first match wins, so a YGServerError always uses its own
        // message.
        if (exception != null && exception instanceof VolleyError) {
            isError = true;
            if (exception instanceof YGServerError) {
                errorMessage = ((YGServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                errorMessage = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                errorMessage = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                errorMessage = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                // NetworkError, AuthFailureError and any other VolleyError all share the generic
                // network error string.
                errorMessage = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exception instanceof AuthFailureError) {
                errorMessage = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorMessage = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Catches a null or whitespace-only message. For example, a YGServerError whose message is
        // "  " trims to empty and is replaced by the generic string.
        if (errorMessage == null || TextUtils.isEmpty(errorMessage.trim())) {
            errorMessage = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Shows the toast directly when already on the main looper; otherwise it posts the work to
        // the main thread through HandlerUtils.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local so the anonymous Runnable can capture it.
            final String finalErrorMessage = errorMessage;
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    Context finalContext = context;
                    if (finalContext != null) {
                        ToastUtils2.makeToast(finalContext, finalErrorMessage, Toast.LENGTH_SHORT).show();
                    }
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1714467463173L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isError;
    }

    /**
     * 展示Object类型的错误提示信息
     * @param context 上下文
     * @param obj Object类型的错误信息
     * @return 是否展示了错误提示
     */
    public static boolean showErrorObjectToast(Context context, Object obj) {
        long startTime = System.currentTimeMillis();
        // Anything that is not an Exception, including null, is passed as null. The generic
        // network error toast is shown and false is returned.
        boolean shown = showNetworkErrorToast(context, (obj == null || !(obj instanceof Exception)) ? null : (Exception) obj, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * 展示异常提示信息
     * @param context 上下文
     * @param exception 异常对象
     * @return 是否展示了异常提示
     */
    public static boolean showExceptionToast(Context context, Exception exception) {
        long startTime = System.currentTimeMillis();
        // Passes a null default, so a non-Volley exception shows the generic network error string
        // and returns false.
        boolean shown = showNetworkErrorToast(context, exception, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }
}
