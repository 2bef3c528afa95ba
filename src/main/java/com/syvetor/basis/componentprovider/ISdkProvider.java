package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.AdRequestParams;

/**
 * Starts the host's SDK: in limited mode before the user agreed, fully after.
 */
public interface ISdkProvider {

    void setLimitedMode(Application application, boolean limited);

    void launch(Application application, AdRequestParams params);

    void launchAfterAgreement(Application application, AdRequestParams params);

    void setDebugDeviceId(String deviceId);

    int getSDKVersionCode();

    String getVersionName();
}
