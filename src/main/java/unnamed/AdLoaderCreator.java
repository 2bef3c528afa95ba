/*
 * Creates an ad loader for a request, but only when the request's source name matches one fixed
 * decoded name, ignoring case. Any other name, including the empty name used for a null request,
 * is logged as an error and yields null without touching the factory. A matching request is handed
 * unchanged to AdLoaderFactory2.createAdLoader. Its result, which may be null, is logged and
 * returned as is.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory {

    @Override
    public AdLoader createLoader(Context context, BaseFeature request, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewStateHolder viewStateHolder, String source) {
        long __st = System.currentTimeMillis();
        // A null request becomes the empty name, so the check below still runs without a null
        // dereference.
        String name = request != null ? request.getSourceName() : "";
        // -1 marks a missing config; type only feeds the log messages and never affects which
        // loader is built.
        int type = config != null ? config.getAdType() : -1;

        String adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.logInfoSimple(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        if (!name.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.logErrorSimple(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799221L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Every argument, including source, is passed through untouched; a null result is logged
        // as a warning below but still returned to the caller.
        AdLoader loader = AdLoaderFactory2.createAdLoader(context, request, config, listener, viewStateHolder, source);
        if (loader != null) {
            AppLog.logInfoSimple(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLog.logWarning(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499799221L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
