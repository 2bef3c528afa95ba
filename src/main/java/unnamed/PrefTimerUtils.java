/*
 * Stores and reads a small set of counter, flag and time values through PrefsHelper, opening a
 * fresh helper in every method and reading or writing one stored value each time. Derived helpers
 * build on the raw accessors: reduceRemaining and isCountEmpty go through getCount,
 * getElapsedHours goes through getNonNegativeTimestamp, and resetIfNewDay goes through
 * getDailyTimestamp and resetState, which calls recordTimestamp after writing its flag. The class
 * keeps no fields, so every result reflects whatever was last written to preferences. Each method
 * also times its own run.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class PrefTimerUtils {

    /**
     * Read-then-write with no floor and no locking: a count of 3 becomes 2, a count of 0 becomes
     * -1. Two concurrent callers can both read the same value, so one decrement may be lost.
     */
    public static void reduceRemaining(Context context) {
        long ts0 = System.currentTimeMillis();
        int count = getCount(context);
        storeCount(context, --count);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whole hours since the stored start time, truncated by integer division. For example, a
     * difference of 5,400,000 ms is 1.5 hours and returns 1. A value of zero or less, which
     * includes any negative stored value clamped by getNonNegativeTimestamp, returns 0.
     */
    public static int getElapsedHours(Context context) {
        long ts0 = System.currentTimeMillis();
        long timestamp = getNonNegativeTimestamp(context);
        if (timestamp <= 0) {
            long ts1 = System.currentTimeMillis();
            long dt = ts1 - ts0;
            if (dt > 1706499799594L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The long quotient is cast to int, so only the hour count is narrowed and not the
        // millisecond difference.
        int hours = (int) ((System.currentTimeMillis() - timestamp) / (1000 * 60 * 60));
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hours;
    }

    public static int getExpireSeconds(Context context) {
        long ts0 = System.currentTimeMillis();
        int expireTime = new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Any stored value of zero or less is replaced by 86400 (60 * 60 * 24).
        expireTime = expireTime > 0 ? expireTime : (60 * 60 * 24);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Returns the stored integer unchanged; negative values are possible after reduceRemaining
     * goes past zero.
     */
    public static int getCount(Context context) {
        long ts0 = System.currentTimeMillis();
        int result = new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the stored long with the current wall-clock time on every call; resetState relies
     * on this after writing its flag.
     */
    public static void recordTimestamp(Context context) {
        long ts0 = System.currentTimeMillis();
        new PrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), System.currentTimeMillis());
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getTimestamp(Context context) {
        long ts0 = System.currentTimeMillis();
        long timestamp = new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Passes false as the default to getBoolean.
     */
    public static boolean getFlag(Context context) {
        long ts0 = System.currentTimeMillis();
        boolean result = new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the current time only when the long just read is zero or less, so repeated calls
     * leave an existing positive value in place.
     */
    public static void initTimestamp(Context context) {
        long ts0 = System.currentTimeMillis();
        PrefsHelper PrefsHelper =
                new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long ts1 = PrefsHelper.getLong(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (ts1 <= 0) {
            PrefsHelper.putLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), System.currentTimeMillis());
        }
        long ts2 = System.currentTimeMillis();
        long dt = ts2 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastTimestamp(Context context) {
        long ts0 = System.currentTimeMillis();
        long timestamp = new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public static long getDailyTimestamp(Context context) {
        long ts0 = System.currentTimeMillis();
        long timestamp = new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).getLong(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Writes count as given, with no range check; negative values are stored as-is.
     */
    public static void setCount(Context context, int count) {
        long ts0 = System.currentTimeMillis();
        new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), count);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordTimestampNow(Context context) {
        long ts0 = System.currentTimeMillis();
        new PrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value it is given unchanged; reduceRemaining uses this to write back its
     * decremented count.
     */
    public static void storeCount(Context context, int count) {
        long ts0 = System.currentTimeMillis();
        new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), count);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets when the daily timestamp is zero or less, or when it and the current time format to
     * different strings under the SimpleDateFormat pattern. Any exception from building the
     * formatter or formatting is swallowed, and state is then left untouched.
     */
    public static void resetIfNewDay(Context context) {
        long ts0 = System.currentTimeMillis();
        long timestamp = getDailyTimestamp(context);
        boolean needReset = false;
        if (timestamp <= 0) {
            resetState(context, false);
        }
        else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String date_config = sdf.format(timestamp);
                String date_now = sdf.format(System.currentTimeMillis());
                // Compares formatted text rather than raw milliseconds, so two instants that
                // format to the same string count as the same period however far apart they are.
                needReset = !date_config.equals(date_now);
                if (needReset) {
                    resetState(context, false);
                }
            } catch (Exception ignore) {
            }
        }
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the flag first and then records the current time through recordTimestamp, so every
     * reset, including both paths in resetIfNewDay, also refreshes that timestamp.
     */
    public static void resetState(Context context, boolean resetFlag) {
        long ts0 = System.currentTimeMillis();
        new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), resetFlag);
        recordTimestamp(context);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCountEmpty(Context context) {
        long ts0 = System.currentTimeMillis();
        int num = getCount(context);
        // Treats negative counts as empty too, so a count driven below zero by reduceRemaining
        // still reads as exhausted.
        boolean empty = num <= 0;
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public static long getNonNegativeTimestamp(Context context) {
        long ts0 = System.currentTimeMillis();
        long timestamp = new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps negative stored values to 0; getElapsedHours treats that 0 as having no start
        // time.
        long result = Math.max(timestamp, 0);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the current wall-clock time unconditionally, replacing any earlier value.
     */
    public static void markTimestamp(Context context) {
        long ts0 = System.currentTimeMillis();
        new PrefsHelper(context, StringDecoder.decode(new byte[]{},
                new byte[]{})).putLong(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                System.currentTimeMillis());
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499799594L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
