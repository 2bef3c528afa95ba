/*
 * Picks and builds the ad loader for one placement from a feature config and a position config.
 * createLoader reads the source name from config and the ad type from positionConfig, and logs
 * both under a tag built around ad_place. It returns null at once when the source name differs
 * from the single one this factory accepts. For that source it maps the numeric ad type to one
 * adapter class, built from the same six arguments, and logs the chosen class or that none was
 * found. The time since entry is measured on both return paths.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 implements AdLoaderFactory {

    /**
     * 绑定广告类型和广告
     *
     * @param hostActivity   activity
     * @param config         广告配置
     * @param positionConfig 广告位置配置
     * @param adListener     监听器
     * @param ad_view        视图状态
     * @param ad_place       广告位
     * @return 对应广告类型的加载器，不支持时返回 null
     */
    @Override
    public AdLoader createLoader(Context hostActivity, BaseFeature config, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewStateHolder ad_view, String ad_place) {
        // Start time for the elapsed-time check made just before each return.
        long l = System.currentTimeMillis();
        // sourceName stays empty unless the accepted branch below reads it, while configId holds
        // the source name used by the first check.
        String sourceName = "";
        String configId = "";
        // -1 remains when positionConfig is null; no case in the switch matches it, so that path
        // ends with a null loader and a warning.
        int adType = -1;
        if (config != null) {
            configId = config.getSourceName();
        }
        if (positionConfig != null) {
            adType = positionConfig.getAdType();
        }
        // One tag is shared by every log line of this call, so output for different placements can
        // be told apart by ad_place.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + ad_place
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Declared as CsjBiddingAdapter, so every adapter class assigned in the switch must be
        // that type or a subclass of it; it is returned as an AdLoader.
        CsjBiddingAdapter createAdAdapter = null;
        // This check ignores case, but the sourceName test below uses exact equals. A source name
        // that differs only in case passes here, yet matches no case, so it gets a null loader and
        // a warning.
        if (!configId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799315L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // The same getters are read again here; a null config leaves sourceName empty, and a
            // null positionConfig leaves adType at -1.
            if (config != null) {
                sourceName = config.getSourceName();
            }
            if (positionConfig != null) {
                adType = positionConfig.getAdType();
            }
            if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each case maps one ad type to one adapter; for example, adType 5 builds a
                // CsjFullScreenVideoAdapter. The types 3, 9 to 11, 13, 14, 18, 19 and 24, and any
                // value below 1 or above 27, fall to default and leave the loader null.
                switch (adType) {
                    case 1:
                        createAdAdapter = new TtBiddingAdapter(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 2:
                        createAdAdapter = new RewardVideoAdapter2(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 4:
                        createAdAdapter = new NativeFeedAdLoader(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 5:
                        createAdAdapter = new CsjFullScreenVideoAdapter(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 6:
                        createAdAdapter = new PangleNativeAdLoader(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 7:
                        createAdAdapter = new CsjSplashAdapter(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 8:
                        createAdAdapter = new DrawFeedAdLoader(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 12:
                        createAdAdapter = new ActivityAdDisplay(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 15:
                        createAdAdapter = new TTInteractionExpressAd(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 16:
                        createAdAdapter = new NativeExpressAdLoader(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 17:
                        createAdAdapter = new ExpressDrawAdLoader(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 20:
                        createAdAdapter = new TtNativeExpressAdWrapper(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 21:
                        createAdAdapter = new NativeAdController(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 22:
                        createAdAdapter = new AdapterType22(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 23:
                        createAdAdapter = new AdapterType23(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 25:
                        createAdAdapter = new AdapterType25(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 26:
                        createAdAdapter = new FullScreenVideoAdAdapter(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    case 27:
                        createAdAdapter = new AdapterType27(hostActivity, config, positionConfig, adListener, ad_view, ad_place);
                        break;
                    default: {

                        break;
                    }
                }
            }
            // The class's simple name is logged, so the log shows which adapter the ad type chose.
            if (createAdAdapter != null) {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + createAdAdapter.getClass().getSimpleName());
            } else {
                AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799315L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // May be null when the ad type has no case or the exact-case source name check failed;
            // callers must handle that.
            return createAdAdapter;
        }
    }
}
