/** Stand-in for the Tencent (GDT) ad SDK's RewardVideoAD (the SDK is not served): a load answers a plain ad, shown on the plain ad screen. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.StandInNoAd;

import standin.ads.PlainAdScreen;

public class RewardVideoAD extends LiteAbstractAD {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions verificationOptions;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return verificationOptions;
    }

    public boolean isVolumeOn() {
        return volumeOn;
    }

    /** Loads the ad: one plain ad, loaded and cached, or onError without a position id. */
    public void loadAD() {
        StandInNoAd.answer(posId, () -> {
            listener.onADLoad();
            listener.onVideoCached();
        }, () -> listener.onError(StandInNoAd.error()));
    }

    public boolean hasShown() {
        return shown;
    }

    /** Shows the loaded ad on the plain ad screen. */
    public void showAD() {
        shown = true;
        PlainAdScreen.open(context, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, listener::onADClose);
    }
}
