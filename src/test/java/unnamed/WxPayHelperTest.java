/*
 * Tests WxPayHelper: parsePayResult maps a WeChat response to a pair whose first value is the
 * app's result code, and postPayResult sends a PayResultEvent on the default EventBus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: the WeChat pay result is read into the app's codes (0 ok, 1 cancel, 2 error, 3 other) and posted. */
@RunWith(RobolectricTestRunner.class)
public class WxPayHelperTest {
    private PayResultEvent received;

    @Subscribe
    public void onPayResult(PayResultEvent event) {
        received = event;
    }

    private static int code(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        return WxPayHelper.parsePayResult(resp).first;
    }

    @Test
    public void payCodesMapToResults() {
        assertEquals(0, code(new PayResp(), BaseResp.ErrCode.ERR_OK));
        assertEquals(1, code(new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals(2, code(new PayResp(), BaseResp.ErrCode.ERR_COMM));
        assertEquals(3, code(new PayResp(), BaseResp.ErrCode.ERR_SENT_FAILED));
        // An auth response gives 3 even with ERR_OK, so the mapping depends on the response being
        // a PayResp, not only on the code.
        assertEquals(3, code(new SendAuth.Resp(), BaseResp.ErrCode.ERR_OK));
    }

    @Test
    public void resultIsPostedOnTheBus() {
        EventBus.getDefault().register(this);
        // Unregistering in finally keeps this object off the shared default bus even when posting
        // throws.
        try {
            WxPayHelper.postPayResult(1, "x");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The field is already set here because a plain Subscribe method runs on the posting
        // thread before post returns.
        assertEquals(1, received.errorCode);
        assertEquals("x", received.errorMessage);
    }
}
