/*
 * Specialises CsjBiddingAdapter for bidding through TTAdSdk. It asks that SDK's ad manager for a
 * bidding token built from the parent's ad slot. When a load finishes, it reports a failure and
 * then notifies the parent's load-failed path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAdapter extends CsjBiddingAdapter {
    /**
     * Passes every argument straight to the parent; this subclass adds no fields of its own.
     */
    public TtBiddingAdapter(Context context, BaseFeature adFeature, PositionConfigBean.PositionConfigItem mConfig, AdListener lAdLoadedListener, ViewStateHolder viewStateHolder, String adPositionKey) {
        super(context, adFeature, mConfig, lAdLoadedListener, viewStateHolder, adPositionKey);
    }

    @Override
    public String getBiddingToken() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Builds a new slot through the parent's buildAdSlot on every call and hands it to the SDK
        // with the arguments true and 2.
        String str = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799330L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    @Override
    public void reportFinish() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The failure is reported before notifyLoadFailed runs, so the report already exists when
        // listeners hear of the failed load.
        reportFailure(StringDecoder.decode(new byte[0], new byte[0]));
        notifyLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799330L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799330L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
