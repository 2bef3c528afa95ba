/*
 * Adapts the SDK's unified interstitial ad to the app's auction loader. reportFinish builds the
 * SDK ad with a listener and starts the load. The listener's onADReceive reports price and extra
 * info and marks the ad loaded, and showAd later displays it on an activity. Bid results come back
 * through notifyLoaded, which sends a win using winPriceCent, and dispatchLoad, which sends a loss
 * with the winner's id and price. All of these share the interstitialAD field, which stays null
 * until reportFinish runs with an activity, so show, bid and destroy calls before then do nothing
 * to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter2 extends GdtAuctionAdLoader {
  /**
   * Created in reportFinish and replaced on each call. The public methods check it for null, but
   * extractAdJson and the listener callbacks assume it is set.
   */
  private UnifiedInterstitialAD interstitialAD;
  
  public InterstitialAdAdapter2(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem slotConfigItem, AdListener adListener, ViewStateHolder stateHolder, String id){
    super(context, feature, slotConfigItem, adListener, stateHolder, id);
  }
  
  /**
   * Called when another bidder wins. It tells the SDK this ad lost, passing winPrice, a fixed
   * reason code of 1 and winnerId. If no ad was created, nothing is sent.
   */
  @Override
  public void dispatchLoad(String winnerId, int winPrice) {
    long l = System.currentTimeMillis();
    if (interstitialAD != null) {
      AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
      interstitialAD.sendLossNotification(winPrice, 1, winnerId);
    }
    record(l);
  }
  
  /**
   * Reports the ad as available unconditionally, without checking loadSucceeded or whether the SDK
   * ad exists.
   */
  @Override
  public boolean isAvailable() {
    long l = System.currentTimeMillis();
    record(l);
    return true;
  }
  
  /**
   * Applies the configured video option again just before show, so the setting is on the ad being
   * shown. Does nothing if no ad was created.
   */
  @Override
  public void showAd(Activity activity) {
    long l = System.currentTimeMillis();
    if (interstitialAD != null) {
      applyVideoOption();
      interstitialAD.show(activity);
    }
    record(l);
  }
  
  /**
   * Releases base-class state first, then the SDK ad.
   */
  @Override
  public void destroy() {
    long l = System.currentTimeMillis();
    super.destroy();
    if (interstitialAD != null) {
      interstitialAD.destroy();
    }
    record(l);
  }

  /**
   * Returns the payload from extractAdJson and lets any reflection failure propagate, as the
   * throws clause allows.
   */
  @Override
  public Object getMediaExtraJson() throws Throwable {
    long l = System.currentTimeMillis();
    JSONObject object = extractAdJson();
    record(l);
    return object;
  }

  /**
   * Sends the SDK a win notice priced with winPriceCent, a field the base class holds.
   */
  @Override
  public void notifyLoaded() {
    long l = System.currentTimeMillis();
    LiteAbstractAD ad = interstitialAD;
    if (ad != null) {
      ad.sendWinNotification(winPriceCent);
    }
    record(l);
  }
  
  /**
   * Starts the load, which needs a live activity because the SDK ad is built on one.
   */
  @Override
  public void reportFinish() {
    long l = System.currentTimeMillis();
    // With no activity the load fails at once: the message is logged, reported as the failure
    // reason and followed by notifyLoadFailed. In debug mode it is also shown as a toast with the
    // position id.
    if (getActivity() == null) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLog.logInfoSimple(logTag, message);
      reportFailure(message);
      notifyLoadFailed();
      if(AppBootstrap.getAppConfig().isDebugMode()) {
        Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + message, Toast.LENGTH_SHORT).show();
      }
      record(l);
      return;
    }

    // Callbacks run when the SDK calls them. Each reaches this adapter's fields through the static
    // accessors below and forwards to adListener only when one is set.
    UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
      @Override
      public void onADClicked() {
        long l = System.currentTimeMillis();
        AppLog.logInfoSimple(getLogTag(InterstitialAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdListener listener = getClickCheck(InterstitialAdAdapter2.this);
        if (listener != null) {
          getClickListener(InterstitialAdAdapter2.this).onAdClicked();
        }
        recordCallback(l);
      }
      
      @Override
      public void onADClosed() {
        long l = System.currentTimeMillis();
        // Logged with a null tag, while the other callbacks use logTag.
        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdListener listener = getCloseCheck(InterstitialAdAdapter2.this);
        if (listener != null) {
          getCloseListener(InterstitialAdAdapter2.this).onAdClosed();
        }
        recordCallback(l);
      }
      
      @Override
      public void onADExposure() {
        long l = System.currentTimeMillis();
        AppLog.logInfoSimple(getSlotTag(InterstitialAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdListener exListener = getExposureListener(InterstitialAdAdapter2.this);
        if (exListener != null) {
          getExposureCallback(InterstitialAdAdapter2.this).onAdShow();
        }
        recordCallback(l);
      }
      
      // Open, leave-app, render and video-cache events are received but not forwarded to
      // adListener.
      @Override
      public void onADLeftApplication() {
        long l = System.currentTimeMillis();
        recordCallback(l);
      }
      
      @Override
      public void onADOpened() {
        long l = System.currentTimeMillis();
        recordCallback(l);
      }
      
      // Success path: eCPM and its level go to reportPrice, and extra info to applyExtraParams.
      // loadSucceeded is set before onAdLoaded, so a listener that checks it sees true.
      @Override
      public void onADReceive() {
        long l = System.currentTimeMillis();
        AppLog.logInfoSimple(getTraceTag(InterstitialAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportPrice(getInterstitialAD(InterstitialAdAdapter2.this).getECPM(), getInterstitialAD(InterstitialAdAdapter2.this).getECPMLevel());
        applyExtraParams(getInterstitialAD(InterstitialAdAdapter2.this).getExtraInfo());
        setLoaded(InterstitialAdAdapter2.this, true);
        AdListener listener = getLoadListener(InterstitialAdAdapter2.this);
        if (listener != null) {
          getLoadListenerAlt(InterstitialAdAdapter2.this).onAdLoaded();
        }
        recordCallback(l);
      }
      
      // Failure path: the reason is reported as the error code followed by the message. resetState
      // then calls notifyLoadFailed, so the report always comes before the failure notice.
      @Override
      public void onNoAD(AdError error) {
        long l = System.currentTimeMillis();
        AppLog.logInfoSimple(getAdTag(InterstitialAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
        loadUrlWithParams("", 0, 3);
        reportFailure(InterstitialAdAdapter2.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
        resetState(InterstitialAdAdapter2.this);
        recordCallback(l);
      }
      
      @Override
      public void onRenderFail() {
        long l = System.currentTimeMillis();
        recordCallback(l);
      }
      
      @Override
      public void onRenderSuccess() {
        long l = System.currentTimeMillis();
        recordCallback(l);
      }
      
      @Override
      public void onVideoCached() {
        long l = System.currentTimeMillis();
        recordCallback(l);
      }
    };
    
    Activity act = getActivity();
    String posIdLocal = positionId;
    // With no adPosition the three-argument constructor is used. Otherwise adPosition is passed
    // last, with null as the fourth argument.
    if (TextUtils.isEmpty(adPosition)) {
      interstitialAD = new UnifiedInterstitialAD(act, posIdLocal, listener);
    } else {
      interstitialAD = new UnifiedInterstitialAD(act, posIdLocal, listener, null, adPosition);
    }
    // The video option is applied here before loadAD and again in showAd.
    applyVideoOption();
    interstitialAD.loadAD();
    record(l);
  }
  
  // A video option of 0 leaves the SDK default; 1 mutes, any other value plays with sound
  private void applyVideoOption() {
    // Each method stamps the current time on entry and passes it to record on exit.
    long l = System.currentTimeMillis();
    if (interstitialAD != null) {
      int option = positionConfigItem.getMuted();
      if (option != 0) {
        boolean isMuted = true;
        if (option != 1) {
          isMuted = false;
        }
        VideoOption videoConfig = new VideoOption.Builder().setAutoPlayMuted(isMuted).setDetailPageMuted(isMuted).build();
        interstitialAD.setVideoOption(videoConfig);
      }
    }
    record(l);
  }
  
  /**
   * Static accessors let the anonymous listener read adListener, logTag and loadSucceeded or call
   * the failure methods. Every listener accessor returns the same adListener field, so the null
   * check and the call in each callback see one object.
   */
  public static AdListener getExposureListener(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}
  public static void resetState(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); obj.notifyLoadFailed(); record(l); }
  public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); UnifiedInterstitialAD fieldValue = obj.interstitialAD; record(l); return fieldValue;}
  public static AdListener getLoadListener(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}
  public static AdListener getClickCheck(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}
  public static AdListener getCloseCheck(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}
  public static AdListener getExposureCallback(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}
  public static String getLogTag(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); String fieldValue = obj.logTag; record(l); return fieldValue;}
  public static String getAdTag(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); String fieldValue = obj.logTag; record(l); return fieldValue;}
  public static void reportFailure(InterstitialAdAdapter2 obj, String reason) { long l = System.currentTimeMillis(); obj.reportFailure(reason); record(l); }
  public static String getSlotTag(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); String fieldValue = obj.logTag; record(l); return fieldValue;}
  public static AdListener getClickListener(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}
  public static AdListener getLoadListenerAlt(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}
  /**
   * Returns the value it stores, so callers may use it inline.
   */
  public static boolean setLoaded(InterstitialAdAdapter2 obj, boolean val) { long l = System.currentTimeMillis(); obj.loadSucceeded = val; record(l); return val; }
  public static String getTraceTag(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); String fieldValue = obj.logTag; record(l); return fieldValue;}
  public static AdListener getCloseListener(InterstitialAdAdapter2 obj) { long l = System.currentTimeMillis(); AdListener fieldValue = obj.adListener; record(l); return fieldValue;}

  // Walks a chain of private SDK fields down to the ad's JSON payload
  public JSONObject extractAdJson() throws Throwable {
    long l = System.currentTimeMillis();
    // Each hop reads one named field from the previous object. The first lookup starts two
    // superclasses above the SDK ad's class, and the last two look on the object's superclass.
    // Every hop calls getClass on the previous result, so a null at any step throws to the caller.
    Object level1 = ReflectUtils2.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object level2 = ReflectUtils2.getFieldValue(level1, level1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object level3 = ReflectUtils2.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object rawResponse = ReflectUtils2.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object req = ReflectUtils2.getFieldValue(rawResponse, rawResponse.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object reqCtx = ReflectUtils2.getFieldValue(req, req.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object request = ReflectUtils2.getFieldValue(reqCtx, reqCtx.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The last field is cast to JSONObject; a value of any other type throws ClassCastException.
    JSONObject result = (JSONObject) ReflectUtils2.getFieldValue(request, request.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    record(l);
    return result;
  }

  /**
   * Computes the elapsed milliseconds since start and prints them only when they exceed a fixed
   * limit.
   */
  private static void record(long start) {
    long duration = System.currentTimeMillis() - start;
    if (duration > 1706499799233L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Same as record, with a limit one lower; the listener callbacks use it.
   */
  private static void recordCallback(long start) {
    long duration = System.currentTimeMillis() - start;
    if (duration > 1706499799232L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
