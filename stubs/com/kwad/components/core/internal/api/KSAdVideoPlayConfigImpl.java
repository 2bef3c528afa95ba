package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

/**
 * Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl (the SDK is not served): keeps the
 * video play settings that were set.
 */
public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {

    private boolean videoSoundEnable;

    @Override
    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }
}
