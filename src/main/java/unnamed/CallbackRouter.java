/*
 * Routes login results and SDK responses to LoginCallback3 listeners through one of two
 * dispatchers, chosen by getListener. On a result, each dispatcher passes a null or non-empty
 * Profile straight on. For an empty, inactive Profile it first asks UserService to update user
 * info, then dispatches on success or builds a failure Profile from the error. Each result
 * dispatch notifies the list once and then clears it, while onResp notifications leave the lists
 * intact.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class CallbackRouter {
    private final LoginAwareDispatcher loginAwareDispatcher;
    private final ListenerBroadcaster broadcaster;

    /**
     * loginCallbacks feeds the dispatcher and broadcast feeds the broadcaster. Both lists are
     * stored by reference, so the clearing done on dispatch also empties the caller's list
     * objects.
     */
    public CallbackRouter(List<LoginCallback3> loginCallbacks, List<LoginCallback3> broadcast, LoginCallback3 mainCallback) {
        this.broadcaster = new ListenerBroadcaster(broadcast);
        this.loginAwareDispatcher = new LoginAwareDispatcher(mainCallback, loginCallbacks);
    }

    // 2 selects the dispatcher with a primary listener; anything else the plain broadcaster
    public LoginCallback3 getListener(int flag) {
        // Flag 1 returns the same object as the fallback, so getListener(0) and getListener(1)
        // give the same broadcaster.
        if (1 == flag) {
            return broadcaster;
        } else if (2 == flag) {
            return loginAwareDispatcher;
        }
        return broadcaster;
    }

    public static final class LoginAwareDispatcher implements LoginCallback3 {

        private final List<LoginCallback3> listeners;
        /**
         * Receives every result and response before the list does, and is never cleared, so it
         * keeps getting results after the list has been emptied.
         */
        private LoginCallback3 primaryListener;

        public LoginAwareDispatcher(LoginCallback3 primaryListener, List<LoginCallback3> listeners) {
            this.listeners = listeners;
            this.primaryListener = primaryListener;
        }

        @Override
        public void onResult(Profile message) {
            // A null Profile, or one that is not empty, is delivered without any user-info lookup.
            // Null is replaced by a failure Profile with count -1, so listeners never receive
            // null.
            if (null == message || !message.isEmpty()) {
                if (null == message) {
                    message = new Profile();
                    message.setCount(-1);
                    message.setTitle(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(message);
                return;
            }
            // An empty, inactive Profile defers dispatch to the success or error callback of
            // updateUserInfo, so listeners hear nothing until the service answers.
            if (!message.isActive()) {
                // The lambda needs an effectively final copy because message is reassigned above.
                Profile finalMessage = message;
                ServiceManager.getService(UserService.class).updateUserInfo(message,
                        data -> dispatchUserInfo(finalMessage, data),
                        this::dispatchError);
                return;
            }
            // An empty but active Profile skips the update and is delivered as it is.
            dispatchToAll(message);
        }


        @Override
        public void onUserInfo(UserInfo profile) {

        }

        @Override
        public void onResp(BaseResp resp) {
            if (null != primaryListener) {
                primaryListener.onResp(resp);
            }
            // Responses go to every non-null entry without clearing, so the same listeners can get
            // several onResp calls and still receive the next onResult.
            for (LoginCallback3 loginCallback : listeners) {
                if (null != loginCallback) {
                    loginCallback.onResp(resp);
                }
            }
        }

        private void dispatchToAll(Profile message) {
            if (null != primaryListener) {
                primaryListener.onResult(message);
            }
            for (LoginCallback3 loginCallback : listeners) {
                if (null != loginCallback) {
                    loginCallback.onResult(message);
                }
            }
            // Clearing makes the listeners one-shot: after the first result, a second onResult
            // reaches only primaryListener.
            listeners.clear();
        }

        private void dispatchUserInfo(Profile message, UserInfo data) {
            LogUtils.info(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + data);
            dispatchToAll(message);
        }

        private void dispatchError(VolleyError error) {
            Profile message = new Profile();
            if (error instanceof YGServerError) {
                // A server error supplies its own code, so an error code of 401 becomes count 401.
                // Any other Volley failure maps to -1, the same count as the null-profile case.
                message.setCount(((YGServerError) error).getErrorCode());
            } else {
                message.setCount(-1);
            }
            message.setTitle(error.getMessage());
            dispatchToAll(message);
        }
    }

    public static final class ListenerBroadcaster implements LoginCallback3 {

        /**
         * This is the same one-shot list as in the dispatcher but without a primary listener, so
         * once it is cleared no one hears later results.
         */
        private final List<LoginCallback3> listeners;

        public ListenerBroadcaster(List<LoginCallback3> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onResult(Profile profile) {
            // Follows the same branches as LoginAwareDispatcher.onResult, but delivers results
            // only through the list.
            if (null == profile || !profile.isEmpty()) {
                if (null == profile) {
                    profile = new Profile();
                    profile.setCount(-1);
                    profile.setTitle(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(profile);
                return;
            }
            if (!profile.isActive()) {
                Profile finalProfile = profile;
                ServiceManager.getService(UserService.class).updateUserInfo(profile,
                        data -> dispatchUserInfo(finalProfile, data),
                        this::dispatchError);
                return;
            }
            dispatchToAll(profile);
        }

        @Override
        public void onUserInfo(UserInfo profile) {

        }

        @Override
        public void onResp(BaseResp resp) {
            for (LoginCallback3 loginCallback : listeners) {
                if (null != loginCallback) {
                    loginCallback.onResp(resp);
                }
            }
        }

        private void dispatchToAll(Profile message) {
            for (LoginCallback3 loginCallback : listeners) {
                if (null != loginCallback) {
                    loginCallback.onResult(message);
                }
            }
            // After clearing, further results reach no one until the caller refills the shared
            // list.
            listeners.clear();
        }

        private void dispatchUserInfo(Profile message, UserInfo data) {
            LogUtils.info(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + data);
            dispatchToAll(message);
        }

        private void dispatchError(VolleyError error) {
            Profile message = new Profile();
            if (error instanceof YGServerError) {
                message.setCount(((YGServerError) error).getErrorCode());
            } else {
                message.setCount(-1);
            }
            message.setTitle(error.getMessage());
            dispatchToAll(message);
        }
    }

}
