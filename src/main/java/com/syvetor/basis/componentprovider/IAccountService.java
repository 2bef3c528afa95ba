package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

/**
 * The signed-in account of the host.
 */
public interface IAccountService {

    /** The account id; null or empty when nobody is signed in. */
    @Nullable
    String getAccountId();
}
