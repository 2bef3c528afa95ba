/** Stand-in for the Tencent (GDT) ad SDK's NativeUnifiedADData (the SDK is not served): one loaded native ad (the stand-in's is PlainNativeUnifiedADData). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    boolean isAppAd();

    int getAdPatternType();

    AppInfo getAppMiitInfo();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerId);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickableViews);

    void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void resume();

    void destroy();

    /** The information of the app a native ad advertises. */
    interface AppInfo {

        String getAppName();
    }
}
