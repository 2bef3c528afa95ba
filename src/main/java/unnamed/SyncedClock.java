/*
 * Keeps a clock aligned to server time by storing one server reading together with the device's
 * elapsed realtime at that moment, then adding the time elapsed since. Until setServerTime is
 * called, getServerTimeMillis falls back to the device wall clock. isSameDay compares two
 * timestamps by calendar day in GMT+8.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class SyncedClock {
    /**
     * Integer.MIN_VALUE marks "not yet set", so calling setServerTime(Integer.MIN_VALUE) leaves
     * the clock looking unset.
     */
    private static long baseServerTime = Integer.MIN_VALUE;
    private static long baseElapsedRealtime = Integer.MIN_VALUE;

    /**
     * 获取用于校准时间的服务端当前时间
     *
     * @return 用于校准时间的服务端当前时间
     */
    public static long getServerTimeMillis() {
        long objStart = System.currentTimeMillis();
        // Example: after setServerTime(1,000,000) at elapsed 5,000, a call at elapsed 8,000
        // returns 1,003,000. elapsedRealtime is monotonic, so later changes to the device clock do
        // not shift the result.
        long val = (baseServerTime == Integer.MIN_VALUE) || (baseElapsedRealtime == Integer.MIN_VALUE)
                ? System.currentTimeMillis() : baseServerTime + (SystemClock.elapsedRealtime() - baseElapsedRealtime);


        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798913L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


        return val;
    }

    /** 1天的时间值 */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    /** 1小时的时间值 */
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * 设置用于校准时间的服务端当前时间
     *
     * @param serverTimeMillis 用于校准时间的服务端当前时间
     */
    public static void setServerTime(long serverTimeMillis) {
        long objStart = System.currentTimeMillis();
        baseServerTime = serverTimeMillis;
        baseElapsedRealtime = SystemClock.elapsedRealtime();
        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798913L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


    }

    /**
     * <b>功能描述：</b><br>
     * 凌晨时间（0点到晚上16点）对应前一天， 下午时间（晚上16点到凌晨0点）对应后一天<br>
     *
     * @param time1 时间1
     * @param time2 时间2
     * @return 当偏移时间时，两个时间是否指定同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        long objStart = System.currentTimeMillis();
        //GMT+8
        final long ONE_DAY_MILLIS = SyncedClock.ONE_DAY_MILLIS;
        final long ONE_HOUR_MILLIS = SyncedClock.ONE_HOUR_MILLIS;

        // For non-negative times, the division truncates to the start of the UTC day (86,400,000
        // ms per day). The hour within that UTC day then decides the shift.
        final long dayTime1 = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        final long dayTime2 = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;

        // Hours 16 to 23 UTC already fall on the next day in GMT+8, so they move to the next day
        // start. For example, 15:59 and 16:00 UTC on the same day differ, while 16:00 UTC on day D
        // and 15:00 UTC on day D+1 match.
        final long offsetTime1 = dayTime1 + (((time1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS) >= 16 ? ONE_DAY_MILLIS : 0);
        final long offsetTime2 = dayTime2 + (((time2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS) >= 16 ? ONE_DAY_MILLIS : 0);
        boolean val = (offsetTime1 == offsetTime2);


        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798913L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


        return val;
    }
}
