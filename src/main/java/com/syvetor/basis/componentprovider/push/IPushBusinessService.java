package com.syvetor.basis.componentprovider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A business module's push service, found by ARouter: whether it takes pushes, and the push
 * info handed to it.
 */
public interface IPushBusinessService extends IProvider {

    boolean isEnabled();

    void handlePushInfo(String pushInfo);
}
