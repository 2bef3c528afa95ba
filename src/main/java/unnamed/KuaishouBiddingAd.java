/*
 * Drives one ad slot through a server-to-server bidding round on the KsAdSDK and later loads the
 * winning bid. requestBidding gets a bid token from the SDK, sends it through BiddingAdapter,
 * rewrites the first returned bid into JSON stored in bidResponse, and hands the price and the win
 * and loss notice URLs to initPosition. Each failure path goes through reportFailureAsync, so
 * failures are reported on the main thread. createSceneBuilder attaches the stored bidResponse to
 * every later scene. reportWin and reportLoss then fill placeholders in the stored URL templates
 * and fire single requests whose listeners only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 快手聚合竞价广告
 */
public abstract class KuaishouBiddingAd extends AuctionAdLoader {

    /**
     * JSON form of the rewritten bid response; null until a bid succeeds, and once set it is added
     * to every scene built by createSceneBuilder.
     */
    public String bidResponse;

    /**
     * These two values are written into the win-notice URL by reportWin: OK when the winning
     * loader's source matches one name, ERROR otherwise.
     */
    private static final int STATUS_OK = 1;
    private static final int STATUS_ERROR = 2;

    /**
     * Static entry used by the bidding callback to pass a won bid to the loader's initPosition,
     * for example a response with an ecpm of 1234 arrives here with bidPrice 12.34.
     */
    public static void callBidSuccess(KuaishouBiddingAd loader, String response, Double bidPrice,
                                      String winUrl, String lossUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.initPosition(response, bidPrice, winUrl, lossUrl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes a bidding failure through reportFailureAsync, so the failure is handled on the main
     * thread whatever thread the callback ran on.
     */
    public static void callBidFailure(KuaishouBiddingAd loader, String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportFailureAsync(code, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes every argument straight to AuctionAdLoader; this class keeps no state of its own
     * beyond bidResponse.
     */
    public KuaishouBiddingAd(
            Context context,
            BaseFeature baseFeature,
            PositionConfigBean.PositionConfigItem item,
            AdListener callback,
            ViewStateHolder stateHolder,
            String adSlotId
    ) {
        super(context, baseFeature, item, callback, stateHolder, adSlotId);
    }

    /**
     * Builds the scene used both to request a bid token and to load the ad, so a change here
     * affects both steps.
     */
    public KsScene.Builder createSceneBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        // positionId must be a decimal number; any other text makes Long.parseLong throw
        // NumberFormatException, and nothing in this method catches it.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> adExtraData = new HashMap<>();
        adExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        adExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        // Two entries go into the reward callback data: the media extra and the user id, each
        // under its own key.
        builder.rewardCallbackExtraData(adExtraData);
        // The bid response is attached only after a bid has succeeded; the token request that runs
        // first builds its scene without it.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }


    /**
     * Availability is exactly isAdValid, the same check requestBidding uses to decide whether to
     * bid at all.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = isAdValid();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Always returns true; the timing code before the return does not change the result.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs the runnable synchronously on the calling thread only when the SDK's load manager
     * exists; otherwise it reports a failure and marks the load failed, and the runnable never
     * runs.
     */
    public void runWhenLoaded(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** @return how a video ad plays: in portrait, with sound unless the position mutes it (0 leaves the SDK's default) */
    public KsVideoPlayConfig createVideoPlayConfig() {
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        int muted = positionConfigItem.getMuted();
        // 0 leaves the config untouched; 1 turns sound off; any other non-zero value, for example
        // 2, turns sound on.
        if (muted != 0) {
            config.setVideoSoundEnable(muted != 1);
        }
        return config;
    }

    /**
     * Sends the loss notice once a bid has lost; reportKey is the URL template, and when it is
     * null nothing is sent or logged.
     */
    @Override
    public void reportLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        if (reportKey != null) {
            AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceCent);
            String baseUrl = reportKey;
            // String.replace swaps every occurrence of each placeholder; the winning price goes in
            // first and the loss price second, both in cents, for example winPriceCent 350 becomes
            // "350".
            String replacedUrl = baseUrl.replace(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(winPriceCent));
            String urlWithLost = replacedUrl.replace(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(lossPriceCent));
            AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + urlWithLost);
            // The request is sent without waiting for its result; both listeners only write a
            // debug log, so a failed loss notice has no effect on the ad.
            ApiRequest2 req = ApiRequest2.create(AppBootstrap.getAppContext())
                    .setUrl(urlWithLost)
                    .setSuccessListener(this::logLossReportResponse)
                    .setErrorListener(this::logLossReportError)
                    .build2();
            req.execute();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss notice; it ignores the response body and only logs.
     */
    private void logLossReportResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss notice; the VolleyError is not inspected, only a fixed message
     * is logged.
     */
    private void logLossReportError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies one value from the SDK callback map into AdDataStore as text; a null map or a missing
     * key leaves the stored value unchanged.
     */
    public void handleCallbackData(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        if (data != null) {
            Object callbackData = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callbackData != null) {
                AdDataStore.setCallbackData(callbackData.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notice built from the posId URL template; when posId is null the method does
     * nothing apart from timing.
     */
    @Override
    public void reportWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (posId != null) {
            String sourceTag;
            // With no winning loader the tag is empty, which does not match the OK name, so the
            // notice carries the ERROR status.
            if (winLoader != null) {
                sourceTag = winLoader.getFeature().getSourceName();
            } else {
                sourceTag = "";
            }
            int adStatus;
            if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adStatus = STATUS_OK;
            } else {
                adStatus = STATUS_ERROR;
            }
            // This reason is what goes into the URL when the status is OK; the ERROR branch below
            // replaces it.
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adStatus == STATUS_ERROR) {
                // match the source tag by its hash first, then by the exact string
                int sourceIndex = -1;
                int hashCode = sourceTag.hashCode();
                // A tag whose hash matches but whose text differs keeps index -1 and gets the
                // default reason.
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907
                                && sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                    } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceIndex = 1;
                    }
                } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceIndex = 0;
                }
                switch (sourceIndex) {
                    case 0:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            }
            // Three placeholders are filled in order: price in cents, then the status number, then
            // the reason text, for example 350, 2 and the default reason for an unknown source.
            String baseUrl = posId;
            String priceUrl =
                    baseUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.valueOf(winPriceCent));
            String winUrl =
                    priceUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.valueOf(adStatus));
            String s2sWinUrl =
                    winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            reason);
            AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + s2sWinUrl);
            // As with the loss notice, the request is sent once and its listeners only log the
            // outcome.
            ApiRequest2 req = ApiRequest2.create(AppBootstrap.getAppContext())
                    .setUrl(s2sWinUrl)
                    .setSuccessListener(this::logWinReportResponse)
                    .setErrorListener(this::logWinReportError)
                    .build2();
            req.execute();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win notice; it logs a fixed message and drops the response.
     */
    private void logWinReportResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win notice; it logs only and does not retry.
     */
    private void logWinReportError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies app details from the loaded ad into AdDataStore for later use by other code.
     */
    @Override
    public void applyAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo adInfo;
        try {
            // A wrong object type or any other throwable from the fetch is logged and treated as
            // no ad, so the store is left unchanged.
            adInfo = (AdInfo) fetchRawAdObject();
        } catch (Throwable t) {
            try {
                t.printStackTrace();
                AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable inner) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799183L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Only a throwable raised while logging the first one escapes this method.
                throw inner;
            }
            adInfo = null;
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo baseInfo = adInfo.adBaseInfo;
            if (baseInfo != null) {
                // An ad with a non-empty app name stores name, corporation and package; otherwise
                // the product name is stored as the app name and the corporation and package
                // entries are not touched.
                if (!TextUtils.isEmpty(baseInfo.appName)) {
                    AdDataStore.setAppName(adInfo.adBaseInfo.appName);
                    AdDataStore.setCorporation(adInfo.adBaseInfo.corporationName);
                    AdDataStore.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdDataStore.setAppName(adInfo.adBaseInfo.productName);
                }
                // The description is stored whenever base info exists, whichever branch ran above.
                AdDataStore.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one bidding round when the ad is valid; otherwise it calls reportFinish and no
     * request is sent.
     */
    @Override
    public void requestBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isAdValid()) {
            String bidToken = requestBidToken();
            // An empty or null token, including the null returned when the SDK load manager is
            // missing, ends the round with failure code 504 before any network request.
            if (TextUtils.isEmpty(bidToken)) {
                reportFailureAsync(String.valueOf(504),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799183L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The adapter calls back with onError for request failures (reported as code 510 with
            // the adapter's message) or onSuccess with the parsed protobuf response.
            BiddingAdapter.getInstance().requestBidding(bidToken, positionId, KsSdkInitializer.getAppId(),
                    new ResultCallback4() {
                        @Override
                        public void onError(String msg) {
                            long currentTimeMillis = System.currentTimeMillis();
                            callBidFailure(KuaishouBiddingAd.this, String.valueOf(510), msg);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1706499799183L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object resp) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The cast assumes the adapter always delivers a
                            // KuaiShouS2SBiddingBean.Resp; any other type throws
                            // ClassCastException here.
                            handleBidResponse((KuaiShouS2SBiddingBean.Resp) resp);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1706499799183L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Accepts a bid only when the result is 1 and the bid list is non-empty,
                        // and uses just the first bid in the list.
                        public void handleBidResponse(KuaiShouS2SBiddingBean.Resp response) {
                            long currentTimeMillis = System.currentTimeMillis();
                            KuaiShouS2SBiddingBean.KsOriginResponse resp = response.getKsOriginResponse();
                            String errorMsg, code;
                            code = String.valueOf(resp.getResult());
                            errorMsg = resp.getErrorMsg();
                            List<KuaiShouS2SBiddingBean.AdBids> adBidsList = resp.getAdBidsList();
                            // The loop never repeats: every path either breaks to the failure
                            // report below or returns after success, so it acts as a block with
                            // early exits.
                            do {
                                if (resp.getResult() != 1 || adBidsList.isEmpty()) {
                                    break;
                                }
                                // Bids after index 0 are ignored, and index 0 is the one rewritten
                                // in the response below.
                                KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                                if (TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                    break;
                                }
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                // The ecpm is put into the win-notice URL in place of its
                                // placeholder; an empty URL is kept as it is.
                                long bidEcpm = adBids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    winNoticeUrl =
                                            winNoticeUrl.replace(
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    String.valueOf(bidEcpm));
                                }
                                try {
                                    // The bid is rebuilt so that its bid ecpm equals its ecpm and
                                    // its win URL holds the filled-in price, and the rebuilt bid
                                    // replaces index 0 in the response.
                                    KuaiShouS2SBiddingBean.AdBids newAdBids = adBids
                                            .toBuilder()
                                            .setBidEcpm(bidEcpm)
                                            .setWinNoticeUrl(winNoticeUrl)
                                            .build();
                                    KuaiShouS2SBiddingBean.KsOriginResponse newResponse = resp.toBuilder()
                                            .setAdBids(0, newAdBids)
                                            .build();
                                    // The rewritten response is printed as JSON and kept in
                                    // bidResponse, which the next scene built by
                                    // createSceneBuilder will carry.
                                    bidResponse = new JsonFormat().printToString(newResponse);
                                    // ecpm is divided by 100 to give the bid price, for example
                                    // 1234 becomes 12.34; the loss URL is passed on without any
                                    // placeholder filled.
                                    Double bidPrice = adBids.getEcpm() / 100.0;
                                    String lossUrl = adBids.getLossNoticeUrl();
                                    callBidSuccess(KuaishouBiddingAd.this, bidResponse, bidPrice,
                                            winNoticeUrl, lossUrl);
                                } catch (Exception e) {
                                    // Any exception while rebuilding or printing becomes failure
                                    // code 512 with a fixed message, and the stored bidResponse
                                    // may already be set if only the later steps failed.
                                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    code = String.valueOf(512);
                                    break;
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1706499799183L) {
                                    System.out.println(elapsed
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } while (true);
                            // Gaps in the server's answer get defaults here: code 512 and a fixed
                            // message, before the failure is reported.
                            if (TextUtils.isEmpty(code)) {
                                code = String.valueOf(512);
                            }
                            if (TextUtils.isEmpty(errorMsg)) {
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            callBidFailure(KuaishouBiddingAd.this, code, errorMsg);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1706499799183L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } else {
            // An invalid ad ends the round at once through reportFinish rather than as a failure.
            reportFinish();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK load manager is missing; otherwise asks the SDK for a token for a
     * scene built by createSceneBuilder.
     */
    private String requestBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706499799183L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        KsScene scene = createSceneBuilder().build();
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(scene);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * Posts the failure to the main thread and returns at once; the report itself runs later.
     */
    private void reportFailureAsync(String errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.runOnMain(() -> reportFailure(errorCode, errorMsg));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799183L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a failure only while the load has not completed; after loadCompleted is set, later
     * failures are dropped without any report.
     */
    private void reportFailure(String errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadCompleted) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706499799184L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The code and the message are joined into one string for the single-argument report, then
        // the load is marked failed.
        reportFailure(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        notifyLoadFailed();
        // After a failure the win notice is still sent through reportWin, which does nothing when
        // posId is null.
        reportWin();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799184L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
