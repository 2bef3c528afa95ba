/*
 * A reward-video variant of RewardVideoAdapter that passes every constructor argument straight to
 * the superclass and reports REWARD_VIDEO as its ad source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoLoader3  extends RewardVideoAdapter {
    public RewardVideoLoader3(
            Context context,
            BaseFeature baseFeature,
            PositionConfigBean.PositionConfigItem adConfig,
            AdListener adListener,
            ViewStateHolder viewStateHolder,
            String tag
    ) {
        super(context, baseFeature, adConfig, adListener, viewStateHolder, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType type = AdSourceType.REWARD_VIDEO;

        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        // Prints the elapsed milliseconds with a decoded suffix only when the span is above the
        // fixed threshold; the returned type does not depend on it.
        if (span > 1706499799227L) {
            System.out.println(span + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return type;
    }
}
