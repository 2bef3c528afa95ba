package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

import unnamed.UserInfo2;

/**
 * The host's account: its token, user id, user info and registration channel.
 */
public interface IAccountProvider {

    void init();

    @Nullable
    String getToken();

    @Nullable
    String getUserId();

    @Nullable
    UserInfo2 getUserInfo();

    @Nullable
    String getChannel();
}
