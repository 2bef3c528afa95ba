package com.syvetor.basis.componentprovider;

import android.app.Activity;

import org.json.JSONObject;

import unnamed.AdCallback4;
import unnamed.AdComponent;
import unnamed.AdRequest2;

/**
 * The host's ad provider: builds the ad components that pages and slots load and show.
 */
public interface IAdProvider {

    /** An ad for the request, reporting to the callback. */
    AdComponent createAd(AdRequest2 request, AdCallback4 callback);

    /** An ad for the request, reporting to the callback (the caller loads it). */
    AdComponent loadAd(AdRequest2 request, AdCallback4 callback);

    /** An ad drawn into a container, as the page's call (JSON) describes it. */
    AdComponent loadContainerAd(Activity activity, JSONObject call, AdCallback4 callback);

    /** Shows a loaded ad on its own, as the page's call (JSON) describes it. */
    void showAd(Activity activity, JSONObject call, AdComponent component);

    /** Whether the ad with this id has been shown already. */
    boolean isAdShown(String adId);
}
