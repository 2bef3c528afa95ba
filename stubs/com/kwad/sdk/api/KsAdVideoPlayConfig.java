package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig (the SDK is not served): how a native
 * ad's video view plays.
 */
public interface KsAdVideoPlayConfig {

    void setVideoSoundEnable(boolean enable);
}
