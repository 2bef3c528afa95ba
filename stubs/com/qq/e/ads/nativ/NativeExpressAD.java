/** Stand-in for the Tencent (GDT) ad SDK's NativeExpressAD (the SDK is not served): a load answers one plain template ad (NativeExpressADView). */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInNoAd;

import java.util.Collections;
import java.util.List;

public class NativeExpressAD {

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    /**
     * The size and the token are ignored in this stub, while the real SDK lays the template ad out
     * at the size that is asked.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public VideoOption getVideoOption() {
        return videoOption;
    }

    /** Loads one plain ad whatever the count, or onNoAD without a position id. */
    public void loadAD(int count) {
        StandInNoAd.answer(posId,
                () -> listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, listener))),
                () -> listener.onNoAD(StandInNoAd.error()));
    }

    public interface NativeExpressADListener {

        void onADLoaded(List<NativeExpressADView> ads);

        void onNoAD(AdError error);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
