/*
 * Fans ad lifecycle callbacks out from one object to an optional primary delegate and an optional
 * list of child listeners, calling the delegate first and then the children in list order. Every
 * callback follows the same pattern: check the delegate for null, then walk the list and skip null
 * entries. Error and generic-event callbacks carry payloads that only AdEventListener2
 * implementations accept, so they test each listener's type. onError and onAdEvent skip plain
 * AdListener instances, while the result-bearing onAdShowFailed falls back to the no-argument
 * form. No call is guarded, so an exception from one listener stops delivery to every listener
 * after it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Forwards each ad callback to the delegate and then to every non-null child listener.
 */
public class CompositeAdListener implements AdEventListener2 {
   /**
    * Primary receiver, notified before any child. It may be null, in which case only the children
    * hear callbacks. It is not final because setDelegate replaces it.
    */
   private AdListener delegate;
   /**
    * The reference the caller passed in, iterated on every callback, so later changes the caller
    * makes to that list are seen on the next event. A null list means no children.
    */
   private final List<AdListener> children;

   /**
    * Children-only form: the delegate stays null until setDelegate supplies one.
    */
   public CompositeAdListener(List<AdListener> list) {
      this((AdListener)null, list);
   }

   /**
    * Both arguments may be null. Every callback checks each one before use, so nothing is
    * validated here.
    */
   public CompositeAdListener(AdListener delegate, List<AdListener> children) {
      this.delegate = delegate;
      this.children = children;
   }

   /**
    * With delegate D and children [A, null, B], the calls run D, A, B; the null slot is passed
    * over.
    */
   @Override
   public void onAdShow() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onAdShow();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            // Null slots are skipped rather than failing the whole broadcast. A listener that
            // throws ends the loop, and the remaining children miss the event.
            if (adListener != null) {
               adListener.onAdShow();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Errors reach only AdEventListener2 implementations. A plain AdListener delegate or child gets
    * no substitute call, unlike in onAdShowFailed.
    */
   @Override
   public void onError(AdError2 event) {
      long t = System.currentTimeMillis();
      if (this.delegate != null && this.delegate instanceof AdEventListener2) {
         ((AdEventListener2)this.delegate).onError(event);
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            // A plain AdListener in the list is passed over silently here, even though it still
            // receives the other callbacks.
            if (adListener != null && adListener instanceof AdEventListener2) {
               ((AdEventListener2)adListener).onError(event);
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Every non-null listener hears of the failure in some form: AdEventListener2 listeners get the
    * ResultInfo itself, and plain AdListener ones get the no-argument overload.
    */
   @Override
   public void onAdShowFailed(ResultInfo result) {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         if (this.delegate instanceof AdEventListener2) {
            ((AdEventListener2)this.delegate).onAdShowFailed(result);
         } else {
            // The result is not passed on in this branch; the listener only learns that showing
            // failed.
            this.delegate.onAdShowFailed();
         }
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               // The type is tested per child, so a mixed list such as [plain A, rich B] calls
               // A.onAdShowFailed() and B.onAdShowFailed(result).
               if (adListener instanceof AdEventListener2) {
                  ((AdEventListener2)adListener).onAdShowFailed(result);
               } else {
                  adListener.onAdShowFailed();
               }
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Same delegate-then-children order as onAdShow, with no type check, since every AdListener
    * accepts this call.
    */
   @Override
   public void onVideoFinish() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onVideoFinish();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onVideoFinish();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Like onError, generic events reach only AdEventListener2 implementations. With children
    * [plain A, rich B], only B's onAdEvent runs.
    */
   @Override
   public void onAdEvent(ResultInfo result) {
      long t = System.currentTimeMillis();
      if (this.delegate != null && this.delegate instanceof AdEventListener2) {
         ((AdEventListener2)this.delegate).onAdEvent(result);
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null && adListener instanceof AdEventListener2) {
               ((AdEventListener2)adListener).onAdEvent(result);
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Pause notifications go to every non-null listener, delegate first, with no type filtering.
    */
   @Override
   public void onAdPaused() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onAdPaused();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onAdPaused();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Used when the caller has no failure details. It builds a ResultInfo with code -500 and hands
    * it to the result-bearing overload, so the per-listener type dispatch exists in only one
    * place.
    */
   @Override
   public void onAdShowFailed() {
      long t = System.currentTimeMillis();
      // Default request result forwarded to all listeners
      ResultInfo errorInfo = new ResultInfo();
      errorInfo.setCode(-500);
      errorInfo.setMessage("");
      // AdEventListener2 listeners therefore see this constructed result, while plain AdListener
      // listeners get their own no-argument call from that overload.
      this.onAdShowFailed(errorInfo);
      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Replaces the primary receiver for later callbacks; passing null leaves only the children
    * notified. The field is neither volatile nor guarded, so a callback running on another thread
    * may see either the old or the new delegate.
    */
   public void setDelegate(AdListener delegate) {
      long t = System.currentTimeMillis();
      this.delegate = delegate;
      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Reward completion reaches every non-null listener, delegate first, with no type filtering.
    */
   @Override
   public void onRewardFinish() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onRewardFinish();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onRewardFinish();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Clicks fan out in the same fixed order. A listener that throws here prevents the children
    * after it from recording the click.
    */
   @Override
   public void onAdClicked() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onAdClicked();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onAdClicked();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Close notifications use the same delegate-then-children path, and every AdListener receives
    * them regardless of its type.
    */
   @Override
   public void onAdClosed() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onAdClosed();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onAdClosed();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * The error code string is passed through unchanged to every listener, null included. Nothing
    * here parses or checks it.
    */
   @Override
   public void onAdFailed(String errorCode) {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onAdFailed(errorCode);
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onAdFailed(errorCode);
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Load completion goes to the delegate and then to each non-null child in list order.
    */
   @Override
   public void onAdLoaded() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onAdLoaded();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onAdLoaded();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }

   /**
    * Skip notifications follow the same path as the other untyped callbacks: delegate first, then
    * each non-null child.
    */
   @Override
   public void onSkippedVideo() {
      long t = System.currentTimeMillis();
      if (this.delegate != null) {
         this.delegate.onSkippedVideo();
      }

      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AdListener adListener = (AdListener)iterator.next();
            if (adListener != null) {
               adListener.onSkippedVideo();
            }
         }
      }

      long t2 = System.currentTimeMillis();
      long d = t2 - t;
      long t3 = 1706499799496L;
      boolean isSumLarger = d > t3;
      if (isSumLarger) {
         String message = StringDecoder.decode(new byte[0], new byte[0]);
         String finalStr = "" + d + message;
         System.out.println(finalStr);
      }

   }
}
