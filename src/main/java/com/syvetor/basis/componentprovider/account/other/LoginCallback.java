package com.syvetor.basis.componentprovider.account.other;

// Progress of a third-party sign-in (LoginManager.loginWithWechat).
public interface LoginCallback {
    enum LOGIN_STYLE { WEIXIN }

    void onStart(LOGIN_STYLE style);

    void onError();
}
