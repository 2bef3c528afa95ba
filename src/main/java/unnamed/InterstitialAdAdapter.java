/*
 * Loads one Kuaishou interstitial ad and shows it, passing the SDK's events on to the AdListener.
 * reportFinish sends the load request through runWhenLoaded and keeps the first ad of the result
 * in interstitialAd. showAd then attaches an interaction listener and shows that ad, so it does
 * nothing before a load has succeeded. An SDK error and an empty result both end in reportFailure
 * followed by notifyLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Kuaishou ad type 2, the interstitial: loaded and shown like the reward video
 * ({@link RewardVideoAdProvider}), as an interstitial (interaction) ad.
 */
public class InterstitialAdAdapter extends KuaishouBiddingAd {

    /**
     * Set only by a successful load and null until then, which makes showAd return at once.
     */
    private KsInterstitialAd interstitialAd;

    public InterstitialAdAdapter(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener adListener, ViewStateHolder viewStateHolder, String positionKey) {
        super(context, feature, configItem, adListener, viewStateHolder, positionKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Always reports itself available; no SDK state is checked here.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void reportFinish() {
        runWhenLoaded(() -> KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(),
                new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // The failure text is the code and message joined by a space, e.g. code 1
                        // with message "x" gives "1 x".
                        reportFailure(code + " " + msg);
                        notifyLoadFailed();
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                    }

                    @Override
                    public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                        // A null list, an empty list or a null first entry counts as no fill and
                        // fails the load the same way an SDK error does.
                        if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                            reportFailure("no ad");
                            notifyLoadFailed();
                            return;
                        }
                        // Only the first ad is kept, and its media extra info reaches
                        // handleCallbackData before the listener hears onAdLoaded.
                        interstitialAd = adList.get(0);
                        handleCallbackData(interstitialAd.getMediaExtraInfo());
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                }));
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity, nothing is shown and no callback fires.
        if (interstitialAd == null || activity == null) {
            return;
        }
        // The listener is attached just before showing, so each showAd call replaces the previous
        // one.
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Page dismissal is ignored; the listener hears about closing from onAdClosed.
            @Override
            public void onPageDismiss() {
            }

            @Override
            public void onVideoPlayEnd() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // A playback error becomes a show failure, formatted as "code extra", and the
                // AdListener is not told.
                reportShowFailure(code + " " + extra);
            }

            @Override
            public void onSkippedAd() {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });
        interstitialAd.showInterstitialAd(activity, createVideoPlayConfig());
    }
}
