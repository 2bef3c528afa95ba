/*
 * Formats and parses dates with SimpleDateFormat patterns obtained from StringDecoder, and
 * measures day and minute spans in epoch milliseconds. Every method that formats or parses builds
 * a fresh SimpleDateFormat per call, so no formatter is shared between calls or threads. Two
 * methods format the time from SyncedClock.getServerTimeMillis; the others use new Date() or the
 * value passed in. daysBetween works on raw millisecond differences, while daysBetweenMillis first
 * moves both inputs to local midnight.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

  public static String getNowTimeText() {
    Date now = new Date();
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(now);
  }

  public static String getNowDateText() {
    Date now = new Date();
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(now);
  }

  public static String getNowText() {
    Date now = new Date();
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(now);
  }

  public static String formatDate(Date date) {
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(date);
  }

  public static String formatDateTime(Date date) {
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(date);
  }

  public static String formatCurrentTime() {
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // DateFormat.format(Object) takes a Number as epoch milliseconds, so the synced server time is
    // formatted without building a Date.
    return simple.format(SyncedClock.getServerTimeMillis());
  }

  public static String formatCurrentDateTime() {
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(SyncedClock.getServerTimeMillis());
  }

  public static Date parseDate(String dateText) {
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Parsing starts at index 0 and ignores any trailing text; on failure this overload returns
    // null instead of throwing.
    return simple.parse(dateText, new ParsePosition(0));
  }

  public static long parseToMillis(String dateText) {
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    final Date date = simple.parse(dateText, new ParsePosition(0));
    // If the text does not match the pattern, date is null and this line throws
    // NullPointerException.
    return date.getTime();
  }

  public static String formatMillisAsDate(long millis) {
    final Date date = new Date(millis);
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(date);
  }

  public static String formatMillis(long millis) {
    final Date date = new Date(millis);
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return simple.format(date);
  }

  public static String getMinuteOfHour(long millis) {
    // The millis modulo one day gives the offset into the UTC day, minus whole hours gives the
    // offset into the hour, divided by 60000 gives the minute. Example: 3,723,000 ms (1h 2m 3s)
    // leaves 123,000 ms after the hour, which yields "2".
    return "" + (((millis - millis / (24 * 3600 * 1000) * (24 * 3600 * 1000)) - (3600 * 1000)
        * ((millis - millis / (24 * 3600 * 1000) * (24 * 3600 * 1000)) / (3600 * 1000))) / (60 * 1000));
  }

  public static boolean isSameDay(long time1, long time2) {
    SimpleDateFormat simple =
        new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Both instants are formatted with the same pattern in the default time zone, so "same day"
    // means equal formatted text.
    String date1 = simple.format(time1);
    String date2 = simple.format(time2);
    return date1.equals(date2);
  }

  public static int daysBetween(Date smallDate, Date bigDate) {
    // Plain millisecond difference truncated toward zero, not calendar days: 23 hours apart gives
    // 0, and a bigDate earlier than smallDate gives a negative count.
    long between = (bigDate.getTime() - smallDate.getTime());
    long day = between / (24 * 60 * 60 * 1000);
    return (int) day;
  }

  public static long daysBetweenMillis(long millis1, long millis2) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date(millis1));
    // Clearing the time fields moves each instant to local midnight, so 23:00 and 01:00 on the
    // next day count as 1 day apart.
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    final long millis1Ignore = cal.getTime().getTime();
    cal = Calendar.getInstance();
    cal.setTime(new Date(millis2));
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    final long millis2Ignore = cal.getTime().getTime();
    long between = millis2Ignore - millis1Ignore;
    // Math.abs makes the result independent of argument order.
    long day = Math.abs(between / (24 * 60 * 60 * 1000));
    return day;
  }
}
