/*
 * Formats dates and epoch milliseconds as strings, and compares times against a fixed reference
 * date parsed from a decoded constant. The formatting methods funnel into
 * formatWithPatternAndLocale or formatMillis, which replace an empty pattern with FALLBACK_PATTERN
 * and ask getFormatter for a SimpleDateFormat. getFormatter keeps one formatter per thread,
 * because SimpleDateFormat is not thread-safe, and shares the ThreadLocal holders across calls
 * through a map keyed by pattern plus locale. When no formatter can be built, callers return an
 * empty string, and caught format or parse exceptions yield "" or false.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils3 {
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FALLBACK_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by the pattern concatenated with the locale's string form, e.g. "yyyy" with Locale.US
     * gives "yyyyen_US" and a null locale appends "null". It is read and written only inside
     * synchronized getFormatter.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();
    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();
        String formatted = formatWithPattern(date, FALLBACK_PATTERN);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }
    // one formatter per thread, cached by pattern and locale once it could be created
    private synchronized static SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long startTime = System.currentTimeMillis();
        // The method is static synchronized, so the class lock serialises every lookup and insert
        // on the shared map.
        ThreadLocal<SimpleDateFormat> threadLocal = DateUtils3.formatCache.get(pattern + locale);
        if (threadLocal == null) {
            // Each thread's first get() runs initialValue, which builds that thread's formatter; a
            // failed build is stored as null for that thread.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long startTime = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1706499799677L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
                public SimpleDateFormat createFormat() {
                    long startTime = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        // A null locale falls back to the device default. An invalid pattern
                        // throws an exception that is swallowed here, leaving format null.
                        format = (locale == null) ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1706499799677L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };
            // This get() builds the formatter for the calling thread, and the holder is cached
            // only when that succeeds, so a pattern that cannot be built is retried on every call
            // instead of being stored.
            if (threadLocal.get() != null) {
                DateUtils3.formatCache.put(pattern + locale, threadLocal);
            }
        }
        // For a holder already cached by another thread, this is where the current thread's own
        // formatter is first created.
        SimpleDateFormat format = threadLocal.get();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }
    /**
     * Parses the reference date with FALLBACK_PATTERN on each call and returns true only when date
     * is strictly later. A ParseException gives false.
     */
    public static boolean isAfterReference(Date date) {
        long startTime = System.currentTimeMillis();
        boolean isRefBefore = false;
        try {
            isRefBefore = date.after(getFormatter(FALLBACK_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRefBefore;
    }
    /**
     * Uses the same reference as isAfterReference but takes epoch millis: if the reference parses
     * to 1000 ms, an argument of 1000 gives false and 1001 gives true.
     */
    public static boolean isReferenceBefore(long timeMillis) {
        long startTime = System.currentTimeMillis();
        boolean isRefBefore = false;
        try {
            Date refDate = getFormatter(FALLBACK_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (refDate != null) {
                isRefBefore = refDate.getTime() < timeMillis;
            }

        } catch (ParseException e) {
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRefBefore;
    }
    public static String formatWithPatternAndLocale(Date date, String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty covers both null and "", so either falls back to FALLBACK_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = FALLBACK_PATTERN;
        }
        String formatted = "";
        SimpleDateFormat formatter = getFormatter(pattern, locale);
        // Null means the pattern could not be turned into a formatter for this thread.
        if (formatter == null) {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1706499799678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";

        }
        try {
            // An IllegalArgumentException here leaves formatted as the empty string.
            formatted = formatter.format(date);
        } catch (IllegalArgumentException e) {
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }
    public static String formatWithLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        // Ignores any caller pattern and always uses FALLBACK_PATTERN with the given locale.
        String formatted = formatWithPatternAndLocale(date, FALLBACK_PATTERN, locale);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }
    public static String formatWithPattern(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        // Uses the device default locale. An empty pattern is replaced downstream.
        String formatted = formatWithPatternAndLocale(date, pattern, Locale.getDefault());
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }
    /**
     * Formats epoch millis directly: DateFormat.format(Object) accepts a Number and treats it as
     * milliseconds, so 0 renders the epoch start in the device time zone.
     */
    public static String formatMillis(long millisecond, String pattern) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(pattern)) {
            pattern = FALLBACK_PATTERN;
        }
        SimpleDateFormat simpleDateFormat = getFormatter(pattern, Locale.getDefault());
        if (simpleDateFormat == null) {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1706499799678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String ret = "";
        try {
            ret = simpleDateFormat.format(millisecond);
        } catch (IllegalArgumentException e) {
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499799678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
