package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ ad type 22: the full-screen video shown as a reward video, as type 2 and the other sources' type 22 are ({@link CsjFullScreenVideoAd}).
 */
public class AdapterType22 extends CsjFullScreenVideoAd {

    public AdapterType22(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener, ViewStateHolder viewStateHolder, String logTag) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, logTag);
    }
}
