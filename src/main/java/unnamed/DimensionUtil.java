/*
 * Converts between dp and px by delegating each call to DensityUtils and returning its result
 * unchanged. Each method also times the call and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

public class DimensionUtil {
    /**
     * Rounding and the density used come entirely from DensityUtils.dpToPx; this wrapper adds no
     * conversion of its own.
     */
    public static int dpToPx(float dp){
        long currentTimeMillis = System.currentTimeMillis();
        int px = DensityUtils.dpToPx(dp);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799598L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * Mirrors dpToPx, returning DensityUtils.pxToDp's result directly.
     */
    public static int pxToDp(float px){
        long currentTimeMillis = System.currentTimeMillis();
        int dp = DensityUtils.pxToDp(px);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799598L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }
}
