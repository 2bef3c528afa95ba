/*
 * Reuses all of BaiduInterstitialAd's construction and behavior for the splash slot and changes
 * only the reported ad source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度开屏广告
 */
public class BaiduSplashAd extends BaiduInterstitialAd {

    public BaiduSplashAd(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener adListener, ViewStateHolder viewStateHolder, String advertId) {
        // Every argument goes straight to the parent constructor; no extra state is kept.
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, advertId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports SPLASH in place of whatever the parent class returns, so code that branches on
        // the source type treats this ad as a splash.
        AdSourceType adSourceType = AdSourceType.SPLASH;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

}
