/*
 * Runs a price-based waterfall over a linked chain of ad loaders. Load results arrive through
 * doLoad and onStart and go to handleLoader when enabled is set, or to dispatchLoader otherwise;
 * once the chain is ready, a cycle is posted to the main thread as performAdLoad or
 * handleLoadResult. Each cycle weighs the chain's best ready loader against currentLoader from an
 * attached controller, a parent chain's loaders, bestPrice and the config's bid limit, promotes
 * the winner, then fills, logs and notifies the listener. Auction loaders that finish bidding wait
 * in loaderReadyMap for expireTime before they count as ready. The flags hasShownAd, filled,
 * hasCachedAd and the cancel flags are shared by all these paths and decide which branch each
 * later call takes, while update feeds Observable config messages into the same cycle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Base class that manages a chain of ad loaders.
 * <p>
 * Base class for ad loader chains that choose which ad loader to promote,
 * comparing loaders by price.
 * <p>
 * 广告加载链：处理各个 AdLoader 的加载结果，并在链就绪时选出最好的广告。
 */
// Picks the best ready loader from the chain, runs the ad cycle and reacts to config updates.
public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {

    public static final int INVALID_VALUE = -1;
    /**
     * Message code for the delayed message that marks an auction loader's bid wait as over.
     * loadedHandler acts only on this value, and handleLoader cancels a pending message by this
     * code together with the loader object.
     */
    public static final int MSG_LOADER_READY = 1;

    /**
     * Cap on how many loaders checkChainReady, isChainReady and selectBestLoader visit.
     * findBestLoader, findNextReadyLoader and hasNoPendingLoaders walk the whole chain without it.
     * With a chain of 30 loaders, the capped walks stop after the first 25 and treat the rest as
     * absent.
     */
    private static final int RETRY_LIMIT       = 25;
    /**
     * When true, several checks stop waiting for the chain: updateChainState, attachController and
     * onLoad skip their readiness tests. handleLoader and dispatchLoader stop after reporting and
     * loadIfNeeded, and preloadAd zeroes the price and sets load mode 2.
     */
    public  boolean              hasStarted;

    // The current ad loader
    public AdLoader currentLoader;

    /**
     * Controller that the second update label passes through attachController; it is null until
     * then. onLoad reads its completed flag and chain validity, and updateChainState counts a
     * valid chain or reportEnabled on it as a reason to reload.
     */
    public BaseAdLoadController adConfig;
    /**
     * Set by startLoading and onLoadTimeout and not cleared in this class. Once true,
     * handleLoadResult no longer waits for a valid chain, and dispatchLoader treats a later result
     * of pendingLoader as cancelled and only collects it into loaders.
     */
    public boolean isCancelled;
    /**
     * Lets release promote its winner only once. It is set only after a winner was promoted, so
     * the early returns on an empty chain or no available loader leave it false, and a later call
     * tries again.
     */
    private boolean finished = false;
    private AdLoader cachedLoader;
    private boolean released;
    private Options.Session loadSession;
    private AdLoader fallbackLoader;


    /**
     * Outer chain whose callback's readyLoader and nextLoader handleLoadResult compares against
     * when enabled2 is false. A null value ends that path and makes updateChainState request a
     * reload; destroy also destroys this chain.
     */
    public AdLoaderChain parent2;
    public boolean autoLoad;
    /**
     * Set to true by attachController. When true, performAdLoad and handleLoadResult compare
     * against currentLoader instead of bestPrice or parent2, and doLoad and onStart call onLoad
     * even when hasStarted is set.
     */
    public boolean              enabled2;
    public boolean showRequested;
    /**
     * Main-thread handler for the delayed startLoading, onLoadTimeout and refresh tasks. Several
     * paths call removeCallbacksAndMessages(null) on it, which cancels all of these at once, not
     * just the task tied to the current loader.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Marks the loader carried by a MSG_LOADER_READY message as ready
    public final Handler loadedHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long startTime = System.currentTimeMillis();
            if (message.what == MSG_LOADER_READY) {
                AdLoader loader = (AdLoader) message.obj;
                // Writes into the live map that getLoaderStatusMap returns, so the TRUE value is
                // seen by isChainReady and by handleLoader's stale check; a message with any other
                // code changes nothing.
                AbstractAdWaterfall.getLoaderStatusMap(AbstractAdWaterfall.this).put(loader, Boolean.TRUE);
                AppLog.logInfoWithOptionalFile(AbstractAdWaterfall.this.logTag,
                        AbstractAdWaterfall.this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getFeature().getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AbstractAdWaterfall.this.pendingSort);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799497L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Bid wait state per auction loader: false while its ready message is pending, TRUE after the
     * message fires, and absent once handleLoader removes the entry. isChainReady blocks only on
     * false, and a loader with no entry counts as ready once loaded. Keys are loader objects, so
     * lookups use AdLoader's own equals and hashCode.
     */
    private final Map<AdLoader, Boolean> loaderReadyMap
            = new HashMap<>();
    private double floorPrice = -1.0;
    public boolean loadFailed = false;


    public AbstractAdWaterfall(Options options) {
        super(options);
    }

    /**
     * Posted by handleLoadResult to run after expireTime for delayedAd, the valid loader that lost
     * to currentLoader but reached the bid limit. It marks the run cancelled and hands the loader
     * to onLoaderFinished, which discards it, clears hasShownAd and filled, and starts a new
     * cycle.
     */
    private void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isCancelled = true;
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        onLoaderFinished(loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799499L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Tells whether every loader among the first 25 has finished loading, with or without success.
     * It returns false at the first unfinished loader and true for an empty chain. Unlike
     * isChainReady, it ignores loaderReadyMap and isSkipped; handleLoader uses it to decide that
     * all loaders failed. With three completed loaders, tryCount ends at 22 and the result is
     * true.
     */
    private boolean checkChainReady() {
        long startTime = System.currentTimeMillis();
        int tryCount = RETRY_LIMIT;
        AdLoader loader = head;
        while (loader != null && tryCount > 0) {
            if (loader.loadCompleted) {
                tryCount--;
                loader = loader.getNext();
            } else {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1706499799498L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // tryCount reaches 0 both when the chain is longer than 25 and when it holds exactly 25
        // completed loaders. In either case the result is true and, with logging on, a stack trace
        // is logged.
        if (tryCount == 0 && AppLog.isEnabled()) {
            AppLog.logDebugWithThrowable(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Posted to the main thread by loadAndShow when a top loader exists. The loader is used only
     * for the log line, and the listener, if set, gets onAdLoaded.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799499L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onLoad when enabled is set, in place of onLoad's own gating. It asks the config to
     * load positionKey only when the chain is ready, or hasStarted is set, and one of three
     * reasons holds. For example, with parent2 set, enabled2 false and adConfig null,
     * needUpdateChain is false and nothing is requested.
     */
    private void updateChainState() {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean hasChainReady = hasStarted || isChainReady();

        boolean noParent = parent2 == null;
        boolean missingConfig = enabled2 && adConfig == null;
        // This reason needs adConfig itself: a controller whose chain is not valid and whose
        // reportEnabled is false does not count.
        boolean configUpdated = adConfig != null && (adConfig.isChainValid() || adConfig.reportEnabled);
        boolean needUpdateChain = noParent || missingConfig || configUpdated;
        AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasChainReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + needUpdateChain);
        if (hasChainReady && needUpdateChain) {
            getConfig().loadAd(positionKey);
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the whole chain, with no 25 limit, and returns the ready loader with the strictly
     * highest non-null ecpm; on a tie the earlier loader stays. Because bestLoader is only ever
     * set to a loader with a non-null ecpm, the comparison never unboxes a null. For ecpm values
     * 5, 8, 8 it returns the second loader, and an empty chain returns null.
     */
    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        AdLoader loader = head;
        if (loader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799498L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (loader != null) {
            if (isLoaderReady(loader)) {
                // only loaders with a price are chosen; the highest price wins
                if (loader.ecpm != null && (bestLoader == null || loader.ecpm > bestLoader.ecpm)) {
                    bestLoader = loader;
                }
            }
            loader = loader.getNext();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }


    /**
     * Returns the field itself, not a copy, so the anonymous handler's put changes the same map
     * that isChainReady and handleLoader read. The raw Map type drops the generic type check at
     * that put.
     */
    public static Map getLoaderStatusMap(AbstractAdWaterfall waterfall) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = waterfall.loaderReadyMap;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799499L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Appends the top loader's source name, cache key, source id, the config's loaded state and
     * the loader name to the config log, then logs and notifies the listener. With no config or no
     * top loader, only the log line and the listener call happen, and the log uses an empty name.
     */
    private void reportLoadedAdInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader winLoader = pollTopLoader();
        if (config != null && winLoader != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getFeature().getSourceName());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getCacheKey());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getSourceId());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isLoaded());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getLoaderName());
        }
        String winSource = winLoader != null ? winLoader.getLoaderName() : "";
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSource + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Auction loader held back until expireTime passes or its result arrives. handleLoadResult
     * sets it together with a timeout, while performAdLoad may set it without one. dispatchLoader
     * checks each result against it, and onLoadTimeout finishes it.
     */
    private AdLoader pendingLoader;

    /**
     * Set when a promoted loader had already loaded and is valid; it is cleared only in
     * handleLoadResult's below-floor branch. It makes performAdLoad recompute filled and makes
     * handleLoadResult try to hold an auction loader. In onLoad it adds the hasShownAd and
     * isCancelled2 checks.
     */
    private boolean hasCachedAd;

    /**
     * Set after a cycle fills or notifies the listener, and cleared only by onLoaderFinished.
     * While it is true, performAdLoad only reloads the config, handleLoadResult only caches a
     * displaced currentLoader, updateBestPrice only records the price, and handleLoader does not
     * promote its pick.
     */
    public boolean hasShownAd;
    /**
     * Set by attachController: true when the controller is null or has no top loader. When true,
     * performAdLoad and handleLoadResult stop comparing against currentLoader, and they fall back
     * to loadAndShow when the chain has no pick.
     */
    public boolean              isFinished2;

    // Price a selected loader has to reach; a negative value disables this check
    private double bestPrice = -1.0;

    /**
     * Picks the loader to promote: the current one when its bid beats the best
     * loader, a selected loader that reaches the price, or falls back to
     * comparing prices once the chain is ready. Then starts loading.
     */
    private void performAdLoad() {
        long op_start_time = System.currentTimeMillis();
        // Nothing to reload once the ad has been shown
        if (hasShownAd) {
            AppLog.logInfoSimple(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Only the config reload runs here. The chain and the promoted loader stay as they are
            // until onLoaderFinished clears hasShownAd.
            if (getConfig() != null) {
                getConfig().loadAd(positionKey);
            }
            long op_end_time = System.currentTimeMillis();
            long execution_time = op_end_time - op_start_time;
            if (execution_time > 1706499799499L) {
                System.out.println(execution_time
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Without hasStarted, the cycle needs a valid chain; otherwise it ends here with nothing
        // promoted and no fill.
        if (!hasStarted && !isChainValid()) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            long op_end_time = System.currentTimeMillis();
            long execution_time = op_end_time - op_start_time;
            if (execution_time > 1706499799499L) {
                System.out.println(execution_time
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 开始加载逻辑
        AppLog.logInfoSimple(logTag,
                slotId + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Two picks are taken. newLoader comes from findBestLoader over the whole chain.
        // newLoaderDynamic comes from selectBestLoader, which also needs loadCompleted and looks
        // at 25 loaders at most. The two can differ, and the branches below use them for different
        // comparisons.
        AdLoader newLoader = findBestLoader();
        AdLoader newLoaderDynamic = selectBestLoader();
        if (newLoaderDynamic == null) {
            AppLog.logInfoSimple(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderDynamic.getSourceId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + newLoaderDynamic.getEcpm());
        }

        boolean replaceCurrent;
        boolean shouldPromoteDynamic = false;

        // When attachController set enabled2, isFinished2 false means it found a top loader, so
        // currentLoader is set when it is read below. For example, currentLoader at 12.0 and
        // newLoader at 10.0 make replaceCurrent true. With newLoader null the value is false, and
        // the later branch decides.
        if (enabled2) {
            // Keep the current loader while its bid is above the best loader's price
            replaceCurrent = newLoader != null
                    && !isFinished2
                    && currentLoader.getEcpm() > newLoader.getEcpm();

            if (replaceCurrent) {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + newLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}), pendingSort);
            } else if (newLoader == null) {
                AppLog.logDebugChunked(logTag,
                        slotId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

        } else {
            AppLog.logDebugChunked(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without enabled2 there is no currentLoader to compare, so bestPrice decides. With
            // bestPrice 5.0 and a pick at 6.0, the pick is promoted. A pick at 4.0, no pick, or
            // the default -1.0 ends the cycle at the return below.
            if (bestPrice >= 0 && newLoaderDynamic != null) {
                double newLoaderPrice = newLoaderDynamic.getEcpm();
                if (newLoaderPrice >= bestPrice) {
                    shouldPromoteDynamic = true;
                    AppLog.logInfoSimple(logTag,
                            slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestPrice + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            }
            if (!shouldPromoteDynamic) {
                AppLog.logDebugChunked(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long op_endTime = System.currentTimeMillis();
                long execTime = op_endTime - op_start_time;
                if (execTime > 1706499799499L) {
                    System.out.println(execTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            replaceCurrent = false;
        }

        if (replaceCurrent) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + newLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pendingSort);
            // filled is set before promoteLoader because getAvailableLoader and getTopLoader
            // return null while filled is false; without it the promoted loader would not be
            // visible to the fill steps.
            filled = true;
            // Take the current loader out of the chain it belongs to before promoting it
            AdLoaderChain onDeckCurrent = currentLoader.getOwner();
            if (onDeckCurrent != null) {
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                onDeckCurrent.removeLoader(currentLoader, false);
            }
            promoteLoader(currentLoader);
        } else if (shouldPromoteDynamic) {
            // hasCachedAd records that the promoted loader already holds a valid loaded ad, which
            // turns on the pending-loader step at the end of this method.
            if (newLoaderDynamic.loadSucceeded && newLoaderDynamic.isValid()) {
                hasCachedAd = true;
            }
            promoteLoader(newLoaderDynamic);
        } else {
            // This point is reached only with enabled2 set and replaceCurrent false. Without
            // hasStarted it still waits for isChainReady, which also blocks on loaders whose bid
            // wait is still pending.
            if (!isChainReady() && !hasStarted) {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{},
                        new byte[]{}), pendingSort);
                long op_end_time = System.currentTimeMillis();
                long execution_time = op_end_time - op_start_time;
                if (execution_time > 1706499799499L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (newLoaderDynamic != null) {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{},
                        new byte[]{}), pendingSort);
                // With isFinished2 there is no currentLoader to compare, so the chain's pick is
                // promoted as it is.
                if (enabled2 && isFinished2) {
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}), pendingSort);
                    if (newLoaderDynamic.loadSucceeded && newLoaderDynamic.isValid()) {
                        hasCachedAd = true;
                    }
                    promoteLoader(newLoaderDynamic);
                } else {
                    // Promote whichever of the selected and the current loader has the higher price
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + newLoaderDynamic.getEcpm()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + currentLoader.getEcpm(),
                            pendingSort);

                    // A tie goes to the chain's pick: 7.0 against 7.0 promotes newLoaderDynamic.
                    // Otherwise currentLoader is taken out of its owner chain and promoted, as in
                    // the replaceCurrent branch.
                    if (newLoaderDynamic.getEcpm() >= currentLoader.getEcpm()) {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                        if (newLoaderDynamic.loadSucceeded && newLoaderDynamic.isValid()) {
                            hasCachedAd = true;
                        }
                        promoteLoader(newLoaderDynamic);
                    } else {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{},
                                new byte[]{}), pendingSort);
                        filled = true;

                        if (currentLoader != null) {
                            AdLoaderChain onDeckCurrent = currentLoader.getOwner();
                            if (onDeckCurrent != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                onDeckCurrent.removeLoader(currentLoader, false);
                            }
                        }
                        promoteLoader(currentLoader);
                    }
                }
            } else {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        pendingSort);
                // With no pick and isFinished2 set, loadAndShow fills from whatever tryFill finds
                // and reports success or failure itself. The return skips startLoad, so
                // startLoad's own notification is not added on top.
                if (isFinished2) {
                    loadAndShow();
                    long op_end_time = System.currentTimeMillis();
                    long execution_time = op_end_time - op_start_time;
                    if (execution_time > 1706499799499L) {
                        System.out.println(execution_time + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + unitId,
                        pendingSort);
                filled = true;

                if (currentLoader != null) {
                    AdLoaderChain onDeckCurrent = currentLoader.getOwner();
                    if (onDeckCurrent != null) {
                        log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        onDeckCurrent.removeLoader(currentLoader, false);
                    }
                }
                promoteLoader(currentLoader);
            }
        }
        // Keep a ready, valid auction loader as the pending one
        if (hasCachedAd) {
            // hasCachedAd is a field, so a true value left from an earlier cycle also enters here.
            // filled is reset from selectBestLoader and can become false when the chain has no
            // completed ready loader, even though a branch above set it.
            filled = selectBestLoader() != null;
            AdLoader access = getAvailableLoader();
            if (access instanceof AuctionAdLoader) {
                if (access.loadSucceeded && access.isValid()) {
                    // Unlike handleLoadResult, this sets pendingLoader without posting
                    // onLoadTimeout. Only a later dispatchLoader result, or a timeout posted
                    // elsewhere, acts on it.
                    pendingLoader = access;
                }
            }
        }

        // startLoad fills from the top loader, notifies the listener and sets hasShownAd, so the
        // next performAdLoad or handleLoadResult takes its early branch.
        startLoad();
        long op_end_time = System.currentTimeMillis();
        long execution_time = op_end_time - op_start_time;
        if (execution_time > 1706499799499L) {
            System.out.println(execution_time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted to the main thread by dispatchLoader when pendingLoader's result is ready. It writes
     * the top loader's source name, mode, ad type, the config's loaded state and the loader name
     * to the config log, then logs and calls onAdLoaded. pollTopLoader is read a second time for
     * the listener part.
     */
    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();

        if (config != null) {
            AdLoader topLoader = pollTopLoader();
            if (topLoader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getFeature().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdType());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isLoaded());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getLoaderName());
            }
        }

        if (listener != null) {
            AdLoader topLoader = pollTopLoader();
            String loaderName = topLoader != null ? topLoader.getLoaderName() : "";
            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a loader prepared. preloadAd calls it before routing the loader, and onStart calls it
     * after routing and onLoad.
     */
    private void prepareLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        loader.setPrepared(true);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Final step of performAdLoad and updateBestPrice. switchLoader from currentLoader to the top
     * loader runs only when that loader has loaded, or has started and is still loading; a failed
     * or unstarted loader is only marked shown. Then onLoad, tryFill, the success notice on the
     * main thread, hasShownAd and a config reload follow, in that order.
     */
    private void startLoad() {
        long startTime = System.currentTimeMillis();

        AdLoader topLoader = pollTopLoader();
        if (topLoader != null) {
            if (topLoader.loadSucceeded || (topLoader.started && !topLoader.loadCompleted)) {
                switchLoader(topLoader, currentLoader);
            }
            topLoader.markShown();
        }

        String adRank = topLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRank, pendingSort);

        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        // onLoad runs before hasShownAd is set below, so it still sees the value from before this
        // fill.
        onLoad();
        tryFill(topLoader);

        // The top loader is read again after tryFill, so the second log line shows the state after
        // filling rather than before.
        topLoader = pollTopLoader();
        adRank = topLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRank, pendingSort);

        MainThreadPoster.runOnMain(() -> notifyLoadSuccess());
        hasShownAd = true;

        if (config != null) {
            config.loadAd(positionKey);
        }

        topLoader = pollTopLoader();
        String loaderName = topLoader != null ? topLoader.getLoaderName() : "";
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by loadAndShow when no top loader exists after tryFill. It appends a failure line to
     * the config log and passes a constant message to listener.onAdFailed.
     */
    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();

        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799499L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted after startLoad and handleLoadResult fill. It writes the same log lines as
     * reportAdLoaded, but a single pollTopLoader read serves both the config log and the
     * listener's log line.
     */
    private void notifyLoadSuccess() {
        long startTime = System.currentTimeMillis();

        AdLoader topLoader = pollTopLoader();
        if (config != null && topLoader != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getFeature().getSourceName());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdType());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isLoaded());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getLoaderName());
        }

        String loaderName = topLoader != null ? topLoader.getLoaderName() : "";
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

        if (listener != null) {
            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799499L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Settles the auction once a winner exists. Every other loader that loaded and took part in
     * bidding is told it lost to the winner, then the chain is cleared and only the winner is
     * promoted. handleLoadResult calls this after choosing a loader.
     */
    private void release() {
        long startTime = System.currentTimeMillis();

        if (finished) {

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799498L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty chain, or no available loader (filled is false or nothing has loaded), returns
        // without setting finished, so a later call can still settle.
        if (head == null) {

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799498L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader adLoader = getAvailableLoader();
        if (adLoader == null) {

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799498L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // tell every other loaded loader in the chain which loader was chosen
        AdLoader tempLoader = head;
        while (tempLoader != null) {
            if (tempLoader != adLoader) {
                if (tempLoader.loadSucceeded) {
                    // A loader that is still bidding, or that finished bidding with success, gets
                    // the notice. A loader whose bid failed, that had no bid, or that never loaded
                    // gets nothing.
                    if (tempLoader.isBidding()) {
                        tempLoader.notifyBiddingFailed(adLoader);
                    } else if (tempLoader.bidCompleted && tempLoader.bidSucceeded) {
                        tempLoader.notifyBiddingFailed(adLoader);
                    }
                }
            }

            tempLoader = tempLoader.getNext();
        }

        // The notices run before clearChain because they walk the chain from head; after clearing,
        // only the winner is put back, through promoteLoader.
        clearChain(false);
        promoteLoader(adLoader);

        AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        finished = true;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int DEFAULT_COUNT = 25;
    /**
     * When true, handleLoadResult behaves as if the chain had no pick.
     */
    private boolean loadSkipped;
    /**
     * Loader that lost to currentLoader in handleLoadResult but reached the bid limit. It is held
     * outside the chain until startLoading runs after expireTime, or until dispatchLoader sees it
     * ready and saves it.
     */
    private AdLoader delayedAd;

    /**
     * Counterpart of performAdLoad for when enabled is not set, posted by runAdTask. It picks the
     * chain's best loader and weighs it against the parent chain or currentLoader and the config's
     * bid limit. It then promotes a winner and settles the auction with release. Finally it either
     * holds an auction loader as pendingLoader with a timeout or fills and notifies at once.
     */
    private void handleLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        // After a fill, only a displaced currentLoader is handled. If the chain's best is no
        // longer currentLoader, currentLoader goes back to its owner's cache under unitId and its
        // listener is told; if it still is the best, nothing happens.
        if (hasShownAd) {
            if (currentLoader != null) {
                AdLoader loader = findBestLoader();
                if (loader != null && loader == currentLoader) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706499799498L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getOwner() != null) {
                    currentLoader.getOwner().saveLoader(unitId, currentLoader);
                    if (currentLoader.getAdListener() != null) {
                        currentLoader.getAdListener().onCached(unitId);
                    }
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706499799498L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // isCancelled lets a cycle restarted by startLoading or onLoadTimeout run even before the
        // chain is valid.
        if (!hasStarted && !isCancelled && !isChainValid()) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706499799498L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.logInfoSimple(logTag,
                slotId + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLoader loader;
        if (loadSkipped) {
            loader = null;
        } else {
            loader = selectBestLoader();
        }
        if (loader == null) {
            AppLog.logInfoSimple(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
        }
        // i records whether the parent comparison lets the cycle go on (1) or ends it (0).
        // backupLoader ends up as the parent loader that the pick may later be attached to.
        AdLoader backupLoader;
        int i;
        if (!enabled2) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            if (loader != null) {
                AdLoaderChain parent2 = this.parent2;
                if (parent2 != null) {
                    // Compare against the parent chain's current and fallback loaders
                    AdCallback2 callback = parent2.getCallback();
                    AdLoader loader1 = callback.readyLoader;
                    backupLoader = callback.nextLoader;
                    double price = loader.getEcpm();
                    if (loader1 != null) {
                        double price1 = loader1.getEcpm();
                        AppLog.logInfoSimple(logTag,
                                slotId + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader1.getSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price1);
                        // The pick is priced below the parent's ready loader. An expired ready
                        // loader ends the cycle. An unexpired one lets it go on when there is no
                        // nextLoader, or when the pick reaches nextLoader's price. For example,
                        // pick 8, ready 10 and next 6 give i = 1 with backupLoader set to the next
                        // loader; next 9 gives i = 0.
                        if (!(price >= price1)) {
                            if (!CachedAd.isLoaderExpired(loader1)) {
                                if (backupLoader == null) {
                                    AppLog.logInfoSimple(logTag,
                                            slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    loader1 = null;
                                    i = 1;
                                } else {
                                    double price2 = backupLoader.getEcpm();
                                    AppLog.logInfoSimple(logTag,
                                            slotId + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + backupLoader.getSourceId()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + price2);
                                    if (price >= price2) {
                                        AppLog.logInfoSimple(logTag,
                                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        loader1 = backupLoader;
                                        i = 1;
                                    } else {
                                        loader1 = null;
                                        i = 0;
                                    }
                                }
                            } else {
                                loader1 = null;
                                i = 0;
                            }
                        } else {
                            // A pick at or above the ready loader's price goes on, with that ready
                            // loader as backupLoader.
                            AppLog.logInfoSimple(logTag,
                                    slotId + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            i = 1;
                        }
                        backupLoader = loader1;
                    } else if (backupLoader != null) {
                        // With no ready loader, nextLoader alone sets the bar: a pick at 5 against
                        // next 4 goes on, while a pick at 5 against next 6 ends the cycle.
                        double price1 = backupLoader.getEcpm();
                        AppLog.logInfoSimple(logTag,
                                slotId + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + backupLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price1);
                        if (price >= price1) {
                            AppLog.logInfoSimple(logTag,
                                    slotId + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            i = 1;
                        } else {
                            backupLoader = null;
                            i = 0;
                        }
                    } else {
                        backupLoader = null;
                        i = 0;
                    }
                } else {
                    backupLoader = null;
                    i = 0;
                }
            } else {
                backupLoader = null;
                i = 0;
            }
            // Every case without a pick, without parent2, or with both parent loaders null ends
            // here. Without enabled2, a cycle therefore gets past this point only with i == 1.
            if (i == 0) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799498L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            // With enabled2 the parent comparison is skipped: i stays 0, and the currentLoader
            // comparison below decides.
            i = 0;
            backupLoader = null;
        }
        if (loader != null) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            // aboveBidFloor starts true when the bid-limit check is off. With the check on, it
            // becomes true only when the limit is null or the pick reaches it. For example, with
            // limit 3.0 a pick at 2.5 takes the below-floor branch, and a pick at 3.0 passes.
            boolean aboveBidFloor = !this.config.isCacheEnabled2();
            boolean floorEnabled = this.config.isCacheEnabled2();
            Double bidLimit = this.config.getBidLimitEcpm();
            if (floorEnabled) {
                if (bidLimit != null && loader.getEcpm() < bidLimit) {
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.ecpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getBidLimitEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}), pendingSort);
                    // Each loaded loader from the pick onward that is valid, or reusable and
                    // expired, gets the pick as its head loader before the chain is cleared.
                    // currentLoader is then promoted instead, and hasCachedAd is cleared so no
                    // pending loader is held.
                    for (AdLoader loader1 = loader; loader1 != null; loader1 = loader1.getNext()) {
                        if (loader1.loadSucceeded) {
                            if (loader1.isValid()) {
                                loader1.setHeadLoader(loader);
                            } else if (loader1.reusable && CachedAd.isLoaderExpired(loader1)) {
                                loader1.setHeadLoader(loader);
                            }
                        }
                    }
                    clearChain(false);
                    filled = true;
                    hasCachedAd = false;
                    AdLoader loader1 = currentLoader;
                    if (loader1 != null) {
                        AdLoaderChain chain = loader1.getOwner();
                        if (chain != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeLoader(currentLoader, false);
                        }
                        promoteLoader(currentLoader);
                    }
                } else {
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.config.getBidLimitEcpm(), pendingSort);
                    aboveBidFloor = true;
                }
            }
            if (aboveBidFloor) {
                // Here i == 0 can only come from the enabled2 path, because the other path already
                // returned on 0. The test therefore reduces to isFinished2 being false, and the
                // pick is compared with currentLoader.
                if (i == 0 && (!enabled2 || !isFinished2)) {
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentLoader.getEcpm(), pendingSort);
                    // A tie goes to the pick. The pick is chained to the next ready loader when
                    // that loader beats currentLoader, and to currentLoader otherwise. For
                    // example, pick 9, current 6 and next ready 7 attach the next ready loader,
                    // while next ready 5 attaches currentLoader.
                    if (loader.getEcpm() >= currentLoader.getEcpm()) {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                        AdLoader loader1 = findNextReadyLoader(loader);
                        AdLoader loader2 = currentLoader;
                        loader.attachTo(loader1 == null || !(loader1.getEcpm() > currentLoader.getEcpm()) ? loader2
                                : loader1);
                        if (loader.loadSucceeded && loader.isValid()) {
                            hasCachedAd = true;
                        }
                        promoteLoader(loader);
                    } else {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{},
                                new byte[]{}), pendingSort);
                        filled = true;
                        // When currentLoader wins but the pick still reaches the bid limit, the
                        // pick leaves the chain. A valid, unexpired pick becomes delayedAd, and
                        // startLoading runs it after expireTime. An invalid, expired pick goes to
                        // the cache under unitId.
                        if (this.config.isCacheEnabled2() && this.config.getBidLimitEcpm() != null
                                && loader.getEcpm() >= this.config.getBidLimitEcpm()) {
                            AppLog.logInfoWithOptionalFile(logTag,
                                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.config.getBidLimitEcpm(), pendingSort);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(loader, false);
                            loader.attachTo(null);
                            if (loader.isValid()) {
                                if (!CachedAd.isLoaderExpired(loader)) {
                                    // hasShownAd keeps the cycle in its filled state until the
                                    // delayed startLoading reaches onLoaderFinished.
                                    hasShownAd = true;
                                    delayedAd = loader;
                                    AdLoader loader1 = loader;
                                    mainHandler.postDelayed(() -> startLoading(loader1), expireTime);
                                    if (loader instanceof AuctionAdLoader) {
                                        ((AuctionAdLoader) loader).handleLoadDone();
                                    }
                                }
                            } else if (CachedAd.isLoaderExpired(loader)) {
                                AppLog.logInfoWithOptionalFile(logTag,
                                        slotId + StringDecoder.decode(new byte[]{},
                                        new byte[]{}), pendingSort);
                                saveLoader(unitId, loader);
                                onLoaderExpired(loader);
                            }
                        }
                        AdLoader loader1 = currentLoader;
                        if (loader1 != null) {
                            AdLoaderChain chain = loader1.getOwner();
                            if (chain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(currentLoader, false);
                            }
                        }
                        promoteLoader(currentLoader);
                    }
                } else {
                    if (i != 0) {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                    }
                    if (enabled2 && isFinished2) {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                    }
                    AdLoader loader1 = findNextReadyLoader(loader);
                    // backupLoader is attached only when it is reusable, expired, and either beats
                    // the next ready loader or there is no next ready loader. In every other case
                    // the next ready loader, possibly null, is attached. For example, a reusable
                    // backup expired at 6 with a next ready loader at 4 attaches the backup, while
                    // an unexpired backup always yields the next ready loader.
                    loader.attachTo(backupLoader == null || !backupLoader.reusable || !CachedAd.isLoaderExpired(backupLoader)
                            || loader1 != null && !(backupLoader.getEcpm() > loader1.getEcpm()) ? loader1 : backupLoader);
                    if (loader.loadSucceeded && loader.isValid()) {
                        hasCachedAd = true;
                    }
                    promoteLoader(loader);
                }
            }
        } else {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            // With no pick and isFinished2 set, loadAndShow reports from tryFill and the cycle
            // ends before release. Otherwise currentLoader is promoted with filled set.
            if (isFinished2) {
                loadAndShow();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799498L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + unitId, pendingSort);
            filled = true;
            AdLoader loader1 = currentLoader;
            if (loader1 != null) {
                AdLoaderChain chain = loader1.getOwner();
                if (chain != null) {
                    log.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    chain.removeLoader(currentLoader, false);
                }
            }
            promoteLoader(currentLoader);
        }
        // release runs after every branch that promoted something. It tells the other bidders they
        // lost and leaves only the winner in the chain.
        release();
        if (hasCachedAd) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            // The winner after release is marked picked. If there is no winner and filled is
            // false, that case is only logged as a warning.
            AdLoader loader1 = getAvailableLoader();
            if (loader1 == null) {
                if (!filled) {
                    AppLog.logWarning(logTag,
                            slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                loader1.markPicked();
            }
            // A valid, unexpired price-auction loader is held until its wait time has passed
            if (loader1 instanceof AuctionAdLoader && loader1.loadSucceeded && loader1.isValid() && !CachedAd.isLoaderExpired(loader1)) {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{},
                        new byte[]{}), pendingSort);
                // The timeout and the loader's own timer start together. If dispatchLoader sees
                // this loader loaded first, it clears mainHandler, which drops the timeout.
                // Otherwise onLoadTimeout finishes the loader and starts a new cycle.
                pendingLoader = loader1;
                hasShownAd = true;
                mainHandler.postDelayed(() -> onLoadTimeout(), expireTime);
                ((AuctionAdLoader) pendingLoader).handleLoadDone();
                pendingLoader.timer.start(SystemClock.uptimeMillis());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799498L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        // No loader is held, so the fill happens from the chain's best at once. switchLoader from
        // currentLoader runs when the best has loaded or is preloaded, and the remaining steps
        // follow the same order as in startLoad.
        AdLoader best = findBestLoader();
        if (best != null) {
            if (best.loadSucceeded || best.isPreloaded()) {
                switchLoader(best, currentLoader);
            }
            best.markPicked();
        }
        onLoad();
        String bestInfo = best != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + best.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + best.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + best.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestInfo, pendingSort);
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{},
                new byte[]{}), pendingSort);
        tryFill(best);
        AdLoader bestAfterFill = findBestLoader();
        String bestAfterFillInfo = bestAfterFill != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + bestAfterFill.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestAfterFill.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestAfterFill.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAfterFillInfo, pendingSort);
        MainThreadPoster.runOnMain(() -> notifyLoadSuccess());
        hasShownAd = true;
        AdPositionLoader2 config = this.config;
        if (config != null) {
            config.loadAd(positionKey);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799498L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Set by onLoaderFinished and not cleared in this class. With hasCachedAd set, onLoad stops
     * before reloading until this is true.
     */
    private boolean             isCancelled2;

    /** An expired, reusable loader has just been handed to the ad cache: tell its listener it is cached. */
    private void onLoaderExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader, or a loader without a listener, is skipped.
        if (loader != null && loader.getAdListener() != null) {
            loader.getAdListener().onCached(unitId);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a loader, other than excluded, to chain behind a promoted pick. A loaded, valid
     * loader that has a price and beats the best so far ends the walk at once, while loaders that
     * completed and loaded only raise the running best. Example: A completed and loaded but not
     * valid at 5, B valid at 4, C valid at 9; A becomes the best, B does not beat 5, and C does
     * and is returned.
     */
    private AdLoader findNextReadyLoader(AdLoader excluded) {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.head;
        if (head == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        AdLoader cur = head;
        while (cur != null) {
            if (cur != excluded) {
                // A loaded and valid loader that beats the current best is taken at once
                if (cur.loadSucceeded && cur.isValid()) {
                    // While best is still null, a loader without a price falls through: curEcpm is
                    // null, so the second test stops before it reads best.ecpm. An empty chain, or
                    // a chain with no priced loader, returns null.
                    if (best == null && cur.ecpm != null) {
                        best = cur;
                        break;
                    }
                    Double curEcpm = cur.ecpm;
                    if (curEcpm != null && curEcpm > best.ecpm) {
                        best = cur;
                        break;
                    }
                }
                // Otherwise remember the best finished, successful loader
                if (cur.loadCompleted && cur.loadSucceeded) {
                    if (best == null && cur.ecpm != null) {
                        best = cur;
                    } else {
                        Double curEcpm = cur.ecpm;
                        if (curEcpm != null && curEcpm > best.ecpm) {
                            best = cur;
                        }
                    }
                }
            }
            cur = cur.getNext();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Takes a controller from update: it stores the controller, sets enabled2, and reads the
     * controller's top loader as currentLoader. A null controller sets isFinished2 and leaves
     * currentLoader as it was. When the chain is ready or hasStarted is set, the cycle is posted
     * at once; otherwise a later call such as handleLoader or onLoaderFinished starts it.
     */
    private void attachController(BaseAdLoadController controller) {
        long startTime = System.currentTimeMillis();
        adConfig = controller;
        enabled2 = true;

        if (controller == null) {
            isFinished2 = true;
        } else {
            currentLoader = controller.pollTopLoader();
            isFinished2 = (currentLoader == null);
        }

        boolean ready = isChainReady() || hasStarted;
        if (!ready) {
            AppLog.logInfoWithOptionalFile(
                    logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pendingSort
            );
        } else {
            if (enabled) {
                postToScheduler();
            } else {
                runAdTask();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the controller's log buffer into this chain's log between two marker strings. A null
     * controller, or a controller without a buffer, adds nothing.
     */
    private void appendControllerLog(BaseAdLoadController controller) {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = (controller != null) ? controller.getLogBuffer() : null;
        if (sb != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(sb);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a loader's bid wait: after expireTime the message reaches loadedHandler and marks the
     * loader ready. handleLoader removes the message, by its code and the loader object, when the
     * loader's next result arrives first.
     */
    private void scheduleLoaderMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loadedHandler.sendMessageDelayed(Message.obtain(loadedHandler, MSG_LOADER_READY, loader), expireTime);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a new price threshold from the config. The price is stored before any check, so the
     * next performAdLoad uses it even when this method returns early. The method acts only with no
     * fill shown, hasStarted unset and a ready chain; then a pick at or above a non-negative price
     * is preloaded and filled at once. For example, price 4.0 with a pick at 4.0 preloads and
     * starts, while price -1 never does.
     */
    private void updateBestPrice(double newPrice) {
        long startTime = System.currentTimeMillis();
        // 记录最新权重
        bestPrice = newPrice;

        if (hasShownAd) {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hasStarted) {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isChainReady()) {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader pick = selectBestLoader();
        if (pick != null) {
            if (pick.getEcpm() >= newPrice && newPrice >= 0D) {
                AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // preloadAd sees hasStarted false here, so the pick keeps its price and load mode.
                preloadAd(pick);
                startLoad();
            } else {
                AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by update for the third label. It passes the message's weight on
     * as the new price threshold.
     */
    private void onConfigLoaded(ConfigValues config) {
        long startTime = System.currentTimeMillis();
        updateBestPrice(config.weight);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the current fill and starts over. The finished loader, if any, is discarded. hasShownAd
     * and filled are cleared, so the cycle methods leave their early branch and getAvailableLoader
     * returns null, and isCancelled2 lets onLoad pass with hasCachedAd set. The new cycle is
     * posted as performAdLoad when enabled is set, and as handleLoadResult otherwise.
     */
    private void onLoaderFinished(AdLoader finishedLoader) {
        long startTime = System.currentTimeMillis();
        if (finishedLoader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(finishedLoader);
        }

        hasShownAd = false;
        filled = false;
        isCancelled2 = true;

        if (enabled) {
            postToScheduler();
        } else {
            runAdTask();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by handleLoadResult to run after expireTime once pendingLoader is held. It marks the
     * run cancelled, so dispatchLoader only collects a late result for that loader, and it
     * finishes the loader to start a new cycle.
     */
    private void onLoadTimeout() {
        long startTime = System.currentTimeMillis();
        isCancelled = true;
        AppLog.logInfoWithOptionalFile(
                logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                pendingSort
        );
        onLoaderFinished(pendingLoader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799499L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when every loader has finished loading and failed. The first loader that has
     * loaded, or is still loading, gives false, and an empty chain gives true. dispatchLoader uses
     * it to drop the chain and ask the scheduler for the next request.
     */
    private boolean hasNoPendingLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader cur = head;
        while (cur != null) {
            if (cur.loadSucceeded && cur.isValid() && cur.isPreferred()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!cur.loadCompleted) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (cur.loadSucceeded) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            cur = cur.getNext();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Decides whether to ask the config to load positionKey. With enabled set, it defers to
     * updateChainState. Otherwise it needs an attached controller with enabled2 set that is
     * completed or valid, or, without a controller, enabled2 or hasStarted. With hasCachedAd set,
     * a shown fill with a top loader reloads at once, and otherwise nothing happens until
     * isCancelled2 is set. Finally, the reload needs hasStarted or a valid chain.
     */
    @Override
    public void onLoad() {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            updateChainState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AdLoaderChain chain = adConfig;
            if (chain != null) {
                if (!enabled2) {
                    AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799498L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (!chain.completed && !chain.isChainValid()) {
                    AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799498L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else if (!enabled2 && !hasStarted) {
                AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (hasCachedAd) {
            if (hasShownAd && pollTopLoader() != null) {
                AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().loadAd(positionKey);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!isCancelled2) {
                AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (hasStarted || isChainValid()) {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfig().loadAd(positionKey);
        } else {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a loader's load result. The result is logged with its position and status
     * and routed to handleLoader when enabled is set, or to dispatchLoader otherwise; onLoad then
     * runs unless hasStarted is set without enabled2.
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getStatusInfo()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (enabled) {
            handleLoader(adLoader);
        } else {
            dispatchLoader(adLoader);
        }

        if (!hasStarted || enabled2) {
            onLoad();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setParent2(AdLoaderChain adLoaderChain) {
        long startTime = System.currentTimeMillis();
        this.parent2 = adLoaderChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a loader outside the normal result flow: prepareLoad runs, the loader is marked
     * prepared, and it is routed like a result. With hasStarted set, the price is zeroed first and
     * load mode 2 is set after routing, so the loader enters comparisons at price 0.
     */
    public void preloadAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        if (hasStarted) {
            adLoader.setEcpm(0d);
        }
        adLoader.prepareLoad();
        prepareLoader(adLoader);
        if (enabled) {
            handleLoader(adLoader);
        } else {
            dispatchLoader(adLoader);
        }

        if (hasStarted) {
            adLoader.setLoadMode(2);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills without a chosen loader: onLoad runs, then tryFill with null. If a top loader exists,
     * requesting is set and notifyAdLoaded is posted to the main thread; otherwise
     * notifyLoadFailed is posted. hasShownAd is set and the config is reloaded in both cases, so a
     * failed attempt also stays in the filled state until onLoaderFinished.
     */
    public void loadAndShow() {
        long startTime = System.currentTimeMillis();
        onLoad();
        tryFill(null);
        AdLoader adLoader = pollTopLoader();
        if (adLoader != null) {
            requesting = true;
            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            // Result callbacks are delivered on the main thread
            MainThreadPoster.runOnMain(() -> notifyAdLoaded(adLoader));
        } else {
            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, pendingSort);

            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            MainThreadPoster.runOnMain(this::notifyLoadFailed);
        }

        hasShownAd = true;

        if (config != null) {
            config.loadAd(positionKey);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A loader counts as ready when it has loaded, is valid, reports ready and is not shown.
     * Failing that, it still counts when its load completed successfully, and this second test
     * checks neither validity nor shown state. A loader that has loaded but not completed and is
     * already shown is not ready.
     */
    public boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader.loadSucceeded && adLoader.isValid() && adLoader.isReady() && !adLoader.isShown()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean ready = adLoader.loadCompleted && adLoader.loadSucceeded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns null until filled is set. With a non-empty chain, it returns the head's loaded
     * loader, possibly null, and polls nothing. Only an empty chain with pollIfEmpty set polls a
     * loader, promotes it and returns the new top loader.
     */
    @Override
    public AdLoader getTopLoader(boolean pollIfEmpty) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader;

        if (!filled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if ((adLoader = head) != null) {
            adLoader = adLoader.findLoadedLoader();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        if (!pollIfEmpty) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        adLoader = pollLoader(false);
        if (adLoader != null) {
            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), pendingSort);
            promoteLoader(adLoader);
            adLoader = pollTopLoader();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Bid callback from setScheduler. handleLoader, onClose and onRelease call it without a null
     * check, so setScheduler has to run before them.
     */
    private AdBidCallback scheduler;

    /**
     * Result handling when enabled is set, in this order. Stale cached loaders move to the cache,
     * hasStarted only reports, and a price below the bid limit marks the loader rejected. A fresh
     * auction bid starts its wait and returns. Otherwise a ready loader leads to promoting the
     * chain's best and posting performAdLoad once the chain is ready; when every loader has
     * completed with no pick, the scheduler is told that all failed.
     */
    public void handleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean isReady = loaderReadyMap.get(loader);
        boolean isCached = loader.cached;
        if (isCached) {
            boolean isStale = false;
            if (loader.isBidding() && Boolean.TRUE.equals(isReady)) {
                loaderReadyMap.remove(loader);
                isStale = true;
            } else if (loader.loadSucceeded || (loader.loadCompleted && !loader.loadSucceeded)) {
                // The test above is true whenever the loader has loaded or completed, so such a
                // cached loader is stale only when hasStarted is set.
                if (hasStarted) {
                    isStale = true;
                }
            }
            if (isStale) {
                AppLog.logWarning(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //移除loader
                discardLoader(loader);
                // The stale loader goes to the cache under requestId. When a fill is already
                // shown, the config is also asked to show that request.
                saveLoader(requestId, loader);
                if (hasShownAd && config != null) {
                    config.showAd(requestId);
                }

                long loadRunTime = System.currentTimeMillis() - startTime;
                if (loadRunTime > 1706499799498L) {
                    System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (hasStarted) {
            if (loader.isBidding() && loader.isPreloadMode() && !loaderReadyMap.containsKey(loader)) {
                long currentUptime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(currentUptime);
                if (loader.isBidding()) {
                    loader.getStatistics().setBidFinishTime(currentUptime);
                }
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                EventReporter4.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            }
            loadIfNeeded();
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //先检查ECPM是否达到最小的bidLimit值
        if (config.isCacheEnabled2() && loader.loadSucceeded) {
            Double bidLimit = config.getBidLimitEcpm();
            // For example, with a limit of 3.0 a loader priced 2.0 is marked below the floor and
            // not cached. bidRejected then keeps it out of the auction wait below.
            if (loader.getEcpm() < bidLimit) {
                //低于底价：标记后不再作为缓存广告使用
                loader.belowBidFloor = true;
                loader.cached = false;
                loader.bidRejected = true;
            }
        }
        if (isChainValid()) {
            // A valid chain cancels every pending mainHandler task, including a delayed
            // startLoading or onLoadTimeout, and also the scheduler's timeout.
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancelTimeout();
        }
        // 这里判断loader是否属于竞价类型广告  加入缓存map

        if (!loaderReadyMap.containsKey(loader) && loader instanceof AuctionAdLoader && loader.loadSucceeded && loader.isBidding() && !loader.cached && !loader.bidRejected) {
            // false holds the loader back in isChainReady until the delayed message sets TRUE. The
            // next call for the same loader skips this block because the key already exists.
            loaderReadyMap.put(loader, false);
            scheduleLoaderMessage(loader);
            AppLog.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AuctionAdLoader) loader).handleLoadDone();
            //竞价缓存的开始时间
            loader.getStatistics().setCacheStartTime(SystemClock.uptimeMillis());
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        AppLog.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any later result removes the pending ready message and the map entry, so from here the
        // loader is judged by its load state alone.
        loadedHandler.removeMessages(MSG_LOADER_READY, loader);
        loaderReadyMap.remove(loader);

        boolean isChainReady = isLoaderReady(loader);
        if (isChainReady) {
            // A cached ready loader has its cached result cleared and is passed through the cache
            // under requestId and back into the chain before the pick is made.
            if (loader.cached) {
                clearCachedResult(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                saveLoader(requestId, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            //选取最好的一个广告
            AdLoader adLoader = selectBestLoader();
            if (adLoader != null) {
                adLoader.setOwner(this);
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm(), pendingSort);
                // While a fill is shown, the pick only gets its owner set and is not promoted.
                if (!hasShownAd) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(adLoader, false);
                    promoteLoader(adLoader);
                }
            }
            // performAdLoad is posted only once the whole chain is ready; until then the pick
            // waits for later results.
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader != null) {
                    filled = true;
                    AppLog.logInfoWithOptionalFile(logTag, slotId + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadDuration(), pendingSort);
                }
                postToScheduler();
            } else {
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            }
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (isChainReady() && selectBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            postToScheduler();
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every loader completed without a ready pick, so pending tasks are dropped and the
        // scheduler is told that all failed.
        if (checkChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            scheduler.onAllFailed();
        }
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setScheduler(AdBidCallback scheduler) {
        long startTime = System.currentTimeMillis();
        this.scheduler = scheduler;
        // completed is set from the scheduler's type. It is the same flag that onLoad reads on an
        // attached controller.
        completed = scheduler instanceof AdBidTask || scheduler instanceof BidLoader;
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts performAdLoad to the main thread. It starts the cycle when enabled is set, and
     * runAdTask is its counterpart otherwise.
     */
    public void postToScheduler() {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postOnMain(this::performAdLoad, false);
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        // The parent chain is destroyed together with this one.
        if (parent2 != null) {
            parent2.destroy();
        }
        // Both handlers are cleared so that no delayed startLoading, onLoadTimeout, refresh task
        // or ready message runs on a destroyed chain.
        mainHandler.removeCallbacksAndMessages(null);
        loadedHandler.removeCallbacksAndMessages(null);
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First clears the collected loaders. Only with refresh enabled does it then restart each
     * loader in the chain, schedule the scheduler's refresh task after expireTime and refresh the
     * config's cache.
     */
    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (!scheduler.isRefreshEnabled()) {
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = head;
        String cacheEnabled = enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.logInfoSimple(logTag, new StringBuilder()
                .append(slotId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(cacheEnabled)
                .toString());


        while (current != null) {
            String enabled = (current.loadCompleted && !current.loadSucceeded) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : current.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : current.loadSucceeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            current.startLoad();
            // releasePosition is called inside the loop, so it runs once per loader with the same
            // key.
            getConfig().releasePosition(positionKey);
            current = current.getNext();
        }

        mainHandler.postDelayed(scheduler.getRefreshTask(), expireTime);
        //刷新缓存
        AdPositionLoader2 need = config;
        AdPositionLoader2.AdLoadWrapper wrapper = new AdPositionLoader2.AdLoadWrapper(need);
        wrapper.refreshCache();
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the scheduler for its next request. dispatchLoader calls this after dropping a chain in
     * which every loader failed.
     */
    @Override
    public void onRelease() {
        long t1 = System.currentTimeMillis();
        scheduler.requestNext();
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * Returns parent2, the chain set by setParent2.
     */
    public AdLoaderChain getCurrentNode() {
        long t1 = System.currentTimeMillis();
        AdLoaderChain node = parent2;
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return node;
    }

    /**
     * Same routing as doLoad, with a formatted log of index, source type, position and source
     * name; the loader is marked prepared last.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onStart(AdLoader loader) {
        long t1 = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(logTag, String.format(StringDecoder.decode(new byte[]{},new byte[]{}), slotId, loader.getIndex(), loader.sourceType, loader.getPositionId(), loader.getFeature().getSourceName()), pendingSort);
        log.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(loader.getStatusInfo()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (enabled) {
            handleLoader(loader);
        } else {
            dispatchLoader(loader);
        }
        if (!hasStarted || enabled2) {
            onLoad();
        }
        prepareLoader(loader);
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * An empty chain gives true. A loader with no map entry counts once it has loaded, and only
     * the false value of a pending bid wait holds it back. For example, A loaded with no entry and
     * B loaded but marked false give false until B's message fires.
     */
    public boolean isChainReady() {
        long t1 = System.currentTimeMillis();
        AdLoader loader = head;
        int count = RETRY_LIMIT;

        // walks at most RETRY_LIMIT loaders of the chain; a loader still waiting in the bid cache (false) holds it back
        while (loader != null && count > 0) {
            Boolean ready = loaderReadyMap.get(loader);
            boolean isReady = loader.loadSucceeded && !Boolean.FALSE.equals(ready);
            if (loader.isSkipped || isReady) {
                count--;
                loader = loader.getNext();
            } else {
                long t2 = System.currentTimeMillis();
                long cost = t2 - t1;

                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

                }
                return false;
            }
        }
        // As in checkChainReady, using up the limit returns true and, with logging on, logs a
        // stack trace.
        if (count == 0 && AppLog.isEnabled()) {

            AppLog.logDebugWithThrowable(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), new Throwable());
        }
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return true;
    }

    /**
     * Result handling when enabled is not set; nothing happens once the chain is destroyed.
     * Results for pendingLoader and delayedAd are handled first, and hasStarted only reports.
     * Otherwise a ready loader promotes the chain's best, and handleLoadResult is posted once the
     * chain is valid. A chain in which every loader failed is cleared, and the scheduler is asked
     * for the next request.
     */
    public void dispatchLoader(AdLoader completed) {
        long t1 = System.currentTimeMillis();
        if (destroyed) {
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }

        if (pendingLoader != null && completed == pendingLoader) {
            // After a timeout or expiry, a late ready result is only added to loaders, which
            // onClose clears.
            if (isCancelled) {
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

                if (completed.loadCompleted && completed.loadSucceeded && completed.isReady()) {
                    loaders.add(completed);
                }
                long t2 = System.currentTimeMillis();
                long cost = t2 - t1;

                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

                }
                return;
            }

            if (completed.loadCompleted && completed.loadSucceeded) {
                // Clearing mainHandler drops the onLoadTimeout posted for this loader, so the
                // timeout does not also finish it.
                mainHandler.removeCallbacksAndMessages(null);

                // A ready result fills from this loader at once, switching from currentLoader, and
                // notifies through reportAdLoaded.
                if (completed.isReady()) {
                    clearCachedResult(completed);
                    switchLoader(completed, currentLoader);
                    AdLoader next = pollTopLoader();

                    String logStr = next != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";

                    AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + logStr, pendingSort);

                    AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

                    tryFill(next);
                    next = pollTopLoader();
                    logStr = next != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";

                    AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + logStr, pendingSort);

                    MainThreadPoster.runOnMain(() -> reportAdLoaded());
                    hasShownAd = true;

                    if (config != null) {
                        config.loadAd(positionKey);
                    }
                    long t2 = System.currentTimeMillis();
                    long cost = t2 - t1;

                    if (cost > 1706499799498L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

                    }
                    return;
                }

                AppLog.logErrorSimple(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + pendingLoader.getPositionId());
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + 
                        pendingLoader.getPositionId(), pendingSort);
                // A loaded result that is not ready finishes pendingLoader, which starts a new
                // cycle. The method then goes on to the checks below with the same loader.
                onLoaderFinished(pendingLoader);

            }
        }

        // A result for delayedAd always ends the method. When it is ready, the delayed
        // startLoading is cancelled along with the rest of mainHandler and the loader is saved
        // under requestId. When it is not ready, startLoading still runs after expireTime.
        if (delayedAd != null && completed == delayedAd) {
            if (completed.isReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(requestId, completed);
                delayedAd = null;

                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            } else {

                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            }
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }

        // With hasStarted set, preload results are only reported, and loadIfNeeded runs only when
        // enabled2 is set; no promotion happens here.
        if (hasStarted) {
            if (completed.loadSucceeded && completed.isPreloadMode() && !completed.isSkipped) {
                long ts = SystemClock.uptimeMillis();
                completed.getStatistics().setEndTime(ts);
                if (completed.loadSucceeded) {
                    completed.getStatistics().setBidFinishTime(ts);
                }

                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

                EventReporter4.reportEvent(completed.getStatistics(), 500, StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {

                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            }
            if (enabled2) {
                loadIfNeeded();
            }
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }

        if (isLoaderReady(completed)) {
            if (completed.isReady()) {
                clearCachedResult(completed);
            }
            // Uses findBestLoader, the uncapped pick, and promotes it even before the chain is
            // valid; handleLoadResult is posted only once the chain is valid.
            AdLoader next = findBestLoader();
            if (next != null) {

                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
                log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                removeLoader(next, false);
                promoteLoader(next);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    filled = true;

                    AppLog.logInfoWithOptionalFile(logTag, slotId + next.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getFeature().getSourceName(), pendingSort);
                }
                runAdTask();
            } else {

                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            }
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }
        // A valid chain with some ready loader starts the cycle even when this result itself was
        // not ready.
        if (isChainValid() && hasAdLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            runAdTask();
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }
        // Every loader failed: clearChain(true) drops the chain, and onRelease asks the scheduler
        // for the next request.
        if (hasNoPendingLoaders()) {
            mainHandler.removeCallbacksAndMessages(null);

            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

            clearChain(true);
            onRelease();
        }
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * Posts handleLoadResult to the main thread. It starts the cycle when enabled is not set.
     */
    public void runAdTask() {
        long l = System.currentTimeMillis();
        MainThreadPoster.postOnMain(() -> handleLoadResult(), false);
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook called from startLoad, handleLoadResult and dispatchLoader with the loader
     * about to be filled and currentLoader; currentLoader may be null when no controller supplied
     * one.
     */
    public abstract void switchLoader(AdLoader current, AdLoader target);


    /**
     * Same rule as getTopLoader without the polling: null while filled is false or the chain is
     * empty, and otherwise the head's loaded loader.
     */
    public AdLoader getAvailableLoader() {
        long l = System.currentTimeMillis();
        if (filled) {
            AdLoader head = this.head;
            if (head != null) {
                AdLoader loader = head.findLoadedLoader();
                long du = System.currentTimeMillis() - l;
                if (du > 1706499799498L) {
                    System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
        }
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stricter than findBestLoader: a loader must pass isLoaderReady and also have completed and
     * loaded, so a loader that has loaded but not completed is skipped. At most 25 loaders are
     * looked at, and ties keep the earlier loader. With 30 loaders, one priced 20 in place 28 is
     * never seen.
     */
    public AdLoader selectBestLoader() {
        long l = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader best = null;
        if (current == null) {
            long du = System.currentTimeMillis() - l;
            if (du > 1706499799498L) {
                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Walks at most 25 loaders, keeping the ready one with the highest ecpm
        int maxLoop = RETRY_LIMIT;
        while (current != null && maxLoop > 0) {
            if (isLoaderReady(current)) {
                if (current.loadSucceeded && current.loadCompleted) {
                    if ((best == null && current.ecpm != null) ||
                            (current.ecpm != null && current.ecpm > best.ecpm)) {
                        best = current;
                    }
                }
            }
            current = current.getNext();
            maxLoop--;
        }
        if (maxLoop == 0 && AppLog.isEnabled()) {
            AppLog.logDebugWithThrowable(
                    logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * True when findBestLoader finds a priced ready loader anywhere in the chain.
     */
    public boolean hasAdLoader() {
        long l = System.currentTimeMillis();
        boolean ret = (findBestLoader() != null);
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Observer entry point for config messages; other argument types are ignored. The label is
     * compared with four strings in turn. The first restarts the cycle and calls onLoad, the
     * second attaches the message's controller and copies its log, the third passes the weight on
     * through the main thread, and the fourth only restarts the cycle.
     */
    @Override
    public void update(Observable o, Object arg) {
        long l = System.currentTimeMillis();
        if (!(arg instanceof ConfigValues)) {
            long du = System.currentTimeMillis() - l;
            if (du > 1706499799498L) {
                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigValues msg = (ConfigValues) arg;
        String label = msg.label;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AppLog.logDebugChunked(
                    logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                postToScheduler();
            } else {
                runAdTask();
            }
            onLoad();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            // subRecord is cast to BaseAdLoadController, so a message with this label has to carry
            // a controller or null.
            attachController((BaseAdLoadController) msg.subRecord);
            appendControllerLog((BaseAdLoadController) msg.subRecord);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AppLog.logDebugChunked(
                    logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg.weight);
            MainThreadPoster.runOnMain(() -> onConfigLoaded(msg));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AppLog.logDebugChunked(
                    logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                postToScheduler();
            } else {
                runAdTask();
            }
        }
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
