/** Stand-in for the Tencent (GDT) ad SDK's UnifiedBannerView (the SDK is not served): a FrameLayout that a load fills with a plain ad. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandInNoAd;

import java.util.Collections;
import java.util.Map;

import standin.ads.PlainAd;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> tags, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public int getRefresh() {
        return refreshSeconds;
    }

    /** Loads the ad: a plain ad in this view, or onNoAD without a position id. */
    public void loadAD() {
        StandInNoAd.answer(posId, () -> {
            addView(PlainAd.view(getContext(), listener::onADExposure, listener::onADClicked, listener::onADClosed));
            listener.onADReceive();
        }, () -> listener.onNoAD(StandInNoAd.error()));
    }

    /** @return the eCPM of the loaded ad in cents: 0, the stand-in has no price */
    public int getECPM() {
        return 0;
    }

    /** @return the eCPM level of the loaded ad: null, the stand-in has no price */
    public String getECPMLevel() {
        return null;
    }

    /** @return the extra information of the loaded ad: empty for the plain ad */
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    /** Reports a won bid; the stand-in has no server to tell. */
    public void sendWinNotification(int price) {
    }

    /** Reports a lost bid; the stand-in has no server to tell. */
    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
        removeAllViews();
    }
}
