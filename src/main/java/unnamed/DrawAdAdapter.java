/*
 * Loads one Kuaishou draw ad through the KsAdSDK load manager and connects it to the ad pipeline
 * inherited from KuaishouBiddingAd. reportFinish schedules requestDrawAd through runWhenLoaded. On
 * success, the load callback stores the first returned KsDrawAd, passes its media extra info to
 * handleCallbackData, builds an interaction listener that forwards clicks and impressions to
 * adListener, and signals onAdLoaded. Load errors and empty results go to reportFailure and
 * notifyLoadFailed instead. showAd and fetchRawAdObject depend on drawAd, so they only work after
 * a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Keeps one loaded ad per adapter instance; a later successful load overwrites both fields, and
 * the earlier ad is no longer referenced here.
 */
public class DrawAdAdapter extends KuaishouBiddingAd {
    /**
     * Built in onDrawAdLoad and applied to the ad there. showAd applies it again before attaching
     * the view, so it must be stored before any show.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;
    /**
     * Stays null until the first successful onDrawAdLoad. showAd checks for that null;
     * fetchRawAdObject does not.
     */
    private KsDrawAd drawAd;

    /**
     * Only passes everything to the superclass. The fields used later, such as logTag, adListener
     * and viewState, come from that superclass.
     */
    public DrawAdAdapter(
            Context context,
            BaseFeature baseFeature,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            ViewStateHolder viewStateHolder,
            String key
    ) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, key);
    }


    /**
     * Does not load directly: it hands requestDrawAd to the inherited runWhenLoaded, which decides
     * when the request actually runs.
     */
    @Override
    public void reportFinish() {
        long start = System.currentTimeMillis();
        // A method reference is passed so the SDK request is made from inside runWhenLoaded rather
        // than immediately in this call.
        runWhenLoaded(this::requestDrawAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports availability without checking drawAd, so it returns true even before any ad has
     * loaded or after a failed load.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows nothing, and throws nothing, when the ad is not loaded, the activity is null, the view
     * already has a parent, or no container exists.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The parent check matters because Android's ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent. A second showAd on an ad
        // whose view is already attached therefore does nothing.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // viewState and its container come from the superclass. If either is missing, the ad
            // stays loaded but unattached, and the listener is not reapplied.
            if (viewState != null && viewState.getContainer() != null) {
                // The listener stored by onDrawAdLoad is set again right before the view goes into
                // the container, so the ad carries that listener when shown.
                drawAd.setAdInteractionListener(this.adInteractionListener);
                viewState.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first AdInfo held inside the loaded ad, or null when the template is null or its
     * info list is empty. It must be called after a successful load; with drawAd still null, the
     * getClass call throws NullPointerException, and a missing field surfaces as
     * NoSuchFieldException through the throws clause.
     */
    @Override
    public Object fetchRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        AdInfo adInfo = null;
        // Looks up a declared field of the concrete KsDrawAd class, by a name produced by
        // StringDecoder.decode. getDeclaredField sees only fields declared on that exact class,
        // not inherited ones.
        Field adTemplateField = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(drawAd);
        // Only index 0 is read. For example, a template holding three AdInfo entries yields the
        // first, and an empty list leaves adInfo null.
        if (null != adTemplate && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 请求drawAd
     */
    private void requestDrawAd() {
        long start = System.currentTimeMillis();
        // The scene comes from the inherited createSceneBuilder. The SDK answers through exactly
        // one of the two callbacks below, and each path ends by reporting either a load or a
        // failure to the superclass.
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                // The error code and SDK message are joined with decoded separator text, so a
                // single string carries both. The same pair is then sent to reportFailure.
                AppLog.logErrorSimple(getErrorTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                reportErrorMessage(DrawAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // After reporting, the adapter is marked as failed through notifyLoadFailed;
                // drawAd and the listener keep whatever an earlier load left in them.
                resetAdState(DrawAdAdapter.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799190L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The list is nullable. A null list, an empty list, or a null first element all take
            // the failure branch.
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long start = System.currentTimeMillis();
                AppLog.logErrorSimple(getLoadTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept; any further entries in the list are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Stored before anything reads it, because the following lines fetch the ad
                    // back through getDrawAd.
                    setDrawAd(DrawAdAdapter.this, list.get(0));
                    // Hands the ad's media extra info to the inherited handleCallbackData before
                    // the load is announced.
                    handleCallbackData(getDrawAd(DrawAdAdapter.this).getMediaExtraInfo());
                    // A fresh listener is built for each successful load and stored in the field,
                    // replacing any listener from an earlier load.
                    setAdInteractionListener2(DrawAdAdapter.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(getClickTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check and the call below both read the same adListener
                            // field, so the click is forwarded only when a listener was supplied.
                            if (getClickListener(DrawAdAdapter.this) != null) {
                                getClickCallback(DrawAdAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1706499799190L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Impressions reported by the SDK are forwarded to adListener.onAdShow
                        // under the same null guard as clicks.
                        @Override
                        public void onAdShow() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(getShowTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowListener(DrawAdAdapter.this) != null) {
                                getShowCallback(DrawAdAdapter.this).onAdShow();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1706499799190L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The video playback callbacks from here down only log under the shared
                        // tag; none of them notify adListener or change state.
                        @Override
                        public void onVideoPlayStart() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(getVideoStartTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1706499799190L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(getPlayEndTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1706499799190L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(getPlayErrorTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1706499799190L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(getPlayPauseTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1706499799190L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long start = System.currentTimeMillis();
                            AppLog.logInfoSimple(getPlayResumeTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1706499799190L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Sets the new listener on the ad at load time. showAd sets it again, so
                    // events are delivered whether or not the view is shown.
                    getDrawAd(DrawAdAdapter.this).setAdInteractionListener(getAdInteractionListener(DrawAdAdapter.this));
                    // onAdLoaded fires only after drawAd and the listener are both in place, so a
                    // listener that calls showAd immediately finds a ready ad.
                    if (getLoadedListener(DrawAdAdapter.this) != null) {
                        getLoadListener(DrawAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // The empty-result path reports a decoded message instead of an SDK error
                    // code, then marks the load as failed, mirroring onError.
                    reportLoadError(DrawAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    clearAdState(DrawAdAdapter.this);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799190L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空广告状态
     */
    public static void clearAdState(DrawAdAdapter drawAdAdapter) {
        // Has the same effect as resetAdState: both only call the inherited notifyLoadFailed.
        long start = System.currentTimeMillis();
        drawAdAdapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败上报异常信息
     *
     * @param loadError 错误信息
     */
    public static void reportLoadError(DrawAdAdapter drawAdAdapter, String loadError) {
        // Has the same effect as reportErrorMessage: both pass the text unchanged to the inherited
        // reportFailure.
        long start = System.currentTimeMillis();
        drawAdAdapter.reportFailure(loadError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置广告状态
     */
    public static void resetAdState(DrawAdAdapter drawAdAdapter) {
        // Used by onError, while clearAdState is used for empty results; both end in
        // notifyLoadFailed.
        long start = System.currentTimeMillis();
        drawAdAdapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报异常消息
     *
     * @param errorMessage 消息体
     */
    public static void reportErrorMessage(DrawAdAdapter drawAdAdapter, String errorMessage) {
        // Used by onError with the code and message already joined into one string.
        long start = System.currentTimeMillis();
        drawAdAdapter.reportFailure(errorMessage);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All nine tag getters below return the same inherited logTag, so every log line from this
     * adapter shares one tag.
     */
    public static String getLoadTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag, like getLoadTag.
     */
    public static String getErrorTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for click logging.
     */
    public static String getClickTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for impression logging.
     */
    public static String getShowTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the video start event.
     */
    public static String getVideoStartTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the video end event.
     */
    public static String getPlayEndTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the video error event.
     */
    public static String getPlayErrorTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the video pause event.
     */
    public static String getPlayPauseTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the video resume event.
     */
    public static String getPlayResumeTag(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        String logTag = drawAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * All six listener getters return the same adListener field; the callbacks use one getter for
     * the null check and another for the call.
     */
    public static AdListener getClickListener(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = drawAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same adListener as getClickListener, so it is non-null whenever that check
     * passed.
     */
    public static AdListener getClickCallback(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = drawAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the impression null check.
     */
    public static AdListener getShowListener(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = drawAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the onAdShow call.
     */
    public static AdListener getShowCallback(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = drawAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the null check before onAdLoaded.
     */
    public static AdListener getLoadedListener(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = drawAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the onAdLoaded call.
     */
    public static AdListener getLoadListener(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = drawAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the stored ad, which is null before the first successful load.
     */
    public static KsDrawAd getDrawAd(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        KsDrawAd drawAd = drawAdAdapter.drawAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    /**
     * Overwrites drawAd without releasing the previous ad and returns the value passed in, so it
     * can be used inline.
     */
    public static KsDrawAd setDrawAd(DrawAdAdapter drawAdAdapter, KsDrawAd drawAd) {
        long start = System.currentTimeMillis();
        drawAdAdapter.drawAd = drawAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    /**
     * Returns the stored interaction listener, which is null until onDrawAdLoad has run.
     */
    public static KsDrawAd.AdInteractionListener getAdInteractionListener(DrawAdAdapter drawAdAdapter) {
        long start = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = drawAdAdapter.adInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces the stored listener and returns the argument unchanged. The ad picks up the new
     * listener only when setAdInteractionListener is called on it afterwards.
     */
    public static KsDrawAd.AdInteractionListener setAdInteractionListener2(DrawAdAdapter drawAdAdapter, KsDrawAd.AdInteractionListener listener) {
        long start = System.currentTimeMillis();
        drawAdAdapter.adInteractionListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
