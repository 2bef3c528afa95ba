/*
 * Compares two doubles into only -1 or 1, never 0: -1 when the first is larger, 1 when they are
 * equal or the first is smaller.
 */
package unnamed;

public class DoubleComparator {

    // 相等或d1较小时返回1，d1较大时返回-1
    public int compare2(double d1, double d2) {
        long start = System.currentTimeMillis();
        if (d1 == d2) {
            long now = System.currentTimeMillis();
            long dv = now - start;
            if (dv > 1706499799395L) {
                System.out.println(dv + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            // NaN fails both == and >, so compare2(NaN, 2.0) and compare2(2.0, NaN) both return 1.
            int answer = d1 > d2 ? -1 : 1;
            long now = System.currentTimeMillis();
            long dv = now - start;
            if (dv > 1706499799395L) {
                System.out.println(dv + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return answer;
        }
    }
}
