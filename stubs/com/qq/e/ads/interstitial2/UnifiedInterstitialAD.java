/** Stand-in for the Tencent (GDT) ad SDK's UnifiedInterstitialAD (the SDK is not served): a load reaches no ad server and reports a no-fill through onNoAD. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.StandInNoAd;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {

    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> tags, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        reportNoAd();
    }

    public void loadFullScreenAD() {
        reportNoAd();
    }

    private void reportNoAd() {
        if (listener != null) {
            StandInNoAd.post(() -> listener.onNoAD(StandInNoAd.error()));
        }
    }

    /** Shows the loaded ad; nothing was loaded, so nothing is shown. */
    public void show(Activity activity) {
    }

    /** Shows the loaded full screen ad; nothing was loaded, so nothing is shown. */
    public void showFullScreenAD(Activity activity) {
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
