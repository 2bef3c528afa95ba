package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

/**
 * The host's user: its info (handed to web pages as JSON) and a refresh of it.
 */
public interface IUserService {

    @Nullable
    Object getUserInfo();

    void refreshUserInfo();
}
