/*
 * Builds the ad loader for one ad position. It first checks that the feature's source name equals
 * the one value returned by StringDecoder.decode, then switches on the configuration item's ad
 * type. Each supported type code maps to one loader class, and every loader gets the same six
 * arguments. Any other source or type gives null, so callers must check the result. The elapsed
 * time is printed only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory2 {

    public static com.talratra.guang.adcore.ad.loader.AdLoader createAdLoader(
            Context context,
            BaseFeature feature,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            ViewStateHolder viewStateHolder,
            String positionId
    ) {
        long start = System.currentTimeMillis();
        AdLoader adSource = null;
        // A null feature becomes an empty name and a null config item becomes -1, so neither null
        // throws here. The -1 then falls to the default branch and gives null.
        String source = feature != null ? feature.getSourceName() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;

        // Only one ad source is supported here
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Several codes share a loader class: 3 and 5 both build GdtNativeAdapter, 11 and 12
            // both build GdtInterstitialAdapter, and 13 and 23 both build RewardVideoLoader3.
            switch (adType) {
                case 3:
                case 5:
                    adSource = new GdtNativeAdapter(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 22:
                    adSource = new GdtInterstitialAd(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 23:
                    adSource = new RewardVideoLoader3(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 6:
                    adSource = new RewardVideoAdapter(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 7:
                    adSource = new NativeExpressAd(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 8:
                    adSource = new GdtSplashAd(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 9:
                    adSource = new InterstitialAdAdapter2(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 10:
                    adSource = new UnifiedBannerAd(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 11:
                    adSource = new GdtInterstitialAdapter(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 12:
                    adSource = new GdtInterstitialAdapter(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 13:
                    adSource = new RewardVideoLoader3(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                // Any code not listed, such as 4 or 14, leaves the result null.
                default:
                    adSource = null;
                    break;
            }
        }
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799234L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is null when the source name does not match or the type has no case.
        return adSource;
    }

}
