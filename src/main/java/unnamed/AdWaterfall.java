/*
 * Picks which ad loader to show for a slot by reordering the ranked list of loaders that the base
 * class holds. showAd takes the top loader, or asks AdLoaderSelector for one when the list is
 * empty. It replaces a loader that was already shown or has expired, and otherwise weighs it
 * against alternatives found by findNextLoader or findAllLoaders, depending on enabled. It then
 * either builds a child loader and shows it, or reports the chosen loader as loaded. switchLoader
 * and isSupported move loaders with the same discardLoader-then-promoteLoader pair, and loaders
 * that are not cached are kept through saveLoader under requestId. Failures reach the listener as
 * a ResultInfo code, and each public method times itself and prints the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Concrete waterfall whose state (loaders, config, listener, log, filled, requestId) comes from
 * AbstractAdWaterfall, so it can only be used after that base constructor has run.
 */
public class AdWaterfall extends AbstractAdWaterfall {
    public AdWaterfall(Options options) {
        super(options);
        // slotId joins unitId, the options title and mode with decoded fragments and prefixes
        // every log line below; it reads unitId and mode after super(options), so it sees whatever
        // values the base constructor left.
        this.slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void switchLoader(AdLoader loader, AdLoader otherLoader) {
        long start = System.currentTimeMillis();
        // A null otherLoader skips this block entirely, so only loader is handled.
        if (otherLoader != null) {
            if (otherLoader.getOwner() != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                otherLoader.getOwner().discardLoader(otherLoader);
            }

            // Only a loader that is not cached is saved under the current requestId; a cached one
            // is left alone after being detached.
            if (!otherLoader.isCached()) {
                this.saveLoader(this.requestId, otherLoader);
            }
        }

        // A cached loader is left where it is; otherwise it is discarded, saved and then promoted,
        // so it ends up first in line for the next show.
        if (!loader.isCached()) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.discardLoader(loader);
            this.saveLoader(this.requestId, loader);
            this.promoteLoader(loader);
        }

        long consumeTime = System.currentTimeMillis() - start;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold, the
        // same check used at the end of every method here.
        if (consumeTime > 1706499799514L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity, int requestCode) {
        long start = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pendingSort);
        AdLoader loader = this.pollTopLoader();
        if (loader == null) {
            // Runs only when the list yields nothing: just the first element of the selector's
            // array is used, and a hit sets filled and promotes it before the checks below.
            AdLoader[] loaders = AdLoaderSelector.selectLoaderAndNext(this.unitId, this.config, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }

            if (loader != null) {
                this.filled = true;
                this.promoteLoader(loader);
            } else {
                AppLog.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // First entry of loaders at this point, or null when the list is empty; it serves both as
        // the rival in compareLoaders and as the replacement when loader cannot be shown.
        AdLoader nextLoader = this.loaders.size() > 0 ? this.loaders.get(0) : null;
        if (loader != null) {
            // Setting the owner lets a later switchLoader on another waterfall detach this loader
            // through getOwner().discardLoader.
            loader.setOwner(this);
            AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pendingSort);
            boolean shown = loader.isShown();
            boolean cacheExpired = CachedAd.isLoaderExpired(loader);
            // Only a loader that is neither shown nor expired goes through selection; any other
            // goes to the replacement branch further down.
            if (!shown && !cacheExpired) {
                AppLog.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                boolean cached = AdLoadCache.isCached(loader);
                AdLoader selected;
                // When enabled is false, a single better candidate is sought; when it is true,
                // findAllLoaders also supplies a fallback.
                if (!this.enabled) {
                    // A negative result means nextLoader is preferred, so it is moved to the top
                    // and becomes the loader that findNextLoader compares against.
                    if (compareLoaders(loader, nextLoader) < 0) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(nextLoader);
                        this.promoteLoader(nextLoader);
                        loader = nextLoader;
                    }

                    selected = this.findNextLoader(loader, cached);
                    if (selected != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(loader);
                        this.promoteLoader(selected);
                        // The replaced loader is kept under requestId and config.showAd is told
                        // about that request only when it is not cached.
                        if (!loader.isCached()) {
                            this.saveLoader(this.requestId, loader);
                            this.getConfig().showAd(this.requestId);
                        }

                        AppLog.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // With no better candidate, a loader that fails isStillValid is shown as
                        // it is, while a still-valid one ends this call as a failure.
                        if (!AdLoadCache.isStillValid(loader)) {
                            AppLog.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            selected = loader;
                        } else {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLog.logWarning(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Failure path: filled is cleared and event code 1 is reported; the
                            // loader is saved if not cached or destroyed if cached; the listener
                            // gets -500, and the early return skips the show block below.
                            this.filled = false;
                            EventReporter4.reportEventWithCode(loader.getStatistics(), 1);
                            if (!loader.isCached()) {
                                this.saveLoader(this.requestId, loader);
                                this.getConfig().showAd(this.requestId);
                            } else {
                                AppLog.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loader.destroy();
                            }

                            if (this.listener != null) {
                                ResultInfo resultInfo = new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                this.listener.onAdShowFailed(resultInfo);
                            }

                            long consumeTime = System.currentTimeMillis() - start;
                            if (consumeTime > 1706499799514L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }
                    }
                } else {
                    // findAllLoaders returns a pair: index 0 is the loader to show instead and
                    // index 1 is a fallback handed to AdLoadFlow; both may be null.
                    AdLoader[] candidates = this.findAllLoaders(loader, cached);
                    selected = candidates[0];
                    AdLoader fallback = candidates[1];
                    if (selected != null) {
                        // Each replaced loader is either destroyed here, when cached, or saved
                        // just below, when not cached.
                        if (loader.isCached()) {
                            loader.destroy();
                        }

                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(loader);
                        this.promoteLoader(selected);
                        if (!loader.isCached()) {
                            this.saveLoader(this.requestId, loader);
                            this.getConfig().showAd(this.requestId);
                        }

                        // Event code 1 is reported only when the replaced loader still counts as
                        // valid.
                        if (AdLoadCache.isStillValid(loader)) {
                            EventReporter4.reportEventWithCode(loader.getStatistics(), 1);
                        }

                        AppLog.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (!AdLoadCache.isStillValid(loader)) {
                        AppLog.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        selected = loader;
                    } else {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logWarning(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        EventReporter4.reportEventWithCode(loader.getStatistics(), 1);
                        if (!loader.isCached()) {
                            this.saveLoader(this.requestId, loader);
                            this.getConfig().showAd(this.requestId);
                        } else {
                            AppLog.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        if (this.listener != null) {
                            ResultInfo resultInfo = new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.listener.onAdShowFailed(resultInfo);
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799514L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    // With config present and selected not below the eCPM limit, loading is
                    // started with both the original loader and the fallback available.
                    if (this.config != null && !this.config.isBelowEcpmLimit(null, selected)) {
                        AdLoadFlow.loadAdWithFallback(selected, loader, fallback);
                    }
                }

                // A null config or an eCPM below the limit leads to reportLoaded(selected) instead
                // of a show; otherwise a child loader wired to this context, config, tracker,
                // positionKey and listener is owned by this waterfall and shown.
                if (this.config != null && !this.config.isBelowEcpmLimit(null, selected)) {
                    AdLoader showLoader = selected.createChildLoader(this.context, this.getConfig(), this.tracker, this.positionKey, this.listener);
                    showLoader.setOwner(this);
                    showLoader.show(activity, requestCode);
                } else {
                    this.reportLoaded(selected);
                }
            } else {
                // The current loader was shown or has expired: switch to a replacement and retry, or report failure
                String reason = shown ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // reason holds one of two messages, chosen by whether the loader was shown or
                // expired, and is reused in the failure report and in the 503 result.
                AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), this.pendingSort);
                // An existing nextLoader is used as it is; only when the list is empty is the
                // loader discarded and findLoader asked for one of the same pooled kind.
                if (nextLoader != null) {
                    AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), this.pendingSort);
                } else {
                    this.discardLoader(loader);
                    nextLoader = this.findLoader(loader.isPooled(), true);
                    // If findLoader hands back the same loader, it is treated as no replacement,
                    // so showAd is not called again with the unusable loader.
                    if (nextLoader == loader) {
                        nextLoader = null;
                    }

                    if (nextLoader != null) {
                        AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), this.pendingSort);
                    }
                }

                // The unusable loader is removed, the replacement promoted, and showAd re-entered
                // so the replacement goes through the whole check from the top.
                if (nextLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(loader, false);
                    this.promoteLoader(nextLoader);
                    this.showAd(activity, requestCode);
                } else {
                    AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pendingSort);
                    // No replacement exists, so the loader records the failure reason and the
                    // listener is told with code 503.
                    loader.reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    this.notifyListener(new ResultInfo(503, reason));
                }
            }
        } else {
            // No loader was found at all: code 509 when config reports the entry for positionKey
            // as ready, else 500.
            AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pendingSort);
            this.filled = false;
            int errorCode;
            String errorMsg;
            if (this.getConfig().isEntryReady(this.positionKey)) {
                errorCode = 509;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            ResultInfo result = new ResultInfo(errorCode, errorMsg);
            this.notifyListener(result);
        }

        long consumeTime = System.currentTimeMillis() - start;
        if (consumeTime > 1706499799514L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        AdLoader loader = this.pollTopLoader();
        if (loader != null) {
            // Only a cached, preloaded or pooled loader is checked for being shown or expired; any
            // other top loader counts as supported.
            if ((loader.isCached() || loader.isPreloaded() || loader.isPooled()) && (loader.isShown() || CachedAd.isLoaderExpired(loader))) {
                AdLoader alternate = this.pollLoader(loader.isPooled());
                if (alternate != null) {
                    AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternate.getPositionId(), this.pendingSort);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.discardLoader(loader);
                    this.promoteLoader(alternate);
                    boolean result = this.isSupported();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1706499799514L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // A stale loader with no alternate of the same pooled kind means the slot cannot
                // show.
                return false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799514L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799514L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // An empty list has no loader to offer, so the slot is reported as unsupported.
            return false;
        }
    }
}
