package com.syvetor.basis.componentprovider.push;

/**
 * Push service of the host shell: the pending push info.
 */
public interface IPushService {

    String getPushInfo();
}
