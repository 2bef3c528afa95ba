/** Stand-in for a loaded native ad of the Tencent (GDT) ad SDK (the SDK is not served): the plain self-rendered ad the stand-in serves. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.ads.PlainAd;

/**
 * The app draws the ad itself; once it binds its views, the ad reports its exposure, and the clicks
 * on the views it was given, to its event listener.
 */
final class PlainNativeUnifiedADData implements NativeUnifiedADData {

    private NativeADEventListener eventListener;
    private boolean exposed;

    @Override
    public String getTitle() {
        return PlainAd.AD;
    }

    @Override
    public String getDesc() {
        return "A plain ad of the GDT stand-in";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public List<String> getImgList() {
        return Collections.emptyList();
    }

    @Override
    public boolean isAppAd() {
        return false;
    }

    /** @return 1: an ad of one image, not a video (2) */
    @Override
    public int getAdPatternType() {
        return 1;
    }

    @Override
    public AppInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews) {
        PlainAd.onClick(clickableViews, v -> eventListener.onADClicked());
        if (!exposed) {
            exposed = true;
            PlainAd.post(() -> eventListener.onADExposed());
        }
    }

    @Override
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }
}
