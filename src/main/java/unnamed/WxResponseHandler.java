/*
 * Handles a login response by only timing its own run: it reads neither the response nor the
 * callback and calls nothing on either.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信响应处理类
 */
public final class WxResponseHandler {

    public static void onWxResponse(LoginCallback3 callback,
                                    BaseResp resp) {
        long systemTime2 = System.currentTimeMillis();
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467463159L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
