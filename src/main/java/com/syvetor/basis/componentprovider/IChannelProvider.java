package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

/**
 * The channel id the host registered this install under.
 */
public interface IChannelProvider {

    @Nullable
    String getChannelId();
}
