package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告平台过滤器：判断某个广告位配置项是否应被跳过。
 */
public interface AdPlatformFilter {

    /**
     * @param positionConfigItem 广告位配置项
     * @return true：过滤掉该配置项，false：保留
     */
    boolean filter(PositionConfigBean.PositionConfigItem positionConfigItem);
}
