/*
 * Chooses and shows an ad from a controller's list of loaders, falling back through other loaders
 * when the preferred one can't be used. The static showAd takes the controller's cached loader, or
 * asks AdLoaderSelector for one. It swaps out a loader that was already shown or has expired,
 * using selectBestLoader2 or findLoader, and re-enters through the controller's showAd. Otherwise
 * it picks a next loader according to the enabled flag and either builds a child loader to show or
 * reports the load. With no loader at all it defers to the parent controller or reports a failure
 * to the listener, and isSupported walks the same cache-then-parent chain to answer whether
 * showing can work.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Controller whose show and support checks go through the static helper below; slotId, unitId,
 * mode, loaders, listener and the other fields it uses come from BaseAdLoadController.
 */
public class WaterfallAdHandler extends BaseAdLoadController {
   public WaterfallAdHandler(Options options) {
      super(options);
      // slotId joins unitId, the options title and mode with fixed separators, and is the prefix
      // of each log line written here.
      this.slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Takes the controller as a parameter so that the instance showAd and the re-entry after
    * promoting a replacement share one path. It expects controller.loaders to be non-null;
    * getConfig() is dereferenced without a null check here and in the no-loader branch.
    */
   public static void showAd(BaseAdLoadController controller, Activity activity, int requestCode) {
      // Start time for the elapsed-time print, which fires only when the span exceeds the fixed
      // threshold; the same pattern repeats before each return.
      long t1 = System.currentTimeMillis();
      AppLog.logInfoSimple(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      AdLoader cacheLoader = controller.takeCachedLoader(true);
      // The best candidate is picked from the list as it stands before any loader is removed or
      // promoted in this call.
      AdLoader next = selectBestLoader2(controller.loaders);
      // The config is told about requestId only when at least one loader is queued.
      if (controller.loaders.size() > 0) {
         controller.getConfig().showAd(controller.requestId);
      }

      // With nothing cached, the first loader from the selector is used; if one is found the
      // controller is marked filled and that loader is promoted.
      if (cacheLoader == null) {
         AdLoader[] loaders = AdLoaderSelector.selectLoaderAndNext(controller.unitId, controller.config, null, true, false);
         if (loaders.length > 0) {
            cacheLoader = loaders[0];
         }

         if (cacheLoader != null) {
            controller.filled = true;
            controller.promoteLoader(cacheLoader);
         } else {
            AppLog.logInfoSimple(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      if (cacheLoader != null) {
         // Ownership is set before the stale checks, so the failure report and any later callbacks
         // belong to this controller.
         cacheLoader.setOwner(controller);
         AppLog.logInfoSimple(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
         boolean isShown = cacheLoader.isShown();
         boolean isExpired = CachedAd.isLoaderExpired(cacheLoader);
         // A shown or expired loader can't be displayed again, so a replacement is sought instead.
         if (isShown || isExpired) {
            String reason;
            if (isShown) {
               reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
               reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            AppLog.logInfoSimple(controller.logTag, controller.slotId + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getLoaderName());
            // The precomputed best candidate is removed from loaders so it is not chosen twice.
            // Without one, the stale loader is discarded and findLoader is asked for one with the
            // same pooled flag, and a result equal to the stale loader counts as none.
            if (next != null) {
               controller.loaders.remove(next);
               AppLog.logInfoWithOptionalFile(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderName(), controller.pendingSort);
            } else {
               controller.discardLoader(cacheLoader);
               next = controller.findLoader(cacheLoader.isPooled(), true);
               if (next == cacheLoader) {
                  next = null;
               }

               if (next != null) {
                  AppLog.logInfoWithOptionalFile(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderName(), controller.pendingSort);
               }
            }

            // The stale loader is removed before next is promoted, so the re-entered showAd starts
            // from next.
            if (next != null) {
               AppLog.logInfoSimple(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderName());
               controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               controller.removeLoader(cacheLoader, false);
               controller.promoteLoader(next);
               controller.showAd(activity, requestCode);
            } else {
               AppLog.logInfoSimple(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
               // No replacement: the stale loader records the reason and the listener gets code
               // 503 with the same reason.
               cacheLoader.reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
               AdEventListener2 listener = controller.listener;
               if (listener != null) {
                  listener.onAdShowFailed(new ResultInfo(503, reason));
               }
            }

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1706499799517L) {
               System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Early return keeps the stale loader off the show path below.
            return;
         }

         AppLog.logDebugChunked(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getLoaderName());
         // Whether the loader is in AdLoadCache feeds both finder methods as their second
         // argument.
         boolean cached = AdLoadCache.isCached(cacheLoader);
         AdLoader fallbackLoader;
         AdLoader nextLoader;
         // When not enabled, a single next loader is looked up; when enabled, findAllLoaders also
         // supplies a fallback.
         if (!controller.enabled) {
            nextLoader = controller.findNextLoader(cacheLoader, cached);
            if (nextLoader != null) {
               controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               controller.discardLoader(cacheLoader);
               controller.promoteLoader(nextLoader);
               // Only a loader not already cached is saved under requestId, and then the config is
               // notified.
               if (!cacheLoader.isCached()) {
                  controller.saveLoader(controller.requestId, cacheLoader);
                  controller.getConfig().showAd(controller.requestId);
               }

               AppLog.logDebugChunked(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdLoadCache.isStillValid(cacheLoader)) {
               StringDecoder.decode(new byte[]{}, new byte[]{});
               AppLog.logWarning(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
               EventReporter4.reportEventWithCode(cacheLoader.getStatistics(), 1);
               if (!cacheLoader.isCached()) {
                  controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  controller.discardLoader(cacheLoader);
                  controller.saveLoader(controller.requestId, cacheLoader);
                  controller.getConfig().showAd(controller.requestId);
               } else {
                  AppLog.logDebugChunked(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  cacheLoader.destroy();
               }

               controller.filled = false;
               AdEventListener2 listener = controller.listener;
               if (listener != null) {
                  listener.onAdShowFailed(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
               }

               long t2 = System.currentTimeMillis();
               if (t2 - t1 > 1706499799517L) {
                  System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            } else {
               AppLog.logDebugChunked(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
               // Neither a replacement nor a valid cache: the cached loader itself becomes the one
               // to show.
               nextLoader = cacheLoader;
            }
         } else {
            // The result is read as two slots, the next loader at index 0 and the fallback at
            // index 1, so the array must hold at least two entries.
            AdLoader[] nextLoaders = controller.findAllLoaders(cacheLoader, cached);
            nextLoader = nextLoaders[0];
            fallbackLoader = nextLoaders[1];
            if (nextLoader != null) {
               // A cached loader is destroyed before the replacement is promoted.
               if (cacheLoader.isCached()) {
                  cacheLoader.destroy();
               }

               controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               controller.discardLoader(cacheLoader);
               controller.promoteLoader(nextLoader);
               if (!cacheLoader.isCached()) {
                  controller.saveLoader(controller.requestId, cacheLoader);
                  controller.getConfig().showAd(controller.requestId);
               }

               // The event with code 1 is sent only while the replaced loader is still valid in
               // AdLoadCache.
               if (AdLoadCache.isStillValid(cacheLoader)) {
                  EventReporter4.reportEventWithCode(cacheLoader.getStatistics(), 1);
               }

               AppLog.logDebugChunked(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdLoadCache.isStillValid(cacheLoader)) {
               StringDecoder.decode(new byte[]{}, new byte[]{});
               AppLog.logWarning(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
               EventReporter4.reportEventWithCode(cacheLoader.getStatistics(), 1);
               if (!cacheLoader.isCached()) {
                  controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  controller.discardLoader(cacheLoader);
                  controller.saveLoader(controller.requestId, cacheLoader);
                  controller.getConfig().showAd(controller.requestId);
               } else {
                  AppLog.logDebugChunked(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  cacheLoader.destroy();
               }

               controller.filled = false;
               AdEventListener2 listener = controller.listener;
               if (listener != null) {
                  listener.onAdShowFailed(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
               }

               long t2 = System.currentTimeMillis();
               if (t2 - t1 > 1706499799517L) {
                  System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            } else {
               AppLog.logDebugChunked(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
               nextLoader = cacheLoader;
            }

            // When config exists and nextLoader is not below the eCPM limit, the fallback load
            // starts before the same check at the show step.
            if (controller.getConfig() != null && !controller.getConfig().isBelowEcpmLimit(null, nextLoader)) {
               AdLoadFlow.loadAdWithFallback(nextLoader, cacheLoader, fallbackLoader);
            }
         }

         // The show happens on a child loader built from the controller's context, config,
         // tracker, position key and listener; otherwise the loaded result is only reported.
         if (controller.getConfig() != null && !controller.getConfig().isBelowEcpmLimit(null, nextLoader)) {
            AdLoader showLoader = nextLoader.createChildLoader(controller.context, controller.getConfig(), controller.tracker, controller.positionKey, controller.listener);
            showLoader.setOwner(controller);
            showLoader.show(activity, requestCode);
         } else {
            controller.reportLoaded(nextLoader);
         }
      } else if (controller.parent != null) {
         AppLog.logInfoSimple(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
         controller.parent.showAd(activity, requestCode);
      } else {
         AppLog.logInfoSimple(controller.logTag, controller.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
         controller.filled = false;
         String errorMsg;
         int code;
         // Code 509 is sent when the config reports the entry for positionKey as ready, otherwise
         // 500; filled is cleared in both cases.
         if (controller.getConfig().isEntryReady(controller.positionKey)) {
            code = 509;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
         } else {
            code = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         AdEventListener2 listener = controller.listener;
         if (listener != null) {
            listener.onAdShowFailed(new ResultInfo(code, errorMsg));
         }
      }

      long t2 = System.currentTimeMillis();
      if (t2 - t1 > 1706499799517L) {
         System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns null for an empty list. Comparisons are strict, so on an exact tie the earlier loader
    * stays. Example: A (priority 2, weight 1, loadTime 100), B (2, 1, 200), C (1, 5, 0); A is
    * taken first, B replaces it because 100 < 200, and C loses on priority 1 < 2, so B is
    * returned.
    */
   private static AdLoader selectBestLoader2(List<AdLoader> loaders) {
      long t1 = System.currentTimeMillis();
      AdLoader bestLoader = null;

      // Highest priority wins; ties go to sub-priority, then to load time
      for (AdLoader loader : loaders) {
         if (bestLoader == null || (bestLoader.getPriority() == loader.getPriority()
               ? bestLoader.getWeight() == loader.getWeight() ? bestLoader.getLoadTime() < loader.getLoadTime()
               : bestLoader.getWeight() < loader.getWeight() : bestLoader.getPriority() < loader.getPriority())) {
            bestLoader = loader;
         }
      }

      long t2 = System.currentTimeMillis();
      if (t2 - t1 > 1706499799517L) {
         System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return bestLoader;
   }

   @Override
   public void showAd(Activity activity, int requestCode) {
      long t1 = System.currentTimeMillis();
      showAd(this, activity, requestCode);
      long t2 = System.currentTimeMillis();
      if (t2 - t1 > 1706499799517L) {
         System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean isSupported() {
      long t1 = System.currentTimeMillis();
      AdLoader cache = this.takeCachedLoader(true);
      boolean result;
      if (cache != null) {
         // && binds tighter than ||, so the check passes when the loader is neither cached,
         // preloaded nor pooled, or when it is neither shown nor expired. Example: a pooled loader
         // that was shown fails both halves and goes on to the replacement step.
         if (!cache.isCached() && !cache.isPreloaded() && !cache.isPooled() || !cache.isShown() && !CachedAd.isLoaderExpired(cache)) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1706499799517L) {
               System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
         }

         // A replacement with the same pooled flag is polled; when found, the old loader is
         // discarded and the new one promoted.
         AdLoader next = this.pollLoader(cache.isPooled());
         if (next != null) {
            AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderName(), this.pendingSort);
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.discardLoader(cache);
            this.promoteLoader(next);
            // The check runs again from the top after the promotion.
            result = this.isSupported();
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1706499799517L) {
               System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
         }

         long t2 = System.currentTimeMillis();
         if (t2 - t1 > 1706499799517L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         result = false;
      } else if (this.parent != null) {
         result = this.parent.isSupported();
         long t2 = System.currentTimeMillis();
         if (t2 - t1 > 1706499799517L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } else {
         long t2 = System.currentTimeMillis();
         if (t2 - t1 > 1706499799517L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         result = false;
      }

      return result;
   }
}
