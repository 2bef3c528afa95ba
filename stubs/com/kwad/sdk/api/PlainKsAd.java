/*
 * One object answers every ad kind. Each setter, and the splash ad's getView, keeps its listener
 * in its own field. Shown and clicked reach every listener that is set, and closed reaches all but
 * the draw listener, so an object given two listeners reports to both. The inline view is built on
 * the first getFeedView, getDrawView or getView and then kept, so a later call gets the same view
 * with the close box the first call chose. The full-screen kinds open a fresh plain ad screen on
 * each show.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.ads.PlainAd;
import standin.ads.PlainAdScreen;

/**
 * Stand-in for a loaded ad of the Kuaishou ad SDK (the SDK is not served): the one plain ad the
 * stand-in serves for every kind it loads. Its view ({@link PlainAd}) or, for the full-screen kinds,
 * its screen reports shown, clicked and closed to the listener that was set; a self-rendered ad
 * reports its exposure once the app registered its views, and their clicks.
 */
final class PlainKsAd implements KsNativeAd, KsFeedAd, KsDrawAd, KsSplashScreenAd, KsRewardVideoAd,
        KsFullScreenVideoAd, KsInterstitialAd {

    private View view;
    private boolean exposed;
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;
    private SplashScreenAdInteractionListener splashListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;

    private View view(Context context, boolean closable) {
        if (view == null) {
            view = PlainAd.view(context, this::shown, this::clicked, closable ? this::closed : null);
        }
        return view;
    }

    private void shown() {
        if (feedListener != null) feedListener.onAdShow();
        if (drawListener != null) drawListener.onAdShow();
        if (splashListener != null) splashListener.onAdShowStart();
        if (rewardListener != null) rewardListener.onVideoPlayStart();
        if (fullScreenListener != null) fullScreenListener.onVideoPlayStart();
        if (interstitialListener != null) interstitialListener.onAdShow();
    }

    private void clicked() {
        if (feedListener != null) feedListener.onAdClicked();
        if (drawListener != null) drawListener.onAdClicked();
        if (splashListener != null) splashListener.onAdClicked();
        if (rewardListener != null) rewardListener.onAdClicked();
        if (fullScreenListener != null) fullScreenListener.onAdClicked();
        if (interstitialListener != null) interstitialListener.onAdClicked();
    }

    private void closed() {
        if (feedListener != null) feedListener.onDislikeClicked();
        if (splashListener != null) splashListener.onSkippedAd();
        if (rewardListener != null) rewardListener.onPageDismiss();
        if (fullScreenListener != null) fullScreenListener.onPageDismiss();
        if (interstitialListener != null) {
            interstitialListener.onAdClosed();
            interstitialListener.onPageDismiss();
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, KsNativeAd.AdInteractionListener listener) {
        PlainAd.onClick(clickViews, v -> listener.onAdClicked(v, this));
        if (!exposed) {
            exposed = true;
            PlainAd.post(() -> listener.onAdShow(this));
        }
    }

    /** @return null: the plain ad has no video */
    @Override
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    @Override
    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    @Override
    public String getActionDescription() {
        return "Open";
    }

    @Override
    public String getAdSource() {
        return "Kuaishou stand-in";
    }

    /** @return the plain ad's word, the title the app shows for a native ad */
    @Override
    public String getAppName() {
        return PlainAd.AD;
    }

    @Override
    public String getAppIconUrl() {
        return null;
    }

    @Override
    public String getAdDescription() {
        return "A plain ad of the Kuaishou stand-in";
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public View getFeedView(Context context) {
        return view(context, true);
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        this.feedListener = listener;
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    /** A draw ad fills its page and has no close box. */
    @Override
    public View getDrawView(Context context) {
        return view(context, false);
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        this.drawListener = listener;
    }

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.splashListener = listener;
        return view(context, true);
    }

    @Override
    public boolean isAdEnable() {
        return true;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        PlainAdScreen.open(activity, this::shown, this::clicked, this::closed);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        PlainAdScreen.open(activity, this::shown, this::clicked, this::closed);
    }

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        this.interstitialListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        PlainAdScreen.open(activity, this::shown, this::clicked, this::closed);
    }
}
