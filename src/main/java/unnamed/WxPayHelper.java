/*
 * Runs WeChat Pay through the WeChat open SDK and turns results into (code, message) pairs: 0 is
 * success, 1 user cancel, 2 general error and 3 any other failure. pay registers the caller's
 * callback with PayCallbackManager before sending the request. When the request can't be sent, it
 * reports the failure through that callback at once. parsePayResult turns a WeChat response into a
 * pair, and postPayResult broadcasts a result as a PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static Pair<Integer, String> parsePayResult(BaseResp resp) {
        // These defaults stay in place for responses that are not pay responses: code 3 with a
        // decoded message.
        int errorCode = 3;
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errorCode = 0;
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errorCode = 2;
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errorCode = 1;
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // Unrecognized error codes keep code 3 and use WeChat's own error text. They
                    // fall back to a decoded message when that text is null or empty.
                    errorMessage = resp.errStr;
                    if (errorMessage == null || "".equals(errorMessage)) {
                        errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(errorCode, errorMessage);

    }

    public static void postPayResult(int errorCode, String errorMessage) {
        PayResultEvent payResultEvent = new PayResultEvent();
        payResultEvent.errorCode = errorCode;
        payResultEvent.errorMessage = errorMessage;
        EventBus.getDefault().post(payResultEvent);
    }

    public static void pay(Activity activity, PayOrder payInfo, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payInfo.appId, false);

        // Paying needs a WeChat client whose supported API level is at least 0x22000001; a lower
        // level takes the else branch.
        if (api.getWXAppSupportAPI() >= 0x22000001) {
            // The callback is registered before sendReq so that it is already in place when the
            // result arrives later.
            PayCallbackManager.getInstance().setCallback(callback);
            PayReq req = new PayReq();
            req.appId = payInfo.appId;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.packageValue;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timeStamp;
            req.sign = payInfo.sign;
            boolean success = api.sendReq(req);
            if (!success) {

                // When sendReq returns false, the stored callback gets code 3 at once and is then
                // cleared so it cannot fire a second time.
                PayCallbackManager.getInstance().getCallback().onResult(
                        Pair.create(3,
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
                PayCallbackManager.getInstance().setCallback(null);

            }
        } else {
            PayCallbackManager.getInstance().getCallback().onResult(
                    Pair.create(3,
                            StringDecoder.decode(new byte[]{}, new byte[]{})));

            PayCallbackManager.getInstance().setCallback(null);
            ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
