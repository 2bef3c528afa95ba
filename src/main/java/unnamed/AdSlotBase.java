/*
 * Base for an S2S bidding load group. It keeps the position config it loads from and passes each
 * replacement on to its AdListController. It adds up the time spent waiting for bid results. It
 * reports preload as pending while the config is null or has no ad items.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * S2S 竞价配置的加载组基类：按广告位配置排序加载，竞价返回新的配置后用它重新生成候选列表。
 */
public abstract class AdSlotBase extends AbstractPositionLoader {

    /** 当前使用的广告位配置 */
    public PositionConfigBean positionConfig;

    /** 等待竞价返回的累计耗时（毫秒） */
    private long pausedTime;

    public AdSlotBase(Options options, PositionConfigBean positionConfig) {
        super(options, positionConfig);
        this.positionConfig = positionConfig;
        // Built only after positionConfig is set; hasPendingWork() is read once here, so the
        // controller keeps that construction-time value.
        this.loadController = new AdListController(this, positionConfig, options, hasPendingWork());
    }

    /**
     * 记录本组因等待竞价结果而暂停的时长
     *
     * @param elapsed 暂停时长（毫秒）
     */
    public void pauseFor(long elapsed) {
        // Zero or negative durations are ignored, so the total never decreases.
        if (elapsed > 0) {
            pausedTime += elapsed;
        }
    }

    /**
     * 等待竞价结果的累计耗时（毫秒）
     */
    public long getPausedTime() {
        return pausedTime;
    }

    /**
     * 使用竞价返回的广告位配置
     */
    public void setPositionConfig(PositionConfigBean config) {
        this.positionConfig = config;
        // loadController can be null, so a new config is forwarded only when the controller
        // exists.
        if (loadController != null) {
            loadController.setPositionConfig(config);
        }
    }

    /**
     * 没有可加载的配置项时不再生成候选列表
     */
    @Override
    public boolean isPreloadPending() {
        return positionConfig == null
                || positionConfig.getAdConfig() == null
                || positionConfig.getAdConfig().isEmpty();
    }
}
