/*
 * Loads and shows a full-screen video ad through TTAdSdk for one ad position, as a bidding adapter
 * built on CsjBiddingAdapter. reportFinish hands a slot from the inherited buildAdSlot to the SDK.
 * The load callback stores the returned ad in fullScreenVideoAd, builds interactionListener to
 * forward show, click, skip, complete and close events to the inherited adListener, and only then
 * reports the load. On a load error it reports a failure and calls notifyLoadFailed instead.
 * showAd acts only after a successful load and before destroy clears the ad; the static getters
 * hand the inherited fields to the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time, because each successful load overwrites fullScreenVideoAd
 * and interactionListener.
 */
public class FullScreenVideoAdAdapter extends CsjBiddingAdapter{

    /**
     * Set only in onFullScreenVideoAdLoad and cleared in destroy; while it is null, showAd skips
     * the SDK call entirely.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Stays null until the first successful load builds it; showAd attaches it to the ad again
     * right before each show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Forwards every argument to the base class and does no setup of its own, so both ad fields
     * start as null.
     */
    public FullScreenVideoAdAdapter(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdListener listener, ViewStateHolder stateHolder, String flowOrderId) {
        super(context, baseFeature, positionConfigItem, listener, stateHolder, flowOrderId);
    }

    @Override
    public String getBiddingToken() {
           // Start of the timing pattern used in every method: this start time and the elapsed
           // check below bracket the body, and the message prints only when elapsed milliseconds
           // exceed the literal threshold.
           long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);


        long elapsedTime = System.currentTimeMillis() - startTime;
        // The comparison decides only whether to print; the token is returned either way.
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    @Override
    public void reportFinish() {

           long startTime = System.currentTimeMillis();
        //请求广告，调用请求全屏视频广告接口,请求结果在FullScreenVideoAdListener中进行回调
        createAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                   // This start time shadows the one in reportFinish, so each callback times only
                   // its own body and not the time since the request.
                   long startTime = System.currentTimeMillis();

                AppLog.logErrorSimple(getLogTagForError(FullScreenVideoAdAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionId(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure text joins the numeric code and the SDK message with a decoded
                // separator; reportLoadError passes it on to reportFailure.
                reportLoadError(FullScreenVideoAdAdapter.this,code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // finishLoad calls notifyLoadFailed, so the adapter's caller learns that this load
                // has ended without an ad.
                finishLoad(FullScreenVideoAdAdapter.this);


                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499799347L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


            }

            @Override
            public void onFullScreenVideoCached() {
                   long startTime = System.currentTimeMillis();
                AppLog.logInfoSimple(getLogTagForCache(FullScreenVideoAdAdapter.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499799347L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                   long startTime = System.currentTimeMillis();

                AppLog.logInfoSimple(getLogTagForLoad(FullScreenVideoAdAdapter.this),  this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdForLoad(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceIdForLoad(FullScreenVideoAdAdapter.this));
                // Replaces any ad kept from an earlier load on this adapter.
                FullScreenVideoAdAdapter.this.fullScreenVideoAd = ttFullScreenVideoAd;

                // Passes the SDK's media extra info, as returned, to the inherited
                // applyLocalExtras.
                applyLocalExtras(ttFullScreenVideoAd.getMediaExtraInfo());

                // Each load gets its own AppDownloadListener; showAd attaches another one before
                // each show.
                FullScreenVideoAdAdapter.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());

                //设置广告互动监听回调
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onVideoComplete() {
                           long startTime = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTagForComplete(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getInteractionListenerForVideoBar(FullScreenVideoAdAdapter.this) != null) {
                            getInteractionListenerForComplete(FullScreenVideoAdAdapter.this).onVideoFinish();
                        }
                        PerfTracker.getInstance(getApplicationForComplete(FullScreenVideoAdAdapter.this)).logElapsed();

                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1706499799331L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                           long startTime = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTagForSkip(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getInteractionListenerForSkipped(FullScreenVideoAdAdapter.this) != null) {
                            getInteractionListenerForNotify(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }


                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1706499799331L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }


                    }

                    @Override
                    public void onAdShow() {
                           long startTime = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTagForShow(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdForShow(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceIdForShow(FullScreenVideoAdAdapter.this));

                        if (getInteractionListenerForShow(FullScreenVideoAdAdapter.this) != null) {
                            getInteractionListenerForShowNotify(FullScreenVideoAdAdapter.this).onAdShow();
                        }
                        // With viewState null the ternary passes an empty string instead of
                        // calling getSceneId, so a missing holder does not throw here.
                        PerfTracker.getInstance(getApplicationForShow(FullScreenVideoAdAdapter.this)).logTiming(getViewStateForCheck(FullScreenVideoAdAdapter.this) != null ? getViewState(FullScreenVideoAdAdapter.this).getSceneId() : "");


                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1706499799331L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                           long startTime = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTagForBarClick(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getInteractionListenerForClick(FullScreenVideoAdAdapter.this) != null) {
                            getInteractionListenerForClickNotify(FullScreenVideoAdAdapter.this).onAdClicked();
                        }

                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1706499799331L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }


                    }

                    @Override
                    public void onAdClose() {
                           long startTime = System.currentTimeMillis();

                        AppLog.logInfoSimple(getLogTagForClose(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getInteractionListenerForCloseCheck(FullScreenVideoAdAdapter.this) != null) {
                            getInteractionListenerForReward(FullScreenVideoAdAdapter.this).onRewardFinish();
                            getInteractionListenerForClose(FullScreenVideoAdAdapter.this).onAdClosed();
                        }

                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1706499799331L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }


                    }
                };
                // Registers the listener with the SDK at load time, before adListener learns of
                // the load.
                FullScreenVideoAdAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                //素材加载完成事件
                if (getInteractionListenerForLoad(FullScreenVideoAdAdapter.this) != null) {
                    // Runs last on the success path, after the ad and its listener are both
                    // stored.
                    getInteractionListenerForLoaded(FullScreenVideoAdAdapter.this).onAdLoaded();
                }

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499799347L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                   long startTime = System.currentTimeMillis();


                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499799347L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        // Measures only the time taken to issue the request, because the callbacks run after this
        // method has returned.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdSourceType getAdSourceType() {

           long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }

    @Override
    public boolean isEnabled() {

           long startTime = System.currentTimeMillis();
        boolean biddingEnabled = false;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingEnabled;
    }

    @Override
    public void showAd(Activity activity) {

           long startTime = System.currentTimeMillis();

        if (fullScreenVideoAd != null && activity != null) {
            // Each show gets a fresh download listener, replacing the one attached at load.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            // Sets the adapter's current listener on the ad again just before it appears on
            // screen, so its events reach adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {

           long startTime = System.currentTimeMillis();
        super.destroy();
        // The check only guards the assignment; assigning null unconditionally would leave the
        // same state.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object getMediaExtraJson() throws Throwable {

           long startTime = System.currentTimeMillis();

        // reads a JSON object out of the SDK's internal ad object by reflection
        JSONObject object = (JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils
                        .reflect((Object) ReflectUtils
                                .reflect(fullScreenVideoAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returned as Object to match the overridden signature, although the cast above guarantees
        // a JSONObject or null.
        return object;
    }

    /**
     * Returns the inherited logTag unchanged; onAdVideoBarClick uses it as its log tag.
     */
    public static String getLogTagForBarClick(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String adCodeId = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCodeId;
    }

    /**
     * Returns logTag for the log line in the no-argument onFullScreenVideoCached.
     */
    public static String getLogTagForCache(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String codeIdForCache = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeIdForCache;
    }

    /**
     * Supplies the adListener that receives onAdLoaded at the end of the success path; its null
     * check comes from getInteractionListenerForLoad.
     */
    public static AdListener getInteractionListenerForLoaded(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Returns positionId for the onAdShow log line.
     */
    public static String getPositionIdForShow(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String adPositionId = adapter.positionId;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionId;
    }

    /**
     * Returns sourceId for the onError log line, next to the position id from getAdPositionId.
     */
    public static String getAdSourceId(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String adSourceId = adapter.sourceId;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceId;
    }

    /**
     * Returns the viewState whose getSceneId keys the show timing; it is called only after
     * getViewStateForCheck has found a non-null holder.
     */
    public static ViewStateHolder getViewState(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        ViewStateHolder viewState = adapter.viewState;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewState;
    }

    /**
     * Returns logTag for the onSkippedVideo log line.
     */
    public static String getLogTagForSkip(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String codeIdForSkip = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeIdForSkip;
    }

    /**
     * Returns positionId for the onError log line; it reads the same field as getPositionIdForShow
     * and getPositionIdForLoad.
     */
    public static String getAdPositionId(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String adPositionId = adapter.positionId;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionId;
    }

    /**
     * Returns sourceId for the log line written when a load succeeds.
     */
    public static String getSourceIdForLoad(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String adSourceId = adapter.sourceId;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceId;
    }

    /**
     * Returns the inherited context field as it is, whatever kind of Context it holds, for
     * PerfTracker in onAdShow.
     */
    public static Context getApplicationForShow(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        Context application = adapter.context;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    /**
     * Supplies the adListener that gets onRewardFinish on close; its null check comes from
     * getInteractionListenerForCloseCheck.
     */
    public static AdListener getInteractionListenerForReward(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Supplies the adListener that gets onSkippedVideo; the guarding null check comes from
     * getInteractionListenerForSkipped, which reads the same field.
     */
    public static AdListener getInteractionListenerForNotify(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Used only as the null test in onAdShow; getViewState then reads the same field, so the test
     * covers the getSceneId call.
     */
    public static ViewStateHolder getViewStateForCheck(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        ViewStateHolder viewState = adapter.viewState;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewState;
    }

    /**
     * Returns logTag for the onVideoComplete log line.
     */
    public static String getLogTagForComplete(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String codeIdForComplete = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeIdForComplete;
    }

    /**
     * Returns the context field for PerfTracker in onVideoComplete, like getApplicationForShow.
     */
    public static Context getApplicationForComplete(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        Context application = adapter.context;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    /**
     * Supplies the adListener that gets onVideoFinish; the check before it goes through
     * getInteractionListenerForVideoBar.
     */
    public static AdListener getInteractionListenerForComplete(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Null test before onAdLoaded; if it read a different field than
     * getInteractionListenerForLoaded, the check would no longer protect that call.
     */
    public static AdListener getInteractionListenerForLoad(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Returns sourceId for the onAdShow log line.
     */
    public static String getSourceIdForShow(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String adSourceId2 = adapter.sourceId;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceId2;
    }

    /**
     * Returns logTag for the onAdClose log line.
     */
    public static String getLogTagForClose(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String codeIdForClose = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeIdForClose;
    }

    /**
     * Null test for the skip callback; it must keep reading adListener for the check in
     * onSkippedVideo to cover the forwarded call.
     */
    public static AdListener getInteractionListenerForSkipped(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Returns logTag for the onAdShow log line.
     */
    public static String getLogTagForShow(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String codeIdForShow = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeIdForShow;
    }

    /**
     * Returns logTag for the onError log line.
     */
    public static String getLogTagForError(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String codeIdForError = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeIdForError;
    }

    /**
     * Null test in onVideoComplete, despite its name; it reads adListener like every other
     * listener getter here.
     */
    public static AdListener getInteractionListenerForVideoBar(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Forwards the joined code and message to the inherited reportFailure; onError calls it before
     * finishLoad.
     */
    public static void reportLoadError(FullScreenVideoAdAdapter adapter, String str) {


           long startTime = System.currentTimeMillis();
        adapter.reportFailure(str);


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns logTag for the log line written when a load succeeds.
     */
    public static String getLogTagForLoad(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String codeIdForLoad = adapter.logTag;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeIdForLoad;
    }

    /**
     * Calls the inherited notifyLoadFailed; onError runs it after reportLoadError, so the failure
     * is reported before the end of the load is signalled.
     */
    public static void finishLoad(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns positionId for the log line written when a load succeeds.
     */
    public static String getPositionIdForLoad(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        String adPositionId = adapter.positionId;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionId;
    }

    /**
     * Null test in onAdVideoBarClick before the click is forwarded.
     */
    public static AdListener getInteractionListenerForClick(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Supplies the adListener that gets onAdClosed, right after onRewardFinish has reached the
     * same listener.
     */
    public static AdListener getInteractionListenerForClose(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * The single null test in onAdClose that guards both the reward and the close calls.
     */
    public static AdListener getInteractionListenerForCloseCheck(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Null test in onAdShow before onAdShow is forwarded.
     */
    public static AdListener getInteractionListenerForShow(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Supplies the adListener that gets onAdShow once getInteractionListenerForShow has found it
     * non-null.
     */
    public static AdListener getInteractionListenerForShowNotify(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799326L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Supplies the adListener that gets onAdClicked when the video bar is tapped.
     */
    public static AdListener getInteractionListenerForClickNotify(FullScreenVideoAdAdapter adapter) {


           long startTime = System.currentTimeMillis();
        AdListener interactionListener = adapter.adListener;


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799327L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }
}
