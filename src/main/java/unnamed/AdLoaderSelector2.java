/*
 * Picks a concrete AdLoader for one ad source by matching the platform's source name against a
 * single decoded constant, then switching on the position's numeric ad type. createTypedLoader
 * takes the source name (empty when featureConfig is null) and the ad type (-1 when
 * positionConfigItem is null). It calls createLoaderByAdType only when the name matches. That
 * method maps the types 1, 2, 3, 4, 5, 7, 9, 10 and 11 to one constructor each and passes all six
 * arguments through unchanged. Nothing is kept between calls.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器选择器 (2号)
 * <p>
 * 根据广告源类型和广告位类型选择相应的广告加载器实现
 */
public class AdLoaderSelector2 {
    
    /**
     * 创建广告加载器
     *
     * @param context              上下文
     * @param featureConfig        广告平台配置
     * @param positionConfigItem   广告位配置
     * @param adListener           广告监听器
     * @param viewStateHolder      视图状态持有者
     * @param positionId           广告位ID
     * @return 广告加载器，如果创建失败则返回null
     */
    public static AdLoader createTypedLoader(Context context, BaseFeature featureConfig, 
                                            PositionConfigBean.PositionConfigItem positionConfigItem, 
                                            AdListener adListener, 
                                            ViewStateHolder viewStateHolder, String positionId) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // 获取广告源名称
        String sourceName = featureConfig != null ? featureConfig.getSourceName() : "";
        
        // 获取广告类型
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        
        // 初始化广告加载器为null
        AdLoader adLoader = null;
        
        // The match uses equals, so it is exact and case-sensitive. Any other source name,
        // including the empty name from a null featureConfig, skips type dispatch and the method
        // returns null.
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 按广告类型选择加载器
            adLoader = createLoaderByAdType(context, featureConfig, positionConfigItem,
                                adListener, viewStateHolder, positionId, adType);
        }
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only past this constant.
        if (duration > 1706499799193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // A null result means either the source name did not match or the ad type had no branch;
        // callers cannot tell the two apart from the return value.
        return adLoader;
    }
    
    /**
     * 根据广告类型创建广告加载器
     *
     * @param context              上下文
     * @param featureConfig        广告平台配置
     * @param positionConfigItem   广告位配置
     * @param adListener           广告监听器
     * @param viewStateHolder      视图状态持有者
     * @param positionId           广告位ID
     * @param adType               广告类型
     * @return 广告加载器，如果类型不支持则返回null
     */
    private static AdLoader createLoaderByAdType(Context context,
                                              BaseFeature featureConfig, 
                                              PositionConfigBean.PositionConfigItem positionConfigItem, 
                                              AdListener adListener, 
                                              ViewStateHolder viewStateHolder, String positionId,int adType) {
        // Stays null unless one of the branches below assigns it.
        AdLoader adLoader = null;
        // The values checked are all distinct, so the order of the branches does not change the
        // result. Supporting a new type means adding a branch here: for example, adType 6, 8 or -1
        // currently matches nothing.
        if(adType == 1){
            // Type 1 and type 5 each go to a different class, so remapping one does not affect the
            // other.
            adLoader = new RewardVideoAdProvider(context, featureConfig,
                    positionConfigItem, adListener,
                    viewStateHolder, positionId);
        }else if(adType == 2) {
            adLoader = new InterstitialAdAdapter(context, featureConfig, positionConfigItem,
                    adListener,viewStateHolder,positionId);
        }else if(adType == 3){
            adLoader = new DrawAdAdapter(context, featureConfig,
                    positionConfigItem, adListener,
                    viewStateHolder, positionId);
        }else if(adType == 4){
            adLoader = new KuaishouFeedAd(context, featureConfig,
                    positionConfigItem, adListener,
                    viewStateHolder, positionId);
        }else if(adType == 5){
            adLoader = new KsRewardVideoAd2(context, featureConfig,
                    positionConfigItem, adListener,
                    viewStateHolder, positionId);
        }else if(adType == 7){
            adLoader = new KsFullScreenVideoAdapter(context, featureConfig,
                    positionConfigItem, adListener,
                    viewStateHolder, positionId);
        }else if(adType == 9){
            adLoader = new KsSplashAd(context, featureConfig,
                    positionConfigItem, adListener,
                    viewStateHolder, positionId);
        }else if(adType == 10) {
            // Type 10 builds the native loader; unlike the other branches, its arguments are split
            // differently, but the same six values are passed in the same order.
            adLoader = new KsNativeAdLoader(context, featureConfig, positionConfigItem,
                    adListener,viewStateHolder,positionId);

        }else if(adType == 11){
            adLoader = new InterstitialAdLoader(context, featureConfig,
                    positionConfigItem, adListener,
                    viewStateHolder, positionId);
        }

        // Null here for every ad type not listed above.
        return adLoader;
    }
}
