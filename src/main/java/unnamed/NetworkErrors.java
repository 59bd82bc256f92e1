/*
 * Turns failures into Volley errors and short user-facing messages. convertToVolleyError maps a
 * raw exception to a YGServerError with a fixed negative code chosen by exception type, returns a
 * YGServerError unchanged, and gives null for a cancellation. wrapVolleyError swaps null,
 * no-connection and network errors for new VolleyErrors carrying localized resource strings from
 * the application context, and returns other errors unchanged. The two tip methods pick one of two
 * messages according to the network status reported by AppConfig2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class NetworkErrors {

    /**
     * Throws even when called through reflection, so the class is used only through its static
     * methods.
     */
    private NetworkErrors() {
        throw new RuntimeException(NetworkErrors.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Branch order matters: ConnectException is a subclass of SocketException and is tested first,
     * so it gets -11110003 rather than -11110005, while a NoRouteToHostException reaches the
     * SocketException branch and gets -11110005. A null argument matches no instanceof test and
     * gets the fallback code -11110001.
     */
    @Nullable
    public static VolleyError convertToVolleyError(Exception e) {
        VolleyError volleyError;
        if (e instanceof YGServerError) {
            volleyError = ((VolleyError) e);
        } else if (e instanceof JSONException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(message);
            volleyError = serverError;
        } else if (e instanceof ConnectException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(message);
            volleyError = serverError;
        } else if (e instanceof SocketTimeoutException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(message);
            volleyError = serverError;
        } else if (e instanceof CancellationException) {
            // A cancelled request yields no error at all, which is why the method is marked
            // nullable.
            volleyError = null;
        } else if (e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof SocketException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(message);
            volleyError = serverError;
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(message);
            volleyError = serverError;
        }
        return volleyError;
    }

    public static String getNetworkTip() {
        // A status of 0 counts as disconnected; any other value counts as connected.
        boolean isNetworkConnected = ModuleRegistry.get(AppConfig2.class).getNetworkStatus() != 0;
        if (!isNetworkConnected) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getServiceTip() {
        // Same connectivity test as getNetworkTip, but it chooses from a different pair of
        // messages.
        boolean isNetworkConnected = ModuleRegistry.get(AppConfig2.class).getNetworkStatus() != 0;
        if (!isNetworkConnected) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NonNull
    public static VolleyError wrapVolleyError(VolleyError error) {
        Context context = ModuleRegistry2.getModule(AppContextProvider.class).getApplicationContent();

        VolleyError wrappedError;
        if (error == null) {
            wrappedError = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            wrappedError = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            wrappedError = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        } else {
            // Other Volley errors, such as timeouts or server errors, pass through with their
            // original message and data.
            wrappedError = error;
        }
        return wrappedError;
    }
}
