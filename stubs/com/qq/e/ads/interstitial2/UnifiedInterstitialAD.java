/** Stand-in for the Tencent (GDT) ad SDK's UnifiedInterstitialAD (the SDK is not served): a load answers a plain ad, shown on the plain ad screen. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.StandInNoAd;

import java.util.Map;

import standin.ads.PlainAdScreen;

public class UnifiedInterstitialAD extends LiteAbstractAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> tags, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    /** Loads the ad: one plain ad, received, cached and rendered, or onNoAD without a position id. */
    private void load() {
        StandInNoAd.answer(posId, () -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        }, () -> listener.onNoAD(StandInNoAd.error()));
    }

    /** Shows the loaded ad on the plain ad screen. */
    public void show(Activity activity) {
        PlainAdScreen.open(activity, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADClosed);
    }

    /** Shows the loaded full screen ad on the plain ad screen. */
    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public VideoOption getVideoOption() {
        return videoOption;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void destroy() {
        mediaListener = null;
    }
}
