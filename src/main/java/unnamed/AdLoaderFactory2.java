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
        String source = feature != null ? feature.getSourceName() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;

        // Only one ad source is supported here
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 3:
                    adSource = new AdType3Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 22:
                    adSource = new AdType22Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 23:
                    adSource = new AdType23Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 6:
                    adSource = new AdType6Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 7:
                    adSource = new AdType7Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 8:
                    adSource = new AdType8Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 9:
                    adSource = new AdType9Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 10:
                    adSource = new AdType10Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 11:
                    adSource = new AdType11Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 12:
                    adSource = new AdType12Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                case 13:
                    adSource = new AdType13Loader(context, feature, configItem, listener, viewStateHolder, positionId);
                    break;
                default:
                    adSource = null;
                    break;
            }
        }
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799234L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

}
