/*
 * Records startup analytics as JSON payloads and hands each one to EventTracker.trackEvent,
 * tracking progress in the float currentStage. Each report method builds a base payload with
 * buildEvent, adds optional fields through the put helpers, sends it, and then usually moves
 * currentStage forward. Several reports are guarded by AtomicBoolean flags so they fire at most
 * once per process, and some flags are shared, so only the first of a group is sent. A stage-7
 * request that arrives before stage 6 is only remembered, and reportStage6 replays it afterwards.
 * Timestamps captured once by the mark methods feed the elapsed-time fields, and all state is
 * static and shared process-wide.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

  /**
   * Set by markLaunchTimestamp when stage 6 is reported; zero means unset, and reportStage7 adds
   * time since launch only when this is positive.
   */
  public static long launchTimestamp;
  /**
   * Set by markFirstTimestamp, which reportFlag3 calls; putTimings adds time since it only when it
   * is positive.
   */
  public static long firstTimestamp;
  /**
   * Set by markForegroundTimestamp. putTimings subtracts it unconditionally, so while it is still
   * zero that field carries the raw current epoch milliseconds.
   */
  public static long foregroundTimestamp;
  /**
   * Write-once tag: setExtraTag keeps only the first non-empty value, and putExtraTag adds it to
   * payloads only when it is non-empty.
   */
  public static String extraTag = "";
  /**
   * Set when the stage-7 event is sent; the message reports add the time elapsed since it, and
   * they skip that field while this is zero.
   */
  public static long lastEventTimestamp;
  /**
   * Boxed so that null means "not yet computed"; isEnabled fills it lazily. resetEnabledFlag
   * stores false, not null, so isEnabled then returns false without querying AppSettings again.
   */
  public static Boolean cachedEnabledFlag;
  /**
   * Last stage reached, written from the constants below. It is a float so sub-stages sort between
   * whole stages, for example 2.1 < 2.11 < 2.12 < 2.2. The message reports compare against it.
   */
  public static float currentStage;

  public static final String encodedKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String encodedKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * These float values are what currentStage is set to. They are separate from the integer stage
   * numbers passed to buildEvent, which differ for the 2.x reports: those send 50 or 51.
   */
  public static final float stage1_0 = 1.0F;

  public static final float stage2_0 = 2.0F;
  public static final float stage2_1 = 2.1F;
  public static final float stage2_11 = 2.11F;
  public static final float stage2_12 = 2.12F;
  public static final float stage2_2 = 2.2F;
  public static final float stage2_21 = 2.21F;
  public static final float stage2_22 = 2.22F;
  public static final float stage2_3 = 2.3F;
  public static final float stage2_31 = 2.31F;
  public static final float stage2_32 = 2.32F;
  public static final float stage2_4 = 2.4F;
  public static final float stage2_41 = 2.41F;
  public static final float stage2_42 = 2.42F;
  public static final float stage2_5 = 2.5F;
  public static final float stage2_51 = 2.51F;
  public static final float stage2_52 = 2.52F;

  public static final float stage3 = 3.0F;

  public static final float stage4_1 = 4.1F;
  public static final float stage4_2 = 4.2F;
  public static final float stage4_3 = 4.3F;

  public static final float stage5_1 = 5.1F;
  public static final float stage5_2 = 5.2F;

  public static final float stage6 = 6.0F;
  public static final float stage7 = 7.0F;
  public static final float stage8 = 8.0F;
  public static final float stage9 = 9.0F;
  public static final float level10 = 10.0F;

  /**
   * Set when reportStage7 is called before stage 6 has been reported; reportStage6 reads it to
   * decide whether to replay stage 7.
   */
  public static final AtomicBoolean startedFlag = new AtomicBoolean(false);
  /**
   * Becomes true once the stage-6 event is sent; until then reportStage7 only records the request.
   */
  public static final AtomicBoolean initializedFlag = new AtomicBoolean(false);
  /**
   * Ensures the stage-7 event is sent once; later calls to reportStage7 do nothing.
   */
  public static final AtomicBoolean startupSentFlag = new AtomicBoolean(false);
  /**
   * Shared by reportStage7Message and reportStage8, so at most one of those two events is ever
   * sent.
   */
  public static final AtomicBoolean messageSentFlag = new AtomicBoolean(false);
  /**
   * Shared by the three stage-4 reports: whichever is called first sends, and the others become
   * no-ops.
   */
  public static final AtomicBoolean mergedSentFlag = new AtomicBoolean(false);
  /**
   * Shared by reportFlag5_1Flag and reportFlag5_2Flag, so only the first of them sends.
   */
  public static final AtomicBoolean flagSentFlag = new AtomicBoolean(false);
  /**
   * Guards reportFlag3 so its event and the firstTimestamp capture happen once.
   */
  public static final AtomicBoolean flag3SentFlag = new AtomicBoolean(false);
  public static final AtomicBoolean pendingFlag = new AtomicBoolean(false);

  /**
   * reportStartup and requestStage7 both reach reportStage7 through forwardStartup, so they are
   * deferred in the same way when stage 6 is not yet reported.
   */
  public static void reportStartup() {
    forwardStartup();
  }

  public static void requestStage7() {
    forwardStartup();
  }

  private static void forwardStartup() {
    reportStage7();
  }

  /**
   * Not guarded, so each call sends again. Setting currentStage to 1.0 is what lets the message
   * reports proceed, since they return while it is below 1.0.
   */
  public static void reportStage1_0() {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = stage1_0;
  }

  public static void resetEnabledFlag() {
    cachedEnabledFlag = false;
  }

  /**
   * Only the first call records the time; once it is non-zero, later calls change nothing.
   */
  public static void markLaunchTimestamp() {
    if (launchTimestamp == 0L) {
      launchTimestamp = System.currentTimeMillis();
      // builds a log message that is never emitted
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchTimestamp;
    }
  }

  public static void markFirstTimestamp() {
    if (firstTimestamp == 0L) {
      firstTimestamp = System.currentTimeMillis();
      // builds a log message that is never emitted
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTimestamp;
    }
  }

  public static void markForegroundTimestamp() {
    if (foregroundTimestamp == 0L) {
      foregroundTimestamp = System.currentTimeMillis();
      // builds a log message that is never emitted
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + foregroundTimestamp;
    }
  }

  /**
   * Sends a stage-51 event with a field name and one of two fixed values chosen by enabled, then
   * sets currentStage to 2.11 or 2.12. It is not guarded, so repeated calls resend. The four
   * methods below differ from this one only in the stage constants they assign.
   */
  public static void reportFlag2_11_12(boolean enabled) {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    String field = StringDecoder.decode(new byte[]{}, new byte[]{});
    String flagValue =
        enabled ? StringDecoder.decode(new byte[]{-56, -91, -72, -33, -73, -72}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -66, -90, -34, -120, -86}, new byte[]{});
    putNonEmptyFields(eventPayload, field, flagValue);
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = enabled ? stage2_11 : stage2_12;
  }

  public static void reportFlag2_21_22(boolean enabled) {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    String field = StringDecoder.decode(new byte[]{}, new byte[]{});
    String flagValue =
        enabled ? StringDecoder.decode(new byte[]{-56, -91, -72, -33, -73, -72}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -66, -90, -34, -120, -86}, new byte[]{});
    putNonEmptyFields(eventPayload, field, flagValue);
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = enabled ? stage2_21 : stage2_22;
  }

  public static void reportFlag2_31_32(boolean enabled) {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    String field = StringDecoder.decode(new byte[]{}, new byte[]{});
    String flagValue =
        enabled ? StringDecoder.decode(new byte[]{-56, -91, -72, -33, -73, -72}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -66, -90, -34, -120, -86}, new byte[]{});
    putNonEmptyFields(eventPayload, field, flagValue);
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = enabled ? stage2_31 : stage2_32;
  }

  public static void reportFlag2_41_42(boolean enabled) {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    String field = StringDecoder.decode(new byte[]{}, new byte[]{});
    String flagValue =
        enabled ? StringDecoder.decode(new byte[]{-56, -91, -72, -33, -73, -72}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -66, -90, -34, -120, -86}, new byte[]{});
    putNonEmptyFields(eventPayload, field, flagValue);
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = enabled ? stage2_41 : stage2_42;
  }

  public static void reportFlag2_51_52(boolean enabled) {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    String field = StringDecoder.decode(new byte[]{}, new byte[]{});
    String flagValue =
        enabled ? StringDecoder.decode(new byte[]{-56, -91, -72, -33, -73, -72}, new byte[]{}) :
            StringDecoder.decode(new byte[]{-53, -66, -90, -34, -120, -86}, new byte[]{});
    putNonEmptyFields(eventPayload, field, flagValue);
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = enabled ? stage2_51 : stage2_52;
  }

  /**
   * Unguarded stage-2 report carrying only the base fields from buildEvent.
   */
  public static void reportStage2_0() {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = stage2_0;
  }

  /**
   * The empty value makes putNonEmptyFields add only the field entry. The four sibling methods
   * below send the same shape and differ only in the stage they assign.
   */
  public static void reportStage2_1() {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    putNonEmptyFields(eventPayload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = stage2_1;
  }

  public static void reportStage2_2() {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    putNonEmptyFields(eventPayload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = stage2_2;
  }

  public static void reportStage2_3() {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    putNonEmptyFields(eventPayload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = stage2_3;
  }

  public static void reportStage2_4() {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    putNonEmptyFields(eventPayload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = stage2_4;
  }

  public static void reportStage2_5() {
    JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    putNonEmptyFields(eventPayload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    currentStage = stage2_5;
  }

  /**
   * Once per process: sends the stage-3 event with the boolean, then captures firstTimestamp, so
   * later putTimings calls can add time since this point.
   */
  public static void reportFlag3(boolean enabled) {
    if (flag3SentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
      try {
        eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage3;
      markFirstTimestamp();
    }
  }

  /**
   * Order matters here: merged keys overwrite base keys of the same name, and putTimings runs
   * afterwards, so the timing fields override any merged key with the same name.
   */
  public static void reportStage4_2Merged(JSONObject mergeData) {
    if (mergedSentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
      mergeJson(eventPayload, mergeData);
      putTimings(eventPayload);
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage4_2;
    }
  }

  /**
   * Same payload as reportStage4_2Merged, but it sets stage 4.1; the shared mergedSentFlag lets
   * only one stage-4 report through.
   */
  public static void reportStage4_1Merged(JSONObject mergeData) {
    if (mergedSentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
      mergeJson(eventPayload, mergeData);
      putTimings(eventPayload);
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage4_1;
    }
  }

  /**
   * Same payload again, ending at stage 4.3, under the same shared once-only guard.
   */
  public static void reportStage4_3Merged(JSONObject mergeData) {
    if (mergedSentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
      mergeJson(eventPayload, mergeData);
      putTimings(eventPayload);
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage4_3;
    }
  }

  /**
   * Timings are added before the boolean field, and the shared flagSentFlag makes this or
   * reportFlag5_2Flag the only stage-5 event.
   */
  public static void reportFlag5_1Flag(boolean enabled) {
    if (flagSentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
      putTimings(eventPayload);
      try {
        eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage5_1;
    }
  }

  /**
   * Same as reportFlag5_1Flag except that it sets stage 5.2.
   */
  public static void reportFlag5_2Flag(boolean enabled) {
    if (flagSentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
      putTimings(eventPayload);
      try {
        eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage5_2;
    }
  }

  /**
   * Winning initializedFlag first means any later reportStage7 call sends at once. startedFlag is
   * read afterwards to see whether an earlier request was deferred.
   */
  public static void reportStage6() {
    if (initializedFlag.compareAndSet(false, true)) {
      boolean startedBefore = startedFlag.get();
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
      putConnectionType(eventPayload);
      try {
        eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startedBefore);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage6;
      // The launch time is captured before the replay, so a deferred stage-7 event still carries a
      // small elapsed-since-launch value.
      markLaunchTimestamp();
      // Replays a stage-7 request that arrived before stage 6, through the same path a direct call
      // uses.
      if (startedBefore) {
        forwardStartup();
      }
    }
  }

  public static void reportStage7() {
    // until stage 6 has been reported, only remember the request
    if (!initializedFlag.get()) {
      startedFlag.set(true);
      return;
    }
    // Once stage 6 is done, only the first call sends. It also records lastEventTimestamp, which
    // the message reports measure from.
    if (startupSentFlag.compareAndSet(false, true)) {
      lastEventTimestamp = System.currentTimeMillis();
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
      putConnectionType(eventPayload);
      try {
        // Added only when stage 6 has set the launch time; otherwise the field is omitted rather
        // than holding the raw epoch time.
        if (launchTimestamp > 0) {
          eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
              System.currentTimeMillis() - launchTimestamp);
        }
        putExtraTag(eventPayload);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
      currentStage = stage7;
    }
  }

  /**
   * Sends only while currentStage is at least 1.0 and below 7.0, and only if reportStage8 has not
   * already used messageSentFlag. For example, at 4.2 it sends a stage-9 event, while at 7.0 it
   * does nothing and leaves the flag unset.
   */
  public static void reportStage7Message(@NonNull String message) {
    if (currentStage < stage1_0) {
      return;
    }
    if (currentStage < stage7 && messageSentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
      putTimings(eventPayload);
      try {
        eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            message);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      putExtraTag(eventPayload);
      putElapsedSinceLastEvent(eventPayload);
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    }
  }

  /**
   * Same as reportStage7Message but with an upper bound of 8.0 and stage number 10. For example,
   * at currentStage 7.0 the stage-7 message would be skipped, but this one still sends.
   */
  public static void reportStage8(@NonNull String message) {
    if (currentStage < stage1_0) {
      return;
    }
    if (currentStage < stage8 && messageSentFlag.compareAndSet(false, true)) {
      JSONObject eventPayload = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
      putTimings(eventPayload);
      try {
        eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      putExtraTag(eventPayload);
      putElapsedSinceLastEvent(eventPayload);
      EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPayload);
    }
  }

  /**
   * Always returns a non-null object. If a put fails, the exception is printed and the partly
   * filled object is returned. The identifier, the integer stage and the isEnabled result form the
   * base of every event.
   */
  @NonNull
  public static JSONObject buildEvent(@NonNull String uuid, int stage) {
    JSONObject eventPayload = new JSONObject();
    try {
      eventPayload.put(StringDecoder.decode(new byte[]{},
          new byte[]{}), uuid);
      eventPayload.put(StringDecoder.decode(new byte[]{},
          new byte[]{}), stage);
      eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
          isEnabled());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return eventPayload;
  }

  /**
   * Chooses one of three fixed strings: the first when AppSettings.isOaidLastCharEven is true for
   * the application, otherwise the second or third depending on getStoredFlagStatus.
   */
  public static void putConnectionType(@NonNull JSONObject eventPayload) {
    if (eventPayload == null) {
      return;
    }
    String connectionType =
        AppSettings.isOaidLastCharEven(AppUtils4.getApplication()) ?
            StringDecoder.decode(new byte[]{},
                new byte[]{}) :
            (AppSettings.getInstance().getStoredFlagStatus() ?
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) :
                StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    try {
      eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), connectionType);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Each entry is added only when its own argument is non-empty, so a null or "" field or value is
   * left out independently of the other.
   */
  public static void putNonEmptyFields(@NonNull JSONObject eventPayload, @NonNull String field,
      String value) {
    if (eventPayload == null) {
      return;
    }
    try {
      if (!TextUtils.isEmpty(field)) {
        eventPayload.put(StringDecoder.decode(new byte[]{},
            new byte[]{}), field);
      }
      if (!TextUtils.isEmpty(value)) {
        eventPayload.put(StringDecoder.decode(new byte[]{},
            new byte[]{}), value);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The first value is now minus foregroundTimestamp; for example, a foregroundTimestamp of 1000
   * and a current time of 5000 give 4000. The second value is added only after firstTimestamp has
   * been set.
   */
  public static void putTimings(@NonNull JSONObject eventPayload) {
    if (eventPayload == null) {
      return;
    }
    try {
      long currentTime = System.currentTimeMillis();
      eventPayload.put(StringDecoder.decode(new byte[]{},
          new byte[]{}), currentTime - foregroundTimestamp);
      if (firstTimestamp > 0) {
        eventPayload.put(StringDecoder.decode(new byte[]{},
            new byte[]{}), currentTime - firstTimestamp);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Leaves the payload unchanged while extraTag is empty.
   */
  public static void putExtraTag(@NonNull JSONObject eventPayload) {
    if (eventPayload == null) {
      return;
    }
    if (!TextUtils.isEmpty(extraTag)) {
      try {
        eventPayload.put(StringDecoder.decode(new byte[]{},
            new byte[]{}), extraTag);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Effective only after reportStage7 has sent, because lastEventTimestamp stays zero until then.
   */
  public static void putElapsedSinceLastEvent(@NonNull JSONObject eventPayload) {
    if (eventPayload == null) {
      return;
    }
    try {
      if (lastEventTimestamp > 0) {
        eventPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            System.currentTimeMillis() - lastEventTimestamp);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A shallow copy of the top-level keys: same-named keys in targetJson are replaced, and if an
   * exception occurs the loop stops, keeping the keys already copied.
   */
  public static void mergeJson(JSONObject targetJson, JSONObject mergeJson) {
    if (targetJson == null || mergeJson == null) {
      return;
    }
    try {
      Iterator<String> iterator = mergeJson.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        targetJson.put(key, mergeJson.get(key));
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * The first non-empty argument wins, and empty arguments are ignored, so a set tag cannot be
   * cleared or replaced through this method.
   */
  public static void setExtraTag(String extraTag) {
    if (TextUtils.isEmpty(AnalyticsReporter.extraTag) && !TextUtils.isEmpty(extraTag)) {
      AnalyticsReporter.extraTag = extraTag;
    }
  }

  /**
   * Computed on first use from AppSettings.hasDifferentStoredValue and then served from the cache
   * for every later payload.
   */
  public static boolean isEnabled() {
    if (cachedEnabledFlag == null) {
      cachedEnabledFlag =
          AppSettings.getInstance().hasDifferentStoredValue();
    }
    return cachedEnabledFlag;
  }
}
