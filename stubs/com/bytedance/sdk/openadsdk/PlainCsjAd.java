package com.bytedance.sdk.openadsdk;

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
 * Stand-in for a loaded ad of the CSJ (Pangle) ad SDK (the SDK is not served): the one plain ad the
 * stand-in serves for every kind it loads. Its view ({@link PlainAd}) or, for the full-screen kinds,
 * its screen reports shown, clicked and closed to the listener that was set; a self-rendered ad
 * reports its exposure once the app registered its views, and their clicks.
 */
final class PlainCsjAd implements TTDrawFeedAd, TTRewardVideoAd, TTFullScreenVideoAd, TTNativeExpressAd, CSJSplashAd {

    private final Context context;
    private View view;
    private boolean exposed;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private ExpressAdInteractionListener expressListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private SplashAdListener splashListener;

    PlainCsjAd(Context context) {
        this.context = context;
    }

    private View view(Context context) {
        if (view == null) {
            view = PlainAd.view(context, this::shown, this::clicked, this::closed);
        }
        return view;
    }

    private void shown() {
        if (rewardListener != null) rewardListener.onAdShow();
        if (fullScreenListener != null) fullScreenListener.onAdShow();
        if (expressListener != null) expressListener.onAdShow(view, 0);
        if (splashListener != null) splashListener.onSplashAdShow(this);
    }

    private void clicked() {
        if (rewardListener != null) rewardListener.onAdVideoBarClick();
        if (fullScreenListener != null) fullScreenListener.onAdVideoBarClick();
        if (expressListener != null) expressListener.onAdClicked(view, 0);
        if (splashListener != null) splashListener.onSplashAdClick(this);
    }

    private void closed() {
        if (rewardListener != null) rewardListener.onAdClose();
        if (fullScreenListener != null) fullScreenListener.onAdClose();
        if (expressListener instanceof TTNativeExpressAd.AdInteractionListener) {
            ((TTNativeExpressAd.AdInteractionListener) expressListener).onAdDismiss();
        }
        // Every close is passed to the dislike callback as a pick of reason 0 with an empty value,
        // unlike the SDK, which calls onSelected only when the user picks a reason in the dislike
        // dialog.
        if (dislikeCallback != null) dislikeCallback.onSelected(0, "", false);
        if (splashListener != null) splashListener.onSplashAdClose(this, 1);
    }

    @Override
    public String getTitle() {
        return PlainAd.AD;
    }

    @Override
    public String getDescription() {
        return "A plain ad of the CSJ stand-in";
    }

    @Override
    public String getButtonText() {
        return "Open";
    }

    @Override
    public String getSource() {
        return "CSJ stand-in";
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public TTImage getIcon() {
        return new TTImage(PlainAd.imageUrl(context));
    }

    /** @return the plain ad's picture, three times (an ad of one or of several images) */
    @Override
    public List<TTImage> getImageList() {
        return Collections.nCopies(3, new TTImage(PlainAd.imageUrl(context)));
    }

    /** @return null: the plain ad has no video view */
    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public long getExpirationTimestamp() {
        // The ad never expires in this stub, unlike the SDK, whose loaded ads carry a real expiry
        // time.
        return Long.MAX_VALUE;
    }

    /**
     * The listener is dropped, so download progress of an advertised app is never reported, unlike
     * the SDK, which reports it to this listener.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           TTNativeAd.AdInteractionListener listener) {
        PlainAd.onClick(clickViews, v -> listener.onAdClicked(v, this));
        PlainAd.onClick(creativeViews, v -> listener.onAdCreativeClick(v, this));
        // Exposure is posted once, on the first registration, whether or not the views are on
        // screen, unlike the SDK, which reports it when the ad is actually seen.
        if (!exposed) {
            exposed = true;
            PlainAd.post(() -> listener.onAdShow(this));
        }
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        PlainAdScreen.open(activity, this::shown, this::clicked, this::closed);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        PlainAdScreen.open(activity, this::shown, this::clicked, this::closed);
    }

    @Override
    public View getExpressAdView() {
        return view(context);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.expressListener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Renders the template ad: its view is the plain ad's. */
    @Override
    public void render() {
        PlainAd.post(() -> expressListener.onRenderSuccess(view(context), 320, 180));
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        PlainAdScreen.open(activity, this::shown, this::clicked, this::closed);
    }

    @Override
    public View getSplashView() {
        return view;
    }

    /** @return null: the SDK picks the small window's size */
    @Override
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        container.addView(view(container.getContext()));
    }

    /** The plain ad has no small ("click eye") window after its splash. */
    @Override
    public void showSplashClickEyeView(ViewGroup container) {
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.splashListener = listener;
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    /**
     * Releases nothing here, unlike the SDK, where destroy frees the ad's resources.
     */
    @Override
    public void destroy() {
    }
}
