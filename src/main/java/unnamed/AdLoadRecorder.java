/*
 * Collects the loaders created for one position. On commit, it writes one debug summary line, and
 * only when AppLog is enabled. Null loaders are skipped when added. Readers get a read-only view
 * of the list.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 记录为一个广告位创建的广告加载器，加载链建好后提交（调试日志开启时输出汇总）。
 */
public class AdLoadRecorder {

    private final String positionId;

    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoadRecorder(String positionId) {
        this.positionId = positionId;
    }

    /**
     * 记录一个创建成功的广告加载器
     */
    public void addLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    /**
     * 同 {@link #addLoader(AdLoader)}
     */
    public void bindLoader(AdLoader loader) {
        addLoader(loader);
    }

    /**
     * 已记录的广告加载器
     */
    public List<AdLoader> getLoaders() {
        // The view is backed by the list, so loaders added later still show through it.
        return Collections.unmodifiableList(loaders);
    }

    /**
     * 加载链创建完成后提交记录
     *
     * @param chain      创建出的加载组，可为空
     * @param positionId 广告位 ID
     */
    public void commit(AbstractAdWaterfall chain, String positionId) {
        // The early return skips building the summary when logging is off.
        if (!AppLog.isEnabled()) {
            return;
        }
        // A null argument falls back to the id given at construction. The chain argument is not
        // read.
        String position = positionId != null ? positionId : this.positionId;
        StringBuilder sb = new StringBuilder();
        // The line is the position, the count, then source:positionId:ecpm for each loader. For
        // example, two loaders give "p1 2 a:x:1.5 b:y:0.8".
        sb.append(position).append(' ').append(loaders.size());
        for (AdLoader loader : loaders) {
            sb.append(' ').append(loader.getSourceName()).append(':').append(loader.getPositionId())
                    .append(':').append(loader.getEcpm());
        }
        AppLog.logDebugChunked(position, sb.toString());
    }
}
