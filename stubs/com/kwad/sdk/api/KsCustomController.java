package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's KsCustomController (the SDK is not served): the app overrides
 * what the SDK may read on the device and hands in the ids itself.
 */
public abstract class KsCustomController {

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
