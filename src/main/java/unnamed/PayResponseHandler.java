/*
 * Handles the server reply to a payment request made by InnerBuyService2.pay. It saves the VIP end
 * time through the service and decrypts the order data. It then starts the payment with
 * LoginService for type 1 or AuthPayApi for type 2, passing a callback that reports the final
 * result to the caller and to the service.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

class PayResponseHandler implements Callbacks.SuccessListener {
    final InnerBuyService2 service;
    final ErrorCallback errorCallback;
    /**
     * Already set to 1 or 2 by pay; any other value starts no payment.
     */
    final int payType;
    final ResultCallback3 successCallback;
    final Activity activity;

    PayResponseHandler(InnerBuyService2 service, ErrorCallback errorCallback, int payType, ResultCallback3 successCallback, Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject response) {
        // A null reply fails with -1 and stores nothing.
        if (response == null) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String encryptUser = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long vipEndTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 保存会员信息
        service.storeVipEndTime(vipEndTime);
        // The end time was saved before this step, so it is kept even if decryption or payment
        // fails. Any exception here is reported with code -1.
        try {
            String decryptUser = CryptoUtil2.decrypt(encryptUser);
            if (payType == 1) {
                LoginService loginService = ModuleRegistry.get(LoginService.class);
                loginService.pay(service.getApp(), decryptUser, new PurchaseResultCallback(this, token));
            } else if (payType == 2) {
                AuthPayApi authPayApi = ModuleRegistry.get(AuthPayApi.class);
                authPayApi.payOrder(activity, decryptUser, token, new PurchaseCallback(this, token));
            }
        } catch (Exception e) {
            AdReporter.reportErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
