/** Stand-in for the Tencent (GDT) ad SDK's NativeUnifiedAD (the SDK is not served): a load reaches no ad server and reports a no-fill through onNoAD. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.StandInNoAd;

public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    public void loadData(int count) {
        if (listener != null) {
            StandInNoAd.post(() -> listener.onNoAD(StandInNoAd.error()));
        }
    }
}
