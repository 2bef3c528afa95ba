package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ ad type 27, written on the splash of type 7 ({@link CsjSplashAdapter}). The first commit does not say what
 * type 27 is: the kind is a choice.
 */
public class AdapterType27 extends CsjSplashAdapter {

    public AdapterType27(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener, ViewStateHolder viewStateHolder, String logTag) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, logTag);
    }
}
