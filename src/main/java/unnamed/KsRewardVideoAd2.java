package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Kuaishou ad type 5, a second reward video: loaded and shown as the one of type 1
 * ({@link RewardVideoAdProvider}), and reported as a reward video.
 */
public class KsRewardVideoAd2 extends RewardVideoAdProvider {

    public KsRewardVideoAd2(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem configItem,
                            AdListener adListener, ViewStateHolder viewStateHolder, String positionKey) {
        super(context, feature, configItem, adListener, viewStateHolder, positionKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
