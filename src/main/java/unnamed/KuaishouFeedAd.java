/*
 * Loads one Kuaishou feed ad through KsAdSDK, keeps the first ad returned and later places its
 * view into the container held by viewState. reportFinish builds a scene that asks for a single
 * ad, sized to the container width when that is known, and passes the request to runWhenLoaded.
 * The SDK callbacks in requestFeedAd then take one of two paths. On success they store the ad and
 * an interaction listener and tell the AdListener the ad has loaded; on error or an empty result
 * they report the failure and call notifyLoadFailed. showAd does nothing until a load has stored
 * feedAd, and the static helpers give the anonymous callbacks access to fields of the enclosing
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouFeedAd extends KuaishouBiddingAd {

    /**
     * Stays null until onFeedAdLoad gets a list whose first element is non-null; showAd checks for
     * null, but fetchRawAdObject dereferences it directly.
     */
    private KsFeedAd feedAd;
    /**
     * Listener created in onFeedAdLoad and kept here so showAd can set it on the ad again just
     * before the view is added.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    /**
     * Hands every argument to KuaishouBiddingAd; both fields of this class start as null, so no ad
     * is usable until a load succeeds.
     */
    public KuaishouFeedAd(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewStateHolder viewHolder, String adUnitId) {
        super(context, feature, positionConfig, adListener, viewHolder, adUnitId);
    }

    /**
     * Builds the request for one feed ad and schedules it, so the SDK call happens only when
     * runWhenLoaded runs the lambda, possibly later than this method returns.
     */
    @Override
    public void reportFinish() {
        long start = System.currentTimeMillis();
        KsScene.Builder sceneBuilder = createSceneBuilder();
        sceneBuilder.adNum(1);
        // The width is set only when a container exists and already has a non-zero width; for
        // example a container 1080 px wide gives width(1080), while an unmeasured container
        // reporting 0 leaves the builder as createSceneBuilder made it.
        if (viewState != null && viewState.getContainer() != null) {
            int width = viewState.getContainer().getWidth();
            if (width != 0) {
                sceneBuilder.width(width);
            }
        }
        // The lambda captures the builder itself and build() runs inside requestFeedAd, so the
        // scene reflects the builder's state at the moment the request is actually made.
        runWhenLoaded(() -> requestFeedAd(sceneBuilder));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the built scene to loadConfigFeedAd and returns without waiting; exactly one of the
     * listener's two callbacks decides the outcome.
     */
    private void requestFeedAd(KsScene.Builder sceneBuilder) {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(),
                new KsLoadManager.FeedAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        // The failure text is the numeric code and the SDK message joined by a
                        // separator, logged under the position id and then passed to reportFailure
                        // before notifyLoadFailed signals the failed load.
                        long start = System.currentTimeMillis();
                        AppLog.logErrorSimple(KuaishouFeedAd.getPlacementKey(KuaishouFeedAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        KuaishouFeedAd.reportError(KuaishouFeedAd.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        KuaishouFeedAd.reset(KuaishouFeedAd.this);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only the first ad is used: a list of three ads stores element 0 and ignores
                    // the other two.
                    @Override
                    public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
                        long start = System.currentTimeMillis();
                        AppLog.logErrorSimple(KuaishouFeedAd.getSceneId(KuaishouFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null list, an empty list and a list whose first element is null all
                        // fall through to the empty-result branch below.
                        if (feedAdList != null && feedAdList.size() > 0 && feedAdList.get(0) != null) {
                            KuaishouFeedAd.setFeedAd(KuaishouFeedAd.this, feedAdList.get(0));
                            // The media extra info of the newly stored ad goes to
                            // handleCallbackData before any listener is wired, so that handling
                            // happens even if nobody ever shows the ad.
                            handleCallbackData(KuaishouFeedAd.getFeedAd(KuaishouFeedAd.this).getMediaExtraInfo());
                            // Video sound is turned off on every loaded ad before it can be shown.
                            KuaishouFeedAd.getFeedAd(KuaishouFeedAd.this).setVideoSoundEnable(false);
                            // The listener goes into the field here and is set on the ad a few
                            // steps later; showAd sets the same instance again when it attaches
                            // the view.
                            KuaishouFeedAd.setInteractionListener(KuaishouFeedAd.this, new KsFeedAd.AdInteractionListener() {

                                @Override
                                public void onAdClicked() {
                                    long start = System.currentTimeMillis();
                                    AppLog.logInfoSimple(KuaishouFeedAd.getAdUnitId(KuaishouFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // getAdListener and getClickListener both read adListener, so
                                    // this null check guards the call that follows.
                                    if (KuaishouFeedAd.getAdListener(KuaishouFeedAd.this) != null) {
                                        KuaishouFeedAd.getClickListener(KuaishouFeedAd.this).onAdClicked();
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1706499799189L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    long start = System.currentTimeMillis();
                                    AppLog.logInfoSimple(KuaishouFeedAd.getPositionCode(KuaishouFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // getExposureListener and getShowListener return the same
                                    // adListener field, so the check covers the onAdShow call.
                                    if (KuaishouFeedAd.getExposureListener(KuaishouFeedAd.this) != null) {
                                        KuaishouFeedAd.getShowListener(KuaishouFeedAd.this).onAdShow();
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1706499799189L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onDislikeClicked() {
                                    long start = System.currentTimeMillis();
                                    AppLog.logInfoSimple(KuaishouFeedAd.getSlotKey(KuaishouFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // A dislike tap is reported to the AdListener as onAdClosed;
                                    // both getters return adListener.
                                    if (KuaishouFeedAd.getDismissListener(KuaishouFeedAd.this) != null) {
                                        KuaishouFeedAd.getCloseListener(KuaishouFeedAd.this).onAdClosed();
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1706499799189L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // The download tips dialog events are not forwarded to the
                                // AdListener.
                                @Override
                                public void onDownloadTipsDialogShow() {
                                    long start = System.currentTimeMillis();
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1706499799189L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {
                                    long start = System.currentTimeMillis();
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1706499799189L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });

                            // The listener is attached straight after it is stored, so clicks and
                            // impressions are reported even if the view is added somewhere other
                            // than showAd.
                            KuaishouFeedAd.getFeedAd(KuaishouFeedAd.this).setAdInteractionListener(KuaishouFeedAd.getInteractionListener(KuaishouFeedAd.this));
                            // onAdLoaded fires only after feedAd and the interaction listener are
                            // both in place, so a listener that calls showAd at once finds the ad
                            // ready.
                            if (KuaishouFeedAd.getPendingLoadListener(KuaishouFeedAd.this) != null) {
                                KuaishouFeedAd.getLoadListener(KuaishouFeedAd.this).onAdLoaded();
                            }
                        } else {
                            // An empty result takes the same steps as onError: reportFailure with
                            // a fixed message, then notifyLoadFailed through release.
                            KuaishouFeedAd.reportEmpty(KuaishouFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            KuaishouFeedAd.release(KuaishouFeedAd.this);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whether or not an ad has loaded, so callers cannot use it to tell a loaded ad
     * from a missing one; showAd does its own checks instead.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The view is added only when an ad has loaded, an activity is given, the view has no parent
     * and a container exists; otherwise the call does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The parent check keeps a view that already sits in a hierarchy from being added again,
        // which Android's addView would reject with IllegalStateException.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null
                && viewState != null && viewState.getContainer() != null) {
            // The stored listener is set on the ad again before the view is added, so the
            // callbacks from onFeedAdLoad stay attached when the ad is shown.
            feedAd.setAdInteractionListener(adInteractionListener);
            viewState.getContainer().addView(feedAd.getFeedView(activity));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's ad info from the loaded feed ad through reflection.
    @Override
    public Object fetchRawAdObject() throws Throwable {
        // getDeclaredField looks only at fields declared on the ad's own runtime class, not its
        // superclasses; a missing field throws NoSuchFieldException, a null feedAd throws
        // NullPointerException and a value of another type throws ClassCastException, and all of
        // them propagate under the declared Throwable.
        long start = System.currentTimeMillis();
        Field adInfoField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lifts Java access checks so a private field can be read through reflection.
        adInfoField.setAccessible(true);
        AdInfo returnAd = (AdInfo) adInfoField.get(feedAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnAd;
    }

    /**
     * Returns the inherited positionId; getSlotKey, getAdUnitId, getPlacementKey and getSceneId
     * return the same field, and the callbacks use these five interchangeably as log keys.
     */
    public static String getPositionCode(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        String adUnitId = ad.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adListener, which may be null; getPendingLoadListener, getDismissListener,
     * getCloseListener, getShowListener, getClickListener, getExposureListener and getLoadListener
     * return the same field, so each null check in a callback covers the call made through its
     * paired getter.
     */
    public static AdListener getAdListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same value as getPositionCode; used as the log key for dislike events.
     */
    public static String getSlotKey(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        String adUnitId = ad.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns null until onFeedAdLoad has stored an ad, so the callbacks call it only after
     * setFeedAd.
     */
    public static KsFeedAd getFeedAd(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        KsFeedAd feedAd = ad.feedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    /**
     * Returns the listener stored by setInteractionListener, or null before a successful load.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = ad.adInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check before onAdLoaded; reads the same adListener as getLoadListener.
     */
    public static AdListener getPendingLoadListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls notifyLoadFailed, the same single step that reset takes; the empty-result branch uses
     * this one.
     */
    public static void release(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check paired with getCloseListener for dislike events.
     */
    public static AdListener getDismissListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdClosed after a dislike.
     */
    public static AdListener getCloseListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdShow.
     */
    public static AdListener getShowListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdClicked.
     */
    public static AdListener getClickListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check paired with getShowListener for impressions.
     */
    public static AdListener getExposureListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the code and message text to reportFailure; reportEmpty does the same with its own
     * message.
     */
    public static void reportError(KuaishouFeedAd ad, String s) {
        long start = System.currentTimeMillis();
        ad.reportFailure(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same value as getPositionCode; used as the log key for clicks.
     */
    public static String getAdUnitId(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        String adUnitId = ad.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Same value as getPositionCode; used as the log key for load errors.
     */
    public static String getPlacementKey(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        String adUnitId = ad.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the listener that receives onAdLoaded once the ad and its listener are stored.
     */
    public static AdListener getLoadListener(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the field and returns the same argument, so a caller can store and use the listener
     * in one expression.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KuaishouFeedAd ad,
                                                                        KsFeedAd.AdInteractionListener adInteractionListener) {
        long start = System.currentTimeMillis();
        ad.adInteractionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Writes feedAd and returns the argument; in the success path it runs before every getFeedAd
     * call.
     */
    public static KsFeedAd setFeedAd(KuaishouFeedAd ad, KsFeedAd feedAd) {
        long start = System.currentTimeMillis();
        ad.feedAd = feedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    /**
     * Calls notifyLoadFailed; onError uses it after reporting the failure.
     */
    public static void reset(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same value as getPositionCode; used as the log key when a load result arrives.
     */
    public static String getSceneId(KuaishouFeedAd ad) {
        long start = System.currentTimeMillis();
        String adUnitId = ad.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Reports the empty-result message through reportFailure, just before release signals the
     * failed load.
     */
    public static void reportEmpty(KuaishouFeedAd ad, String s) {
        long start = System.currentTimeMillis();
        ad.reportFailure(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
