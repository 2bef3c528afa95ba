/*
 * Turns a millisecond span into days, hours, minutes and seconds, each followed by a decoded unit
 * text.
 */
package unnamed;

import java.util.Date;

public class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * 格式化时间间隔
     */
    public static String formatDuration(long ms) {
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second; a negative span yields
        // negative parts.
        long days = ms / (24 * 60 * 60 * 1000);
        long hours = (ms % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (ms % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (ms % (60 * 1000)) / 1000;

        return new StringBuilder()
                .append(days).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(hours).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(minutes).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(seconds).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
    }

    /**
     * If end is before start, every part comes out negative.
     */
    public static String formatInterval(Date start, Date end) {
        return formatDuration(end.getTime() - start.getTime());
    }
}
