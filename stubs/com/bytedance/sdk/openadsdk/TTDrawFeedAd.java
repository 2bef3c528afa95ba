package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's TTDrawFeedAd (the SDK is not served): a loaded draw (full
 * screen video feed) ad.
 */
public interface TTDrawFeedAd extends TTFeedAd {

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setActivityForDownloadApp(Activity activity);
}
