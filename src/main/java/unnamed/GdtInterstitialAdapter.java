/*
 * Connects one interstitial ad slot to the com.qq.e unified interstitial SDK inside an
 * auction-style loader. reportFinish creates the SDK ad against the current activity and starts a
 * full-screen load. The SDK then calls back into an anonymous listener, which reports price and
 * extra info to the base class, marks the load successful and forwards events to adListener.
 * Auction outcomes go back to the SDK through dispatchLoad (loss) and notifyLoaded (win), showAd
 * displays the loaded ad, and destroy releases it. The gdtAd field is the shared state, and the
 * adapter's own methods except getAdInfo check it for null before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Relies on the base loader for positionId, adPosition, adListener, lossPriceCent, logTag,
 * loadSucceeded and the reporting helpers, and adds only the SDK ad object.
 */
public class GdtInterstitialAdapter extends GdtAuctionAdLoader {
   /**
    * Null until reportFinish runs with an activity available, and reassigned on each such call.
    * destroy does not clear it, so later calls still reach the destroyed SDK object.
    */
   private UnifiedInterstitialAD gdtAd;

   /**
    * Passes every argument straight to the base loader; no SDK work happens until reportFinish is
    * called.
    */
   public GdtInterstitialAdapter(
      Context context,
      BaseFeature feature,
      PositionConfigBean.PositionConfigItem positionConfig,
      AdListener adListener,
      ViewStateHolder viewStateHolder,
      String sourceId
   ) {
      super(context, feature, positionConfig, adListener, viewStateHolder, sourceId);
   }

   /**
    * Tells the SDK that this ad lost the auction, forwarding winPrice and winnerId as the winning
    * bid with a fixed 1 as the second argument. When no ad has been created yet, nothing happens
    * at all, not even the debug log.
    */
   @Override
   public void dispatchLoad(String winnerId, int winPrice) {
      long startTime = System.currentTimeMillis();
      if (gdtAd != null) {
         AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
         gdtAd.sendLossNotification(winPrice, 1, winnerId);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reports the adapter as usable unconditionally; no configuration or SDK state is consulted.
    */
   @Override
   public boolean isEnabled() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Returns the raw ad JSON obtained by getAdInfo. A reflection failure, or a call made before
    * gdtAd exists, propagates to the caller as a Throwable instead of being caught here.
    */
   @Override
   public Object getMediaExtraJson() throws Throwable {
      long startTime = System.currentTimeMillis();
      JSONObject adInfo = getAdInfo();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adInfo;
   }

   /**
    * Always true, whatever the load state; loadSucceeded is not consulted.
    */
   @Override
   public boolean isAvailable() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Sends the win notification using the base class's lossPriceCent as the price, so that field
    * must already hold the intended value when this runs. The call is skipped when no ad exists.
    */
   @Override
   public void notifyLoaded() {
      long startTime = System.currentTimeMillis();
      if (gdtAd != null) {
         gdtAd.sendWinNotification(lossPriceCent);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // Walks the SDK's internal object chain by reflection to reach the ad's raw JSON data.
   public JSONObject getAdInfo() throws Throwable {
      long startTime = System.currentTimeMillis();
      // Must run after reportFinish has assigned gdtAd, because gdtAd.getClass() throws
      // NullPointerException otherwise. The first field is looked up on the class two levels above
      // the runtime type, so a change in the SDK's class hierarchy breaks this step.
      Object level0 = ReflectUtils2.getFieldValue(gdtAd, gdtAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Each middle step reads from the object's own runtime class. A null at any level makes the
      // next getClass() call throw.
      Object level1 = ReflectUtils2.getFieldValue(level0, level0.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object level2 = ReflectUtils2.getFieldValue(level1, level1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object level3 = ReflectUtils2.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The last field is declared on level3's superclass rather than on its runtime class.
      Object result = ReflectUtils2.getFieldValue(level3, level3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // A value that is not a JSONObject throws ClassCastException here, while a null value is
      // returned as null.
      return (JSONObject)result;
   }

   /**
    * Shows the loaded ad full screen on the given activity. With no ad created, it returns
    * silently and adListener is not notified.
    */
   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      if (gdtAd != null) {
         gdtAd.showFullScreenAD(activity);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      // Base cleanup runs before the SDK object is destroyed. gdtAd keeps its reference
      // afterwards, so the null checks in the other methods still pass on a destroyed ad.
      super.destroy();
      if (gdtAd != null) {
         gdtAd.destroy();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799226L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Starts the load. Without an activity it fails at once through reportFailure and
    * notifyLoadFailed, and in debug mode it also shows a toast with the position id. With an
    * activity it builds the SDK listener, creates the ad and calls loadFullScreenAD. The outcome
    * arrives later through onADReceive or onNoAD.
    */
   @Override
   public void reportFinish() {
      long startTime = System.currentTimeMillis();
      if (getActivity() == null) {
         // The same message is written to the log, sent as the failure report and shown in the
         // debug toast.
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         AppLog.logInfoSimple(logTag, message);
         reportFailure(message);
         notifyLoadFailed();
         if (AppBootstrap.getAppConfig().isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + message, Toast.LENGTH_SHORT).show();
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // Each callback reads adListener through the outer instance at call time. A listener
         // replaced after the load therefore still receives events, and a null adListener simply
         // drops them.
         UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
               long startTime = System.currentTimeMillis();
               AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (GdtInterstitialAdapter.this.adListener != null) {
                  GdtInterstitialAdapter.this.adListener.onAdClicked();
               }

               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADClosed() {
               long startTime = System.currentTimeMillis();
               AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (GdtInterstitialAdapter.this.adListener != null) {
                  GdtInterstitialAdapter.this.adListener.onAdClosed();
               }

               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADExposure() {
               long startTime = System.currentTimeMillis();
               AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               // Exposure, not onADOpened, is what reaches adListener as a show.
               if (GdtInterstitialAdapter.this.adListener != null) {
                  GdtInterstitialAdapter.this.adListener.onAdShow();
               }

               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            // Leaving the application, render success and render failure produce no log entry and
            // no listener event.
            @Override
            public void onADLeftApplication() {
               long startTime = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            // Logged only; adListener receives nothing when the ad opens.
            @Override
            public void onADOpened() {
               long startTime = System.currentTimeMillis();
               AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADReceive() {
               long startTime = System.currentTimeMillis();
               AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               // The order matters here. Price, price level and extra info reach the base class,
               // and loadSucceeded is set, before adListener.onAdLoaded runs. A listener reacting
               // to the load therefore already sees a priced, successful ad.
               GdtInterstitialAdapter.this.reportPrice(GdtInterstitialAdapter.this.gdtAd.getECPM(), GdtInterstitialAdapter.this.gdtAd.getECPMLevel());
               GdtInterstitialAdapter.this.applyExtraParams(GdtInterstitialAdapter.this.gdtAd.getExtraInfo());
               GdtInterstitialAdapter.this.loadSucceeded = true;
               if (GdtInterstitialAdapter.this.adListener != null) {
                  GdtInterstitialAdapter.this.adListener.onAdLoaded();
               }

               // The media listener is attached only after adListener.onAdLoaded has returned. A
               // show started inside that call runs before these video callbacks are registered.
               GdtInterstitialAdapter.this.gdtAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                  @Override
                  public void onVideoComplete() {
                     long startTime = System.currentTimeMillis();
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     // Video completion is the only media event forwarded to adListener; every
                     // other media callback only writes to the log.
                     if (GdtInterstitialAdapter.this.adListener != null) {
                        GdtInterstitialAdapter.this.adListener.onVideoFinish();
                     }

                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoError(AdError error) {
                     long startTime = System.currentTimeMillis();
                     String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                     // The SDK's error message and code are appended only when an error object is
                     // supplied. A null error still logs the base message.
                     if (error != null) {
                        message += StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode();
                     }

                     AppLog.logInfoSimple(null, message);
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoInit() {
                     long startTime = System.currentTimeMillis();
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoLoading() {
                     long startTime = System.currentTimeMillis();
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoPageClose() {
                     long startTime = System.currentTimeMillis();
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoPageOpen() {
                     long startTime = System.currentTimeMillis();
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoPause() {
                     long startTime = System.currentTimeMillis();
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoReady(long duration) {
                     long startTime = System.currentTimeMillis();
                     // The duration is logged exactly as the SDK passes it, with no unit
                     // conversion.
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }

                  @Override
                  public void onVideoStart() {
                     long startTime = System.currentTimeMillis();
                     AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1706499799225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                  }
               });
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onNoAD(AdError error) {
               long startTime = System.currentTimeMillis();
               // Handles a failed load. First it calls loadUrlWithParams with an empty string, 0
               // and 3. It then combines the SDK error code and message into the failure report,
               // and notifyLoadFailed tells the base class. error must be non-null here, because
               // its message and code are read directly.
               GdtInterstitialAdapter.this.loadUrlWithParams("", 0, 3);
               AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
               GdtInterstitialAdapter.this.reportFailure(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
               GdtInterstitialAdapter.this.notifyLoadFailed();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onRenderFail() {
               long startTime = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onRenderSuccess() {
               long startTime = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onVideoCached() {
               // Caching is logged only and does not change loadSucceeded or notify adListener.
               long startTime = System.currentTimeMillis();
               AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799226L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         };
         Activity activity = getActivity();
         // adPosition is optional. When it is empty the three-argument constructor is used;
         // otherwise adPosition is passed as the fifth argument, with null in the fourth.
         if (TextUtils.isEmpty(adPosition)) {
            gdtAd = new UnifiedInterstitialAD(activity, positionId, listener);
         } else {
            gdtAd = new UnifiedInterstitialAD(activity, positionId, listener, null, adPosition);
         }

         // The load starts only after gdtAd has been assigned, so callbacks such as onADReceive
         // can read gdtAd through the outer instance.
         gdtAd.loadFullScreenAD();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }
}
