/*
 * Auth result callback: onFailure forwards to onError, and the identifier variant of onSuccess is
 * ignored unless overridden.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AuthCallback {
    void onSuccess(AlipayAuthBean bean);

    void onError(String message);

    void onCancel();

    default void onSuccess(Identifier2 identifier) {
    }

    default void onFailure(String message) {
        onError(message);
    }
}
