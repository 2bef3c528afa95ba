/*
 * Turns an ad platform configuration into an AdLoader by looking up the source's registered
 * classes in PlatformManager and creating them by reflection. createLoader reads the source name
 * from the BaseFeature, fetches its AdSourceInfo, builds an AdLoaderFactory from loaderFactory via
 * createAdapter, and hands the loader's construction to that factory. createConfig does the same
 * lookup but creates the sdkInitializer class as a BaseFeature through instantiateConfig. When a
 * source is unknown or a class cannot be created, these methods return null instead of throwing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器分发器
 * <p>
 * 负责根据配置创建相应的广告加载器
 */
public class AdLoaderDispatcher {
    /**
     * 创建广告加载器实例
     *
     * @param context           上下文
     * @param featureConfig     广告平台配置
     * @param positionConfigItem 广告位配置
     * @param adListener        广告监听器
     * @param viewStateHolder   视图状态持有者
     * @param positionId        广告位ID
     * @return 广告加载器，如果创建失败则返回null
     */
    public static AdLoader createLoader(Context context, BaseFeature featureConfig,
                                        PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener adListener, ViewStateHolder viewStateHolder,
                                        String positionId) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // 定义日志标签
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        // 获取广告源名称
        String sourceName = featureConfig != null ? featureConfig.getSourceName() : "";
        
        // 查找广告源信息
        AdSourceInfo adSourceInfo = PlatformManager.getSource(sourceName);
        
        // 创建广告适配器
        AdLoaderFactory adLoaderFactory = adSourceInfo != null ?
                createAdapter(adSourceInfo.loaderFactory) : null;
        
        // Holds whatever the factory builds; if the factory itself returns null, that null is
        // passed straight back to the caller.
        AdLoader result;
        
        // The factory is null in three cases: featureConfig was null (so the lookup used an empty
        // name), PlatformManager had no entry for the name, or createAdapter could not create the
        // class.
        if (adLoaderFactory != null) {
            // 使用工厂创建加载器
            result = adLoaderFactory.createLoader(context, featureConfig, positionConfigItem,
                    adListener, viewStateHolder, positionId);
                    
            // 性能监控结束
            long duration = System.currentTimeMillis() - startTime;
            // Elapsed milliseconds are printed only when they exceed this constant; otherwise the
            // timing has no visible effect.
            if (duration > 1706499799504L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // 未能创建广告工厂，返回null
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 性能监控结束
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706499799504L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Callers must handle null; the warning logged just above records which source name
            // failed.
            return null;
        }
    }
    
    /**
     * 创建广告工厂
     *
     * @param adapterClass 适配器类
     * @return 广告加载器工厂，如果创建失败则返回null
     */
    private static AdLoaderFactory createAdapter(Class<?> adapterClass) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // newInstance needs an accessible no-argument constructor. Any exception is caught and
        // turned into null: a failed constructor, a ClassCastException when the class is not an
        // AdLoaderFactory, or a NullPointerException when adapterClass is null.
        try {
            // 创建工厂实例
            AdLoaderFactory factory = (AdLoaderFactory) adapterClass.newInstance();
            
            // 性能监控结束
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706499799504L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factory;
        } catch (Exception e) {
            // 发生异常，返回null
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706499799504L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    
    /**
     * 创建广告配置
     *
     * @param sourceName 广告源名称
     * @return 广告平台配置，如果创建失败则返回null
     */
    public static BaseFeature createConfig(String sourceName) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // 查找广告源信息
        AdSourceInfo adSourceInfo = PlatformManager.getSource(sourceName);
        
        BaseFeature result;
        
        // Unlike createLoader, this method does not replace a null name with an empty string.
        // sourceName goes to PlatformManager.getSource exactly as passed.
        if (adSourceInfo != null) {
            // 创建配置实例
            result = instantiateConfig(adSourceInfo.sdkInitializer);
            
            // 性能监控结束
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706499799504L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // 广告源不存在，返回null
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706499799504L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    
    
    /**
     * 实例化配置类
     *
     * @param configClass 配置类
     * @return 广告配置实例，如果创建失败则返回null
     */
    private static BaseFeature instantiateConfig(Class<?> configClass) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // 创建配置实例
        BaseFeature config = null;
        
        // A null class skips creation, so the method returns null and logs nothing. A constructor
        // or cast failure in the try also leaves config null without any log.
        if (configClass != null) {
            try {
                // 创建实例
                config = (BaseFeature) configClass.newInstance();
            } catch (Exception e) {
                // 创建失败，保持config为null
            }
        }
        
        // Success is logged only after creation works. The log uses the source name reported by
        // the new instance and its toString value.
        if (config != null) {
            // 记录成功日志
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config);
        }
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799504L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
