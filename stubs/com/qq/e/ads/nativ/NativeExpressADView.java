/** Stand-in for the Tencent (GDT) ad SDK's NativeExpressADView (the SDK is not served): a FrameLayout holding one plain template ad. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Collections;
import java.util.Map;

import standin.ads.PlainAd;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(PlainAd.view(context, () -> listener.onADExposure(this), () -> listener.onADClicked(this),
                () -> listener.onADClosed(this)));
    }

    /** @return the price data of the loaded ad: null, the stand-in has no price */
    public AdData getBoundData() {
        return null;
    }

    /** @return the extra information of the loaded ad: empty for the plain ad */
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    /** Renders the loaded ad: the plain ad is drawn at once. */
    public void render() {
        PlainAd.post(() -> listener.onRenderSuccess(this));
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
