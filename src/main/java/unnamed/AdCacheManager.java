/*
 * Caches one ad loader per placement id and limits how many placements load at once. For each
 * request, load checks in turn whether the cached loader is still fresh, whether a load for the
 * same id is already running, and whether the five-slot limit is full; if so the request waits in
 * a queue, and otherwise a new position loader starts. Each load or failure callback frees its
 * slot, starts queued ids in the free slots and may trigger a reload of expired cached ids. An id
 * counts as fresh when its load time, kept in a map beside the loaders, is newer than
 * expireMillis.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Used as a process-wide singleton through getInstance; the constructor is private, so every
 * caller shares the same maps, queue and in-flight set.
 */
public class AdCacheManager {

   private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Maps a placement id to the loader cached after a successful load; an entry stays until it is
    * removed, even when expired, and isExpired decides whether it may be served.
    */
   private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();


   /**
    * Cap on entries in loadingRequests: load queues a request once five are in flight, and
    * loadFromQueue stops draining when the count reaches five again.
    */
   private static final int maxLoading = 5;
   /**
    * Requests waiting for a free slot, in arrival order; the queue is unbounded.
    */
   private Queue<NamedValue> pendingQueue = new LinkedBlockingQueue<>();
   /**
    * Maps a placement id to the wall-clock millis of its last successful load, written in
    * onAdLoaded beside the loader entry.
    */
   private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

   /**
    * Static, so a change made by setExpireMinutes applies to every instance, and it governs both
    * loader freshness and the idle refresh interval; the default of 45 minutes is 2,700,000 ms.
    */
   private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

   private static volatile AdCacheManager instance;
   /**
    * Starts at zero, so the first idle check passes the interval test at once.
    */
   private volatile long lastRefreshTime;
   /**
    * Placements whose load has started and not yet called back; a plain HashSet, so hasRequest,
    * addRequest and removeRequests go through lock.
    */
   private volatile Set<NamedValue> loadingRequests = new HashSet<>();

   private ReadWriteLock lock = new ReentrantReadWriteLock();

   private AdCacheManager() {
   }

   /**
    * Double-checked locking: the unsynchronized null test skips the class lock once the instance
    * exists, the second test inside the lock stops two racing threads from both constructing one,
    * and the volatile field makes the finished object visible to other threads.
    */
   public static AdCacheManager getInstance() {
      long startTime = System.currentTimeMillis();
      if (instance == null) {
         synchronized (AdCacheManager.class) {
            try {
               if (instance == null) {
                  instance = new AdCacheManager();
               }
            } catch (Throwable e) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1706499799394L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               throw e;
            }
         }
      }
      AdCacheManager result = instance;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * Entry point for a plain load; passes false as the enabled flag handed to the new
    * ViewStateHolder.
    */
   public void startLoad(Activity activity, NamedValue named) {
      long startTime = System.currentTimeMillis();
      load(activity, named, false);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * A null or empty list starts nothing; each id is wrapped in a new NamedValue and goes through
    * the same checks as startLoad, so ids that are cached, loading or over the slot limit are
    * skipped or queued.
    */
   public void loadPlacements(Activity activity, List<String> pids) {
      long startTime = System.currentTimeMillis();
      if (pids != null && !pids.isEmpty()) {
         for (String pid : pids) {
            startLoad(activity, new NamedValue(pid));
         }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Checks run in order and the first match wins: a fresh cache entry ends the call, then an id
    * already in flight, then a full slot count queues the request, and only otherwise does a new
    * loader start. Example: with five ids loading and a sixth, uncached id, the third branch
    * queues it.
    */
   public void load(Activity activity, NamedValue named, boolean enabled) {
      long startTime = System.currentTimeMillis();
      if (activity == null || activity.getApplicationContext() == null) {
         AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } else {
         String pid = named.getValue();
         // A missing or expired entry falls through, so a stale id is reloaded here rather than
         // served.
         if (loaders.get(pid) != null && !isExpired(pid)) {
            AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
         } else if (hasRequest(named)) {
            AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
         } else if (loadingRequests.size() >= maxLoading) {
            // Too many loads in flight: wait until one of them finishes
            enqueue(named);
            AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
         } else {
            AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);

            // The holder is locked and given the caller's enabled flag before the position loader
            // is built around it.
            ViewStateHolder adContainer = new ViewStateHolder();
            adContainer.setLocked(true);
            adContainer.setEnabled(enabled);
            AdPositionLoader2 loader = new AdPositionLoader2(activity, named, adContainer);
            loader.setAdCallback(new TimedAdListener() {
               @Override
               public void onAdLoaded() {

                  long callbackStart = System.currentTimeMillis();
                  // Only a loader that getAvailableLoader returns is cached; when it returns null,
                  // this callback neither stores anything nor touches the in-flight set or the
                  // queue.
                  AdLoader loaded = loader.getAvailableLoader();
                  if (loaded != null) {
                     // The cached object is the result of toCacheLoader, stored together with its
                     // load time so that isExpired counts from now.
                     getLoaders(AdCacheManager.this).put(pid, loaded.toCacheLoader());
                     getLoadTimes(AdCacheManager.this).put(pid, System.currentTimeMillis());
                     AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);

                     // Freeing the slot before draining the queue lets pollAndLoad start a waiting
                     // id in it; refreshAll runs last because it acts only once nothing is loading
                     // or queued.
                     removePlacement(AdCacheManager.this, pid);
                     pollAndLoad(AdCacheManager.this);
                     refreshAll(AdCacheManager.this);
                  }
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1706499799393L) {
                     System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }

               @Override
               public void onAdFailed(String errorMsg) {
                  long callbackStart = System.currentTimeMillis();
                  // A failure caches nothing and leaves any earlier loader and load time for this
                  // id in place, but it still frees the slot and drains the queue so waiting ids
                  // can start.
                  removePlacement(AdCacheManager.this, pid);
                  pollAndLoad(AdCacheManager.this);
                  AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
                  refreshAll(AdCacheManager.this);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1706499799393L) {
                     System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }
            });
            // Registered before loadInitialAd so the id counts toward the slot limit and blocks
            // duplicate loads from the moment loading begins.
            addRequest(named);
            loader.loadInitialAd();
         }
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   // Once nothing is loading or queued, reloads the cached positions whose ads have expired
   private void refreshIfIdle() {
      long startTime = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      // All three conditions must hold: with the default 45 minutes, a call made 30 minutes after
      // the last refresh does nothing, even when idle.
      if (now - lastRefreshTime >= expireMillis && loadingRequests.size() == 0 && pendingQueue.size() == 0) {
         AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         lastRefreshTime = now;
         // Each expired id is reloaded through startLoad with the NamedValue its cached loader
         // holds; those loads take slots, so later ids in the same pass may be queued.
         for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            if (loader == null || isExpired(key)) {
               // Without a current activity the id is skipped for this pass; lastRefreshTime has
               // already moved, so it waits another full interval.
               Activity activity = ActivityTracker.getCurrentActivity();
               if(activity==null){
                  continue;
               }
               AdLoader available = loaders.get(key);
               if (available != null) {
                  startLoad(activity, available.getNamedValue());
               }
            }
         }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Removes the entry only while it is fresh: an expired entry stays in the map and null is
    * returned. The load time is left as it is and is overwritten on the next successful load.
    */
   public AdLoader removeLoader(String pid) {
      long startTime = System.currentTimeMillis();
      if (pid == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      if (getLoader(pid) != null) {
         AdLoader remove = loaders.remove(pid);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return remove;
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   /**
    * Compares by reference, so the entry is removed only if the given instance is still the one
    * cached; a loader stored for the id by a later load stays.
    */
   public void removeLoaderIfSame(String pid, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      if (loaders.get(pid) == loader) {
         loaders.remove(pid);
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns null for both a missing and an expired entry; the expired entry is not removed here.
    */
   public AdLoader getLoader(String pid) {
      long startTime = System.currentTimeMillis();
      AdLoader loader = loaders.get(pid);
      if (loader != null && !isExpired(pid)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return loader;
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   /**
    * Takes effect at once for every cached id, since isExpired compares against the current value;
    * zero makes every entry count as expired.
    */
   public void setExpireMinutes(int expireMinutes) {
      long startTime = System.currentTimeMillis();
      expireMillis = TimeUnit.MINUTES.toMillis(expireMinutes);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * A missing load time counts as expired. Example: a loader stored at t with the default
    * interval is fresh until t + 2,699,999 ms and expired from t + 2,700,000 ms, because the test
    * is >=.
    */
   private boolean isExpired(String pid) {
      long startTime = System.currentTimeMillis();
      Long loadTime = loadTimes.get(pid);
      boolean expired = loadTime == null || System.currentTimeMillis() - loadTime >= expireMillis;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return expired;
   }

   /**
    * No duplicate check, so the same id may wait in the queue more than once.
    */
   private void enqueue(NamedValue named) {
      long startTime = System.currentTimeMillis();
      pendingQueue.add(named);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   private void loadFromQueue() {
      long startTime = System.currentTimeMillis();
      Activity activity = ActivityTracker.getCurrentActivity();
      if (activity != null) {
         // a queued position that is cached or loading already starts nothing: the next one is taken
         NamedValue next;
         // The slot count is read again on each pass because startLoad may add a request; an entry
         // with an empty value is dropped without taking a slot. With no current activity the
         // queue is left untouched.
         while (loadingRequests.size() < maxLoading && (next = pendingQueue.poll()) != null) {
            if (!TextUtils.isEmpty(next.getValue())) {
               startLoad(activity, next);
            }
         }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Matches on the string value, not on the NamedValue object, so two wrappers for the same id
    * count as one request.
    */
   private boolean hasRequest(NamedValue named) {
      long startTime = System.currentTimeMillis();
      lock.readLock().lock();
      boolean result = false;
      try {
         for (NamedValue request : loadingRequests) {
            if (request.getValue().equals(named.getValue())) {
               result = true;
               break;
            }
         }
      } finally {
         lock.readLock().unlock();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
      return result;
   }

   private void addRequest(NamedValue named) {
      long startTime = System.currentTimeMillis();
      lock.writeLock().lock();
      try {
         loadingRequests.add(named);
      } finally {
         lock.writeLock().unlock();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Collects matches first and removes them afterwards, because removing from a HashSet while
    * iterating over it throws ConcurrentModificationException; every entry with the id goes, not
    * only the first.
    */
   private void removeRequests(String pid) {
      long startTime = System.currentTimeMillis();
      lock.writeLock().lock();
      try {
         List<NamedValue> toRemove = new ArrayList<>();
         for (NamedValue request : loadingRequests) {
            if (request.getValue().equals(pid)) {
               toRemove.add(request);
            }
         }
         loadingRequests.removeAll(toRemove);
      } finally {
         lock.writeLock().unlock();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1706499799394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * This and the two static methods below let the anonymous callback reach private methods
    * through an explicit instance.
    */
   public static void removePlacement(AdCacheManager adCacheManager, String pid) {
      long startTime = System.currentTimeMillis();
      adCacheManager.removeRequests(pid);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static void pollAndLoad(AdCacheManager adCacheManager) {
      long startTime = System.currentTimeMillis();
      adCacheManager.loadFromQueue();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static void refreshAll(AdCacheManager adCacheManager) {
      long startTime = System.currentTimeMillis();
      adCacheManager.refreshIfIdle();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns the live map with a raw type, not a copy; onAdLoaded writes the cached loader through
    * it.
    */
   public static ConcurrentMap getLoaders(AdCacheManager manager) {
      long startTime = System.currentTimeMillis();
      ConcurrentMap result = manager.loaders;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * Also returns the live map; a put through it resets the expiry clock of that id.
    */
   public static ConcurrentMap getLoadTimes(AdCacheManager manager) {
      long startTime = System.currentTimeMillis();
      ConcurrentMap result = manager.loadTimes;

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799394L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

}
