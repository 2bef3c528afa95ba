/*
 * Creates an ad loader for one placement, but only for one ad source. It compares the feature's
 * source name, ignoring case, against a decoded constant. On a mismatch it logs an error and
 * returns null. On a match it hands the arguments unchanged to AdLoaderSelector2.createTypedLoader
 * and logs either the chosen loader's class name or a warning with the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 implements AdLoaderFactory {

    /**
     * Returns null when the source does not match or when the selector finds no loader, so callers
     * must check for null.
     */
    @Override
    public AdLoader createLoader(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem item,
            AdListener adListener, ViewStateHolder viewStateHolder, String moduleName) {
        long sigco_t1 = System.currentTimeMillis();
        // A null baseFeature becomes an empty name, so equalsIgnoreCase never throws here.
        String sourceName = baseFeature != null ? baseFeature.getSourceName() : "";
        // The value -1 only appears in log text; the item itself, even if null, is still passed on
        // to the selector.
        int adType = item != null ? item.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The match ignores case, so for example "ABC" and "abc" are treated as the same source.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long sigco_t2 = System.currentTimeMillis();
            long sigco_time = sigco_t2 - sigco_t1;
            if (sigco_time > 1706499799182L) {
                System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Choosing a loader by ad type is left entirely to the selector; this method adds only the
        // source check and logging.
        AdLoader loader = AdLoaderSelector2.createTypedLoader(context, baseFeature, item, adListener, viewStateHolder, moduleName);
        if (loader != null) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getClass().getSimpleName());
        } else {
            // A null loader still returns normally, with the ad type logged for diagnosis.
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799182L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
