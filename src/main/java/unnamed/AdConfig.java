/*
 * Holds one ad slot's settings as public mutable fields, plus a set of status code constants.
 * isEnabled decides whether the slot is on: a non-null enabledOverride wins over the enabled flag.
 */
package unnamed;

import java.util.List;

public class AdConfig {

    /**
     * The negative codes are local values and stay apart from 200 and 500.
     */
    public interface Code{
        public final int STATUS_OK = 200;
        public final int STATUS_SERVER_ERROR = 500;
        public final int STATUS_ERROR = -2;
        public final int STATUS_UNKNOWN = -1;
    }
    /**
     * 广告位开关，默认开
     */
    public boolean enabled = true;
    /**
     * Three states: null defers to enabled, while TRUE or FALSE replaces it in isEnabled.
     */
    public Boolean enabledOverride;
    public int timeoutMillis;
    /**
     * Starts at 1, while the other numeric fields start at 0.
     */
    public int retryCount = 1;
    public int priority;
    public long expireTime;
    public boolean clickable;
    public FlagConfig style;
    public boolean visible;
    public String iconUrl;
    public String title;
    public List<String> tags;

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unboxing comes only after the null check, so a null override never throws here.
        if (enabledOverride != null) {
            boolean booleanValue = enabledOverride;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706499799611L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return booleanValue;
        }
        boolean enabledValue = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledValue;
    }
}
