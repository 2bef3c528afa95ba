package com.syvetor.basis.componentprovider.account.other;

/**
 * Callback of a third-party login: the login started (with its style), or it failed.
 */
public interface LoginCallback {

    void onLoginStart(LOGIN_STYLE loginStyle);

    void onError();

    /** Login styles. */
    enum LOGIN_STYLE {
        WEIXIN
    }
}
