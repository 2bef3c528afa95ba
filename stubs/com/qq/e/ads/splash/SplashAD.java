/** Stand-in for the Tencent (GDT) ad SDK's SplashAD (the SDK is not served): a fetch reaches no ad server and reports a no-fill through onNoAD. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.StandInNoAd;

public class SplashAD extends LiteAbstractAD {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (listener != null) {
            StandInNoAd.post(() -> listener.onNoAD(StandInNoAd.error()));
        }
    }

    /** Shows the fetched ad in the container; nothing was fetched, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }
}
