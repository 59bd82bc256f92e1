/*
 * Runs a two-step authorization: an encrypted request through AccountApi returns JSON whose nested
 * object carries a Base64 payload. ByteEncoder turns that payload into an auth-info string, which
 * is passed to the Alipay SDK's AuthTask.authV2. ConfigParams wraps the returned map, and its
 * getToken and getFragment values choose success, cancel or error on the caller's AuthCallback.
 * Each result reaches the callback through notify helpers that check for null, so passing a null
 * callback is allowed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Alipay authorization client for getting auth info
 *
 */
public class AlipayAuth {
    private static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with ConfigParams.getToken(); the success, cancel and failure codes are tested in
     * that order.
     */
    private static final String successCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cancelCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failureCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with getFragment(). Success needs both this value and successCode, and
     * networkErrorStatus is tested only after all three token codes have missed.
     */
    private static final String successStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String networkErrorStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * All three notify helpers drop the event when callback is null rather than throwing.
     */
    private static void notifySuccess(AuthCallback callback, AlipayAuthBean bean) {
        if (callback != null)
            callback.onSuccess(bean);
    }

    private static void notifyError(AuthCallback callback, String message) {
        if (callback != null)
            callback.onError(message);
    }

    private static void notifyCancel(AuthCallback callback) {
        if (callback != null)
            callback.onCancel();
    }

    /**
     * Results arrive only through callback. If issuing the request throws, the stack trace is
     * printed and the callback gets onError with a fixed message.
     */
    public static void authenticate(Activity activity, AuthCallback callback) {
        try {
            AccountApi.getInstance().postEncryptedRequest(response -> {
                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing data object or an empty payload ends the flow with onError before any
                // decoding or SDK call.
                if (data == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String payData = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(payData)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // the payload is Base64 of encrypted bytes; decode it to get the auth info string
                byte[] decryptedData = ByteEncoder.decode(Base64.decode(payData, Base64.DEFAULT));
                String authInfo = new String(decryptedData, StandardCharsets.UTF_8);
                // The map returned by the SDK goes straight into ConfigParams, and every branch
                // below reads only that wrapper.
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                ConfigParams authResult = new ConfigParams(result, true);
                String resultStatus = authResult.getToken();
                // Even a matching token and fragment count as success only if both host and path
                // are non-empty; otherwise onError is reported.
                if (TextUtils.equals(resultStatus, successCode) && TextUtils.equals(authResult.getFragment(), successStatus)) {
                    if (!TextUtils.isEmpty(authResult.getHost()) && !TextUtils.isEmpty(authResult.getPath())) {
                        notifySuccess(callback, new AlipayAuthBean(authResult.getHost(), authResult.getPath()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else if (TextUtils.equals(resultStatus, cancelCode)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, failureCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getFragment(), networkErrorStatus)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, e -> notifyError(callback, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
