/*
 * Converts between dp and pixel values using the system display density, which is read once when
 * the class loads and shared by both conversions.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * Stays 1.0 when no system resources are available, so conversions then only round the input.
     */
    private static float density = 1.0F;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    public static int dpToPx(float dpValue) {
        long prev = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds non-negative results to nearest: at density 1.5, 3
        // dp gives 4.5 + 0.5 = 5 px.
        int res = (int) (dpValue * density + 0.5f);

        long cost = System.currentTimeMillis() - prev;
        if (cost > 1706499799170L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static int pxToDp(float pxValue) {
        long prev = System.currentTimeMillis();
        // Same rounding in reverse: 5 px at density 1.5 gives 3.33 + 0.5, cast to 3 dp.
        int res =  (int) (pxValue / density + 0.5f);
        long cost = System.currentTimeMillis() - prev;
        if (cost > 1706499799170L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
