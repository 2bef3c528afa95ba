/*
 * Builds an ad loader for one ad source and position, accepting a single source name only and
 * handing construction to AdLoaderFactory6, with each outcome logged under a tag built from the
 * source category.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认广告加载工厂
 */
public class DefaultAdLoaderFactory implements AdLoaderFactory {

    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{}) ;

    /**
     * A null sourceInfo or config falls back to an empty name or type -1, so the logging and name
     * check below run without a NullPointerException.
     */
    @Override
    public AdLoader createLoader(Context context, BaseFeature sourceInfo, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewStateHolder viewStateHolder, String sourceCategory) {
        long n = System.currentTimeMillis();

        String adSourceCodeName = sourceInfo != null ? sourceInfo.getSourceName() : "";
        int adType = config != null ? config.getAdType() : -1;
        String logTagPrefix = StringDecoder.decode(new byte[]{},new byte[]{}) + sourceCategory + StringDecoder.decode(new byte[]{},new byte[]{});
        AppLog.logInfoSimple(logTagPrefix, StringDecoder.decode(new byte[]{},new byte[]{}) + adSourceCodeName + StringDecoder.decode(new byte[]{},new byte[]{}) + adType);

        // Any other source name, compared without regard to case, returns null before any loader
        // is built.
        if (!adSourceCodeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            AppLog.logErrorSimple(logTagPrefix, StringDecoder.decode(new byte[]{},new byte[]{}) + adSourceCodeName + StringDecoder.decode(new byte[]{},new byte[]{}));
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799373L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return null;
        }
        // A null result from AdLoaderFactory6 is logged as a warning with the ad type and returned
        // as it is.
        AdLoader adLoader = AdLoaderFactory6.createLoader(context, sourceInfo, config, listener, viewStateHolder, sourceCategory);
        if (adLoader != null) {
            AppLog.logInfoSimple(logTagPrefix, StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLog.logWarning(logTagPrefix, StringDecoder.decode(new byte[]{},new byte[]{}) + adType + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799373L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adLoader;
    }
}
