/*
 * Loads one Kuaishou full-screen video ad and plays it, passing the SDK's events on to the
 * AdListener. reportFinish requests the ad through runWhenLoaded and keeps the first one returned.
 * showAd attaches the interaction listener and starts playback, and it needs a successful load
 * first. The AdListener hears onAdShow when playback starts and onAdClosed when the page is
 * dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Kuaishou ad type 7, the full-screen video: the reward video's load and show
 * ({@link RewardVideoAdProvider}) without its reward.
 */
public class KsFullScreenVideoAdapter extends KuaishouBiddingAd {

    /**
     * Null until a load succeeds; showAd also checks isAdEnable on it before playing.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullScreenVideoAdapter(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem configItem,
                                    AdListener adListener, ViewStateHolder viewStateHolder, String positionKey) {
        super(context, feature, configItem, adListener, viewStateHolder, positionKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Always reports itself available without asking the SDK.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void reportFinish() {
        runWhenLoaded(() -> KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // The failure text is the code and message joined by a space, then the
                        // load is marked failed.
                        reportFailure(code + " " + msg);
                        notifyLoadFailed();
                    }

                    // This callback is left empty; the ad is taken from onFullScreenVideoAdLoad.
                    @Override
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList) {
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                        // A null list, an empty list or a null first entry is treated as no fill,
                        // the same as an SDK error.
                        if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                            reportFailure("no ad");
                            notifyLoadFailed();
                            return;
                        }
                        // Only the first ad is kept, and its media extra info is handled before
                        // onAdLoaded is sent.
                        fullScreenVideoAd = adList.get(0);
                        handleCallbackData(fullScreenVideoAd.getMediaExtraInfo());
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                }));
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing plays and no callback fires when no ad is loaded, the SDK reports the ad as no
        // longer enabled, or no activity is given.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
            return;
        }
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // The close event is raised when the page is dismissed.
            @Override
            public void onPageDismiss() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // A playback error becomes a show failure as "code extra", e.g. code 2 with extra
                // 5 gives "2 5"; the AdListener is not told.
                reportShowFailure(code + " " + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            // onAdShow is raised when the video starts.
            @Override
            public void onVideoPlayStart() {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });
        // Plays with the config from createVideoPlayConfig, the same call the interstitial adapter
        // makes.
        fullScreenVideoAd.showFullScreenVideoAd(activity, createVideoPlayConfig());
    }
}
