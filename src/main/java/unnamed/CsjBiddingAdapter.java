/*
 * An abstract auction loader that first gets a server-side bid for its ad position and then builds
 * the ad SDK request that carries the returned bid markup. requestBidding sends the subclass's
 * bidding token through the shared CsjBiddingRequester. The callback moves the response to the
 * main thread, where handleResponse either hands markup, price and notice URLs to initPosition
 * through notifyBidWin, or takes the failure path through loadAdAsync and requestAd. The adMarkup
 * field is shared: the bid response writes it, buildAdSlot reads it and handleLoadDone may rewrite
 * it. The JSON URL arrays in posId and reportKey drive the network notices fired from startLoad,
 * reportWin and reportLoss.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the bidding token and use createAdNative and buildAdSlot to load the actual ad
 * once a bid has been won.
 */
public abstract class CsjBiddingAdapter extends AuctionAdLoader {

    /**
     * Bid markup from the most recent bid response. It is assigned before the response is checked,
     * so a failed response can still leave a value here. buildAdSlot attaches it only when it is
     * non-empty.
     */
    public String adMarkup;

    /**
     * When true, buildAdSlot asks the SDK for render control on the slot.
     */
    public boolean renderControl;

    // The loaded native ad, wrapped for the app's native ad views (set by the self-rendered loaders)
    public BaseNativeAd<?> nativeAdData;

    /**
     * Passes every argument unchanged to the auction loader; no adapter state is set here, so
     * adMarkup starts null and renderControl starts false.
     */
    public CsjBiddingAdapter(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem mAdPosConfig, AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, feature, mAdPosConfig, adListener, viewStateHolder, sourceId);
    }

    /**
     * Success listener for the URL requests that startLoad fires. The response body is ignored and
     * only a log line is written.
     */
    private void onRawAdSuccess(String str) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the startLoad URL requests; it only logs, so a failed request does not
     * affect the load.
     */
    private void onRawAdError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss-notice requests sent by reportLoss; it logs with the plain tag
     * and ignores the body.
     */
    private void onTrackSuccess(String str) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss-notice requests; a failure is logged and never retried.
     */
    private void onTrackError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win-notice requests sent by reportWin; it only logs.
     */
    private void onRetrySuccess(String str) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win-notice requests; the failure is logged and nothing else changes.
     */
    private void onRetryError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for a bid that produced no usable ad, always reached through loadAdAsync and
     * therefore run on the main thread. The steps run in order: report the failure text, notify
     * the listeners that loading failed, then fire any win notices held in posId.
     */
    private void requestAd(String code, String msg) {
        long startTime = System.currentTimeMillis();
        // Once the load has completed, a late failure must not report a failure or notify
        // listeners a second time, so the method returns here.
        if (loadCompleted) {
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1706499799339L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The reported text is the code, a fixed separator and the message. For example, a missing
        // token gives code 504 followed by that case's fixed message.
        reportFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        notifyLoadFailed();
        reportWin();
        long spentTime2 = System.currentTimeMillis() - startTime;
        if (spentTime2 > 1706499799339L) {
            System.out.println(spentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies two optional entries from a caller-supplied map into AdDataStore. A null map does
     * nothing. Both values are logged whatever their type, but only String values are stored, so a
     * number or a null under either key leaves the store unchanged.
     */
    public void applyLocalExtras(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        if (data != null) {
            Object statusValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object titleValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + statusValue);
            AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + titleValue);
            if (statusValue instanceof String) {
                String status = (String) statusValue;
                AdDataStore.setStatus(status);
            }
            if (titleValue instanceof String) {
                String title = (String) titleValue;
                AdDataStore.setTitle(title);
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call asks the SDK's ad manager for a new native loader bound to this loader's context;
     * nothing is cached.
     */
    public TTAdNative createAdNative() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Builds the request for one ad on this position id. The image size is given in pixels and the
     * express size in dp, both defaulting to the full app screen. For example, a 1080x2340 px
     * screen at density 3 gives an express size of 360x780 dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp((float) appScreenWidth), SizeUtils.px2dp((float) appScreenHeight));
        // Attaches the user id and media extra from the auction loader, so both come from the same
        // source as the rest of the request.
        slotBuilder.setUserID(getUserId()).setMediaExtra(getMediaExtra());
        slotBuilder.setOrientation(1);
        // Prime settings are applied before the bid markup and any splash sizing, and they do not
        // depend on either.
        applyPrimeSettings(slotBuilder);
        if (this.renderControl) {
            slotBuilder.supportRenderControl();
        }
        // Without markup the slot is a normal request; with it, the SDK is asked to serve the ad
        // won in the bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            slotBuilder.withBid(adMarkup);
        }
        // Splash ads are sized to their container when it has been laid out
        if (getAdSourceType() == AdSourceType.SPLASH && viewState != null) {
            ViewGroup container = viewState.getContainer();
            // If the container is null, the screen sizes set above stay in place.
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container that has not been laid out yet reports 0x0, so the screen size is
                // used instead of a zero-sized request.
                if (width > 0 && height > 0) {
                    slotBuilder.setImageAcceptedSize(width, height);
                    slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) width), SizeUtils.px2dp((float) height));
                } else {
                    slotBuilder.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                    slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) appScreenWidth), SizeUtils.px2dp((float) appScreenHeight));
                }
            }
        }
        AdSlot build = slotBuilder.build();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Adds chain context to the slot. For example, a loader at index 2 whose chain head has
     * position "A" sends primeRit "A" and adloadSeq 2. A loader with no head loader uses its own
     * position id. The values are put on the builder only when the interstitial flag is on;
     * otherwise they are just logged.
     */
    public void applyPrimeSettings(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        // the prime rit is the position id of the first loader of the chain; the load sequence is this loader's index in it
        AdLoader headLoader = getHeadLoader();
        String primeRit = headLoader != null ? headLoader.getPositionId() : positionId;
        int adloadSeq = getIndex();
        if (AdConfigManager.getInstance().isInterstitialEnabled()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoss() {
        long startTime = System.currentTimeMillis();
        if (reportKey != null && isValid()) {
            List<String> parseArray = JSON.parseArray(reportKey, String.class);
            if (parseArray != null) {
                for (String str : parseArray) {
                    ApiRequest2.create(AppBootstrap.getAppContext()).setUrl(str)
                            .setSuccessListener(response -> onTrackSuccess(response))
                            .setErrorListener(error -> onTrackError(error)).build2().execute();
                }
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWin() {
        long startTime = System.currentTimeMillis();
        if (posId != null && isValid()) {
            String str = "";
            AdLoader adLoader = winLoader;
            if (adLoader != null) {
                String sourceName = adLoader.getFeature().getSourceName();
                sourceName.hashCode();
                char c = 65535;
                // This matches a string by its hash and then by equals, so a hash collision with
                // an unlisted name still falls through. The value 65535 in c means no match, and
                // no label case handles it.
                switch (sourceName.hashCode()) {
                    case -1818601297:
                        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case -660666483:
                        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 70423:
                        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 93498907:
                        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 3;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 4;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 4:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            }
            List<String> parseArray = JSON.parseArray(posId, String.class);
            if (parseArray != null) {
                for (String str2 : parseArray) {
                    // The fixed replacement runs first, then the price and label replacements run
                    // on its result, so each URL gets all three replacements.
                    String replace = str2.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // winPriceCent is inserted as its plain integer text, for example 1250 and not
                    // 12.50.
                    String valueOf = String.valueOf(winPriceCent);
                    String replace2 = replace.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winPriceCent) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    ApiRequest2.create(AppBootstrap.getAppContext()).setUrl(replace2)
                            .setSuccessListener(response -> onRetrySuccess(response))
                            .setErrorListener(error -> onRetryError(error)).build2().execute();
                }
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = null;
        try {
            JSONObject innerBuyInfo = (JSONObject) getMediaExtraJson();
            if (innerBuyInfo != null && innerBuyInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extraInfo = new JSONObject(innerBuyInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // If one of these puts throws, extraInfo is already set, so the finally block
                // still stores whatever fields the nested object holds.
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerBuyInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerBuyInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable unused) {
            AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getAdObject in this class returns null, so this step records a class name only when
            // getAdObject returns an object.
            if (getAdObject() != null) {
                AdDataStore.setPlatformClass(getAdObject().getClass().getName());
            }
        } finally {
            if (extraInfo != null) {
                AdDataStore.setSlotId(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setAdm(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setPrice(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setWinUrl(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setLossUrl(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null token makes requestBidding fail with code 504 without sending any request.
     */
    public abstract String getBiddingToken();

    /**
     * The bidding callback can arrive on any thread. Posting requestAd to the main thread keeps
     * its loadCompleted check and the listener calls on the main thread.
     */
    public final void loadAdAsync(final String code, final String msg) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.runOnMain(() -> requestAd(code, msg));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBidding() {
        long startTime = System.currentTimeMillis();
        if (isValid()) {
            if (TextUtils.isEmpty(getBiddingToken())) {
                loadAdAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spentTime = System.currentTimeMillis() - startTime;
                if (spentTime > 1706499799339L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            CsjBiddingRequester requester = CsjBiddingRequester.InstanceHolder.INSTANCE;
            String biddingToken = getBiddingToken();
            ResultCallback4 callback = new ResultCallback4() {
                // Runs on the main thread. A bid counts as won only when the status code equals a
                // fixed success code and the markup is non-empty. A missing status falls back to
                // 512. Anything else goes to the failure path with the response's description or a
                // fixed default message.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    CsjBiddingAdapter.this.adMarkup = resp.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(CsjBiddingAdapter.this.adMarkup)) {
                        try {
                            // The price goes through its string form. If parsing fails, the code
                            // becomes 512 and the response takes the failure path instead of being
                            // reported as won.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();
                            CsjBiddingAdapter adapter = CsjBiddingAdapter.this;
                            // Both notice lists are serialised as JSON array strings, the same
                            // form that reportWin and reportLoss parse from posId and reportKey.
                            CsjBiddingAdapter.notifyBidWin(adapter, adapter.adMarkup, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            long spentTime = System.currentTimeMillis() - startTime;
                            if (spentTime > 1706499799311L) {
                                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            code = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    CsjBiddingAdapter.this.loadAdAsync(code, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long spentTime = System.currentTimeMillis() - startTime;
                    if (spentTime > 1706499799311L) {
                        System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String str) {
                    long startTime = System.currentTimeMillis();
                    String message = TextUtils.isEmpty(str) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
                    CsjBiddingAdapter.this.loadAdAsync(String.valueOf(510), message);
                    long spentTime = System.currentTimeMillis() - startTime;
                    if (spentTime > 1706499799311L) {
                        System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Hands the response to the main thread so that adMarkup and the listeners are
                // touched only there.
                public void responseReceived(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    MainThreadPoster.runOnMain(() -> handleResponse(resp));
                    long spentTime = System.currentTimeMillis() - startTime;
                    if (spentTime > 1706499799311L) {
                        System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long startTime = System.currentTimeMillis();
                    responseReceived((CSJS2SBiddingBean.Resp) obj);
                    long spentTime = System.currentTimeMillis() - startTime;
                    if (spentTime > 1706499799311L) {
                        System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // the app id the SDK was initialised with, and the ip the position config was requested from
            String appId = getFeature() instanceof AdSdkAdapter ? ((AdSdkAdapter) getFeature()).appId : null;
            String customParam = positionConfigItem != null ? positionConfigItem.getIp() : null;
            // With the bid flag on, the custom request also sends the ip from the position config,
            // which is null when there is no config item.
            if (AdConfigManager.getInstance().isBidEnabled()) {
                requester.requestCustomBidding(biddingToken, appId, positionId, customParam, callback);
            } else {
                requester.requestBidding(biddingToken, appId, positionId, callback);
            }
        } else {
            reportFinish();
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleLoadDone() {
        long startTime = System.currentTimeMillis();
        double lossPrice = (((double) lossPriceCent) / 1000.0d) / 100.0d;
        if (!AdConfigManager.getInstance().isLoadEnabled()) {
            this.adMarkup = this.adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lossPrice));
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base class runs after the markup rewrite, so any code it triggers sees the updated
        // adMarkup.
        super.handleLoadDone();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        super.startLoad();
        List<String> parseArray = JSON.parseArray(posId, String.class);
        if (parseArray != null) {
            for (String str : parseArray) {
                String replace = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
                ApiRequest2.create(AppBootstrap.getAppContext()).setUrl(replace)
                        .setSuccessListener(response -> onRawAdSuccess(response))
                        .setErrorListener(error -> onRawAdError(error)).build2().execute();
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isReusable() {
        long startTime = System.currentTimeMillis();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns null here, which makes the class-name step in reportExtraInfo a no-op.
     */
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Static bridge that the bid callback uses to pass the won bid to initPosition on the given
     * adapter: markup, parsed price, and the win and loss notice URLs as JSON array strings.
     */
    public static void notifyBidWin(CsjBiddingAdapter adapter, String adMarkup, Double price, String winNoticeUrls, String lossNoticeUrls) {
        long startTime = System.currentTimeMillis();
        adapter.initPosition(adMarkup, price, winNoticeUrls, lossNoticeUrls);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1706499799339L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
