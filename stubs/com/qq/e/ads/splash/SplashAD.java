/** Stand-in for the Tencent (GDT) ad SDK's SplashAD (the SDK is not served): a fetch answers a plain ad, shown in the container. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.StandInNoAd;

import standin.ads.PlainAd;

public class SplashAD extends LiteAbstractAD {

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Fetches the ad: one plain ad, valid for an hour, or onNoAD without a position id. */
    public void fetchAdOnly() {
        StandInNoAd.answer(posId, () -> listener.onADLoaded(System.currentTimeMillis() + 3600_000L),
                () -> listener.onNoAD(StandInNoAd.error()));
    }

    /** Shows the fetched ad in the container; its close box dismisses it. */
    public void showAd(ViewGroup container) {
        container.addView(PlainAd.view(container.getContext(), () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADDismissed));
    }
}
