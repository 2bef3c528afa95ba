/*
 * Wraps the TTAdSdk reward-video API for one configured ad position: it fetches a bidding token,
 * loads a reward video, keeps the loaded ad with an interaction listener, and shows it in an
 * Activity. The load callback inside reportFinish is the only place that sets rewardVideoAd and
 * rewardInteractionListener, and showAd does nothing until an ad is held, so a successful
 * reportFinish must come first. Each SDK event is logged under the position id and forwarded to
 * the inherited AdListener. RuleManager is keyed by adKey: showAd registers a rule, and the show
 * and video-error callbacks remove it. Most methods also time themselves and print the elapsed
 * time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Reward-video adapter on top of CsjBiddingAdapter. The many static getX methods at the bottom
 * each return one inherited field (positionId, sourceId, context, adListener, viewState or
 * AdDataStore), and the anonymous listener classes read the outer instance's state through them.
 */
public class RewardVideoAdapter2
        extends CsjBiddingAdapter {
    /**
     * Set only in onRewardVideoAdLoad and null until a load succeeds; showAd and onVideoError both
     * check it for null before use.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built and attached in onRewardVideoAdLoad; showAd attaches this same object again before
     * every show.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Key for this adapter in RuleManager, built once in the constructor and never changed, so
     * putRule in showAd and removeRule in onAdShow and onVideoError always address the same entry.
     */
    public String adKey;
    /**
     * Value list that showAd registers under adKey; it holds the single decoded entry added in the
     * constructor, and the same list object is passed on every show.
     */
    public ArrayList<String> extraKeys;
    /**
     * Starts false and is flipped to true at most once by compareAndSet in onRewardArrived; it is
     * never reset, so one adapter sends onRewardFinish at most once even if reward callbacks
     * repeat.
     */
    public final AtomicBoolean rewardCompleted;

    /**
     * Passes every argument to the parent unchanged, then builds the RuleManager key and value
     * list that this class needs.
     */
    public RewardVideoAdapter2(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem configItem, AdListener listener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, baseFeature, configItem, listener, viewStateHolder, sourceId);
        this.rewardCompleted = new AtomicBoolean(false);
        // A decoded prefix, then the position type, then this object's hashCode, so two adapters
        // for the same position type normally get different keys; configItem must be non-null or
        // this line throws.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + this.hashCode();
        this.extraKeys = new ArrayList<String>();
        // The list has exactly one element after construction and nothing in this class adds to it
        // later.
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Asks the TTAdSdk ad manager for a bidding token for a freshly built slot, passing true and 7
     * as the SDK's further arguments, and returns the token unchanged.
     */
    @Override
    public String getBiddingToken() {
        // Start of the timing pattern used by most methods: l is turned into elapsed milliseconds
        // and printed with a decoded suffix only when it exceeds the fixed constant.
        long l = System.currentTimeMillis();
        String returnValue = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 7);
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Starts an asynchronous reward-video load; the method returns as soon as the request is
     * issued, and the result arrives later through one of the anonymous listener's callbacks.
     */
    @Override
    public void reportFinish() {
        long l = System.currentTimeMillis();
        // createAdNative and buildAdSlot are inherited; a new slot is built on each call, just as
        // getBiddingToken builds its own.
        this.createAdNative().loadRewardVideoAd(this.buildAdSlot(), new TTAdNative.RewardVideoAdListener(){

            // Load-failure path: logs class name, source id, position id, code and message, then
            // reports the code-prefixed message and signals load failure, in that order.
            @Override
            public void onError(int code, String message) {
                long l = System.currentTimeMillis();
                String tag = RewardVideoAdapter2.getPositionId8(RewardVideoAdapter2.this);
                // Pieces are joined with decoded separators; the same position id is used as the
                // tag and again inside the message.
                String logMessage = RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getSourceIdForError(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitId4(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.logErrorSimple(tag, logMessage);
                // The numeric code goes in front of a decoded separator, so for example code 40001
                // and message m become "40001" + separator + m.
                String codePrefix = code + StringDecoder.decode(new byte[]{}, new byte[]{});
                RewardVideoAdapter2.reportError(RewardVideoAdapter2.this, codePrefix + message);
                // resetState only calls notifyLoadFailed, so reportFailure always runs before the
                // load-failed notice on this path.
                RewardVideoAdapter2.resetState(RewardVideoAdapter2.this);
                l = System.currentTimeMillis() - l;
                if (l > 1706499799338L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path: stores the ad, applies its media extras, attaches a download listener
            // and the interaction listener, and only then calls onAdLoaded, so the ad is fully
            // wired before a caller is told it can show it.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad2) {
                long l = System.currentTimeMillis();
                String tag = RewardVideoAdapter2.getPositionId(RewardVideoAdapter2.this);
                String logMessage = RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getSourceIdForLoad(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitId2(RewardVideoAdapter2.this);
                AppLog.logInfoSimple(tag, logMessage);
                // A second reportFinish overwrites any earlier ad here, and the listener field is
                // replaced a few lines below.
                RewardVideoAdapter2.this.rewardVideoAd = ad2;
                // The SDK's media extra map for this ad is handed to the inherited
                // applyLocalExtras before anything else uses the ad.
                RewardVideoAdapter2.this.applyLocalExtras(ad2.getMediaExtraInfo());
                // Each loaded ad gets its own new AppDownloadListener.
                RewardVideoAdapter2.this.rewardVideoAd.setDownloadListener(new AppDownloadListener());
                // Kept in a field rather than only attached, so showAd can attach the very same
                // listener again later.
                RewardVideoAdapter2.this.rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener(){

                    // Runs when the ad appears: removes this adapter's RuleManager rule, stores
                    // the result on the tracker, marks whether the cover URL is a duplicate entry,
                    // tells the listener, then logs timing for the scene.
                    @Override
                    public void onAdShow() {
                        long l = System.currentTimeMillis();
                        String tag = RewardVideoAdapter2.getPositionId4(RewardVideoAdapter2.this);
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getSourceIdForShow(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitId3(RewardVideoAdapter2.this);
                        AppLog.logInfoSimple(tag, logMessage);
                        // The boolean from removeRule goes straight to the tracker's setVisible;
                        // showAd's putRule under the same key runs before the ad is shown.
                        boolean removed = RuleManager.getInstance().removeRule(RewardVideoAdapter2.this.adKey);
                        RewardVideoAdapter2.getTracker(RewardVideoAdapter2.this).setVisible(removed);
                        RuleManager touchRuleTracker = RuleManager.getInstance();
                        String coverUrl = RewardVideoAdapter2.getTracker4(RewardVideoAdapter2.this).getCoverUrl();
                        // isDuplicateEntry is asked about the tracker's cover URL under a decoded
                        // key, and its answer becomes the tracker's active flag.
                        boolean isAdvertisement = touchRuleTracker.isDuplicateEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), coverUrl);
                        RewardVideoAdapter2.getTracker2(RewardVideoAdapter2.this).setActive(isAdvertisement);
                        // The null check and the call use different accessors, but both read the
                        // same adListener field.
                        if (RewardVideoAdapter2.getListener17(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getListener2(RewardVideoAdapter2.this).onAdShow();
                        }
                        // The scene id comes from viewState when it is present; with no viewState
                        // an empty string is logged instead.
                        PerfTracker.getInstance(RewardVideoAdapter2.getApplication3(RewardVideoAdapter2.this)).logTiming(RewardVideoAdapter2.getViewStateForCheck(RewardVideoAdapter2.this) == null ? "" : RewardVideoAdapter2.getViewState(RewardVideoAdapter2.this).getSceneId());
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799358L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // extraInfo must be non-null, since all five values are read from it before
                    // any check; it then logs them and takes one of three branches.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long l = System.currentTimeMillis();
                        // Code, message, name, amount and score are read under decoded keys; a
                        // missing key yields the Bundle default of 0, 0f or null.
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMsg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardScore = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        String tag = RewardVideoAdapter2.getPositionId10(RewardVideoAdapter2.this);
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardScore;
                        AppLog.logInfoSimple(tag, logMessage);
                        // Invalid reward: warns with the code and message and, if a listener
                        // exists, sends them as a ResultInfo through onAdEvent; no reward-finish
                        // notice is sent on this branch.
                        if (!isRewardValid) {
                            AppLog.logWarning(RewardVideoAdapter2.getPositionId3(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                            // This branch requires the listener to be an AdEventListener2, since
                            // the cast below is made without an instanceof test.
                            if (RewardVideoAdapter2.getListener9(RewardVideoAdapter2.this) != null) {
                                ((AdEventListener2)RewardVideoAdapter2.getListener13(RewardVideoAdapter2.this)).onAdEvent(new ResultInfo(errorCode, errorMsg));
                            }
                        } else if (rewardType == 0) {
                            // Valid reward of type 0: logs name and amount, then fires
                            // onRewardFinish behind the once-only flag.
                            AppLog.logDebugChunked(RewardVideoAdapter2.getPositionId5(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                            // compareAndSet runs only when a listener exists, so with no listener
                            // the flag stays false and a later callback that has a listener can
                            // still fire.
                            if (RewardVideoAdapter2.getListener14(RewardVideoAdapter2.this) != null && RewardVideoAdapter2.this.rewardCompleted.compareAndSet(false, true)) {
                                RewardVideoAdapter2.getListener5(RewardVideoAdapter2.this).onRewardFinish();
                            }
                        } else if (RewardVideoAdapter2.getListener6(RewardVideoAdapter2.this) != null && RewardVideoAdapter2.this.rewardCompleted.compareAndSet(false, true)) {
                            RewardVideoAdapter2.getListener15(RewardVideoAdapter2.this).onRewardFinish();
                        }
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799357L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Older reward callback: it only logs the validity flag and never notifies the
                    // listener, so reward notices come only from onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardPlatform, int bonusRewardAmount, String currencyType) {
                        long l = System.currentTimeMillis();
                        String tag = RewardVideoAdapter2.getPositionId6(RewardVideoAdapter2.this);
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid;
                        AppLog.logDebugChunked(tag, logMessage);
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799358L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logs completion, sends onVideoFinish if a listener exists, then calls
                    // logElapsed on the PerfTracker for the context.
                    @Override
                    public void onVideoComplete() {
                        long l = System.currentTimeMillis();
                        String tag = RewardVideoAdapter2.getPositionId11(RewardVideoAdapter2.this);
                        String logMessage = RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logInfoSimple(tag, logMessage);
                        if (RewardVideoAdapter2.getListener19(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getListener3(RewardVideoAdapter2.this).onVideoFinish();
                        }
                        PerfTracker.getInstance(RewardVideoAdapter2.getApplication(RewardVideoAdapter2.this)).logElapsed();
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799358L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards the skip to the listener; nothing is logged and no RuleManager or
                    // tracker state changes.
                    @Override
                    public void onSkippedVideo() {
                        long l = System.currentTimeMillis();
                        if (RewardVideoAdapter2.getListener(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getListener8(RewardVideoAdapter2.this).onSkippedVideo();
                        }
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799358L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logs the click and, only when a listener exists, stores RuleManager's
                    // touch-repeated flag as the tracker's selected state before calling
                    // onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        long l = System.currentTimeMillis();
                        String tag = RewardVideoAdapter2.getPositionId7(RewardVideoAdapter2.this);
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logInfoSimple(tag, logMessage);
                        if (RewardVideoAdapter2.getListener11(RewardVideoAdapter2.this) != null) {
                            // The tracker update sits inside the listener check, so with no
                            // listener the selected flag keeps its earlier value.
                            RewardVideoAdapter2.getTracker3(RewardVideoAdapter2.this).setSelected(RuleManager.getInstance().getTouchRepeated());
                            RewardVideoAdapter2.getListener7(RewardVideoAdapter2.this).onAdClicked();
                        }
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799358L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // When a listener exists, calls onClose, then copies the touch-repeated flag
                    // into the tracker, then calls onAdClosed, in that order on the same listener.
                    @Override
                    public void onAdClose() {
                        long l = System.currentTimeMillis();
                        String tag = RewardVideoAdapter2.getPositionId2(RewardVideoAdapter2.this);
                        String logMessage = RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logInfoSimple(tag, logMessage);
                        if (RewardVideoAdapter2.getListener18(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getListener4(RewardVideoAdapter2.this).onClose();
                            RewardVideoAdapter2.getTracker5(RewardVideoAdapter2.this).setSelected(RuleManager.getInstance().getTouchRepeated());
                            RewardVideoAdapter2.getListener10(RewardVideoAdapter2.this).onAdClosed();
                        }
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799358L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Playback failure: clears the RuleManager rule, logs, records elapsed time,
                    // reports failure text and then notifies show failure with code -500.
                    @Override
                    public void onVideoError() {
                        long l = System.currentTimeMillis();
                        RuleManager.getInstance().removeRule(RewardVideoAdapter2.this.adKey);
                        AppLog.logInfoSimple(RewardVideoAdapter2.getPositionId9(RewardVideoAdapter2.this), RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getSourceIdForVideoError(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitId(RewardVideoAdapter2.this));
                        PerfTracker.getInstance(RewardVideoAdapter2.getApplication2(RewardVideoAdapter2.this)).logElapsed();
                        // True only when an ad is held and the current time is past its expiration
                        // timestamp; for example a timestamp of 1000 gives true at now 1001 and
                        // false at now 1000.
                        boolean isExpired = RewardVideoAdapter2.this.rewardVideoAd != null && System.currentTimeMillis() > RewardVideoAdapter2.this.rewardVideoAd.getExpirationTimestamp();
                        // The failure text gets a second decoded part only when expired; otherwise
                        // an empty string is appended, leaving the text unchanged.
                        RewardVideoAdapter2.setLoadError(RewardVideoAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // notifyError chooses the detailed or the plain onAdShowFailed depending
                        // on the listener's type.
                        RewardVideoAdapter2.notifyError(RewardVideoAdapter2.this, -500, returnValue);
                        l = System.currentTimeMillis() - l;
                        if (l > 1706499799358L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached only after the listener object is fully built; showAd attaches it again
                // before each show.
                RewardVideoAdapter2.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAdapter2.this.rewardInteractionListener);
                // onAdLoaded is sent last, after the ad and both listeners are in place.
                if (RewardVideoAdapter2.getListener16(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getListener12(RewardVideoAdapter2.this).onAdLoaded();
                }
                l = System.currentTimeMillis() - l;
                if (l > 1706499799338L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback does nothing except time itself.
            @Override
            public void onRewardVideoCached() {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > 1706499799338L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The cached ad passed here is not stored; rewardVideoAd is only ever set in
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad2) {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > 1706499799338L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This timing covers only issuing the load request, not any of the later callbacks.
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows only when an ad is held and an Activity is given; otherwise it returns quietly without
     * telling the listener.
     */
    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            // Reattaching ensures the ad uses this adapter's listener for the show that follows.
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardInteractionListener);
            // The rule is registered before the show starts, so onAdShow's removeRule for adKey
            // runs after this putRule.
            RuleManager.getInstance().putRule(this.adKey, this.extraKeys);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads private SDK state by reflection: a named field of rewardVideoAd, then a named field of
     * that value, then calls a named no-argument method on it and casts the result to JSONObject.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long l = System.currentTimeMillis();
        // A missing field or method makes ReflectUtils throw, and a result of another type throws
        // ClassCastException; the throws Throwable clause passes either to the caller.
        JSONObject returnValue = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns true in every case, without looking at rewardVideoAd, so showAd's own null check is
     * what stops a show without an ad.
     */
    @Override
    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean bl = true;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Returns positionId, used at the end of the load-success log line.
     */
    public static String getAdUnitId2(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns viewState for onAdShow's null check; getViewState reads the same field to get the
     * scene id.
     */
    public static ViewStateHolder getViewStateForCheck(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        ViewStateHolder returnValue = rewardVideoAdapter2.viewState;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns sourceId for the load-error log line.
     */
    public static String getSourceIdForError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.sourceId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the log tag in onAdClose.
     */
    public static String getPositionId2(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId for the end of the onAdShow log message.
     */
    public static String getAdUnitId3(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the inherited AdDataStore tracker; onAdShow sets its active flag through this
     * accessor.
     */
    public static MediaItem2 getTracker2(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        MediaItem2 returnValue = rewardVideoAdapter2.AdDataStore;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the tag of the invalid-reward warning.
     */
    public static String getPositionId3(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the onAdShow log tag.
     */
    public static String getPositionId4(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns sourceId for the onVideoError log line.
     */
    public static String getSourceIdForVideoError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.sourceId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId for the end of the load-error log line.
     */
    public static String getAdUnitId4(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns AdDataStore for the click handler's selected flag.
     */
    public static MediaItem2 getTracker3(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        MediaItem2 returnValue = rewardVideoAdapter2.AdDataStore;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns sourceId for the onAdShow log message.
     */
    public static String getSourceIdForShow(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.sourceId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the context handed to PerfTracker in onVideoError.
     */
    public static Context getApplication2(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        Context returnValue = rewardVideoAdapter2.context;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the AdDataStore whose cover URL onAdShow checks for duplicates.
     */
    public static MediaItem2 getTracker4(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        MediaItem2 returnValue = rewardVideoAdapter2.AdDataStore;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the context used for the scene timing in onAdShow.
     */
    public static Context getApplication3(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        Context returnValue = rewardVideoAdapter2.context;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check in onSkippedVideo.
     */
    public static AdListener getListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the tag of the type-0 reward debug log.
     */
    public static String getPositionId5(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns viewState, read for its scene id only after getViewStateForCheck found it non-null.
     */
    public static ViewStateHolder getViewState(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        ViewStateHolder returnValue = rewardVideoAdapter2.viewState;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Forwards the message to the inherited reportFailure; the load-error path uses it, and
     * setLoadError makes the same call on video error.
     */
    public static void reportError(RewardVideoAdapter2 rewardVideoAdapter2, String errorMessage) {
        long l = System.currentTimeMillis();
        rewardVideoAdapter2.reportFailure(errorMessage);
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adListener that receives onAdShow.
     */
    public static AdListener getListener2(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Only forwards to notifyLoadFailed; no field of this class is cleared or reset.
     */
    public static void resetState(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        rewardVideoAdapter2.notifyLoadFailed();
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adListener that receives onVideoFinish.
     */
    public static AdListener getListener3(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the onRewardVerify log tag.
     */
    public static String getPositionId6(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Sends a show failure to adListener: an AdEventListener2 gets the code and message in a
     * ResultInfo, any other listener gets the no-argument onAdShowFailed, and a null listener gets
     * nothing; onVideoError passes -500.
     */
    public static void notifyError(RewardVideoAdapter2 rewardVideoAdapter2, int errorCode, String errorMessage) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        if (adListener != null) {
            // Listeners that accept error details receive the code and message
            if (adListener instanceof AdEventListener2) {
                ((AdEventListener2) adListener).onAdShowFailed(new ResultInfo(errorCode, errorMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adListener that receives onClose.
     */
    public static AdListener getListener4(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the AdDataStore updated in onAdClose.
     */
    public static MediaItem2 getTracker5(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        MediaItem2 returnValue = rewardVideoAdapter2.AdDataStore;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the adListener that receives the type-0 onRewardFinish.
     */
    public static AdListener getListener5(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check on non-zero reward types; getListener15 then makes the
     * call.
     */
    public static AdListener getListener6(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the bar-click log tag.
     */
    public static String getPositionId7(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the adListener that receives onAdClicked.
     */
    public static AdListener getListener7(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the adListener that receives onSkippedVideo.
     */
    public static AdListener getListener8(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check before the invalid-reward onAdEvent.
     */
    public static AdListener getListener9(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the context for the PerfTracker call in onVideoComplete.
     */
    public static Context getApplication(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        Context returnValue = rewardVideoAdapter2.context;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the load-error log tag.
     */
    public static String getPositionId8(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the video-error log tag.
     */
    public static String getPositionId9(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Makes the same reportFailure call as reportError; onVideoError passes text that may carry
     * the expiry part.
     */
    public static void setLoadError(RewardVideoAdapter2 rewardVideoAdapter2, String errorMessage) {
        long l = System.currentTimeMillis();
        rewardVideoAdapter2.reportFailure(errorMessage);
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns sourceId for the load-success log line.
     */
    public static String getSourceIdForLoad(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.sourceId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the load-success log tag.
     */
    public static String getPositionId(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the reward-arrived log tag.
     */
    public static String getPositionId10(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId as the video-complete log tag.
     */
    public static String getPositionId11(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionId for the end of the video-error log line.
     */
    public static String getAdUnitId(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        String returnValue = rewardVideoAdapter2.positionId;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the AdDataStore whose visible flag onAdShow sets from removeRule's result.
     */
    public static MediaItem2 getTracker(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        MediaItem2 returnValue = rewardVideoAdapter2.AdDataStore;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the adListener that receives onAdClosed after onClose.
     */
    public static AdListener getListener10(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check that guards both the click handler's tracker update
     * and onAdClicked.
     */
    public static AdListener getListener11(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the adListener that receives onAdLoaded.
     */
    public static AdListener getListener12(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the listener that is cast to AdEventListener2 for the invalid-reward event.
     */
    public static AdListener getListener13(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check before the type-0 reward guard.
     */
    public static AdListener getListener14(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the adListener that receives onRewardFinish for non-zero reward types.
     */
    public static AdListener getListener15(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check before onAdLoaded.
     */
    public static AdListener getListener16(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check before onAdShow.
     */
    public static AdListener getListener17(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check that guards all of onAdClose's listener and tracker
     * calls.
     */
    public static AdListener getListener18(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check before onVideoFinish.
     */
    public static AdListener getListener19(RewardVideoAdapter2 rewardVideoAdapter2) {
        long l = System.currentTimeMillis();
        AdListener returnValue = rewardVideoAdapter2.adListener;
        l = System.currentTimeMillis() - l;
        if (l > 1706499799321L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

}
