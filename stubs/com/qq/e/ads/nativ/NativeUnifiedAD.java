/** Stand-in for the Tencent (GDT) ad SDK's NativeUnifiedAD (the SDK is not served): a load answers one plain self-rendered ad. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.StandInNoAd;

import java.util.Collections;

public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads one plain ad whatever the count, or onNoAD without a position id. */
    public void loadData(int count) {
        StandInNoAd.answer(posId, () -> listener.onADLoaded(Collections.singletonList(new PlainNativeUnifiedADData())),
                () -> listener.onNoAD(StandInNoAd.error()));
    }
}
