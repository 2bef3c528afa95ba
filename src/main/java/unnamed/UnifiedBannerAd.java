/*
 * Loads one banner through the SDK's UnifiedBannerView and relays its events to the shared
 * AdListener and to the bidding methods of GdtAuctionAdLoader. reportFinish runs first: it needs
 * an Activity, builds the view with a callback listener and starts the request. onADReceive then
 * hands the SDK's price to reportPrice. The auction result comes back through notifyLoaded for a
 * win or dispatchLoad for a loss. showAd puts the view into the holder's container, and destroy
 * releases it. bannerView is the state these methods share, and the win, loss, show and destroy
 * paths check it for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAd extends GdtAuctionAdLoader {
    public UnifiedBannerAd(Context context,
                           BaseFeature feature,
                           PositionConfigBean.PositionConfigItem descriptor,
                           AdListener listener,
                           ViewStateHolder viewState,
                           String label) {
        super(context, feature, descriptor, listener, viewState, label);
    }

    /**
     * Set by the first onNoAD, so a repeated no-ad callback does not report the failure or notify
     * the listener a second time.
     */
    private boolean failed;
    /**
     * Assigned only in reportFinish; before that, notifyLoaded, dispatchLoad, showAd and destroy
     * leave the SDK untouched.
     */
    private UnifiedBannerView bannerView;

    @Override
    public void reportFinish() {
        long start = System.currentTimeMillis();
        // The SDK view is built from an Activity. Without one, the method logs, reports the
        // failure and notifies listeners, then returns before any request is made. A toast is
        // shown only in debug mode.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logInfoSimple(logTag, message);
            reportFailure(message);
            notifyLoadFailed();
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + message, Toast.LENGTH_SHORT).show();
            }
            // Prints the elapsed milliseconds with decoded text only when they exceed the fixed
            // threshold; the same check closes every method and callback here.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799224L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                // The price and ECPM level are recorded, and the extra info applied, before the
                // listener hears onAdLoaded, so both are in place when the listener reacts.
                reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtraParams(bannerView.getExtraInfo());
                if (UnifiedBannerAd.this.adListener != null) {
                    UnifiedBannerAd.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799224L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // Only the first no-ad callback is acted on; the flag is set last, after the
                // failure has been reported and listeners notified.
                if (!failed) {
                    loadUrlWithParams("", 0, 3);
                    // The failure text is the SDK error code and error message joined by a decoded
                    // separator.
                    reportFailure(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    notifyLoadFailed();
                    failed = true;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799223L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                if (UnifiedBannerAd.this.adListener != null) {
                    UnifiedBannerAd.this.adListener.onAdShow();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799224L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                if (UnifiedBannerAd.this.adListener != null) {
                    UnifiedBannerAd.this.adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799224L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is not forwarded to the AdListener; only the timing check runs.
            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799224L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                if (UnifiedBannerAd.this.adListener != null) {
                    UnifiedBannerAd.this.adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799224L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // Passes adPosition to the five-argument constructor only when it is non-empty; null or ""
        // selects the three-argument form.
        if (TextUtils.isEmpty(adPosition)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerListener, null, adPosition);
        }
        // The refresh interval is set to 0 before loadAD starts the request; the outcome arrives
        // later through bannerListener, not as a return value.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchLoad(String adnId, int price) {
        long start = System.currentTimeMillis();
        if (bannerView != null) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            bannerView.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The view is attached only when it has no parent yet. A repeated showAd therefore does
        // not call addView on a view that is already attached, which Android rejects with
        // IllegalStateException.
        if (bannerView != null && viewState != null && viewState.getContainer() != null && bannerView.getParent() == null) {
            viewState.getContainer().addView(bannerView);
            // Registers destroy to run when the view is removed from the container, so taking it
            // out of the layout releases the SDK view too.
            ViewRemoveUtils.setupRemoveListener(viewState.getContainer(), bannerView, UnifiedBannerAd.this::destroy);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows ten field reads by reflection, each named by a decoded string. Some reads look in
     * the runtime class and some in its superclass or grand-superclass. The last value is cast to
     * JSONObject. A null bannerView or a null link along the chain ends in an exception, and since
     * the method declares Throwable, failures reach the caller.
     */
    public JSONObject getReflectedJson() throws Throwable {
        long start = System.currentTimeMillis();
        Object first = ReflectUtils2.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectUtils2.getFieldValue(first, first.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectUtils2.getFieldValue(second, second.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectUtils2.getFieldValue(third, third.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifth = ReflectUtils2.getFieldValue(fourth, fourth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixth = ReflectUtils2.getFieldValue(fifth, fifth.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventh = ReflectUtils2.getFieldValue(sixth, sixth.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object eighth = ReflectUtils2.getFieldValue(seventh, seventh.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ninth = ReflectUtils2.getFieldValue(eighth, eighth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) ReflectUtils2.getFieldValue(ninth, ninth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down before the SDK view; the null check skips the view when
        // reportFinish never created one.
        super.destroy();
        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getMediaExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = getReflectedJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void notifyLoaded() {
        long start = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(winPriceCent);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
