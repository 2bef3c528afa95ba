/*
 * Immutable value of an ad type, an eCPM and a remaining time in milliseconds, all final and set
 * once by the constructor; the getters return them inside the same elapsed-time check used
 * elsewhere.
 */
package unnamed;

public class RetryConfig {
    private final int adType;
    private final long remainingMillis;
    private final double ecpm;
    
    /**
     * Argument order is adType, ecpm, remainingMillis, unlike the field order, so callers must
     * pass the double second and the long third.
     */
    public RetryConfig(int adType, double ecpm, long remainingMillis) {
        this.adType = adType;
        this.ecpm = ecpm;
        this.remainingMillis = remainingMillis;
    }
    
    public int getAdType() {
        long t = System.currentTimeMillis();
        int v = this.adType;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799580L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returned in the same units it was given, with no conversion.
     */
    public long getRemainingMillis() {
        long t = System.currentTimeMillis();
        long v = this.remainingMillis;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799580L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public double getEcpm() {
        long t = System.currentTimeMillis();
        double v = this.ecpm;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799580L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
}
