/** Stand-in for a loaded native or template ad of the Baidu ad SDK (the SDK is not served): the plain ad the stand-in serves. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.ads.PlainAd;

/**
 * As a native ad, the app draws it: once the app registers its views the ad reports its exposure,
 * and their clicks. As a template ad, {@link #render()} makes its view ({@link PlainAd}), which
 * reports its exposure when shown and its clicks.
 */
final class PlainBaiduAd implements XAdNativeResponse, ExpressResponse {

    private final Context context;
    private View view;
    private boolean exposed;
    private ExpressInteractionListener expressListener;

    PlainBaiduAd(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return PlainAd.AD;
    }

    @Override
    public String getDesc() {
        return "A plain ad of the Baidu stand-in";
    }

    @Override
    public String getBrandName() {
        return "Baidu stand-in";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    /** @return 1: a click opens a page (2 would download an app) */
    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public void biddingSuccess(String price) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        PlainAd.onClick(clickViews, v -> listener.onAdClick());
        PlainAd.onClick(creativeViews, v -> listener.onAdClick());
        if (!exposed) {
            exposed = true;
            PlainAd.post(listener::onADExposed);
        }
    }

    @Override
    public void recordImpression(View view) {
    }

    /** The plain ad has no video to fetch. */
    @Override
    public void preloadVideoMaterial() {
    }

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void bindInteractionActivity(Activity activity) {
    }

    @Override
    public void setInteractionListener(ExpressInteractionListener listener) {
        this.expressListener = listener;
    }

    /** Renders the template ad: its view is the plain ad's, without a close box. */
    @Override
    public void render() {
        view = PlainAd.view(context, expressListener::onAdExposed, expressListener::onAdClick, null);
        PlainAd.post(() -> expressListener.onAdRenderSuccess(view, 320, 180));
    }
}
