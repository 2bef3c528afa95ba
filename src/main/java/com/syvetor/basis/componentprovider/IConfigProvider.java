package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

/**
 * Switches the host sets from its own config; null means "not set", and the caller decides.
 */
public interface IConfigProvider {

    @Nullable
    Boolean getInstallSwitch();

    @Nullable
    Boolean getForcedSwitchState();
}
