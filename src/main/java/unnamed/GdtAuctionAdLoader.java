/*
 * Loads GDT ads through the auction loader base and, when sourceType is 5 and the bid type read at
 * construction equals BidState.STATE_ONE, runs a server-side bid first. In that mode
 * requestBidding gets a buyer id from the GDT SDK and asks GdtBiddingSource for a bid. The answer
 * is handled on the main thread, either passing the token, price and notice URLs to initPosition
 * or reporting failure and load failure. reportWin and reportLoss later fill placeholder tokens in
 * stored URLs and request them with ApiRequest2. Otherwise onLoaderWon and notifyBiddingFailed
 * hand off to the abstract dispatchLoad and notifyLoaded, and the display Activity is held weakly
 * in activityRef.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base GDT ad loader with optional server-side bidding.
 *
 * @see AuctionAdLoader
 */
public abstract class GdtAuctionAdLoader extends AuctionAdLoader {

    // Tokens replaced in the report URLs
    private static final String urlIndexToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * In the win URL this placeholder is replaced by the winnerSourceHash argument; reportLoss
     * does not touch it.
     */
    private static final String urlParamToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * In the win URL this placeholder is replaced by the decimal text of passtype, for example 1
     * from reportWin or 4 after a failed bid.
     */
    private static final String urlPriceToken = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Bid type from the ad config.
     */
    public final int adMode;

    /**
     * Weak reference to Activity for ad display context.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Constructor initializing the GDT auction ad loader.
     */
    public GdtAuctionAdLoader(Context context, BaseFeature adConfig, PositionConfigBean.PositionConfigItem positionConfig,
                      AdListener listener, ViewStateHolder viewStateHolder, String adLoaderKey) {
        super(context, adConfig, positionConfig, listener, viewStateHolder, adLoaderKey);
        // Read once at construction and final, so every STATE_ONE check in this class uses this
        // copy even if AdConfigManager's bid type changes later.
        this.adMode = AdConfigManager.getInstance().getBidType();
        // Called for its side effect of filling activityRef from the context set by the
        // superclass, so the Activity is resolved before any show call.
        this.getActivity();
    }

    /**
     * Logs a failed loss report request.
     */
    private void onLossReportError(VolleyError error) {
        // Each method here wraps its work in the same timing pattern: elapsed milliseconds are
        // printed only when they exceed the fixed threshold, and the method's result never depends
        // on it.
        long startTime = System.currentTimeMillis();
        // Used only as the error listener of the loss report request in reportLoss; the
        // VolleyError itself is not read.
        AppLog.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs a failed win report request.
     */
    private void onWinReportError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs a successful loss report request.
     */
    private void onLossReportSent(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Static bridge that lets the anonymous ResultCallback4 in requestBidding call reportFailure
     * on the enclosing loader, with messages built as the error code, a separator and the error
     * text.
     */
    public static void reportBidFailure(GdtAuctionAdLoader adLoader,final String messages) {
        long startTime = System.currentTimeMillis();
        adLoader.reportFailure(messages);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Logs a successful win report request.
     */
    private void onWinReportSent(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Static bridge to notifyLoadFailed; handleBidFailure calls it right after reportBidFailure,
     * so the failure is recorded before the load is marked failed.
     */
    public static void failBidLoad(GdtAuctionAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Hands a successful bid to initPosition: the token, the price already divided by 100 in
     * handleBidResponse, and the bid's win and loss notice URLs.
     */
    public static void notifyBidResult(GdtAuctionAdLoader adLoader,final String jwttoken,final Double bidPrice,final String winNoticeUrl, final String lossNoticeUrl) {
        long startTime = System.currentTimeMillis();
        adLoader.initPosition(jwttoken, bidPrice, winNoticeUrl, lossNoticeUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Checks if an Activity is associated with this loader instance.
     *
     * @return true if Activity is associated with this loader instance
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // getActivity may resolve and cache an Activity as a side effect, so this check can also
        // fill activityRef.
        boolean result = (this.getActivity() != null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Resolves the AdSourceType for this loader through AdSourceTypeMapping.
     *
     * @return the AdSourceType for this loader
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Delegates the choice entirely to AdSourceTypeMapping, passing this loader.
        AdSourceType result = AdSourceTypeMapping.resolveAdSourceType(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Fills the tokens of the win report URL and requests it.
     *
     * @param winnerSourceHash replaces urlParamToken
     * @param secondaryPrice  replaces urlIndexToken, empty when 0
     * @param passtype        replaces urlPriceToken
     */
    public void loadUrlWithParams(String winnerSourceHash, int secondaryPrice,int passtype){
        long startTime = System.currentTimeMillis();
        // Requests nothing unless posId is set and the same sourceType 5 and STATE_ONE condition
        // used by requestBidding holds; otherwise the call returns without effect.
        if (posId!= null && sourceType == 5 && this.adMode == BidState.STATE_ONE) {
            // posId is overwritten with the filled string, so later calls work on the filled URL
            // rather than the template. A secondaryPrice of 0 becomes an empty value; 1234 becomes
            // the text 1234.
            this.posId = posId.replace(urlIndexToken,  secondaryPrice == 0 ? ""  : String.valueOf(secondaryPrice));
            this.posId  = this.posId.replace(urlParamToken, winnerSourceHash );
            this.posId  = this.posId.replace(urlPriceToken, String.valueOf(passtype));

            AppLog.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId );
            // The request is built on the application context rather than the loader's context,
            // and its outcome is only logged by onWinReportSent or onWinReportError.
            ApiRequest2.create(
                    AppBootstrap.getAppContext())
                    .setUrl(posId)
                    .setSuccessListener(response -> onWinReportSent(response))
                    .setErrorListener(error -> onWinReportError(error)).build2().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the load listener in a NativeAdViewWrapper.
     *
     * @param listener Original load listener
     * @return Wrapped listener
     */
    @Override
    public BaseAdView wrapLoadListener(BaseAdView listener) {
        long startTime = System.currentTimeMillis();
        // Each call builds a new NativeAdViewWrapper around the given listener; no wrapper is
        // cached.
        BaseAdView result = new NativeAdViewWrapper(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Handles a won auction; outside server-side bidding mode hands the result to dispatchLoad.
     *
     * @param loader the winning AdLoader
     */
    @Override
    public void onLoaderWon(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The superclass handler runs first, so whatever it sets is in place when winPriceCent is
        // read below.
        super.onLoaderWon(loader);
        // dispatchLoad is reached only when isBidding() is true and adMode is not STATE_ONE, since
        // isAdValid is exactly the STATE_ONE test.
        if (isBidding()) {
            if (!isAdValid()) {
                String winnerId = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The label starts as one fixed string and switches to another only when the
                // winning loader's source name equals a fixed name; a null source name would throw
                // NullPointerException here.
                if (loader.getFeature().getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    winnerId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // winPriceCent is passed unchanged as secondaryPrice.
                dispatchLoad(winnerId, winPriceCent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores a string value from the given map in AdDataStore.
     *
     * @param params key-value pairs
     */
    public void applyExtraParams(Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        if (params != null) {
            // A null map, a missing key or a non-String value leaves AdDataStore unchanged.
            Object value = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value instanceof String) {AdDataStore.setNickname((String) value);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    /**
     * Wraps the show listener in a TextViewWrapper.
     *
     * @param listener Original show listener
     * @return Wrapped show listener
     */
    @Override
    public AdShowListener wrapShowListener(AdShowListener listener) {
        long startTime = System.currentTimeMillis();
        // Each call builds a new TextViewWrapper around the given listener.
        AdShowListener result = new TextViewWrapper(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Retrieves and caches Activity reference for current SDK context.
     *
     * @return the current Activity instance or null
     */
    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        // The cached Activity is reused only while the weak reference still holds it; once it has
        // been collected the lookup below runs again.
        if (activityRef != null && activityRef.get() != null) {
            Activity cached = activityRef.get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cached;
        }

        // Tries the Activity behind the loader's context first and falls back to the top Activity
        // tracked by ActivityUtils.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }

        // A WeakReference is stored even when both lookups give null, so the next call sees get()
        // return null and retries. Holding it weakly means this loader does not keep a finished
        // Activity from being garbage collected.
        activityRef = new WeakReference<>(activity);
        Activity result = activityRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Always enabled.
     *
     * @return true
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Handles a lost auction; outside server-side bidding mode calls notifyLoaded.
     *
     * @param loader the AdLoader passed to the superclass
     */
    @Override
    public void notifyBiddingFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The superclass handler runs first, as in onLoaderWon.
        super.notifyBiddingFailed(loader);
        // notifyLoaded runs only when isBidding() is true and adMode is not STATE_ONE, the same
        // gate onLoaderWon uses before dispatchLoad.
        if (isBidding()) {
            if (!isAdValid()) {
                notifyLoaded();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fills the loss price into the loss report URL and requests it.
     */
    @Override
    public void reportLoss() {
        long startTime = System.currentTimeMillis();
        // Same gate as loadUrlWithParams, but checks reportKey instead of posId; if it fails
        // nothing is requested.
        if (reportKey != null && sourceType == 5 && this.adMode == BidState.STATE_ONE) {
            // Only the price placeholder is filled, and reportKey is overwritten with the result.
            // A lossPriceCent of 0 gives an empty value and 850 gives the text 850.
            reportKey  =reportKey.replace(urlIndexToken,  lossPriceCent == 0 ? ""  : String.valueOf(lossPriceCent));
            ApiRequest2.create(
                    AppBootstrap.getAppContext())
                    .setUrl(reportKey)
                    .setSuccessListener(response -> onLossReportSent(response))
                    .setErrorListener(error -> onLossReportError(error)).build2().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called when this loader wins outside server-side bidding mode.
     *
     * @param loaderName label chosen from the winning loader's source
     * @param secondaryPrice  win price
     */
    public abstract void dispatchLoad(String loaderName, int secondaryPrice);

    /**
     * Forwards an error to the ad listener.
     */
    public void dispatchError(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        // Without a listener the error is dropped. An AdEventListener2 receives the code and
        // message wrapped in a ResultInfo; any other listener gets onAdShowFailed with no detail.
        if (adListener != null) {
            if(adListener instanceof AdEventListener2) {
                ((AdEventListener2) adListener).onAdShowFailed(new ResultInfo(errorCode, errorMsg));
            }else{
                adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requests the win report URL with the hashed winner source and win price.
     */
    @Override
    public void reportWin() {
        long startTime = System.currentTimeMillis();
        // The winning loader's source name is hashed with MD5 before it fills the URL, so the
        // report carries the hash, not the name. winLoader must be set or this throws
        // NullPointerException; passtype 1 here differs from the 4 used after a failed bid.
        loadUrlWithParams(HashUtils2.md5(this.winLoader.getFeature().getSourceName()), this.winPriceCent,1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies fields of the response JSON into AdDataStore.
     */
    @Override
    public void reportExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject allData = null;
        try {
            // The cast expects getMediaExtraJson to return a JSONObject or null; any other type
            // throws ClassCastException, which the catch below logs.
            JSONObject fullResponse = (JSONObject) getMediaExtraJson();
            if (fullResponse != null) {
                allData = new JSONObject();
                // optString with a null fallback gives null for a missing field, and put with a
                // null value leaves the key absent, so the matching read in the finally block also
                // gives null.
                allData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fullResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                allData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fullResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                allData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fullResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested object is parsed from a string field of the response, or from the
                // fallback string when that field is absent. Text that is not valid JSON throws
                // JSONException, which the catch logs, and the three fields already copied stay in
                // allData.
                JSONObject nestedObj = new JSONObject(fullResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                allData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nestedObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                allData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nestedObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            // The collected data is logged only when AppBootstrap reports a debug build.
            if (AppBootstrap.isDebug())
                AppLog.logInfoSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (allData != null ? allData.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
        }catch(Throwable th){
            th.printStackTrace();
            AppLog.logErrorSimple(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }finally {
            // The finally block copies whatever allData holds even after an exception part-way
            // through; it skips only when allData was never created. Fields not reached before the
            // failure read as null.
            if (allData != null) {
                AdDataStore.setBio(allData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setLink(allData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setHint(allData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setTitle4(allData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.setOwner4(allData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates a new RewardVideoAD instance with server-side verification options set.
     *
     * @param context           Context
     * @param adId             Ad placement ID
     * @param listener          Reward video listener
     * @param idext             extra id, may be empty
     * @return RewardVideoAD instance
     */
    public RewardVideoAD createRewardVideoAd(Context context, String adId, RewardVideoADListener listener,final String idext) {
        long startTime = System.currentTimeMillis();
        // 0 leaves the flag unset
        Boolean muted = null;
        // getMuted() of 0 leaves the flag unset, 1 gives false and any other value gives true, for
        // example 2 gives true.
        if (positionConfigItem.getMuted() != 0) {
            muted = positionConfigItem.getMuted() != 1;
        }

        RewardVideoAD rewardVideoAD;
        // TextUtils.isEmpty treats null and an empty string alike, so both take the constructors
        // without the extra id; the choice among the four constructors depends on idext and on
        // whether muted is set.
        if (TextUtils.isEmpty(idext)) {
            // idExtra is empty, use the constructors without it
            if (muted == null) {
                rewardVideoAD = new RewardVideoAD(context, adId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, adId, listener, muted);
            }
        } else {
            if (muted != null) {
                rewardVideoAD = new RewardVideoAD(context, adId, listener, muted, idext);
            } else {
                // The idExtra constructor needs the flag, default to true
                rewardVideoAD = new RewardVideoAD(context, adId, listener, true, idext);
            }
        }

        // Every instance, whichever constructor built it, gets the user id and media extra as
        // server-side verification options before it is returned.
        rewardVideoAD.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(getUserId())
                        .setCustomData(getMediaExtra())
                        .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardVideoAD;
    }

    /**
     * Starts third-party bidding process.
     * <p>
     * Fetches buyer ID from GDT SDK, requests a bid via GdtBiddingSource and
     * handles the bid response. Only executes when sourceType is 5 and adMode is
     * STATE_ONE. Otherwise resets state and calls reportFinish.
     */
    @Override
    public void requestBidding() {
        long startTime = System.currentTimeMillis();
        // Any sourceType other than 5 clears bidPrice and adPosition and calls reportFinish at
        // once, without contacting the bidding service.
        if (sourceType != 5) {
            this.bidPrice = null;
            this.adPosition = null;
            this.reportFinish();
        } else {
            if (this.adMode == BidState.STATE_ONE) {
                // The buyer id comes from the GDT SDK manager, queried with an empty parameter
                // map.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<String, Object>());
                if (TextUtils.isEmpty(buyerId)) {
                    // No buyer id: report the failure and stop
                    reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // reportFailure runs before notifyLoadFailed, the same order handleBidFailure
                    // uses, and the early return skips the bid request.
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The request carries the source's app id from getPlacementId, positionId, the
                // buyer id and the configured IP. Both outcomes of the callback post their
                // handling to the main thread through MainThreadPoster before any loader state
                // changes.
                GdtBiddingSource.getInstance().requestBid(
                        this.getPlacementId(),
                        positionId,
                        buyerId,
                        positionConfigItem.getIp(),
                        new ResultCallback4() {

                            // Both the transport error path and a response without a usable bid
                            // end here, and the failure handling is posted to the main thread.
                            private void postBidResult(final String errorCode, final String errorMessage) {
                                long startTime = System.currentTimeMillis();
                                MainThreadPoster.runOnMain(() -> handleBidFailure(errorCode, errorMessage));
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799222L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            private void handleBidFailure(final String errorCode,final String errorMessage) {
                                long startTime = System.currentTimeMillis();
                                // Order on failure: report the code and message, mark the load
                                // failed, then call loadUrlWithParams with an empty hash, price 0
                                // and passtype 4. That last call sends a request only if posId is
                                // already set and the mode gate holds.
                                reportBidFailure(GdtAuctionAdLoader.this,errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                                failBidLoad(GdtAuctionAdLoader.this);
                                loadUrlWithParams("", 0, 4);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799222L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            @Override
                            public void onSuccess(Object value) {
                                long startTime = System.currentTimeMillis();
                                // The cast expects the bidding source to deliver a
                                // GDTS2SBiddingBean.Resp; another type throws ClassCastException
                                // here, before anything is posted to the main thread.
                                onBidResponse((GDTS2SBiddingBean.Resp) value);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799222L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            public void onBidResponse(GDTS2SBiddingBean.Resp resp) {
                                long startTime = System.currentTimeMillis();
                                MainThreadPoster.runOnMain(()-> handleBidResponse(resp));
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799222L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                            private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                                long startTime = System.currentTimeMillis();
                                String token = resp.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                                // Only the first bid of the first seat bid is used; an empty seat
                                // list or bid list falls through to the failure path. Both getters
                                // must return non-null lists or isEmpty throws.
                                if (!seatbidList.isEmpty()) {
                                    List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                    if (!bidList.isEmpty()) {
                                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                        if(String.valueOf(bid.getPrice()) != null) {
                                            // An exception from notifyBidResult is swallowed, and
                                            // the method then continues to the failure path with
                                            // the default code 512.
                                            try{
                                                // The bid price is divided by 100 before it is
                                                // stored, for example 1250 becomes 12.5.
                                                Double realPrice = bid.getPrice() / 100.0;
                                                notifyBidResult(GdtAuctionAdLoader.this,token, realPrice, bid.getNurl(), bid.getLurl());
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1706499799222L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                return;
                                            }catch(Exception err){
                                                // falls through to the failure report below
                                            }
                                        }
                                    }
                                }
                                // 512 is the code when no usable bid was found and nbr is empty. A
                                // non-empty nbr replaces it, and when nbr equals one of the fixed
                                // codes a matching text is appended to the message.
                                String errorCode =String.valueOf(512);
                                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if(!TextUtils.isEmpty(resp.getNbr())) {
                                    errorCode = resp.getNbr();
                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                        errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                postBidResult(errorCode,errorMessage);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799222L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }



                            @Override
                            public void onError(final String msg) {
                                long startTime = System.currentTimeMillis();
                                // Transport errors use code 510 with the callback's message and
                                // then follow the same main-thread failure path as an unusable
                                // response.
                                postBidResult(String.valueOf(510),msg);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1706499799222L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
            } else {
                // With sourceType 5 but a bid type other than STATE_ONE, the same two fields are
                // cleared and reportFinish is called, as in the branch for other source types.
                this.adPosition = null;
                this.bidPrice = null;
                this.reportFinish();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports bid price for third-party source.
     * <p>
     * With sourceType 5, STATE_ONE mode uses the price from the bid response and
     * other modes use finalCents unless it is -1. Otherwise parses priceCent and
     * ignores values that are not numbers.
     *
     * @param finalCents  Final price in cents
     * @param priceCent String representation of final price
     */
    public void reportPrice(int finalCents, String priceCent) {
        long startTime = System.currentTimeMillis();
        if (sourceType == 5) {
            if (this.adMode == BidState.STATE_ONE) {
                // In STATE_ONE the ECPM comes from bidPrice, which requestBidding clears in its
                // non-bidding branches; when it is null no ECPM is set.
                if (this.bidPrice != null) {
                    setEcpm(this.bidPrice);
                }
            } else {
                // A finalCents of -1 sets nothing; any other value is divided by 100, for example
                // 1250 gives 12.5.
                if (finalCents != -1) {
                    double priceYuan = finalCents / 100d;
                    setEcpm(priceYuan);
                }
            }
        } else {
            try {
                // priceCent is parsed and passed as is, with no division by 100; null or
                // non-numeric text throws inside the try and leaves the ECPM unchanged.
                setEcpm(Double.valueOf(priceCent));
            } catch (Exception e) {
                // not a number, price stays unset
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Retrieves the app id of this loader's source.
     *
     * @return the placement ID string
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // The cast expects getFeature to return a SdkInitializer; its app id is what
        // requestBidding sends as the first argument of the bid request.
        String result =  ((SdkInitializer)getFeature()).getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Valid only when adMode is STATE_ONE (server-side bidding mode).
     *
     * @return true if adMode is STATE_ONE
     */
    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        // This single test separates the two modes: it gates the hand-offs in onLoaderWon and
        // notifyBiddingFailed, while the same adMode comparison gates the bid request, both
        // reports and reportPrice.
        boolean result = adMode == BidState.STATE_ONE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799223L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Called when this loader loses outside server-side bidding mode.
     */
    public abstract void notifyLoaded();

    /**
     * Bid state constants.
     */
    public interface BidState {
        /**
         * Of these constants, only STATE_ONE is compared anywhere in this class; it is the value
         * that enables the bid request, the win and loss reports and the bid price path in
         * reportPrice.
         */
        int STATE_MINUS_ONE = -1;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
    }

}
