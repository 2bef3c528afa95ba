package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Baidu ad type 6, the reward video: loaded and shown as the full-screen video of type 11
 * ({@link RewardVideoLoader2}), and reported as a reward video.
 */
public class RewardVideoLoader extends RewardVideoLoader2 {

    public RewardVideoLoader(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem,
                             AdListener adListener, ViewStateHolder viewStateHolder, String logTag) {
        super(context, baseFeature, configItem, adListener, viewStateHolder, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
