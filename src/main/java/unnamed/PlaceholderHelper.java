/*
 * Two stub helpers whose bodies only run the shared timing check. getPlaceholder ignores its
 * context and returns an empty string, and logEvent ignores both arguments and records nothing.
 */
package unnamed;

import android.content.Context;

public class PlaceholderHelper {
    public static String getPlaceholder(Context context) {
        long secureStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * The eventId is never read, so calling this has no effect besides the timing check.
     */
    public static void logEvent(Context context, String eventId) {
        long secureStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
