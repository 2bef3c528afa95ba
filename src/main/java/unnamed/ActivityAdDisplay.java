/*
 * Shows an already loaded native feed ad on its own screen by handing this loader and its ad data
 * to InteractionAdActivity; the constructor passes everything straight to the NativeFeedAdLoader
 * parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.activity.InteractionAdActivity;

public class ActivityAdDisplay extends NativeFeedAdLoader {
    public ActivityAdDisplay(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String adSlotId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, adSlotId);
    }

    /**
     * Shows the feed ad as a pop-up, on its own screen.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();

        // Passes this loader together with the parent's nativeAdData field, so the opened screen
        // receives both the ad content and the object that owns it.
        InteractionAdActivity.open(activity, this, nativeAdData);

        long diff = System.currentTimeMillis() - start;
        if (diff > 1706499799312L) {
            System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
