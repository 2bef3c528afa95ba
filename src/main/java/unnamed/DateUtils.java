/*
 * Parses, formats, converts and shifts dates held as Date objects, millisecond counts or strings
 * in an unknown layout. String entry points mostly start with detectStyle, which tries each
 * DateStyle not marked display-only against the whole text and lets findClosestDate choose among
 * the successful parses; the chosen style then feeds parseDate and formatDate. All pattern work
 * goes through getFormat, which keeps one non-lenient SimpleDateFormat per thread and re-applies
 * the requested pattern on every call. Failures are printed and become null or a fallback number
 * instead of exceptions.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils {

	/**
	 * Holds one formatter per thread, so threads never share a SimpleDateFormat, but successive
	 * calls on one thread reuse and reconfigure the same instance.
	 */
	private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
	/**
	 * Held only while a thread creates its first formatter.
	 */
	private static final Object formatLock = new Object();
	private static final String defaultText = StringDecoder.decode(new byte[]{},
			new byte[]{});

	public static String normalizeDate(String text) {
		return convertDateString(text, DateStyle.YYYY_MM_DD);
	}

	public static int getYear(Date value) {
		return getCalendarField(value, Calendar.YEAR);
	}

	public static String formatDate(Date value, DateStyle pattern) {
		return pattern != null ? format2(value, pattern.getValue()) : null;
	}

	public static String convertDateString(String text, DateStyle pattern) {
		return convertStyle(text, detectStyle(text), pattern);
	}

	// A single candidate is returned as is; otherwise the pair with the smallest gap decides.
	private static Date findClosestDate(List<Long> list) {
		// Distances key the map, so when two pairs have the same gap the later pair overwrites the
		// earlier one. With three or more candidates, the member of the closest pair with the
		// larger absolute value wins. For example, {100, 105, 300} gives gaps 5, 200 and 195; the
		// pair is {100, 105}, and 105 is returned. With exactly two candidates, minDate is reset
		// to 0, so the result is null. A chosen value of 0 ms also maps to null.
		Map<Long, long[]> map = new HashMap<>();
		List<Long> dis = new ArrayList<>();
		long minDate = 0;
		if (list != null && list.size() > 0) {
			if (list.size() > 1) {
				for (int i = 0; i < list.size(); i++) {
					for (int j = i + 1; j < list.size(); j++) {
						long disValue = Math.abs(list.get(i) - list.get(j));
						dis.add(disValue);
						map.put(disValue, new long[] { list.get(i), list.get(j) });
					}
				}
				long minDis = -1;
				if (!dis.isEmpty()) {
					minDis = dis.get(0);
					for (int i = 1; i < dis.size(); i++) {
						if (minDis > dis.get(i)) {
							minDis = dis.get(i);
						}
					}
				}
				if (minDis != -1) {
					long[] minDisDates = map.get(minDis);
					minDate = minDisDates[0];
					if (dis.size() > 1) {
						if (Math.abs(minDate) <= Math.abs(minDisDates[1])) {
							minDate = minDisDates[1];
						}
					} else {
						minDate = 0;
					}
				}
			} else {
				minDate = list.get(0);
			}
		}
		return minDate != 0 ? new Date(minDate) : null;
	}

	public static String convertToPattern(String text, DateStyle style, String pattern) {
		return style != null ? convertPattern(text, style.getValue(), pattern) : null;
	}

	public static int getHour(String text) {
		return getHour(parseDate(text));
	}

	public static int daysBetween(long d1, long d2) {
		// Integer division truncates toward zero and keeps the sign: a 36-hour gap gives 1, and
		// -36 hours gives -1.
		return (int) ((d1 - d2) / (24 * 3600 * 1000));
	}

	public static long[] splitMillis(long millis) {
		// Each field is the remainder below the next larger unit. For example, 90061000 ms becomes
		// {1, 1, 1, 1}: one day, hour, minute and second.
		long d = millis / (24 * 3600 * 1000);
		long h = (millis % (24 * 3600 * 1000)) / (3600 * 1000);
		long m = (millis % (3600 * 1000)) / (60 * 1000);
		long s = (millis % (60 * 1000)) / 1000;
		return new long[] { d, h, m, s };
	}

	public static int getMinute(Date date) {
		return getCalendarField(date, Calendar.MINUTE);
	}

	private static int getCalendarField(Date value, int field) {
		// A null date yields 0, not an exception.
		Calendar calendar = Calendar.getInstance();
		int result = 0;
		if (value != null) {
			calendar.setTime(value);
			result = calendar.get(field);
		}
		return result;
	}

	public static String convertStyle(String text, DateStyle oldPattern, DateStyle newPattern) {
		return oldPattern != null && newPattern != null ? convertPattern(text,
				oldPattern.getValue(), newPattern.getValue()) : null;
	}

	public static Date addDays(Date date, int amount) {
		return addField(date, Calendar.DATE, amount);
	}

	public static String addYears(String dateText, int years) {
		return addField(dateText, Calendar.YEAR, years);
	}

	public static Date parseDate(String text) {
		return parseDate(text, detectStyle(text));
	}

	public static int getMinute(String text) {
		return getMinute(parseDate(text));
	}

	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
		// A thread's first call builds the formatter with that call's pattern. It is made
		// non-lenient so that out-of-range fields fail instead of rolling over. applyPattern runs
		// on every call because the cached instance may still hold another caller's pattern.
		ThreadLocal<SimpleDateFormat> cache = formatCache;
		SimpleDateFormat sdf = cache.get();
		if (sdf == null) {
			synchronized (formatLock) {
				sdf = new SimpleDateFormat(pattern);
				sdf.setLenient(false);
				cache.set(sdf);
			}
		}
		sdf.applyPattern(pattern);
		return sdf;
	}

	public static int daysBetween(Date begin, Date end) {
		// Formatting and reparsing in the YYYY_MM_DD style drops the time of day, so only calendar
		// days are counted. The absolute value makes argument order irrelevant. -1 means either
		// side was null or failed to round-trip.
		String startText = formatDate(begin);
		String endTxt = formatDate(end);
		Date startDate = parseDate(startText, DateStyle.YYYY_MM_DD);
		Date endDate = parseDate(endTxt, DateStyle.YYYY_MM_DD);
		return startDate != null && endDate != null ? (int) (Math.abs(startDate
				.getTime() - endDate.getTime()) / (1000 * 3600 * 24)) : -1;
	}

	public static int getDay(Date date) {
		return getCalendarField(date, Calendar.DAY_OF_MONTH);
	}

	public static long normalizeMillis(long value) {
		try {
			// A round trip through the decoded pattern drops every field that pattern does not
			// print. Any failure returns the input unchanged.
			SimpleDateFormat format = getFormat(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			return format.parse(format.format(new Date(value))).getTime();

		} catch (Exception ex) {
			ex.printStackTrace();
			return value;
		}
	}

	public static int getSecond(Date date) {
		return getCalendarField(date, Calendar.SECOND);
	}

	public static String addMonths(String dateText, int months) {
		return addField(dateText, Calendar.MONTH, months);
	}

	public static String convertToPattern(String text, String destPattern) {
		return convertToPattern(text, detectStyle(text), destPattern);
	}

	public static String addSeconds(String dateText, int seconds) {
		return addField(dateText, Calendar.SECOND, seconds);
	}

	private static String addField(String text, int field, int amount) {
		// The shifted date is formatted back in the detected style, so the output keeps the
		// input's layout. Null when no style matches.
		DateStyle oldPattern = detectStyle(text);
		return oldPattern != null ? formatDate(addField(parseDate(text,
				oldPattern), field, amount), oldPattern) : null;

	}

	public static Date addMonths(Date date, int amount) {
		return addField(date, Calendar.MONTH, amount);
	}

	public static Date parseDate(String text, DateStyle pattern) {
		return pattern != null ? parseDate(text, pattern.getValue()) : null;
	}

	public static int getMonth(String text) {
		return getMonth(parseDate(text));
	}

	public static Week getWeek(String text) {
		DateStyle style = detectStyle(text);
		return style != null ? getWeek(parseDate(text, style)) : null;
	}

	public static long toDays(long millis) {
		return millis / (24 * 3600 * 1000);
	}

	public static String format2(Date date, String pattern) {
		// Null date, or a pattern or format error, gives null.
		String result = null;
		if (date != null) {
			try {
				result = getFormat(pattern).format(date);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	public static String addMinutes(String dateText, int minutes) {
		return addField(dateText, Calendar.MINUTE, minutes);
	}

	public static Date addMinutes(Date date, int amount) {
		return addField(date, Calendar.MINUTE, amount);
	}

	public static Week getWeek(Date date) {
		// DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 1 maps it to 0..6 for the
		// switch.
		Week week = null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
		case 0:
			week = Week.SUNDAY;
			break;
		case 1:
			week = Week.MONDAY;
			break;
		case 2:
			week = Week.TUESDAY;
			break;
		case 3:
			week = Week.WEDNESDAY;
			break;
		case 4:
			week = Week.THURSDAY;
			break;
		case 5:
			week = Week.FRIDAY;
			break;
		case 6:
			week = Week.SATURDAY;
		}

		return week;
	}

	public static String formatDate(Date date) {
		return formatDate(date, DateStyle.YYYY_MM_DD);
	}

	public static String formatTime(Date date) {
		return formatDate(date, DateStyle.HH_MM_SS);
	}

	public static int getYear(String text) {
		return getYear(parseDate(text));
	}

	public static boolean isValidDate(String text) {
		// Valid means detectStyle picked a style, so text matched by exactly two styles counts as
		// invalid, per findClosestDate.
		boolean result = false;
		if (text != null) {
			result = detectStyle(text) != null;
		}
		return result;
	}

	public static int daysBetween(String before, String after) {
		// Each string's style is detected on its own, so the two may use different layouts.
		return daysBetween(parseDate(before), parseDate(after));
	}

	public static int getDay(String text) {
		return getDay(parseDate(text));
	}

	public static Date addHours(Date date, int amount) {
		return addField(date, Calendar.HOUR_OF_DAY, amount);
	}

	public static String formatTime(String text) {
		return convertDateString(text, DateStyle.HH_MM_SS);
	}

	private static Date addField(Date date, int field, int amount) {
		Date result = null;
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(field, amount);
			result = calendar.getTime();
		}
		return result;
	}

	public static String convertPattern(String text, String oldPattern,
			String newPattern) {
		// A parse failure returns null, which format2 passes through as null.
		return format2(parseDate(text, oldPattern), newPattern);
	}

	public static String toStyle(String text, DateStyle pattern) {
		return convertDateString(text, pattern);
	}

	public static DateStyle detectStyle(String text) {
		DateStyle result = null;
		// Parsed instants key the map, so styles yielding the same instant keep only the last one
		// seen.
		Map<Long, DateStyle> map = new HashMap<>();
		List<Long> list = new ArrayList<>();

		for (DateStyle style : DateStyle.values()) {

			// Display-only styles are never used for detection.
			if (!style.isShowOnly()) {

				Date date = null;

				if (text != null) {
					try {
						// parse with a ParsePosition returns null instead of throwing. The index
						// check also rejects partial matches, such as a shorter pattern that
						// consumes only the start of the text.
						ParsePosition pos = new ParsePosition(0);
						date = getFormat(style.getValue()).parse(text, pos);

						if (pos.getIndex() != text.length()) {
							date = null;
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				if (date != null) {
					list.add(date.getTime());
					map.put(date.getTime(), style);
				}
			}
		}
		// The style is chosen by which parsed instant findClosestDate returns, not by DateStyle
		// order.
		Date defaultDate = findClosestDate(list);
		if (defaultDate != null) {
			result = map.get(defaultDate.getTime());
		}
		return result;
	}

	public static int getHour(Date date) {
		return getCalendarField(date, Calendar.HOUR_OF_DAY);
	}

	public static Date addSeconds(Date date, int amount) {
		return addField(date, Calendar.SECOND, amount);
	}

	public static String addDays(String text, int days) {
		return addField(text, Calendar.DATE, days);
	}

	public static int getSecond(String text) {
		return getSecond(parseDate(text));
	}

	public static String convertToStyle(String text, String srcPatter,
			DateStyle style) {
		return style != null ? convertPattern(text, srcPatter, style.getValue())
				: null;
	}

	public static int getMonth(Date date) {
		// Calendar.MONTH is zero-based, so +1 gives 1..12; a null date therefore yields 1.
		return getCalendarField(date, Calendar.MONTH) + 1;
	}

	public static Date parseDate(String text, String pattern) {
		// Unlike detectStyle, parse(String) accepts text with trailing characters past the matched
		// pattern.
		Date result = null;
		if (text != null) {
			try {
				result = getFormat(pattern).parse(text);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	public static Date addYears(Date date, int amount) {
		return addField(date, Calendar.YEAR, amount);
	}

	public static String addHours(String dateText, int hours) {
		return addField(dateText, Calendar.HOUR_OF_DAY, hours);
	}
}
