package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 根据广告位配置生成候选广告列表并为其创建广告加载器（实现：AdListController）。
 */
public interface AdListLoader {

    /**
     * 设置日志标签
     */
    void setLogTag(String tagName, String logPrefix);

    /**
     * 更新广告位配置
     */
    void setPositionConfig(PositionConfigBean positionConfig);

    /**
     * 异步生成候选广告列表，在主线程回调
     */
    void loadAdsAsync(@MainThread ResultCallback3<List<AdCandidate>> callback);

    /**
     * 根据配置生成候选项
     */
    List<AdCandidate> createAdItems();

    /**
     * 排序候选项
     */
    List<AdCandidate> sortAds(List<AdCandidate> adItems, Comparator<AdCandidate> comparator);

    /**
     * 为排序后的候选项编排名次
     */
    List<AdCandidate> assignRanks(List<AdCandidate> sortedItems);

    /**
     * 为候选项创建广告加载器，返回创建成功的候选项
     */
    List<AdCandidate> loadAds(List<AdCandidate> adItems);
}
