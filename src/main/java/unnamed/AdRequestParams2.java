/*
 * Mutable holder for one ad request: signature, placement, cacheable flag, request id, ad type,
 * token, bid price, app key, enabled flag and source. Each of these is reached through its own
 * getter and setter, with no validation or synchronization. Every accessor reads or writes a
 * single field inside the same elapsed-time check, printing a decoded message only when the
 * wall-clock gap exceeds a fixed constant. ResultCode groups three state numbers: 0 for idle, 1
 * for success and -1 for failed.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdRequestParams2 {
    private String signature;
    private String placementId;
    /**
     * Boxed Boolean, so it starts as null and stays null until setCacheable runs; null, true and
     * false are three distinct states.
     */
    private Boolean cacheable;
    private String requestId;
    /**
     * Starts at 0 until setAdType is called.
     */
    private int adType;
    private String token;
    private int priority = 0;
    /**
     * Starts at 0.0 until setBidPrice is called.
     */
    private double bidPrice;
    private String appKey;
    /**
     * Defaults to true, so a fresh instance reports enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    /**
     * Null until setSource is called, and getSource returns null in that case.
     */
    private AdSourceType source;

    /**
     * Interface constants are implicitly public static final, so they are read as
     * AdRequestParams2.ResultCode.STATE_SUCCESS without an instance.
     */
    public interface ResultCode {
        int STATE_IDLE = 0;
        int STATE_SUCCESS = 1;
        int STATE_FAILED = -1;
    }

    public String getSignature() {
        // Start time for the elapsed check; the print branch runs only when the wall-clock time
        // between the two reads passes the constant.
        long t = System.currentTimeMillis();
        String v = signature;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns null until setPlacementId is called.
     */
    public String getPlacementId() {
        long t = System.currentTimeMillis();
        String v = placementId;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public String getRequestId() {
        long t = System.currentTimeMillis();
        String v = requestId;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns null until setAppKey runs.
     */
    public String getAppKey() {
        long t = System.currentTimeMillis();
        String v = appKey;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setAdType(int adType) {
        long t = System.currentTimeMillis();
        this.adType = adType;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdType() {
        long t = System.currentTimeMillis();
        int v = adType;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Overwrites any earlier id; null is stored as is.
     */
    public void setRequestId(String requestId) {
        long t = System.currentTimeMillis();
        this.requestId = requestId;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True on a fresh instance because of the field default.
     */
    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        boolean v = enabled;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Accepts null, which returns the flag to its unset state.
     */
    public void setCacheable(Boolean cacheable) {
        long t = System.currentTimeMillis();
        this.cacheable = cacheable;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSourceType getSource() {
        long t = System.currentTimeMillis();
        AdSourceType v = source;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns null until setToken is called.
     */
    public String getToken() {
        long t = System.currentTimeMillis();
        String v = token;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * No check is made on the id, so an empty or null placement is kept.
     */
    public void setPlacementId(String placementId) {
        long t = System.currentTimeMillis();
        this.placementId = placementId;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppKey(String appKey) {
        long t = System.currentTimeMillis();
        this.appKey = appKey;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any double is kept, including negative values, zero or NaN.
     */
    public void setBidPrice(double bidPrice) {
        long t = System.currentTimeMillis();
        this.bidPrice = bidPrice;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long t = System.currentTimeMillis();
        this.enabled = enabled;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the signature, and the getter returns whatever was last set here.
     */
    public void setSignature(String signature) {
        long t = System.currentTimeMillis();
        this.signature = signature;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long t = System.currentTimeMillis();
        this.token = token;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null; unboxing it into a boolean without a check throws NullPointerException.
     */
    public Boolean getCacheable() {
        long t = System.currentTimeMillis();
        Boolean v = cacheable;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns 0.0 when setBidPrice was never called.
     */
    public double getBidPrice() {
        long t = System.currentTimeMillis();
        double v = bidPrice;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Null is accepted and clears the source.
     */
    public void setSource(AdSourceType source) {
        long t = System.currentTimeMillis();
        this.source = source;
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799413L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
