package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ ad type 27: the splash of type 7 ({@link CsjSplashAdapter}); the code numbers its second kinds 20 above the first (2 and 22, 6 and 26).
 */
public class AdapterType27 extends CsjSplashAdapter {

    public AdapterType27(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener, ViewStateHolder viewStateHolder, String logTag) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, logTag);
    }
}
