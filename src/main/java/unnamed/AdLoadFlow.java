/*
 * Passes a bidding outcome between ad loaders. Each entry point logs a start message and returns
 * early when the loader it acts on is null. It then swaps in a fallback for a missing partner
 * loader and calls the win or bid-failed notification only if that loader reports it is bidding.
 * Both methods measure wall-clock time and print it only when it exceeds a fixed threshold. No
 * state persists between calls except two tag strings.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadFlow {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A bidding primaryLoader is told it won against fallbackLoader. A null fallback makes it pass
     * itself, so onLoaderWon never gets null from here.
     */
    public static void loadAd(AdLoader primaryLoader, AdLoader fallbackLoader) {
        long L = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (primaryLoader == null) {
            long duration = System.currentTimeMillis() - L;
            // Elapsed milliseconds are printed only when they exceed this fixed constant, and the
            // same check ends every path.
            if (duration > 1706499799524L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (fallbackLoader == null) {
            fallbackLoader = primaryLoader;
        }
        if (primaryLoader.isBidding()) {
            primaryLoader.onLoaderWon(fallbackLoader);
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // A non-bidding loader is not notified; it only produces a log line.
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - L;
        if (duration > 1706499799524L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells adLoader its bid failed, naming primaryLoader as the other party, or fallbackLoader
     * when primaryLoader is null. That argument is still null if both are.
     */
    public static void loadAdWithFallback(AdLoader adLoader, AdLoader fallbackLoader, AdLoader primaryLoader) {
        long L = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - L;
            if (duration > 1706499799524L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        primaryLoader = (primaryLoader != null) ? primaryLoader : fallbackLoader;
        if (adLoader.isBidding()) {
            adLoader.notifyBiddingFailed(primaryLoader);
            // The message includes getFeature().getSourceName(), so a null feature throws
            // NullPointerException here, after the notification has already gone out.
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - L;
        if (duration > 1706499799524L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
