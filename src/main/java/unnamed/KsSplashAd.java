/*
 * Loads and shows a Kuaishou splash-screen ad on top of the bidding base class. reportFinish hands
 * loading to the base class, and the load callback keeps the SDK ad in splashAd, passes its media
 * extra info to handleCallbackData and tells adListener it loaded. showAd later asks the SDK for
 * the splash view and adds it to the container held in viewState, and the SDK's interaction
 * callbacks are forwarded as show, click and close events. fetchRawAdObject reads the first AdInfo
 * out of the stored SDK object by reflection, so, like showAd, it depends on a successful load
 * having set splashAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手开屏广告
 */
public class KsSplashAd extends KuaishouBiddingAd {
    /**
     * SDK封装的广告对象
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument to the superclass unchanged; no SDK request is made here, loading
     * starts only from reportFinish.
     */
    public KsSplashAd(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewStateHolder holder, String sourceId) {
        super(context, feature, config, listener, holder, sourceId);
    }

    @Override
    public void reportFinish() {
        long startTime = System.currentTimeMillis();
        // Loading is not started directly but handed to the base class's runWhenLoaded, so when
        // the SDK request fires depends on that method.
        runWhenLoaded(this::loadSplashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports availability as true whatever the load state; showAd does its own null checks
        // before rendering.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All three references must be non-null, otherwise the call does nothing and no listener
        // callback fires.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            renderSplashView(activity, viewState.getContainer());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field declared directly on the SDK object's runtime class, named by a
        // StringDecoder result; getDeclaredField does not search superclasses and throws
        // NoSuchFieldException if the name is absent, and a null splashAd fails here with
        // NullPointerException, both propagating through throws Throwable.
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a non-public field; without it field.get throws IllegalAccessException.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an
        // AdTemplate.
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        // Takes index 0 only: a template with two AdInfo entries yields the first, while a null
        // template or an empty list yields null.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 加载
     */
    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        // The request is built from the base class's scene builder; results arrive later through
        // the three callbacks below, not as a return value.
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The failure text is the code and message joined by a decoded separator; splashAd
                // keeps whatever value it had before.
                AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                reportFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNum) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is treated like a load error: failure is reported, the load-failed
                // notification is sent and nothing is stored.
                if (ksSplashScreenAd == null) {
                    reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799191L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Stored before handleCallbackData and onAdLoaded, so a listener that reacts to
                // onAdLoaded by calling showAd or fetchRawAdObject finds the ad in place.
                splashAd = ksSplashScreenAd;
                handleCallbackData(splashAd.getMediaExtraInfo());
                // adListener may be null; then the load result is kept but nobody is told.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 渲染
     */
    private void renderSplashView(Activity activity, ViewGroup adContainer) {
        long startTime = System.currentTimeMillis();
        // 获取开屏视图
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Normal end of display is reported to the listener as a close.
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                long startTime = System.currentTimeMillis();
                // A show error is only logged; adListener receives no callback, so callers relying
                // on onAdClosed get none on this path.
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A skip is reported with the same onAdClosed as a normal end, so the listener
                    // cannot tell the two apart.
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // If the SDK returns no view, nothing is added and no callback fires; existing children of
        // the container are never removed before the add.
        if (splashView != null) {
            adContainer.addView(splashView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
