/*
 * Handles type 1 payments started through LoginService in the same way as PurchaseCallback.
 * Failures pass the status and message on, success returns the order token as the order id, and
 * both outcomes send a payment event through the service.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

class PurchaseResultCallback implements PayCallback3 {

    private final PayResponseHandler handler;
    private final String token;

    PurchaseResultCallback(PayResponseHandler payResponseHandler, String token) {
        handler = payResponseHandler;
        this.token = token;
    }

    @Override

    public void onFail(int statusCode, String message) {
        // Reported before the caller's error callback runs, then sent as an event with the same
        // code.
        AdReporter.reportErrorCode(statusCode, message);
        handler.errorCallback.onError(new ApiError(statusCode, message));
        // 上报支付信息
        handler.service.reportEvent(token, handler.payType, statusCode, message);
    }

    @Override
    public void onSuccess() {
        AdReporter.reportMessage(token);
        FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
        payResult.setOrderId(token);
        handler.successCallback.onSuccess(payResult);
        // 上报支付信息
        handler.service.reportEvent(token, handler.payType, 200, "");
    }
}
