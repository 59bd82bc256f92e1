/*
 * Routes account login requests to helper classes after finding an Activity for the given Context.
 * startLogin, loginWithQq and loginWithThirdParty each map the Context to an Activity through
 * ActivityUtils. If that fails they fall back to the top Activity from ActivityRegistry, and if
 * neither exists they return without touching the callback. startLogin and loginWithQq also check
 * a permission helper and report a failed check through the callback's onError. loginWithWechat
 * wraps startLogin, announcing the start and turning cancel or error into LoginCallback.onError;
 * the one instance lives in the nested Holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginProvider, AccountProvider, ThirdPartyProvider {
    /**
     * The private constructor leaves this as the only way to get an instance, so every caller
     * shares the one held by Holder.
     */
    public static LoginManager getInstance() {
        return LoginManager.Holder.getInstance();
    }

    private LoginManager() {
    }

    @Override
    public void startLogin(Context context, LoadCallback loadCallback) {
        // A null context returns before any callback method is called, so the caller gets no
        // notice at all.
        if (context == null) {
            return;
        }
        //根据传入的context 获取对应的activity
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            //未有获取到activity 从栈顶获取
            activity = ActivityRegistry.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // If the permission check fails, the callback gets onError with a decoded message and no
        // user info is fetched.
        if (!AppUtils.isPermissionGrantedInContext(activity)) {
            loadCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Results reach loadCallback through WeixinAuthHelper.fetchUserInfo; this method itself
        // reports nothing on success.
        WeixinAuthHelper.fetchUserInfo(activity, loadCallback);
    }

    /**
     * Has an empty body, so authCallback is never called from here.
     */
    @Override
    public void logout(Context context, AuthCallback authCallback) {

    }

    @Override
    public void loginWithQq(Context context, AuthCallback authCallback) {
        if (context == null) {
            return;
        }
        //根据传入的context 获取对应的activity
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            //未有获取到activity 从栈顶获取
            activity = ActivityRegistry.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Checks with AppUtils2.isThirdPermissionGranted, whereas startLogin checks with
        // AppUtils.isPermissionGrantedInContext.
        if (!AppUtils2.isThirdPermissionGranted(activity)) {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuth.authenticate(activity, authCallback);
    }

    @Override
    public void loginWithThirdParty(Context context, LoadCallback loadCallback) {
        if (context == null) {
            return;
        }
        //根据传入的context 获取对应的activity
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            //未有获取到activity 从栈顶获取
            activity = ActivityRegistry.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Unlike the other two entry points, this one makes no permission check before passing the
        // Activity and callback on.
        WeixinAuthHelper.logout(activity, loadCallback);
    }

    @Override
    public void loginWithWechat(String str, Context context, @Nullable final LoginCallback loginCallback) {
        // When the permission check fails, nothing happens and loginCallback is not notified.
        if (AppUtils.isPermissionGrantedInContext(context)) {
            if (loginCallback != null) {
                loginCallback.onStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // Success is left to DefaultLoadCallback; only cancel and error are passed to
            // loginCallback, both as a bare onError without the message.
            startLogin(context, new DefaultLoadCallback() {
                @Override
                public void onSuccess(AccountParams accountParams) {
                    super.onSuccess(accountParams);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String str) {
                    super.onError(str);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    public static class Holder {
        /**
         * Created when the JVM initialises Holder, which happens once, on the first getInstance
         * call.
         */
        private static final LoginManager instance = new LoginManager();

        private Holder() {
        }

        // 返回唯一实例
        public static LoginManager getInstance() {
            return instance;
        }

    }
}
