/*
 * Loads and shows interstitial ads by reusing KsNativeAdLoader for all loading and display. It
 * only fixes the reported source type to INTERACTION, and its showAd passes straight to the
 * parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 插屏广告加载器
 */
public class InterstitialAdLoader extends KsNativeAdLoader {

    /**
     * All arguments go unchanged to KsNativeAdLoader, which owns the loading state.
     */
    public InterstitialAdLoader(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem item,
                                AdListener adListener, ViewStateHolder viewStateHolder, String moduleName) {
        super(context, baseFeature, item, adListener, viewStateHolder, moduleName);
    }

    /**
     * Always reports INTERACTION, whatever the placement item says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long sigco_t1 = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799187L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Display is handled entirely by KsNativeAdLoader.showAd with the same activity.
     */
    @Override
    public void showAd(Activity activity) {
        long sigco_t1 = System.currentTimeMillis();
        super.showAd(activity);
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799187L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
