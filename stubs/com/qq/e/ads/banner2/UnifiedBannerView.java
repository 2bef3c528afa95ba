/** Stand-in for the Tencent (GDT) ad SDK's UnifiedBannerView (the SDK is not served): a plain FrameLayout; a load reaches no ad server and reports a no-fill through onNoAD. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandInNoAd;

import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> tags, String token) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public int getRefresh() {
        return refreshSeconds;
    }

    public void loadAD() {
        if (listener != null) {
            StandInNoAd.post(() -> listener.onNoAD(StandInNoAd.error()));
        }
    }

    /** @return the eCPM of the loaded ad in cents: 0, nothing is loaded */
    public int getECPM() {
        return 0;
    }

    /** @return the eCPM level of the loaded ad: null, nothing is loaded */
    public String getECPMLevel() {
        return null;
    }

    /** @return the extra information of the loaded ad: empty, nothing is loaded */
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
