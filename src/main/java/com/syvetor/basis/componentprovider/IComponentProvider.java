package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

/**
 * The id of the component (page) the host routes to.
 */
public interface IComponentProvider {

    @Nullable
    String getComponentId();
}
