/** Stand-in for the Tencent (GDT) ad SDK's RewardVideoAD (the SDK is not served): a load reaches no ad server and reports a no-fill through onError. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.StandInNoAd;

public class RewardVideoAD extends LiteAbstractAD {

    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions verificationOptions;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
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

    public void loadAD() {
        if (listener != null) {
            StandInNoAd.post(() -> listener.onError(StandInNoAd.error()));
        }
    }

    /** @return whether the loaded ad was shown: false, nothing was loaded */
    public boolean hasShown() {
        return false;
    }

    /** Shows the loaded ad; nothing was loaded, so nothing is shown. */
    public void showAD() {
    }
}
