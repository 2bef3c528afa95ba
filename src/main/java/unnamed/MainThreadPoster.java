/*
 * Schedules Runnables on the Android main thread or on a single background HandlerThread, through
 * static Handlers that are created on first use. The main-thread calls share mainHandler, which is
 * created either in initMainHandler or inline in postOnMain, both under the class lock. The
 * background calls share backgroundHandler and backgroundThread, which initBackgroundThread
 * creates with double-checked locking. Every public method returns early on a null Runnable. The
 * remove methods cancel pending callbacks only when their handler already exists, so they never
 * create one.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MainThreadPoster {

   /**
    * Started once and never quit in this class, so its Looper serves backgroundHandler for the
    * rest of the process.
    */
   private static HandlerThread backgroundThread;
   /**
    * Shared by postDelayedOnMain, postOnMain and removeMainCallbacks, and stays null until one of
    * the posting methods has run.
    */
   private static Handler mainHandler;
   /**
    * Non-null only after backgroundThread has started, so the looper it wraps already exists.
    */
   private static Handler backgroundHandler;

   /**
    * Creates mainHandler at most once, because the whole method holds the class lock, which is the
    * same lock postOnMain takes for its own inline creation.
    */
   private static synchronized void initMainHandler() {
      long startTime = System.currentTimeMillis();
      if (mainHandler == null) {
         mainHandler = new Handler(Looper.getMainLooper());
      }
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * The outer null test skips the lock once the handler exists. The inner test stops a thread
    * that was waiting on the lock from starting a second HandlerThread.
    */
   private static void initBackgroundThread() {
      long startTime = System.currentTimeMillis();
      if (backgroundHandler == null) {
         synchronized (MainThreadPoster.class) {
            try {
               if (backgroundHandler == null) {
                  backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // start() must come before getLooper(), because HandlerThread.getLooper returns
                  // null when the thread is not alive and otherwise waits until the new thread has
                  // prepared its Looper.
                  backgroundThread.start();
                  backgroundHandler = new Handler(backgroundThread.getLooper());
               }
            } catch (RuntimeException | Error e) {
               long endTime = System.currentTimeMillis();
               long cost = endTime - startTime;
               if (cost > 1706499798920L) {
                  System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
               }
               // Rethrowing leaves backgroundHandler null after a failed creation, so the next
               // call tries again.
               throw e;
            }
         }
      }
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * Passes isForce as true, so the runnable always goes through the handler queue and runs on a
    * later loop pass, even when called from the main thread.
    */
   public static void runOnMain(Runnable runnable) {
      long startTime = System.currentTimeMillis();
      postOnMain(runnable, true);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * Hands the runnable to BackgroundExecutor2.post and does not use mainHandler. A null runnable
    * is ignored.
    */
   public static void postToMainThread(final Runnable run) {
      long startTime = System.currentTimeMillis();
      if (run == null) {
         long endTime = System.currentTimeMillis();
         long cost = endTime - startTime;
         if (cost > 1706499798920L) {
            System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
         }
         return;
      }
      BackgroundExecutor2.post(run);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * Lazily creates mainHandler and then queues run to execute after delay milliseconds on the
    * main looper. removeMainCallbacks can cancel it before then.
    */
   public static void postDelayedOnMain(final Runnable run, long delay) {
      long startTime = System.currentTimeMillis();
      if (run == null) {
         long endTime = System.currentTimeMillis();
         long cost = endTime - startTime;
         if (cost > 1706499798920L) {
            System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
         }
         return;
      }
      initMainHandler();
      mainHandler.postDelayed(run, delay);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   // Runs directly when already on the main thread and not forced, otherwise posts to the main handler
   public static void postOnMain(final Runnable run, boolean isForce) {
      long startTime = System.currentTimeMillis();
      if (run == null) {
         long endTime = System.currentTimeMillis();
         long cost = endTime - startTime;
         if (cost > 1706499798920L) {
            System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
         }
         return;
      }
      if (mainHandler == null) {
         synchronized (MainThreadPoster.class) {
            try {
               if (mainHandler == null) {
                  mainHandler = new Handler(Looper.getMainLooper());
               }
            } catch (RuntimeException | Error e) {
               long endTime = System.currentTimeMillis();
               long cost = endTime - startTime;
               if (cost > 1706499798920L) {
                  System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
               }
               throw e;
            }
         }
      }
      // On the main thread with isForce false, run executes synchronously before this method
      // returns. With isForce true, or from any other thread, run is queued instead.
      if (Looper.myLooper() == Looper.getMainLooper() && !isForce) {
         run.run();
      } else {
         mainHandler.post(run);
      }
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * Works like postDelayedOnMain but targets the background thread, which is started on the first
    * call.
    */
   public static void postBackgroundDelayed(final Runnable run, long delay) {
      long startTime = System.currentTimeMillis();
      if (run == null) {
         long endTime = System.currentTimeMillis();
         long cost = endTime - startTime;
         if (cost > 1706499798920L) {
            System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
         }
         return;
      }
      initBackgroundThread();
      backgroundHandler.postDelayed(run, delay);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * Does nothing when the handler was never created, since nothing could have been posted to it.
    */
   public static void removeMainCallbacks(Runnable runnable) {
      long startTime = System.currentTimeMillis();
      if (runnable != null && mainHandler != null) {
         mainHandler.removeCallbacks(runnable);
      }
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * Follows the same rule as removeMainCallbacks for the background handler. Nothing here creates
    * the thread.
    */
   public static void removeBackgroundCallbacks(Runnable runnable) {
      long startTime = System.currentTimeMillis();
      if (runnable != null && backgroundHandler != null) {
         backgroundHandler.removeCallbacks(runnable);
      }
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499798920L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }


}
