/*
 * Holds one AdConfig2 fixed at construction and reports whether it carries a request-frequency
 * config and has isUserMustang set.
 */
package unnamed;

public class SdkStateHolder {

    private final AdConfig2 state;

    public SdkStateHolder(AdConfig2 config) {
        this.state = config;
    }

    public AdConfig2 getState() {
        long start = System.currentTimeMillis();
        AdConfig2 result = this.state;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Short-circuits to false when the state or adReqFreqConfigDto is null, before
        // isUserMustang is ever read.
        boolean ready = getState() != null && getState().adReqFreqConfigDto != null
            && getState().isUserMustang;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}
