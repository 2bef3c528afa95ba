/*
 * Wraps a rewarded video ad from the Ks ad SDK in the app's bidding ad provider base class.
 * reportFinish hands requestRewardVideoAd to the base class's runWhenLoaded; the SDK's load
 * listener then stores the first returned ad in rewardVideoAd and tells the AdListener onAdLoaded,
 * or reports a failure and calls notifyLoadFailed. showAd needs that stored ad to be enabled and
 * an Activity to be present. It installs an interaction listener that forwards play, reward, skip,
 * click, close and error events to the AdListener, registers positionKey with RuleManager, and
 * starts playback. The many static accessors only read or write instance fields, and they are the
 * route the anonymous listeners use to reach this object's state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one SDK ad at a time, and each successful load replaces the previous one. The
 * AdListener, logTag, AdDataStore and positionConfigItem fields it uses come from the base class.
 */
public class RewardVideoAdProvider extends KuaishouBiddingAd {

    /**
     * Passed to RuleManager.putRule under positionKey each time showAd plays an ad. The
     * constructor adds exactly one entry, and no shown code changes the list after that.
     */
    private ArrayList<String> cacheKeys;
    /**
     * Stays null until onRewardVideoAdLoad receives a non-empty list whose first element is
     * non-null. showAd checks for null, but fetchRawAdObject does not, so fetchRawAdObject must
     * run only after a successful load.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built from a fixed prefix, then the position type, then this object's hash code. Two
     * providers for the same position type therefore get different keys as long as their hash
     * codes differ. For example, type 3 and hash code 12345 give the prefix followed by "312345".
     */
    private String positionKey;

    /**
     * All arguments go to the base class unchanged; this constructor only prepares the RuleManager
     * key and the list stored under it.
     */
    public RewardVideoAdProvider(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem configItem, AdListener callback, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, feature, configItem, callback, viewStateHolder, sourceId);
        // The concatenation order is fixed: prefix, then position type, then hashCode(). Anything
        // that looks up this key must build it in the same order.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + hashCode();
        this.cacheKeys = new ArrayList<>();
        // The single entry placed in the list that showAd registers under positionKey.
        this.cacheKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportFinish() {
        // Every method measures its own run time and prints it if it exceeds the threshold.
        long currentTimeMillis = System.currentTimeMillis();
        this.runWhenLoaded(() -> requestRewardVideoAd());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The message is printed only when the measured time is greater than this fixed threshold;
        // every timed block in this class uses the same check.
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing runs between the two clock reads, so elapsed here is only the cost of one
        // System.currentTimeMillis call.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the request from the base class's createSceneBuilder and passes it to the SDK load
     * manager. The outcome comes back only through the listener's callbacks, not as a return
     * value, so the stored ad and the AdListener notifications are set there.
     */
    private void requestRewardVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The log text is a prefix, the numeric code, a separator and the SDK message, so
                // an error with code 40003 shows up as prefix + "40003" + separator + message.
                AppLog.logErrorSimple(RewardVideoAdProvider.getLogTag3(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // reportError2 and resetState2 simply call reportFailure and notifyLoadFailed on
                // this provider; they are the route from the anonymous class to those members.
                RewardVideoAdProvider.reportError2(RewardVideoAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                RewardVideoAdProvider.resetState2(RewardVideoAdProvider.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799184L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799184L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.logErrorSimple(RewardVideoAdProvider.getLogTag5(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first element is null all take the
                // failure branch. With a list of three ads, only element 0 is stored and the other
                // two are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    RewardVideoAdProvider.setRewardVideoAd(RewardVideoAdProvider.this, list.get(0));
                    // handleCallbackData runs before onAdLoaded, so the base class already holds
                    // the media extra info by the time the listener learns that the ad loaded.
                    RewardVideoAdProvider.this.handleCallbackData(RewardVideoAdProvider.getRewardVideoAd(RewardVideoAdProvider.this).getMediaExtraInfo());
                    // getAdCallback7 and getAdCallback17 both return the same adListener field,
                    // read again at each call, so the null check and the call see the same
                    // listener unless the field changes in between.
                    if (RewardVideoAdProvider.getAdCallback7(RewardVideoAdProvider.this) != null) {
                        RewardVideoAdProvider.getAdCallback17(RewardVideoAdProvider.this).onAdLoaded();
                    }
                } else {
                    // Same two steps as onError, reportFailure and then notifyLoadFailed, but the
                    // message carries no SDK code. rewardVideoAd keeps whatever ad an earlier load
                    // stored.
                    RewardVideoAdProvider.reportError(RewardVideoAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    RewardVideoAdProvider.resetState(RewardVideoAdProvider.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499799184L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This timing covers only the call that submits the request, not the time until the
        // listener fires.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited AdDataStore field. getAdDisplayController2 to getAdDisplayController5
     * do exactly the same; the interaction listener uses them to set the visible, active and
     * selected flags.
     */
    public static MediaItem2 getAdDisplayController(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem2 mediaItem2 = rewardVideoAdProvider.AdDataStore;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaItem2;
    }

    /**
     * Forwards the message to reportFailure. reportError and setStatusMessage do the same thing;
     * they differ only in which callback calls them.
     */
    public static void reportError2(RewardVideoAdProvider rewardVideoAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdProvider.reportFailure(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the anonymous listeners the key that showAd registered, so that they can remove the
     * same RuleManager entry.
     */
    public static String getPositionKey(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the ad and returns the same reference, so a caller can assign and use the result in a
     * single expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdProvider rewardVideoAdProvider, KsRewardVideoAd ksRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdProvider.rewardVideoAd = ksRewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns the stored ad, which may be null before the first successful load.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = rewardVideoAdProvider.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Calls notifyLoadFailed; resetState2 is identical and is the one used by onError.
     */
    public static void resetState(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdProvider.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to reportError2 and setStatusMessage: a static pass-through to reportFailure.
     */
    public static void reportError(RewardVideoAdProvider rewardVideoAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdProvider.reportFailure(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field read as getAdDisplayController; onVideoPlayStart calls it after removing the
     * RuleManager entry.
     */
    public static MediaItem2 getAdDisplayController2(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem2 mediaItem2 = rewardVideoAdProvider.AdDataStore;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaItem2;
    }

    /**
     * Despite its name, this only calls reportFailure; onVideoPlayError uses it to report the code
     * and extra value.
     */
    public static void setStatusMessage(RewardVideoAdProvider rewardVideoAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdProvider.reportFailure(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as resetState; both reach notifyLoadFailed and nothing else.
     */
    public static void resetState2(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdProvider.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag. getLogTag and getLogTag3 to getLogTag11 are identical reads of
     * that one field.
     */
    public static String getLogTag2(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * One more identical read of AdDataStore, used before setActive in onVideoPlayStart.
     */
    public static MediaItem2 getAdDisplayController3(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem2 mediaItem2 = rewardVideoAdProvider.AdDataStore;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaItem2;
    }

    /**
     * Identical read of AdDataStore, used by onAdClicked before setSelected.
     */
    public static MediaItem2 getAdDisplayController4(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem2 mediaItem2 = rewardVideoAdProvider.AdDataStore;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaItem2;
    }

    /**
     * Identical read of AdDataStore, used by onPageDismiss before setSelected.
     */
    public static MediaItem2 getAdDisplayController5(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        MediaItem2 mediaItem2 = rewardVideoAdProvider.AdDataStore;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaItem2;
    }

    /**
     * Same logTag read, used for the load error log.
     */
    public static String getLogTag3(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited adListener. getAdCallback and getAdCallback2 to getAdCallback18 are
     * identical, and the listeners often null-check through one accessor and call through another.
     */
    public static AdListener getAdCallback2(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; used for the null check in onVideoPlayStart.
     */
    public static AdListener getAdCallback3(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read.
     */
    public static AdListener getAdCallback4(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onPageDismiss calls onAdClosed through it.
     */
    public static AdListener getAdCallback5(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onRewardVerify calls onRewardFinish through it.
     */
    public static AdListener getAdCallback6(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; the load-success null check goes through it.
     */
    public static AdListener getAdCallback7(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; the null check in onVideoPlayEnd goes through it.
     */
    public static AdListener getAdCallback8(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onAdClicked forwards the click through it.
     */
    public static AdListener getAdCallback9(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onVideoPlayEnd calls onVideoFinish through it.
     */
    public static AdListener getAdCallback10(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; the null check in onPageDismiss goes through it.
     */
    public static AdListener getAdCallback11(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onExtraRewardVerify's null check goes through it.
     */
    public static AdListener getAdCallback12(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onExtraRewardVerify casts it to AdEventListener2 after the instanceof
     * test.
     */
    public static AdListener getAdCallback13(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; the null check in onVideoPlayEnd's sibling onVideoSkipToEnd goes
     * through it.
     */
    public static AdListener getAdCallback14(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onVideoPlayStart calls onAdShow through it.
     */
    public static AdListener getAdCallback15(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; the null check in onAdClicked goes through it.
     */
    public static AdListener getAdCallback16(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; the load-success path calls onAdLoaded through it.
     */
    public static AdListener getAdCallback17(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onVideoSkipToEnd calls onSkippedVideo through it.
     */
    public static AdListener getAdCallback18(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onExtraRewardVerify's instanceof test goes through it.
     */
    public static AdListener getAdCallback(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same logTag read, used for the extra-reward info log.
     */
    public static String getLogTag(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used when playback ends.
     */
    public static String getLogTag10(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used for the warning about an unexpected extra reward type.
     */
    public static String getLogTag11(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used when the video is skipped to the end.
     */
    public static String getLogTag4(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used for the load-success log.
     */
    public static String getLogTag5(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used when the ad page is dismissed.
     */
    public static String getLogTag6(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used for the play error log.
     */
    public static String getLogTag7(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used when the ad is clicked.
     */
    public static String getLogTag8(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag read, used when playback starts.
     */
    public static String getLogTag9(RewardVideoAdProvider rewardVideoAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If there is no stored ad, the ad reports itself not enabled, or the activity is null,
        // nothing happens: no listener is set, no RuleManager entry is added, and no callback
        // tells the caller.
        if (!(this.rewardVideoAd == null || !this.rewardVideoAd.isAdEnable() || activity == null)) {
            // The listener is attached before showRewardVideoAd so that it is in place for the
            // first playback events.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onRewardVerify() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag2(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdProvider.getAdCallback2(RewardVideoAdProvider.this) != null) {
                        RewardVideoAdProvider.getAdCallback6(RewardVideoAdProvider.this).onRewardFinish();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag10(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdProvider.getAdCallback8(RewardVideoAdProvider.this) != null) {
                        RewardVideoAdProvider.getAdCallback10(RewardVideoAdProvider.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag6(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdProvider.getAdCallback11(RewardVideoAdProvider.this) != null) {
                        RewardVideoAdProvider.getAdDisplayController5(RewardVideoAdProvider.this).setSelected(RuleManager.getInstance().getTouchRepeated());
                        RewardVideoAdProvider.getAdCallback5(RewardVideoAdProvider.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag9(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean removeRule = RuleManager.getInstance().removeRule(RewardVideoAdProvider.getPositionKey(RewardVideoAdProvider.this));
                    RewardVideoAdProvider.getAdDisplayController2(RewardVideoAdProvider.this).setVisible(removeRule);
                    // isDuplicateEntry takes a fixed key together with AdDataStore.getFileName(),
                    // and its result is stored with setActive.
                    boolean isDuplicateEntry = RuleManager.getInstance().isDuplicateEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdProvider.getAdDisplayController(RewardVideoAdProvider.this).getFileName());
                    RewardVideoAdProvider.getAdDisplayController3(RewardVideoAdProvider.this).setActive(isDuplicateEntry);
                    if (RewardVideoAdProvider.getAdCallback3(RewardVideoAdProvider.this) != null) {
                        RewardVideoAdProvider.getAdCallback15(RewardVideoAdProvider.this).onAdShow();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    RuleManager.getInstance().removeRule(RewardVideoAdProvider.getPositionKey(RewardVideoAdProvider.this));
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag7(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The failure string is the code, a separator and the extra value; with code 2
                    // and extra 5 it reads "2" + separator + "5".
                    RewardVideoAdProvider.setStatusMessage(RewardVideoAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // Only the extra value goes into the message, after a prefix, because the code
                    // is passed separately as notifyPlayError's first argument.
                    RewardVideoAdProvider.this.notifyPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long skipTime) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag4(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdProvider.getAdCallback14(RewardVideoAdProvider.this) != null) {
                        RewardVideoAdProvider.getAdCallback18(RewardVideoAdProvider.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int step, int status) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag8(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdProvider.getAdCallback16(RewardVideoAdProvider.this) != null) {
                        RewardVideoAdProvider.getAdDisplayController4(RewardVideoAdProvider.this).setSelected(RuleManager.getInstance().getTouchRepeated());
                        RewardVideoAdProvider.getAdCallback9(RewardVideoAdProvider.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.logInfoSimple(RewardVideoAdProvider.getLogTag(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // For example, a value of 2 only produces the warning, while 1 with an
                    // AdEventListener2 produces the onError call.
                    if (extraRewardType != 1) {
                        AppLog.logWarning(RewardVideoAdProvider.getLogTag11(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (RewardVideoAdProvider.getAdCallback12(RewardVideoAdProvider.this) != null && (RewardVideoAdProvider.getAdCallback(RewardVideoAdProvider.this) instanceof AdEventListener2)) {
                        ((AdEventListener2) RewardVideoAdProvider.getAdCallback13(RewardVideoAdProvider.this)).onError(new AdError2());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799184L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Playback is always requested in portrait, because showLandscape is false.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // A muted value of 0 leaves the SDK's sound default unchanged, 1 turns sound off, and
            // any other non-zero value turns it on. For example, 2 gives
            // setVideoSoundEnable(true).
            int muted = this.positionConfigItem.getMuted();
            if (muted != 0) {
                playConfig.setVideoSoundEnable(muted != 1);
            }
            // Registered just before the show call, so the entry exists before any playback
            // callback tries to remove it. Each show puts the same cacheKeys list under the same
            // key again.
            RuleManager.getInstance().putRule(this.positionKey, this.cacheKeys);
            this.rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps its AdInfo in a private field, read here by reflection.
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because the field is private; without it, get would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.rewardVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Reports a failed show. An AdEventListener2 receives the code and message wrapped in a
     * ResultInfo, a plain AdListener receives the no-argument onAdShowFailed, and a null listener
     * receives nothing.
     */
    public void notifyPlayError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof AdEventListener2) {
                ((AdEventListener2) this.adListener).onAdShowFailed(new ResultInfo(code, message));
            } else {
                this.adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
