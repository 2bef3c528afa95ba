package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ ad type 25, written on the full-screen video of type 5 ({@link CsjFullScreenVideoAdapter}). The first commit
 * does not say what type 25 is: the kind is a choice.
 */
public class AdapterType25 extends CsjFullScreenVideoAdapter {

    public AdapterType25(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener, ViewStateHolder viewStateHolder, String logTag) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, logTag);
    }
}
