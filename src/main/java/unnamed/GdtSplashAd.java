/*
 * Wraps a splash SDK ad for the auction loader. reportFinish builds the SDK listener and starts a
 * fetch that does not display anything. The SDK callbacks report price, load, show, click and
 * close to adListener, and showAd later draws the fetched ad into the view holder's container.
 * Auction results come back through dispatchLoad, which sends a loss notice, and notifyLoaded,
 * which sends a win notice. The shared flags loaded and tickHandled decide which path onNoAD takes
 * and stop the close from being reported twice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通开屏广告适配
 */
public class GdtSplashAd extends GdtAuctionAdLoader {

    /**
     * Created only in reportFinish; showIfReady and getRawJson use it without a null check, so
     * reportFinish must run first.
     */
    private SplashAD splashAd;
    /**
     * Set only in onADLoaded; once true, a later onNoAD counts as a show-time error rather than a
     * fetch failure.
     */
    private boolean loaded;
    /**
     * Set by the first onADTick at or under 900 ms; after that, neither further ticks nor
     * onADDismissed call onAdClosed again.
     */
    private boolean tickHandled;

    public GdtSplashAd(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewStateHolder viewHolder, String sourceId) {
        super(context, baseFeature, positionConfig, adListener, viewHolder, sourceId);
    }

    @Override
    public void reportFinish() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // the countdown's last tick may have told of the close already
                if (adListener != null && !tickHandled) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // These defaults apply when the SDK passes a null error: code 500 and an empty
                // message.
                int errCode = 500;
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                }
                AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadSucceeded = false;
                // After a successful fetch the error goes to dispatchError and the statistics;
                // before one, the fetch is reported as failed through reportFailure and
                // notifyLoadFailed.
                if (loaded) {
                    dispatchError(errCode, errMsg);
                    getStatistics().setErrorMessage(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                } else {
                    loadUrlWithParams("", 0, 3);
                    reportFailure(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    notifyLoadFailed();
                }
            }

            @Override
            public void onADPresent() {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The eCPM and its level are reported first, ahead of setting loaded and ahead of
                // onAdLoaded.
                reportPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;
                applyExtraParams(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Notify once when the countdown drops to 900 ms or less
                if (millisUntilFinished <= 900) {
                    if (adListener != null && !tickHandled) {
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                        adListener.onAdClosed();
                        tickHandled = true;
                    }
                }
            }
        };
        // The constructor that takes adPosition is used only when adPosition is non-empty; both
        // branches pass 5000 and the same listener.
        if (TextUtils.isEmpty(adPosition)) {
            splashAd = new SplashAD(context, positionId, splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, positionId, splashADListener, 5000, adPosition);
        }
        // Only fetches; nothing is drawn until showAd supplies a container.
        splashAd.fetchAdOnly();
    }

    @Override
    public void dispatchLoad(String winnerId, int winPrice) {
        if (splashAd != null) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Tells the SDK this ad lost, passing the winning price and the winner's id.
            splashAd.sendLossNotification(winPrice, 1, winnerId);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        showIfReady(activity);
    }

    private void showIfReady(Activity activity) {
        // Showing needs a container that is attached to a window and an activity that is present
        // and not finishing; if any check fails, the show becomes error -500 instead.
        boolean hasContainer = viewState != null && viewState.getContainer() != null;
        boolean validActivity = activity != null && !activity.isFinishing();
        boolean ready = hasContainer && viewState.getContainer().isAttachedToWindow() && validActivity;
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ready);
        if (ready) {
            splashAd.showAd(viewState.getContainer());
        } else {
            AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            getStatistics().setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getRawJson() throws Throwable {
        Object splashAdObject = splashAd;
        // Follows a chain of six private fields by reflection, starting at the SDK object's
        // grandparent class and reading the last field from its holder's superclass; a null link
        // makes the next getClass call throw, and the final cast throws if the value is not a
        // JSONObject.
        Object tmp = ReflectUtils2.getFieldValue(splashAdObject, splashAdObject.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tmp = ReflectUtils2.getFieldValue(tmp, tmp.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tmp = ReflectUtils2.getFieldValue(tmp, tmp.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tmp = ReflectUtils2.getFieldValue(tmp, tmp.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tmp = ReflectUtils2.getFieldValue(tmp, tmp.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tmp = ReflectUtils2.getFieldValue(tmp, tmp.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) tmp;
    }

    @Override
    public Object getMediaExtraJson() throws Throwable {
        return getRawJson();
    }

    @Override
    public void notifyLoaded() {
        if (splashAd != null) {
            // Sends a win notice carrying lossPriceCent, while dispatchLoad sends the loss notice.
            splashAd.sendWinNotification(lossPriceCent);
        }
    }
}
