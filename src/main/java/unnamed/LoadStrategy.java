package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告展示后处理缓存池并记录统计的策略（见 LoadStrategies）。
 */
public interface LoadStrategy {

    /**
     * @param mediaItem 本次展示的统计信息
     * @param adLoader  展示的广告加载器
     */
    void load(MediaItem2 mediaItem, AdLoader adLoader);
}
