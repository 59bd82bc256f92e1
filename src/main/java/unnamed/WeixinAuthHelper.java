/*
 * Wraps the Umeng UMShareAPI for WeChat: logout removes the stored authorisation, and
 * fetchUserInfo reads the user's profile and token into an AccountParams. Both register an
 * anonymous UMAuthListener and return at once. The outcome arrives later through LoadCallback as
 * success, error or cancel. A null callback is allowed, and the result is then dropped.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {
    public static void logout(Activity activity, LoadCallback loadCallback) {
        // Success carries no data, so onSuccess receives null and callers must accept a null
        // argument here.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // Nothing is reported when the operation starts.
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                if (loadCallback != null) {
                    loadCallback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                if (loadCallback != null) {
                    // The error is passed on as a fixed decoded message; the platform, code and
                    // throwable are not included.
                    loadCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                if (loadCallback != null) {
                    loadCallback.onCancel();
                }
            }
        });
    }

    public static void fetchUserInfo(Activity activity, LoadCallback loadCallback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (loadCallback != null) {
                    // Each field is looked up by a decoded key in the SDK's result map, and an
                    // absent key leaves its field null rather than failing.
                    AccountParams accountParams = new AccountParams();

                    accountParams.openId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.unionId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.nickname = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.headImgUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.sex = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.language = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.city = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.province = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.country = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The access token and its expiry are copied as strings, unparsed.
                    accountParams.accessToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountParams.expiresIn = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    loadCallback.onSuccess(accountParams);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The message joins a decoded prefix, the action code, a decoded separator and the
                // throwable's message, or an empty string when there is no throwable.
                if (loadCallback != null) loadCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (loadCallback != null) loadCallback.onCancel();
            }
        });
    }
}
