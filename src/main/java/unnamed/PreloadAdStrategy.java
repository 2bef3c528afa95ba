/*
 * Decides whether an ad position can serve, swapping out a stale cached loader for a fresh one and
 * then checking again. It relies on members of PositionAdLoader2 such as takeCachedLoader,
 * pollLoader, promoteLoader and parent. isSupported walks that state, hasPendingWork reports
 * nothing pending, and showAd hands display to WaterfallAdHandler. hasPendingWork, isSupported and
 * showAd each time themselves and print the elapsed time only once it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PreloadAdStrategy extends PositionAdLoader2 {
    public PreloadAdStrategy(Options adOptions, PositionConfigBean positionConfig) {
        super(adOptions, positionConfig);
        // The slot label joins unitId, the option title and mode with fixed text pieces, and it
        // starts later log lines.
        this.slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adOptions.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasPendingWork() {
        long startTime = System.currentTimeMillis();
        // Always reports no pending work.
        boolean result = false;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1706499799512L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isSupported() {
        boolean isSupported = true;
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeCachedLoader(isSupported);

        if (loader != null) {

            // A loader that is cached, preloaded or pooled but already shown or expired can't be
            // reused, so a replacement is pulled, asking for the pool when the stale loader came
            // from it.
            if ((loader.isCached() || loader.isPreloaded() || loader.isPooled()) && (loader.isShown() || CachedAd.isLoaderExpired(loader))) {
                AdLoader loader1 = pollLoader(loader.isPooled());
                if (loader1 != null) {
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPositionId(), pendingSort);

                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is dropped and the replacement promoted before the
                    // recursive call, which then re-checks everything from the top after the swap.
                    discardLoader(loader);
                    promoteLoader(loader1);
                    isSupported = isSupported();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1706499799512L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // With no replacement available the position can't serve.
                    isSupported = false;
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1706499799512L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // A loader that passes the check leaves isSupported at true.
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1706499799512L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            // With no cached loader the answer comes from the parent strategy, or is false when
            // there is no parent.
            if (this.parent != null) {
                isSupported = parent.isSupported();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1706499799512L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                isSupported = false;
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1706499799512L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        return isSupported;
    }




    @Override
    public void showAd(Activity activity, int requestId) {
        long startTime = System.currentTimeMillis();
        // Display goes through WaterfallAdHandler with this strategy and the caller's request id.
        WaterfallAdHandler.showAd(this, activity, requestId);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1706499799512L){
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
