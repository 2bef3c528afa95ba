/*
 * Declares a feature that accepts every ad style, refuses legacy-version support for every style,
 * and reports a source name produced by StringDecoder. Each instance calls the inherited
 * activate() while it is being constructed.
 */
package unnamed;

import android.content.Context;

public class SplashAdSettings extends BaseFeature {

    @Override
    public void loadAd(Context context, AdConfig5 adConfig5) {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * activate() runs inside the constructor, so it has already been called by the time any caller
     * receives the instance.
     */
    public SplashAdSettings() {
        activate();
    }

    /**
     * The adStyle argument is ignored; the answer is true for every value.
     */
    @Override
    public boolean canHandle(int adStyle) {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    /**
     * The adStyle argument is ignored; the answer is false for every value.
     */
    @Override
    public boolean supportsLegacyVersion(int adStyle) {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * The name is decoded again on each call, by passing the two byte arrays to
     * StringDecoder.decode, rather than being stored in a field.
     */
    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return __result;
    }

}
