package com.syvetor.basis.componentprovider;

/**
 * The host's user: refreshed at start, told each time the app is opened.
 */
public interface IUserProvider {

    void refreshUserInfo();

    void openApp();
}
