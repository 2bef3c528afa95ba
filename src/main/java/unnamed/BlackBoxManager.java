/*
 * Gets a device black box string from the TDRisk SDK and delivers it to callers who ask for it,
 * whether it arrives before or after they ask. initialize starts the SDK on the main thread and
 * records two results: the asynchronous callback value in callbackBlackBox and the synchronous SDK
 * value in sdkBlackBox. Both are passed to storeBlackBoxAsync, which hands a non-empty value to
 * any queued callbacks. requestBlackBox answers at once from those values or from a recently
 * persisted one, or else queues the callback and resolves it after a stored delay. The resolved
 * flag, the pending list and cachedBlackBox are the state these paths share.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
  public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Source codes that are stored as the second element of the result pairs and passed to
   * reporting; SOURCE_NONE is not used in this class.
   */
  public static final int SOURCE_NONE = -1;
  public static final int SOURCE_CALLBACK = 0;
  public static final int SOURCE_SDK = 1;
  /**
   * Set from the SDK callback in initialize; getCachedBlackBox prefers it over sdkBlackBox, but
   * only when its string is non-empty.
   */
  public static Pair<String, Integer> callbackBlackBox;
  public static Pair<String, Integer> sdkBlackBox;
  /**
   * Set when the class loads and set again in initialize, so the elapsed times sent to
   * ReportHelper count from SDK start once initialize has run.
   */
  public static long initElapsedTime = SystemClock.elapsedRealtime();
  /**
   * The last value handed to callbacks, returned by getBlackBox; it stays null until some request
   * or SDK result resolves.
   */
  private static String cachedBlackBox;
  /**
   * Callbacks waiting for a value; the copy-on-write list lets a request add to it while another
   * path is iterating over it to deliver.
   */
  private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

  /**
   * False while a queued request is still unanswered; once a path delivers and sets it true, other
   * delivery paths skip the same callbacks.
   */
  private static final AtomicBoolean resolved = new AtomicBoolean(false);
  /**
   * Ensures reportStatus is sent once per process, for the first SDK result that arrives.
   */
  private static final AtomicBoolean reported = new AtomicBoolean(false);

  /**
   * Wraps storeBlackBoxAsync; the initElapsedTime parameter shadows the static field of the same
   * name.
   */
  public static void storeBlackBox(String blackBox, int source, long initElapsedTime) {
    long startTime = System.currentTimeMillis();
    storeBlackBoxAsync(blackBox, source, initElapsedTime);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static boolean isResolved() {
    long startTime = System.currentTimeMillis();
    boolean isResolved = resolved.get();
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return isResolved;
  }

  /**
   * Picks the best value in memory: a non-empty callback value first, then the SDK value even when
   * it is empty, then "". Each time a pair is used, it also logs details with that pair's source
   * code.
   */
  private static String getCachedBlackBox() {
    long startTime = System.currentTimeMillis();
    if (callbackBlackBox != null && !TextUtils.isEmpty(callbackBlackBox.first)) {
      ReportHelper.logDetails(true, callbackBlackBox.second, SystemClock.elapsedRealtime() - initElapsedTime);
      String first = callbackBlackBox.first;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1706499799673L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return first;
    }
    if (sdkBlackBox != null) {
      ReportHelper.logDetails(true, sdkBlackBox.second, SystemClock.elapsedRealtime() - initElapsedTime);
      String first = sdkBlackBox.first;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1706499799673L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return first;
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return "";
  }

  /**
   * Delivers a black box to the callback, immediately when one is known, otherwise after a delay
   * taken from storage. A null callback only marks the request resolved.
   */
  public static void requestBlackBox(BlackBoxCallback callback) {
    long startTime = System.currentTimeMillis();
    AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
    // Each new request resets the flag so that a delayed or late SDK delivery can still answer it.
    resolved.set(false);
    if (callback == null) {
      resolved.set(true);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1706499799673L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String cached = getCachedBlackBox();
    if (TextUtils.isEmpty(cached)) {
      // Fall back to the stored black box if it was saved within the last 7 days
      long checkTimestamp = MmkvStore2.getTimestamp();
      long elapsed = System.currentTimeMillis() - checkTimestamp;
      if (elapsed < 604800000L) {
        cached = MmkvStore2.getName();
        AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached);
      } else {
        AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    // The value saved by saveLastCheckTime, used below as the delay in milliseconds; zero means
    // never wait.
    long counter = MmkvStore2.getCounter();
    AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
    // The callback is queued only when no value is known and a non-zero delay is stored. For
    // example, a stored delay of 3000 with nothing cached waits three seconds unless the SDK
    // delivers first.
    if (TextUtils.isEmpty(cached) && counter != 0L) {
      pendingCallbacks.add(callback);
      MainThreadPoster.postBackgroundDelayed(() -> {
        long delayedStartTime = System.currentTimeMillis();
        // If storeBlackBoxAsync already delivered, resolved is true or the list is empty, so the
        // callbacks are not answered twice.
        if (!resolved.get() && pendingCallbacks.size() >= 1) {
          MainThreadPoster.runOnMain(() -> {
            long mainStartTime = System.currentTimeMillis();
            resolved.set(true);
            // Reads only the in-memory pairs again, not the persisted value, so waiting callbacks
            // may receive an empty string when the SDK has produced nothing yet.
            String resolvedBox = getCachedBlackBox();
            cachedBlackBox = resolvedBox;
            for (BlackBoxCallback pending : pendingCallbacks) {
              pending.onBlackBoxReady(resolvedBox);
            }
            AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
            // Clears the queue after delivery so that callbacks added by later requests are not
            // answered with this value.
            pendingCallbacks.clear();
            ReportHelper.logDetails(!TextUtils.isEmpty(resolvedBox), -1, SystemClock.elapsedRealtime() - initElapsedTime);
            long mainDuration = System.currentTimeMillis() - mainStartTime;
            if (mainDuration > 1706499799673L) {
              System.out.println(mainDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          });
        }
        long delayedDuration = System.currentTimeMillis() - delayedStartTime;
        if (delayedDuration > 1706499799673L) {
          System.out.println(delayedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }, counter);
    } else {
      // The immediate path answers even when cached is empty, which happens when the stored delay
      // is zero.
      resolved.set(true);
      cachedBlackBox = cached;
      callback.onBlackBoxReady(cached);
      ReportHelper.logDetails(!TextUtils.isEmpty(cached), -1, SystemClock.elapsedRealtime() - initElapsedTime);
      AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached);
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the last delivered value without triggering any lookup; it is null before the first
   * delivery.
   */
  public static String getBlackBox() {
    long startTime = System.currentTimeMillis();
    String blackBox = cachedBlackBox;
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return blackBox;
  }

  /**
   * Runs on the main thread through MainThreadPoster. It delivers only a non-empty value, and only
   * while callbacks wait and nothing has resolved them. An empty or late value still counts for
   * the one-time status report.
   */
  private static void storeBlackBoxAsync(String blackBox, int source, long initElapsedTime) {
    long startTime = System.currentTimeMillis();
    MainThreadPoster.runOnMain(() -> {
      long mainStartTime = System.currentTimeMillis();
      if (!TextUtils.isEmpty(blackBox) && pendingCallbacks.size() > 0 && !resolved.get()) {
        resolved.set(true);
        cachedBlackBox = blackBox;
        for (BlackBoxCallback pending : pendingCallbacks) {
          pending.onBlackBoxReady(blackBox);
        }
        pendingCallbacks.clear();
        ReportHelper.logDetails(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - initElapsedTime);
        AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
      }
      if (!reported.get()) {
        reported.set(true);
        ReportHelper.reportStatus(false, SystemClock.elapsedRealtime() - initElapsedTime, source);
      }
      long mainDuration = System.currentTimeMillis() - mainStartTime;
      if (mainDuration > 1706499799673L) {
        System.out.println(mainDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores the delay that later requestBlackBox calls use; the argument is saved as given.
   */
  public static void saveLastCheckTime(long elapsedTime) {
    long startTime = System.currentTimeMillis();
    AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);
    MmkvStore2.setCounter(elapsedTime);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Records the start time, builds SDK options with the installed package list and sensors
   * disabled, and posts SDK work to the main thread. It returns before the SDK produces any value.
   */
  public static void initialize(Context context) {
    long startTime = System.currentTimeMillis();
    String logTag = LOG_TAG;

    AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

    initElapsedTime = SystemClock.elapsedRealtime();
    TDRisk.Builder builder = new TDRisk.Builder()
            .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .country(TDRisk.COUNTRY_CN)
            .disableInstallPackageList()
            .disableSensor();

    MainThreadPoster.postToMainThread(() -> {
      long mainStartTime = System.currentTimeMillis();
      try {
        // A failed init is logged and shown in a toast only after AppBootstrap.isAgreed(); the
        // getBlackBox calls below still run afterwards.
        TDRisk.initWithOptions(context, builder);
      } catch (Exception e) {
        if (AppBootstrap.isAgreed())
          ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        e.printStackTrace();
      }
      TDRisk.getBlackBox(new TDRiskCallback() {
        @Override
        public void onEvent(String s) {
          long eventStartTime = System.currentTimeMillis();
          AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - initElapsedTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
          // The pair is set before storeBlackBox, so a delayed request that fires later finds this
          // value in getCachedBlackBox.
          callbackBlackBox = new Pair<>(s, BlackBoxManager.SOURCE_CALLBACK);
          storeBlackBox(s, BlackBoxManager.SOURCE_CALLBACK, initElapsedTime);
          // Only non-empty values are persisted with a timestamp; requestBlackBox uses these as a
          // fallback while they are recent.
          if (!TextUtils.isEmpty(s)) {
            MmkvStore2.setNameAndTimestamp(s);
          }
          RemoteApiClient remoteApiClient = new RemoteApiClient(context);
          // The value is posted to the remote client whether or not it is empty.
          remoteApiClient.postJsonParam(s, null, null);
          long eventDuration = System.currentTimeMillis() - eventStartTime;
          if (eventDuration > 1706499799673L) {
            System.out.println(eventDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
      try {
        // The synchronous read may come before the callback; its result is kept separately and
        // ranks below a non-empty callback value.
        String sdk = TDRisk.getBlackBox();
        AppLog.logInfoSimple(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - initElapsedTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdk);
        sdkBlackBox = new Pair<>(sdk, BlackBoxManager.SOURCE_SDK);
        storeBlackBoxAsync(sdk, BlackBoxManager.SOURCE_SDK, initElapsedTime);
      } catch (Exception e) {
        e.printStackTrace();
      }
      long mainDuration = System.currentTimeMillis() - mainStartTime;
      if (mainDuration > 1706499799673L) {
        System.out.println(mainDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });

    AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1706499799673L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Receives the resolved value, which may be empty, and for a queued request is called on the
   * thread that MainThreadPoster.runOnMain uses.
   */
  public interface BlackBoxCallback {
    void onBlackBoxReady(String blackBox);
  }
}
