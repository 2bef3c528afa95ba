package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 瀑布流中的一个候选广告：广告位配置项、排序后的名次以及为它创建的广告加载器。
 */
public class AdCandidate {

    /** 广告位配置项 */
    public PositionConfigBean.PositionConfigItem item;

    /** 自动策略下该平台命中的策略 */
    public ItemFinder.Result strategy;

    /** 自动策略下 eCPM 命中的区间 */
    public AdRecord.Measurement record;

    /** 为该配置项创建的广告加载器 */
    public AdLoader loader;

    /** 按 eCPM 排序后的名次（从 1 开始） */
    public int priority;

    /** 是否已开始加载 */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
}
