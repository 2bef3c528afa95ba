/*
 * Ad slot that reports whether it can show an ad by checking a cached loader, swapping in the next
 * loader from a pool when the current one is spent, and deferring to a parent slot when it holds
 * no loader. showAd passes the slot itself to WaterfallAdHandler, so display runs against this
 * slot's state. Each public method reads the wall clock before and after its work and prints the
 * elapsed time only when it exceeds a large fixed threshold. The slot identifier is built once in
 * the constructor.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotLoader extends AdSlotBase {
    public AdSlotLoader(Options options, PositionConfigBean configBean) {
        super(options, configBean);
        // unitId and mode are inherited fields read after the super call, so they hold whatever
        // the AdSlotBase constructor left in them; slotId then prefixes log lines such as the one
        // in isSupported.
        this.slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int sdkCount) {
        // Start time for the elapsed-time check; the delta is printed only when it passes the
        // fixed threshold.
        long timeVeil = System.currentTimeMillis();

        WaterfallAdHandler.showAd(this, activity, sdkCount);

        long timeDelta = System.currentTimeMillis() - timeVeil;
        if (timeDelta > 1706499799513L) {
        	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long timeVeil = System.currentTimeMillis();

        AdLoader foundLoader = takeCachedLoader(true);
        if (foundLoader != null) {
            // A loader that is cached, preloaded or pooled goes through the usability check below;
            // any other loader found is reported as supported straight away by the outer else
            // branch.
            if (foundLoader.isCached() || foundLoader.isPreloaded() || foundLoader.isPooled()) {
                // Usable means not yet shown and not expired according to
                // CachedAd.isLoaderExpired; in that case the slot answers true without changing
                // any state.
                if (!foundLoader.isShown() && !CachedAd.isLoaderExpired(foundLoader)) {
                    long timeDelta = System.currentTimeMillis() - timeVeil;
                    if (timeDelta > 1706499799513L) {
                    	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                } else {
                    // 用缓存池中的下一个加载器替换当前的
                    AdLoader poll = pollLoader(foundLoader.isPooled());
                    // pollLoader is asked for a loader from the pool that matches the spent
                    // loader's pooled flag.
                    if (poll != null) {
                        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + poll.getSourceId(), pendingSort);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The order matters: discard the spent loader, promote the polled one,
                        // then re-enter isSupported so the promoted loader passes through the same
                        // checks.
                        discardLoader(foundLoader);

                        promoteLoader(poll);

                        boolean veilResult = this.isSupported();

                        long timeDelta = System.currentTimeMillis() - timeVeil;
                        if (timeDelta > 1706499799513L) {
                        	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return veilResult;
                    } else {
                        // No replacement is available, so the spent loader is left in place and
                        // the slot reports false.
                        long timeDelta = System.currentTimeMillis() - timeVeil;
                        if (timeDelta > 1706499799513L) {
                        	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            } else {
                long timeDelta = System.currentTimeMillis() - timeVeil;
                if (timeDelta > 1706499799513L) {
                	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (parent != null) {
            boolean veilResult = parent.isSupported();

            long timeDelta = System.currentTimeMillis() - timeVeil;
            if (timeDelta > 1706499799513L) {
            	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return veilResult;
        }

        long timeDelta = System.currentTimeMillis() - timeVeil;
        if (timeDelta > 1706499799513L) {
        	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * This slot never reports pending work; the two clock reads have no work between them, so the
     * delta only reflects the cost of the reads.
     */
    @Override
    public boolean hasPendingWork() {

        long timeVeil = System.currentTimeMillis();
        long timeDelta = System.currentTimeMillis() - timeVeil;
        if (timeDelta > 1706499799513L) {
        	System.out.println(timeDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


}
