package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

/**
 * Names the host's own entry activity, which the lifecycle tracking leaves out.
 */
public interface IActivityService {

    @Nullable
    String getActivityClassName();
}
