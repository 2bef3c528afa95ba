package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ ad type 25: the full-screen video of type 5 ({@link CsjFullScreenVideoAdapter}); the code numbers its second kinds 20 above the first (2 and 22, 6 and 26).
 */
public class AdapterType25 extends CsjFullScreenVideoAdapter {

    public AdapterType25(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener, ViewStateHolder viewStateHolder, String logTag) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, logTag);
    }
}
