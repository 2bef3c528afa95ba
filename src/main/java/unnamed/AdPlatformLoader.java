/*
 * An AdLoader whose loads always fail. The constructor records a source name, the platform from
 * the position item and a feature object. loadAd logs the attempt, reports a failure message
 * naming positionId, adToken and platform, then calls notifyLoadFailed. showAd does nothing, and
 * getAdSourceType always returns ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class AdPlatformLoader extends AdLoader {

    public String adToken;
    public String platform;
    public BaseFeature platformFeature;

    /**
     * item must be non-null, since getAdPlatform is called on it. A null baseFeature gives an
     * empty adToken and a DefaultNotificationHandler feature.
     */
    public AdPlatformLoader(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem item, AdListener listener,
                            ViewStateHolder viewStateHolder, String positionId) {
        super(context, baseFeature, item, listener, viewStateHolder, positionId);
        if (baseFeature != null) {
            adToken = baseFeature.getSourceName();
        } else {
            adToken = "";
        }

        platform = item.getAdPlatform();
        platformFeature = baseFeature;
        // Because of this fallback, getFeature never returns null, even when the caller passed
        // none.
        if (platformFeature == null) {
            platformFeature = new DefaultNotificationHandler();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is always ERROR, whatever platform or feature the loader holds.
        AdSourceType adSourceType = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long beforeTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if (total > 1706499799529L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public BaseFeature getFeature() {
        long beforeTime = System.currentTimeMillis();
        BaseFeature baseFeature = platformFeature;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if (total > 1706499799529L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseFeature;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        // This loader never produces an ad: report the failure and move on to the next one.
        reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
