/*
 * Builds the ad loader for one ad position. It reads the source name from the feature controller
 * and the ad type from the position config. Only when the source matches one decoded name does it
 * map the type to a concrete loader class, passing all six arguments through unchanged. It also
 * times the selection, prints the elapsed milliseconds when they exceed a fixed threshold, and
 * then returns the loader, which may be null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

// AdLoaderFactory6.java - 广告加载器工厂
public class AdLoaderFactory6 {




    /**
     * Returns null when the source does not match or the type is outside 2 to 15, so callers must
     * check the result before using it.
     */
    public static AdLoader createLoader(
            Context context,
            BaseFeature manageController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            ViewStateHolder viewStateHolder,
            String adPositionInfo
    ) {
        long l1 = System.currentTimeMillis();
        // A null controller yields an empty source name, so the comparison below runs against that
        // name instead of throwing.
        String sourceName = manageController != null ? manageController.getSourceName() : "";
        // A null config item gives type -1, which no case handles, so the result stays null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader adLoader = null;
        // 仅处理指定广告源，按广告类型选择加载器
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each type from 2 to 15 picks exactly one loader class; for example, type 6
                // builds a RewardVideoLoader and type 11 builds a RewardVideoLoader2.
                switch (adType) {

                    case 2:
                        adLoader = new BaiduSplashLoader(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;


                    case 3:
                        adLoader = new BaiduNativeFeedAd(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 4:
                        adLoader = new BaiduFeedAdLoader(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 5:
                        adLoader = new BaiduNativeFeedAd2(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 6:
                        adLoader = new RewardVideoLoader(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 7:
                        adLoader = new BannerAdLoader(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 8:
                        adLoader = new NativeFeedAdLoader2(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 9:
                        adLoader = new BaiduExpressAd(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 10:
                        adLoader = new BaiduInterstitialAd(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 11:
                        adLoader = new RewardVideoLoader2(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 12:
                        adLoader = new BaiduFeedAd(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 13:
                        adLoader = new BaiduNativeFeedLoader(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 14:
                        adLoader = new FullScreenVideoSource(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    case 15:
                        adLoader = new BaiduSplashAd(context, manageController, positionConfigItem, adListener, viewStateHolder, adPositionInfo);
                        break;

                    // Unlisted types such as 1 or -1 land here and leave the loader null.
                    default:
                        break;
                }
        }
        long l2 = System.currentTimeMillis();
        // Elapsed milliseconds spent choosing and constructing the loader, including any work done
        // in the loader constructors.
        long l3 = l2 - l1;
        // Only a duration above this fixed threshold is printed to standard output, followed by a
        // decoded suffix.
        if (l3 > 1706499799380L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
