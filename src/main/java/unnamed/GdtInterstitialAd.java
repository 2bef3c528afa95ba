/*
 * Wraps one GDT (广点通) full-screen UnifiedInterstitialAD behind the shared auction-loader contract.
 * reportFinish first checks for an Activity. It then builds an SDK listener, creates the ad,
 * applies the mute setting and starts loadFullScreenAD. The listener turns SDK events into price
 * reporting, the loadSucceeded flag and adListener callbacks. The gdtAd field stays null until
 * reportFinish gets past its Activity check, so showAd, destroy, dispatchLoad and notifyLoaded
 * each check it first and do nothing before then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 用途：广点通插全屏加载器
 */
public class GdtInterstitialAd extends GdtAuctionAdLoader {

    /**
     * 广点通的全屏广告实例
     */
    private UnifiedInterstitialAD gdtAd;

    /**
     * Passes every argument unchanged to GdtAuctionAdLoader; gdtAd is left null here and is only
     * created by reportFinish.
     */
    public GdtInterstitialAd(
            Context context,
            BaseFeature feature,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            ViewStateHolder viewStateHolder,
            String adPosition
    ){
        super(context, feature, configItem, listener, viewStateHolder, adPosition);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void reportFinish() {
        // The SDK ad is built from an Activity, so without one the load ends at once as a failure.
        // The message is logged, passed to reportFailure and followed by notifyLoadFailed. In
        // debug mode a toast also shows the position id with the message. gdtAd stays null on this
        // path.
        if (getActivity() == null) {
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logInfoSimple(logTag, msg);
            reportFailure(msg);
            notifyLoadFailed();
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        /*回调*/
        final UnifiedInterstitialADListener gdtADListener =
                new UnifiedInterstitialADListener() {

                    // adListener may be null, so each callback that forwards to it checks first;
                    // exposure is forwarded as onAdShow.
                    @Override
                    public void onADExposure() {
                        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onADReceive() {
                        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // gdtAd is already assigned here, because reportFinish assigns it before
                        // loadFullScreenAD starts the request that leads to this callback. The
                        // price and extra info are applied before loadSucceeded is set and
                        // onAdLoaded fires, so listeners see the bid data already in place.
                        reportPrice(gdtAd.getECPM(), gdtAd.getECPMLevel());
                        applyExtraParams(gdtAd.getExtraInfo());
                        loadSucceeded = true;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        // The media listener is attached only after an ad is received. Of its
                        // callbacks, only onVideoComplete reaches adListener, as onVideoFinish;
                        // the others only log.
                        gdtAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoError(AdError adError) {
                                // The error message and code are appended only when adError is
                                // non-null; otherwise the base text is logged alone.
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                            }

                            @Override
                            public void onVideoInit() {
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoLoading() {
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoReady(long video_length) {
                                // The video length reported by the SDK is appended to the log text
                                // as given.
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + video_length);
                            }

                            @Override
                            public void onVideoStart() {
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoPause() {
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoComplete() {
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onVideoFinish();
                                }
                            }

                            @Override
                            public void onVideoPageOpen() {
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onVideoPageClose() {
                                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }

                    @Override
                    public void onVideoCached() {
                        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // On no fill, the failure is reported as the error code and message joined
                        // by a separator, then notifyLoadFailed is called, the same ending as the
                        // missing-Activity path.
                        loadUrlWithParams("", 0, 3);
                        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        reportFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyLoadFailed();
                    }

                    // Leaving the application, render success and render failure are neither
                    // logged nor forwarded.
                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADOpened() {
                        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onADClosed() {
                        // Closing is forwarded to adListener as onAdClosed.
                        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {

                    }

                    @Override
                    public void onRenderFail() {

                    }
                };

        Activity activity = getActivity();

        // The five-argument constructor is used only when adPosition is non-empty, and its fourth
        // argument is always null. A null or empty adPosition selects the three-argument form.
        if (TextUtils.isEmpty(adPosition)) {
            gdtAd = new UnifiedInterstitialAD(activity, positionId, gdtADListener);

        } else {
            gdtAd = new UnifiedInterstitialAD(activity, positionId, gdtADListener, null, adPosition);
        }

        // 加载广告之前，设置视频播放配置
        applyVideoOption();

        //加载广告
        gdtAd.loadFullScreenAD();

    }

    @Override
    public void dispatchLoad(String winnerId, int winPrice) {
        // Before reportFinish has created the ad there is nothing to notify, so this returns
        // silently.
        if (gdtAd == null) {
            return;
        }

        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
        // After logging the source name, position id, winner id and price, this sends the SDK a
        // loss notification with the winning price, reason code 1 and the winner id.
        gdtAd.sendLossNotification(winPrice, 1, winnerId);
    }

    /**
     * Both isEnabled and isAvailable return true unconditionally, so neither reflects load state
     * or whether an ad was received.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * 广点通全屏广告有效性判断
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Object getMediaExtraJson() throws Throwable {
        // Delegates to the reflection walk in getAdExtraInfo, so any failure there reaches the
        // caller as a Throwable.
        return getAdExtraInfo();
    }

    /**
     * 按静音模式应用视频播放配置：模式为0时不设置，为1时静音，其他值不静音
     */
    private void applyVideoOption() {
        // reportFinish calls this after creating gdtAd and before loadFullScreenAD, so the option
        // is in place before the request starts; an earlier call would be a no-op.
        if (gdtAd != null) {
            int mode = positionConfigItem.getMuted();
            if (mode != 0) {
                // For example, mode 2 gives muteVideo false, so both autoplay and the detail page
                // play with sound, while mode 1 mutes both.
                boolean muteVideo = mode == 1;

                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(muteVideo) //是否静音
                        .setDetailPageMuted(muteVideo) //详情页面是否静音
                        .build();
                gdtAd.setVideoOption(option);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing is shown if no ad was created. The Activity passed here is the one shown on,
        // which may differ from the Activity used to create the ad.
        if (gdtAd != null) {
            gdtAd.showFullScreenAD(activity);
        }
    }

    /**
     * Walks five fields. The first is read on gdtAd's grandparent class, the next three on the
     * runtime class of the previous value, and the last on the superclass of the fourth object;
     * the result is cast to JSONObject. A null anywhere in the chain throws NullPointerException
     * at the next getClass. A value of another type throws ClassCastException.
     */
    public JSONObject getAdExtraInfo() throws Throwable {

        // 通过反射逐层读取广告内部对象，最终取得其中的JSONObject
        Object abstractAd = ReflectUtils2.getFieldValue(gdtAd, gdtAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Object methodInvoker = ReflectUtils2.getFieldValue(abstractAd, abstractAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Object pluginServiceAdapter = ReflectUtils2.getFieldValue(methodInvoker, methodInvoker.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Object interstitialAdSp = ReflectUtils2.getFieldValue(pluginServiceAdapter, pluginServiceAdapter.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Object extraJson = ReflectUtils2.getFieldValue(interstitialAdSp, interstitialAdSp.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return (JSONObject) extraJson;
    }

    @Override
    public void destroy() {
        // The parent's destroy runs first, then the SDK ad is destroyed if one was created; the
        // field keeps its reference afterwards.
        super.destroy();
        if (gdtAd != null) {
            gdtAd.destroy();
        }
    }

    @Override
    public void notifyLoaded() {
        // Sends the SDK a win notification with the inherited lossPriceCent value; nothing is sent
        // if no ad was created.
        if (gdtAd != null) {
            gdtAd.sendWinNotification(lossPriceCent);
        }
    }
}
