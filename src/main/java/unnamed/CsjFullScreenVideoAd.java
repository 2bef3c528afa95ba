/*
 * Adapts a full-screen video ad from the TTAdSdk open ad library to the app's ad-source contract:
 * loading, showing, bid tokens and extra ad data. A load starts in reportFinish. It builds the
 * slot with buildVideoAdSlot and hands it to a native loader. On success it keeps the returned ad
 * and a newly built interaction listener in the two public fields, then tells the adapter's
 * AdListener the ad loaded. showAd reuses those two fields, so it does something only after a
 * successful load. Playback events are logged and forwarded to that same AdListener, and the
 * static accessors below read inherited fields for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class CsjFullScreenVideoAd extends CsjBiddingAdapter {

    /**
     * The loaded ad. It stays null until onFullScreenVideoAdLoad runs, and showAd and
     * getMediaExtraJson both read it, so neither works before a successful load.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * The playback listener built in onFullScreenVideoAdLoad. showAd attaches it to the ad again
     * before showing, so the same instance handles every show of the loaded ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes all six arguments to the bidding adapter base and stores nothing itself. The context,
     * adListener, viewState, logTag, sourceId and positionId fields read by the accessors below
     * are not declared here, so they come from that base.
     */
    public CsjFullScreenVideoAd(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String adCodeId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, adCodeId);
    }

    /**
     * Starts an asynchronous full-screen video load rather than reporting anything. It returns as
     * soon as the request is handed to the native loader, and the outcome arrives later through
     * the listener passed in.
     */
    @Override
    public void reportFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot built here is the one that holds the code id and any bid markup. Building it at
        // call time means a load uses whatever adMarkup is set when reportFinish runs.
        createAdNative().loadFullScreenVideoAd(buildVideoAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // Load failure path. It logs the SDK code and message, reports them as one failure
            // string, then calls the base's no-argument notifyLoadFailed through clearAdState, in
            // that order. Inside this anonymous class, toString() resolves to the listener's own
            // toString, not the adapter's.
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.logErrorSimple(getErrorTag(CsjFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorPosition(CsjFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCodeId(CsjFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure text joins the numeric code with the SDK message, for example code
                // 40001 with a message, so the code stays at the start of the reported string.
                notifyLoadFailed(CsjFullScreenVideoAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                clearAdState(CsjFullScreenVideoAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799331L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path, and the only place the two public fields are assigned. The ad is
            // stored, its extra info applied and both listeners attached before onAdLoaded fires.
            // A caller that reacts to onAdLoaded by calling showAd therefore finds
            // fullScreenVideoAd and interactionListener already set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLog.logInfoSimple(getLoadTag(CsjFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedPosition(CsjFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(CsjFullScreenVideoAd.this));
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra map to the base before the ad is announced, so any
                // settings derived from it exist when listeners learn of the load.
                applyLocalExtras(ad.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Built fresh on each successful load, so a second load replaces the listener
                // together with the ad it belongs to.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // First frame shown. It forwards onAdShow, then logs timing keyed by the view
                    // state's scene id, or by an empty string when no view state was supplied.
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(getLogTag(CsjFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowPosition(CsjFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCodeId(CsjFullScreenVideoAd.this));
                        // getLoadListener and getShowAdListener both read the same adListener
                        // field, so this null check guards the call that follows.
                        if (getLoadListener(CsjFullScreenVideoAd.this) != null) {
                            getShowAdListener(CsjFullScreenVideoAd.this).onAdShow();
                        }
                        // Both accessors read viewState, so getSceneId is only reached when the
                        // view state is non-null.
                        PerfTracker.getInstance(getApplication(CsjFullScreenVideoAd.this)).logTiming(getViewStateForCheck(CsjFullScreenVideoAd.this) != null ? getViewState(CsjFullScreenVideoAd.this).getSceneId() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1706499799355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is reported to the AdListener as onAdClicked. Both
                    // accessors here return adListener, so the guard covers the call.
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(getCloseTag(CsjFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(CsjFullScreenVideoAd.this) != null) {
                            getRewardListener(CsjFullScreenVideoAd.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1706499799355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On close, the AdListener gets onRewardFinish first and onAdClosed second.
                    // Code that tears the ad down in onAdClosed therefore runs after the reward
                    // step has been signalled.
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(getCloseAdTag(CsjFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseCallbackHolder(CsjFullScreenVideoAd.this) != null) {
                            getCloseListener(CsjFullScreenVideoAd.this).onRewardFinish();
                            getVideoCloseCallback(CsjFullScreenVideoAd.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1706499799355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A completed video forwards onVideoFinish when a listener exists. It then
                    // logs elapsed time through the tracker built from the stored context, and
                    // that step runs even when no listener is set.
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(getVideoCompleteTag(CsjFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(CsjFullScreenVideoAd.this) != null) {
                            getVideoCompleteListener(CsjFullScreenVideoAd.this).onVideoFinish();
                        }
                        PerfTracker.getInstance(getContext(CsjFullScreenVideoAd.this)).logElapsed();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1706499799355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skips are forwarded as onSkippedVideo. The check and the call use the same
                    // accessor, so a null listener just drops the event.
                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(getSkipTag(CsjFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoSkipListener(CsjFullScreenVideoAd.this) != null) {
                            getVideoSkipListener(CsjFullScreenVideoAd.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1706499799355L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaching here makes events work even if the ad is shown before showAd runs its
                // own re-attachment.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // getAdLoadedCallback and getLoadedListener return the same adListener, so
                // onAdLoaded is skipped only when no listener was given.
                if (getAdLoadedCallback(CsjFullScreenVideoAd.this) != null) {
                    getLoadedListener(CsjFullScreenVideoAd.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1706499799331L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK reports that the video has been cached. This overload only logs, and the
            // load is already announced in onFullScreenVideoAdLoad, so callers do not wait for
            // caching.
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.logInfoSimple(getLoadCachedTag(CsjFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799331L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad does nothing beyond its timing check. The cached
            // ad is not stored again because onFullScreenVideoAdLoad already kept it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799331L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whether or not an ad has loaded or been shown, so availability does not
     * depend on fullScreenVideoAd.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad only when both the loaded ad and the activity are non-null, and otherwise
     * returns silently with no callback. Before each show it attaches a new download listener and
     * the stored interaction listener, then shows with the GAME_GIFT_BONUS scene and no custom
     * scene name.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK manager for a bidding token using the same slot that a load would use. The code
     * id and any existing markup therefore match between the bid request and the later load.
     */
    @Override
    public String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildVideoAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Reads the loaded ad's internal JSON data through reflection.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object innerObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject object = (JSONObject) ReflectUtils.reflect(innerObject).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Reports REWARD_VIDEO as the source type, so code that branches on AdSourceType treats this
     * full-screen ad the same way as a reward video.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds the slot shared by loading and bid-token requests. It uses positionId as the code id,
     * a 500 by 500 express size, deep links enabled and orientation 1. Bid markup is added only
     * when adMarkup is non-empty: null or "" gives a plain load, while any other string gives a
     * bid load. applyPrimeSettings runs last, before build, so it can change what was set above.
     */
    public final AdSlot buildVideoAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyPrimeSettings(builder);
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns the inherited context; the tracker in onVideoComplete is built from it.
     * getApplication below returns the same field.
     */
    public static Context getContext(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        Context application = from.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adListener, the guard for the click callback. Every AdListener accessor in this
     * class reads this one field, so a guard and its call never disagree.
     */
    public static AdListener getClickListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, used to deliver onRewardFinish when the ad closes.
     */
    public static AdListener getCloseListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the close-bar log line. Every String tag accessor in this class returns
     * this same field.
     */
    public static String getCloseTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the show log line.
     */
    public static String getLogTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns sourceId, logged when the ad is shown. getErrorPosition and getLoadedPosition return
     * the same field.
     */
    public static String getShowPosition(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String position = from.sourceId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * Returns adListener, which receives onAdShow.
     */
    public static AdListener getShowAdListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns viewState, whose scene id keys the show timing log. getViewStateForCheck reads the
     * same field for the null check.
     */
    public static ViewStateHolder getViewState(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder callback = from.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the same context as getContext, passed to the tracker in onAdShow.
     */
    public static Context getApplication(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        Context application = from.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns viewState, used only to test for null before getViewState is dereferenced.
     */
    public static ViewStateHolder getViewStateForCheck(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder callback = from.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener, the null guard before onVideoFinish.
     */
    public static AdListener getShowListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns sourceId for the load-failure log line.
     */
    public static String getErrorPosition(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String position = from.sourceId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * Returns adListener. onSkippedVideo calls it twice, once to check and once to forward.
     */
    public static AdListener getVideoSkipListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the skip log line.
     */
    public static String getSkipTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns positionId, the same value buildVideoAdSlot uses as the code id, so the failure log
     * names the slot that was requested.
     */
    public static String getAdCodeId(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = from.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Passes the joined code and message to the base's reportFailure. onError calls this before
     * clearAdState, so the failure is reported before that second step.
     */
    public static void notifyLoadFailed(CsjFullScreenVideoAd from, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        from.reportFailure(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns sourceId for the load-success log line.
     */
    public static String getLoadedPosition(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String position = from.sourceId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * Returns adListener, which receives onAdClosed after onRewardFinish.
     */
    public static AdListener getVideoCloseCallback(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, which receives onAdClicked from the video bar callback.
     */
    public static AdListener getRewardListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId for the load-success log line. getShowCodeId and getAdCodeId return the
     * same field.
     */
    public static String getCodeId(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = from.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns positionId for the show log line.
     */
    public static String getShowCodeId(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = from.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns adListener, the guard for both close notifications.
     */
    public static AdListener getCloseCallbackHolder(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the load-failure error log.
     */
    public static String getErrorTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the cached-video log line.
     */
    public static String getLoadCachedTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the load-success log line.
     */
    public static String getLoadTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the video-complete log line.
     */
    public static String getVideoCompleteTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, which receives onVideoFinish.
     */
    public static AdListener getVideoCompleteListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, the guard before onAdLoaded.
     */
    public static AdListener getAdLoadedCallback(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the close log line.
     */
    public static String getCloseAdTag(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = from.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, which receives onAdLoaded once both listeners are attached.
     */
    public static AdListener getLoadedListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls the base's no-argument notifyLoadFailed, and is the last step of onError after the
     * failure text has been reported.
     */
    public static void clearAdState(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        from.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, the guard in onAdShow before getShowAdListener delivers onAdShow.
     */
    public static AdListener getLoadListener(CsjFullScreenVideoAd from) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = from.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
