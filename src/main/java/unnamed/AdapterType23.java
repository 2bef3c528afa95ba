package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ ad type 23, a banner as AdSourceTypeMapping says: the express banner of type 20 ({@link TtNativeExpressAdWrapper}).
 */
public class AdapterType23 extends TtNativeExpressAdWrapper {

    public AdapterType23(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener, ViewStateHolder viewStateHolder, String logTag) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, logTag);
    }
}
