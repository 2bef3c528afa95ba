package com.syvetor.basis.componentprovider;

/**
 * Told the outcome of the SDK's reward check.
 */
public interface IRewardService {

    /** @param exist whether a reward check ran; @param cash whether it paid out */
    void onRewardChecked(boolean exist, boolean cash);

    void onCheckTimeout();
}
