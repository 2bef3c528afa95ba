/*
 * Extends the native banner so that, once ad data is set, its skip view acts as a close control. A
 * click removes the banner's rootView from its parent, first also detaching that parent when its
 * runtime class name matches one of four decoded names. It then tells the ad's listener the ad
 * closed and reports the click to Sensors Data tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 原生 banner 广告
 */
public abstract class ClickableNativeAd extends BaseNativeBanner {
    
    public ClickableNativeAd(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> natvieAd) {
        long startTs = System.currentTimeMillis();
        super.setNativeDate(natvieAd);
        View clickView = getSkipView();
        // The close action is wired only when both the ad and the skip view exist. Otherwise the
        // skip view keeps whatever state the superclass left.
        if (natvieAd != null && clickView != null) {
            clickView.setVisibility(View.VISIBLE);
            clickView.setOnClickListener(v -> handleClick(natvieAd, v));
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799651L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理点击: 移除广告视图(父容器类名匹配时连同父容器), 并通知广告关闭
     *
     * @param baseNativeAd 广告
     * @param clickView    点击的 View
     */
    @SensorsDataInstrumented
    private void handleClick(BaseNativeAd baseNativeAd, View clickView) {
        long startTs = System.currentTimeMillis();
        // The parent is read at click time, so it reflects where the banner sits at that moment.
        ViewGroup parentView = (ViewGroup) rootView.getParent();
        if (parentView != null) {
            try {
                String videoClassName = parentView.getClass().getName();
                // When a name matches, the parent is detached as well. Any exception here is
                // ignored, so removing rootView below still happens.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(videoClassName)
                || StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(videoClassName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(videoClassName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(videoClassName)) {
                    ViewUtils2.removeFromParent(parentView);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            ViewUtils2.removeFromParent(rootView);
        } catch (Exception e) {
        }
        // The listener is called directly on the click's thread, not posted like
        // BaseNativeAd.closeAd.
        AdListener adListener = baseNativeAd.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        // The click is reported to tracking only after the views are removed and the listener is
        // notified.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799651L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
