/** Stand-in for the Tencent (GDT) ad SDK's NativeExpressADView (the SDK is not served): a plain FrameLayout for one template ad; the stand-in never loads one. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Collections;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /** @return the price data of the loaded ad: null, nothing is loaded */
    public AdData getBoundData() {
        return null;
    }

    /** @return the extra information of the loaded ad: empty, nothing is loaded */
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    /** Renders the loaded ad; nothing is loaded, so nothing is rendered. */
    public void render() {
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
