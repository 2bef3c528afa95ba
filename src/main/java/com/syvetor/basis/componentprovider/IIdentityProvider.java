package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

/**
 * The ids the host gave this install: its user id and its UDID.
 */
public interface IIdentityProvider {

    @Nullable
    String getUserId();

    @Nullable
    String getUdid();
}
