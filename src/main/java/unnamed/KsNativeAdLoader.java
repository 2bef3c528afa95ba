/*
 * Loads one Kuaishou native ad for a bidding slot and exposes it to the app's native ad views.
 * reportFinish hands requestNativeAd to runWhenLoaded. That method asks KsAdSDK's load manager for
 * ads, and its anonymous listener stores the first ad, passes its media extra info to
 * handleCallbackData, wraps it in a KsNativeAdWrapper and calls onAdLoaded. An empty result or an
 * SDK error reports a failure and calls notifyLoadFailed. The static accessors, which take the
 * loader as an argument, are how the listener reads and writes the loader's fields. showAd and
 * fetchRawAdObject both depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouBiddingAd {

    /**
     * Null until onNativeAdLoad receives a usable list. handleCallbackData, the wrapper and
     * fetchRawAdObject all read this field.
     */
    private KsNativeAd nativeAd;

    /** The loaded ad, wrapped for the app's native ad views. */
    private BaseNativeAd<?> nativeAdData;

    public KsNativeAdLoader(Context context, BaseFeature mBaseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callback, ViewStateHolder bidViewStateHolder, String slotId) {
        super(context, mBaseFeature, positionConfigItem, callback, bidViewStateHolder, slotId);

    }

    /**
     * Forwards to the inherited reportFailure. reportError does exactly the same.
     */
    public static void reportFailure(KsNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportFailure(message);
        // elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so the stored wrapper can also be used inline.
     */
    public static BaseNativeAd<?> setLoadResult(KsNativeAdLoader loader, BaseNativeAd<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAdData = adData;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * getCallback, getAdCallback and getLoadCallback all return the same inherited adListener
     * field.
     */
    public static AdListener getCallback(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static KsNativeAd getNativeAd(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ad = loader.nativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the ad it stored, which lets the caller chain further calls on it.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader loader, KsNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAd = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Its only action is notifyLoadFailed, which makes it identical to releaseAfterError.
     */
    public static void clearAdState(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(KsNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportFailure(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the inherited positionId, not the slotId constructor argument.
     */
    public static String getSlotId(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getAdCallback(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void releaseAfterError(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadCallback(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void reportFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK request does not start here. It starts only when runWhenLoaded invokes
        // requestNativeAd.
        runWhenLoaded(this::requestNativeAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The scene comes from the inherited createSceneBuilder, so it carries the slot settings
        // of the superclass.
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAdList) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list, an empty list and a null first element all take the failure branch.
                // Only index 0 is checked, so a list of [null, ad] counts as a failure even though
                // it holds an ad.
                if (ksNativeAdList != null && !ksNativeAdList.isEmpty() && ksNativeAdList.get(0) != null) {
                    KsNativeAdLoader.setNativeAd(KsNativeAdLoader.this, ksNativeAdList.get(0));
                    // Reads nativeAd directly, so it must come after setNativeAd. If the two calls
                    // were swapped, the first load would throw a NullPointerException here.
                    handleCallbackData(nativeAd.getMediaExtraInfo());
                    // The wrapper gets both the ad and the listener, so views built from it hold
                    // the same listener.
                    KsNativeAdLoader.setLoadResult(KsNativeAdLoader.this,
                            new KsNativeAdWrapper(KsNativeAdLoader.getNativeAd(KsNativeAdLoader.this), KsNativeAdLoader.getAdCallback(KsNativeAdLoader.this)));
                    // If the listener is null, the result is still stored but nobody is told that
                    // the load finished.
                    if (KsNativeAdLoader.getCallback(KsNativeAdLoader.this) != null) {
                        KsNativeAdLoader.getLoadCallback(KsNativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    KsNativeAdLoader.reportFailure(KsNativeAdLoader.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Failure is reported before the state is marked failed, the same order the
                    // onError path uses.
                    KsNativeAdLoader.clearAdState(KsNativeAdLoader.this);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799188L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs with the slot id so errors can be traced to a slot. The SDK code and
                // message are added only to the report below.
                AppLog.logInfoSimple(KsNativeAdLoader.getSlotId(KsNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                KsNativeAdLoader.reportError(KsNativeAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                KsNativeAdLoader.releaseAfterError(KsNativeAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799188L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is unused. nativeAdData is null until a load succeeds, so calling
        // showAd earlier passes null to renderNativeAd.
        renderNativeAd(nativeAdData);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of nativeAd and not its superclasses. A
        // missing field throws NoSuchFieldException, and a null nativeAd throws
        // NullPointerException, which is why the method declares Throwable.
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        field.setAccessible(true);
        // The cast throws ClassCastException if the field does not hold an AdInfo.
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
