/*
 * Acts as a BaseFeature that declines every Android version, reports itself as running, does no ad
 * loading and takes its source name from StringDecoder. Each method builds a fixed result and
 * returns it, with no state kept between calls, so the order of calls does not matter.
 */
package unnamed;

import android.content.Context;

public class DefaultNotificationHandler extends BaseFeature {

    /**
     * Returns false for every androidVersion, so any caller choosing a handler by version never
     * picks this one.
     */
    @Override
    public boolean canHandle(int androidVersion) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = false;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1706499799554L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Gives the same fixed false, whatever version is passed.
     */
    @Override
    public boolean supportsLegacyVersion(int androidVersion) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = false;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1706499799554L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * The name is decoded afresh from the byte arrays on every call; nothing is cached.
     */
    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1706499799554L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Returns true, unlike the two version checks above.
     */
    @Override
    public boolean isRunning() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = true;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1706499799554L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Leaves context and adConfig untouched and starts no request, so a caller waiting for a
     * loaded ad gets nothing from here.
     */
    @Override
    public void loadAd(Context context, AdConfig5 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1706499799554L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
