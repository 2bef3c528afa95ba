/*
 * Measures how long the activity named in the constructor is in use and counts its creations per
 * day, keeping the count in preferences through PrefsHelper. onActivityCreated adds to the day's
 * count. The first onActivityStart for the target activity schedules a RepeatingTask with
 * TrackerTask, and later starts set startTime unless the activity's simple name is excluded.
 * onActivityStopped refreshes elapsedMillis and, for flag 0, sets paused and calls timer.runNow().
 * TrackerTask records elapsed time and count, posts a ReportTask, then has flushTask reset the
 * session on the main thread, so startTime, elapsedMillis, paused and sessionCount are shared
 * between the lifecycle callbacks and that task.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivityUsageTracker {

    /**
     * The two timing arguments given to RepeatingTask.schedule in onActivityStart: 60000 ms is one
     * minute and 180000 ms is three minutes.
     */
    private static final int MIN_DELAY_MS = 60000;
    private static final int MAX_DELAY_MS = 180000;

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * isExcluded does substring matching against simple class names; with this array empty, it
     * returns false for every name.
     */
    public static final String[] excludedNames = {};

    /**
     * Stays null until the target activity first starts, and nothing shown sets it back to null,
     * so after that isTimerRunning reports true for good.
     */
    private RepeatingTask timer;
    private final String targetActivityName;
    /**
     * Bound once to flushAndReset, so getFlushTask hands out the same Runnable on every tick.
     */
    private final Runnable flushTask;

    private PrefsHelper prefs;
    /**
     * Daily creation count, valid only for the day-of-year held in dayOfYear; both are written
     * together by savePrefs.
     */
    private int sessionCount;
    private int dayOfYear;

    /**
     * Zero means no session is being timed; onActivityStart uses that to choose between refreshing
     * elapsedMillis and starting a new session.
     */
    private long startTime;
    private long elapsedMillis;
    /**
     * Set by onActivityStopped for flag 0 and consumed by resetSession, which then clears
     * startTime instead of restarting the clock.
     */
    private boolean paused;

    /**
     * loadState runs here, so the application context from AppBootstrap must already exist when a
     * tracker is built.
     */
    public ActivityUsageTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.flushTask = this::flushAndReset;
        this.startTime = 0L;
        this.elapsedMillis = 0L;
        this.paused = false;
        loadState();
    }

    /**
     * Static entry point that lets the inner TrackerTask reach the private recordSession.
     */
    public static void recordFor(ActivityUsageTracker lock) {
        long startTime = System.currentTimeMillis();

        lock.recordSession();

        long elapsedTime = System.currentTimeMillis() - startTime;
        // The measured duration is printed only above this fixed threshold; the method's work does
        // not depend on the check, and the same pattern closes the other methods.
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadState() {
        long startTime = System.currentTimeMillis();

        // Count and day are read back from the same preference file that savePrefs writes to.
        prefs = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        sessionCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The stored count only applies to the current day
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // For example, a stored day of 40 read on day 41 gives sessionCount 0 and dayOfYear 41,
        // which are not saved until the next savePrefs.
        if (dayOfYear != today) {
            sessionCount = 0;
            dayOfYear = today;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean matchesTarget(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Compares the fully qualified canonical name, so targetActivityName must include the
        // package.
        boolean shouldTrack = activity.getClass().getCanonicalName().equals(targetActivityName);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return shouldTrack;
    }

    private boolean isExcluded(String activityName) {
        long startTime = System.currentTimeMillis();

        for (String name : excludedNames) {
            // The match is on a substring, so an entry "Splash" would exclude an activity whose
            // simple name is "SplashActivity".
            if (activityName.contains(name)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499799392L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * On the same day the count goes up only when shouldIncrement is true; on a new day it becomes
     * 1 either way, e.g. count 3 on day 100, called on day 101 with false, gives count 1 and day
     * 101.
     */
    private void updateDailyCount(boolean shouldIncrement) {
        long startTime = System.currentTimeMillis();

        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (shouldIncrement) {
                sessionCount++;
            }
        } else {
            sessionCount = 1;
            dayOfYear = today;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();

        boolean intensive = timer != null;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return intensive;
    }

    /**
     * After a pause, startTime goes to 0 so the next onActivityStart begins a fresh session and
     * checks exclusion again; otherwise timing restarts at once. elapsedMillis is cleared in both
     * cases.
     */
    private void resetSession() {
        long startTime = System.currentTimeMillis();

        if (paused) {
            paused = false;
            this.startTime = 0L;
        } else {
            this.startTime = System.currentTimeMillis();
        }
        this.elapsedMillis = 0L;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subtracts the stored session start from the current wall-clock time, in milliseconds.
     */
    private long elapsedSinceStart() {
        long startTime = System.currentTimeMillis();

        long result = System.currentTimeMillis() - this.startTime;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static accessor used by TrackerTask to fetch the shared flush Runnable.
     */
    public static Runnable getFlushTask(ActivityUsageTracker lock) {
        long startTime = System.currentTimeMillis();

        Runnable task = lock.flushTask;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return task;
    }

    /**
     * Elapsed time is captured before the count is updated and saved, so the ReportTask posted to
     * the main thread carries the values from this moment.
     */
    private void recordSession() {
        long startTime = System.currentTimeMillis();

        this.elapsedMillis = elapsedSinceStart();
        updateDailyCount(false);
        savePrefs();
        MainThreadPoster.postToMainThread(new ReportTask(elapsedMillis, sessionCount));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void savePrefs() {
        long startTime = System.currentTimeMillis();

        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after each record, closing out the timed session.
     */
    private void flushAndReset() {
        long startTime = System.currentTimeMillis();

        AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int elapsedSeconds() {
        long startTime = System.currentTimeMillis();

        // Integer division truncates, e.g. 59999 ms gives 59 seconds.
        int result = (int) (elapsedMillis / 1000);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void onActivityStart(Activity activity, int id) {
        long startTime = System.currentTimeMillis();

        // Only the target activity can create the timer, and only once; after that, this method
        // handles the start of any activity.
        if (timer == null && matchesTarget(activity)) {
            this.timer = new RepeatingTask();
            timer.schedule(new TrackerTask(), (long) MIN_DELAY_MS, (long) MAX_DELAY_MS);
            AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (isTimerRunning()) {
            AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A nonzero startTime means a session is already being timed, so only the elapsed time
            // is refreshed.
            if (this.startTime != 0L) {
                elapsedMillis = elapsedSinceStart();
                AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String name = activity.getClass().getSimpleName();
                // An excluded activity leaves startTime at 0, so no session begins for it.
                if (!isExcluded(name)) {
                    this.startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.dispatchStart();
                    }
                    AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only creations of the target activity are counted, and each one is saved at once.
     */
    public void onActivityCreated(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (!matchesTarget(activity)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499799392L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        updateDailyCount(true);
        savePrefs();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStopped(Activity activity, int flag) {
        long startTime = System.currentTimeMillis();

        // Stops before the timer exists have nothing to measure and are ignored.
        if (!isTimerRunning()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499799392L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // startTime is not checked here, so elapsedMillis is refreshed from whatever startTime
        // holds.
        elapsedMillis = elapsedSinceStart();

        // Only flag 0 pauses and triggers the timer; other values just log the elapsed seconds.
        if (flag == 0) {
            String name = activity.getClass().getSimpleName();
            // For an excluded activity the method returns early, skipping the pause, the timer
            // call and the closing log.
            if (isExcluded(name)) {
                AppLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499799392L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // paused is set before runNow, so a resetSession that runs after this stop leaves
            // startTime at 0 rather than restarting the clock.
            paused = true;
            timer.runNow();
        }

        AppLog.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799392L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each tick first records and reports the session, then posts the reset to the main thread, so
     * the reset always follows the report it belongs to.
     */
    public class TrackerTask implements Runnable {
        @Override
        public void run() {

            long startTime = System.currentTimeMillis();

                recordFor(ActivityUsageTracker.this);
                MainThreadPoster.runOnMain(getFlushTask(ActivityUsageTracker.this));

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499799392L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
