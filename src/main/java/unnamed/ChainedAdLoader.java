/*
 * A chain of ad loaders built around one ad that has already loaded, which create hands to
 * setCurrentLoader so the chain takes ownership of it. The load callbacks doLoad and onStart, and
 * onClose through a main-thread post, all lead into startLoad. startLoad sets filled from the
 * loader's loadSucceeded flag and tells the listener on the main thread. showAd reads the top of
 * the inherited loader queue, replaces a shown or expired entry and retries, asks for a
 * replacement candidate, and then either shows a child loader built from the chosen one or reports
 * it as loaded. getTopLoader and isSupported read the same queue, and the shared state is filled,
 * currentLoader and the inherited config, listener and queue.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends AdLoaderChain {

    /** The loaded ad this chain was made for, and the last one it showed. */
    private AdLoader currentLoader;
    private AdLoader lastLoader;

    /**
     * Builds slotId from unitId, the options title, mode and a flag string that is replaced when
     * the config is suppressed; slotId then opens every log line this class writes.
     */
    public ChainedAdLoader(Options options) {
        super(options);
        String disabledFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The config is read right after super(options), so the superclass constructor must have
        // set it; a null config would throw at isSuppressed.
        AdPositionLoader2 positionLoader = this.config;
        if (positionLoader.isSuppressed()) {
            disabledFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        this.slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + disabledFlag
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This is the only path shown that sets currentLoader. A chain built with the constructor
     * alone stays empty, and then startLoad and onClose return without doing anything.
     */
    public static ChainedAdLoader create(Options options, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        ChainedAdLoader loader = new ChainedAdLoader(options);
        loader.setCurrentLoader(adLoader);
        // Elapsed time is measured around each method body and printed only when it exceeds the
        // fixed constant; the same pattern closes every method in this class.
        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void onLoad() {
        long t = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's source and position and then hands it to startLoad. Unlike onStart there
     * is no null guard, so adLoader must be non-null or getSourceName throws.
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        long t = System.currentTimeMillis();

        AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
        startLoad(adLoader);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int flag) {
        long t = System.currentTimeMillis();

        AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
        // When nothing has loaded, the else branch at the end reports -500 through notifyListener.
        if (filled) {
            AdLoader topLoader = pollTopLoader();
            // With no top loader, a suppressed config and a listener present, the listener gets
            // onAdShowFailed with 506 directly. Every other case goes through notifyListener with
            // 509.
            if (topLoader == null) {
                if (this.getConfig() != null && getConfig().isSuppressed()) {
                    if (this.listener != null) {
                        this.listener.onAdShowFailed(new ResultInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799514L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
                notifyListener(new ResultInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Ownership is claimed before the staleness checks, so even a loader that is about to
            // be discarded belongs to this chain.
            topLoader.setOwner(this);
            AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
            boolean used = topLoader.isShown();
            boolean expired = CachedAd.isLoaderExpired(topLoader);
            // A loader that was already shown or has expired is discarded, and another one is
            // looked up through findLoader with the same pooled flag. If the lookup returns the
            // same loader, that counts as no replacement.
            if (used || expired) {
                String reason = used ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.logInfoWithOptionalFile(super.logTag, slotId + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId(), super.pendingSort);
                discardLoader(topLoader);
                AdLoader other = findLoader(topLoader.isPooled(), true);
                if (other == topLoader) {
                    other = null;
                }
                if (other != null) {
                    AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + other.getPositionId(), super.pendingSort);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(topLoader, false);
                    promoteLoader(other);
                    // The recursive call runs every check again on the promoted loader, including
                    // the shown and expired tests.
                    showAd(activity, flag);
                } else {
                    AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
                    // If no replacement exists, a suppressed config with a listener yields 506
                    // after reporting the failure. Otherwise the loader reports a failure that
                    // carries the reason, and the listener is notified with 503 and the same
                    // reason text.
                    boolean suppressed = this.getConfig() != null && getConfig().isSuppressed();
                    if (suppressed && this.listener != null) {
                        topLoader.reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.listener.onAdShowFailed(new ResultInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799514L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    topLoader.reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    notifyListener(new ResultInfo(503, reason));
                }
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.logDebugChunked(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId());

            // 展示逻辑，支持双加载
            boolean cached = AdLoadCache.isCached(topLoader);
            AdLoader bestLoader;
            // With enabled false a single candidate is requested through findNextLoader; with
            // enabled true, findAllLoaders returns a best and a fallback candidate.
            if (!this.enabled) {
                bestLoader = findNextLoader(topLoader, cached);
                // When a candidate exists, the top loader is discarded and the candidate is
                // promoted. A top loader that is not cached is then saved under requestId, and
                // config.showAd is told about that request.
                if (bestLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(topLoader);
                    promoteLoader(bestLoader);
                    if (!topLoader.isCached()) {
                        saveLoader(this.requestId, topLoader);
                        this.getConfig().showAd(this.requestId);
                    }
                    AppLog.logDebugChunked(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no candidate and a top loader that AdLoadCache still accepts, a cached
                    // top loader is destroyed, event code 1 is reported, filled is cleared and the
                    // listener gets -500, so a later showAd falls into the not-filled branch.
                    if (AdLoadCache.isStillValid(topLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logWarning(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (topLoader.isCached()) {
                            AppLog.logDebugChunked(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            topLoader.destroy();
                        }
                        EventReporter4.reportEventWithCode(topLoader.getStatistics(), 1);

                        this.filled = false;
                        if (this.listener != null) {
                            this.listener.onAdShowFailed(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799515L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.logDebugChunked(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no candidate and a top loader that is no longer accepted by the cache
                    // check, the top loader itself becomes the one to show.
                    bestLoader = topLoader;
                }

            } else {
                // The returned array must hold at least two entries: index 0 is the best candidate
                // and index 1 the fallback. Either may be null, and only index 0 is tested.
                AdLoader[] loaders = findAllLoaders(topLoader, cached);
                bestLoader = loaders[0];
                AdLoader fallbackLoader = loaders[1];
                if (bestLoader != null) {
                    // In this branch a cached top loader is destroyed as soon as a candidate
                    // exists, before it is discarded. The other branch destroys it only when no
                    // candidate is found.
                    if (topLoader.isCached()) {
                        topLoader.destroy();
                    }
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    discardLoader(topLoader);
                    promoteLoader(bestLoader);
                    if (!topLoader.isCached()) {
                        saveLoader(this.requestId, topLoader);
                        this.getConfig().showAd(this.requestId);
                    }
                    // Event code 1 is reported only when the replaced top loader still passes the
                    // cache check.
                    if (AdLoadCache.isStillValid(topLoader)) {
                        EventReporter4.reportEventWithCode(topLoader.getStatistics(), 1);
                    }
                    AppLog.logDebugChunked(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoadCache.isStillValid(topLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logWarning(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (topLoader.isCached()) {
                            AppLog.logDebugChunked(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            topLoader.destroy();
                        }
                        EventReporter4.reportEventWithCode(topLoader.getStatistics(), 1);

                        this.filled = false;
                        if (this.listener != null) {
                            this.listener.onAdShowFailed(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799515L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.logDebugChunked(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader = topLoader;
                }
                // Fallback loading runs only when a config exists and the chosen loader is not
                // below its eCPM limit.
                if (this.config != null && !this.config.isBelowEcpmLimit(null, bestLoader)) {
                    AdLoadFlow.loadAdWithFallback(bestLoader, topLoader, fallbackLoader);
                }
            }
            // The same eCPM test picks the outcome. Passing builds a child loader from context,
            // config, tracker, positionKey and listener, owned by this chain, and shows it.
            // Failing, or having no config, only reports the chosen loader as loaded.
            if (this.config != null && !this.config.isBelowEcpmLimit(null, bestLoader)) {
                AdLoader newLoader = bestLoader.createChildLoader(
                        this.context,
                        this.getConfig(),
                        this.tracker,
                        this.positionKey,
                        listener
                );
                newLoader.setOwner(this);
                newLoader.show(activity, flag);
            } else {
                reportLoaded(bestLoader);
            }
        } else {
            AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
            notifyListener(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null whenever nothing has loaded. If currentLoader is set, the answer comes from its
     * findLoadedLoader whatever create is, so the queue-polling path below runs only for a chain
     * built without create.
     */
    @Override
    public AdLoader getTopLoader(boolean create) {
        long t = System.currentTimeMillis();
        if (filled) {
            AdLoader adLoader;
            if (currentLoader != null) {
                adLoader = currentLoader.findLoadedLoader();
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
            // When create is false, an empty chain does not pull anything from the queue.
            if (!create) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A non-pooled loader is pulled and promoted, and the top is read again so that the
            // caller gets what now sits at the top.
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), super.pendingSort);
                promoteLoader(loader);
                adLoader = pollTopLoader();
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * An empty chain ignores the close. Otherwise reportCurrentLoad is posted to the main thread,
     * and it feeds currentLoader back through onStart and startLoad, so the listener hears again
     * whether that ad loaded.
     */
    @Override
    public void onClose() {
        long t = System.currentTimeMillis();
        if (this.isEmpty()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799514L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.logInfoSimple(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
        MainThreadPoster.postOnMain(() -> {
            reportCurrentLoad();
        }, false);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long t = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader is ignored here; otherwise the flow is the same as doLoad.
     */
    @Override
    public void onStart(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799515L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
        startLoad(adLoader);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no top loader the answer is false. A loader that is not cached, preloaded or pooled is
     * accepted at once, without the shown or expired test.
     */
    @Override
    public boolean isSupported() {
        long t = System.currentTimeMillis();
        AdLoader topLoader = pollTopLoader();
        if (topLoader != null) {
            if (topLoader.isCached() || topLoader.isPreloaded() || topLoader.isPooled()) {
                // A stale cached, preloaded or pooled loader is replaced by one polled with the
                // same pooled flag. The recursive call then checks the new top, and if there is no
                // replacement the answer is false.
                if (topLoader.isShown() || CachedAd.isLoaderExpired(topLoader)) {
                    AdLoader newLoader = pollLoader(topLoader.isPooled());
                    if (newLoader != null) {
                        AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId(), super.pendingSort);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(topLoader);
                        promoteLoader(newLoader);
                        boolean ret = isSupported();
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799514L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1706499799514L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }

            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799514L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /** The chain is made for one loaded ad, which it keeps apart from the loaders it links. */
    @Override
    public boolean isEmpty() {
        return currentLoader == null;
    }

    /**
     * adLoader must be non-null, since getOwner is called on it. When its owner is missing or is
     * not a ChainedAdLoader, it is discarded from its old place and then claimed by this chain. If
     * another ChainedAdLoader already owns it, the ownership stays with that chain.
     */
    private void setCurrentLoader(AdLoader adLoader) {
        long t = System.currentTimeMillis();

        currentLoader = adLoader;
        lastLoader = adLoader;
        if (adLoader.getOwner() == null || !(adLoader.getOwner() instanceof ChainedAdLoader)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(adLoader);
            // Both fields are assigned again after discardLoader, so they hold adLoader whatever
            // that call changed.
            currentLoader = adLoader;
            lastLoader = adLoader;
            adLoader.setOwner(this);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through startLoad; with no listener only the log line is written.
     */
    private void notifyLoaded() {
        long t = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), super.pendingSort);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through startLoad and is skipped when there is no listener.
     */
    private void notifyFailed() {
        long t = System.currentTimeMillis();

        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached only through the post in onClose, which has already checked that the chain is not
     * empty.
     */
    private void reportCurrentLoad() {
        long t = System.currentTimeMillis();
        onStart(currentLoader);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * filled follows the most recent loader passed in, not all of them: one failed report clears
     * it even after earlier successes. An empty chain leaves filled as it was and notifies nobody.
     */
    private void startLoad(final AdLoader adLoader) {
        long t = System.currentTimeMillis();
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799515L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On success the listener is notified on the main thread, after the top loader's source,
        // position and eCPM have been logged.
        if (adLoader.loadSucceeded) {
            filled = true;
            AdLoader topLoader = pollTopLoader();
            // The text stays empty when the queue has no top loader, so the second log line then
            // carries only the slot prefix and the fixed text.
            String text = "";
            if (topLoader != null) {
                text = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), super.pendingSort);
            AppLog.logInfoWithOptionalFile(super.logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + text, super.pendingSort);
            MainThreadPoster.runOnMain(this::notifyLoaded);
        } else {
            // A failed load clears filled before the failure callback is posted, so showAd and
            // getTopLoader already see the chain as not filled.
            filled = false;
            MainThreadPoster.runOnMain(this::notifyFailed);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
