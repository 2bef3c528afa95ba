/*
 * Fetches the system vibrator service by a decoded name, then runs either a single vibration of a
 * given number of milliseconds or a pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {
    public static void vibrate2(Context context,long time){
        Vibrator vibrator=(Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(time);
    }

    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int intensity) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second argument of vibrate is the pattern index to repeat from, with -1 meaning no
        // repeat, so intensity 0 loops the whole pattern.
        vibrator.vibrate(pattern, isRepeat ? intensity : -1);
    }
}
