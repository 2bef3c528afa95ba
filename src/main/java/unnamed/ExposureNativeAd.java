/*
 * Passes the platform ad and listener straight to BaseNativeAd and overrides onExposed with an
 * empty body, so bindView does nothing immediately here. Its delayed exposure and startExposure
 * still run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 覆盖曝光回调的原生广告
 *
 * @param <T> 平台原生广告
 */
public abstract class ExposureNativeAd<T> extends BaseNativeAd<T> {

    public ExposureNativeAd(T nativeAd, @Nullable AdListener adListener) {
        super(nativeAd, adListener);
    }

    /**
     * 绑定视图时的回调
     *
     * @param parentView 承载广告的容器
     * @param clickView  即广告点击区域 View
     */
    @Override
    public void onExposed(@NonNull ViewGroup parentView, @NonNull View clickView) {
        // Does nothing on each bind. Subclasses can still act in onAdExposure.
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799489L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
