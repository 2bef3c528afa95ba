package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * Base class for ad loader chains that choose which ad loader to promote,
 * comparing loaders by price.
 */
public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {

    private static final int RETRY_LIMIT = 25;

    public boolean hasStarted;

    // The current ad loader
    public AdLoader currentLoader;

    private AdLoader pendingLoader;

    private boolean hasCachedAd;

    public boolean hasShownAd;

    public boolean enabled2;

    public boolean isFinished2;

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
            if (getConfig() != null) {
                getConfig().onShown(requestId);
            }
            long op_end_time = System.currentTimeMillis();
            long execution_time = op_end_time - op_start_time;
            if (execution_time > 1706499799499L) {
                System.out.println(execution_time
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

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

        if (enabled2) {
            // Keep the current loader while its bid is above the best loader's price
            replaceCurrent = newLoader != null
                    && !isFinished2
                    && currentLoader.getBidEcpm() > newLoader.getEcpm();

            if (replaceCurrent) {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentLoader.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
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
                            + currentLoader.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + newLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pendingSort);
            filled = true;
            // Take the current loader out of the chain it belongs to before promoting it
            AdLoaderChain onDeckCurrent = currentLoader.getLoaderChain();
            if (onDeckCurrent != null) {
                update.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                onDeckCurrent.removeLoader(currentLoader, false);
            }
            promoteLoader(currentLoader);
        } else if (shouldPromoteDynamic) {
            if (newLoaderDynamic.isCacheReady() && newLoaderDynamic.isValid()) {
                hasCachedAd = true;
            }
            promoteLoader(newLoaderDynamic);
        } else {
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
                if (enabled2 && isFinished2) {
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}), pendingSort);
                    if (newLoaderDynamic.isCacheReady() && newLoaderDynamic.isValid()) {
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

                    if (newLoaderDynamic.getEcpm() >= currentLoader.getEcpm()) {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                        if (newLoaderDynamic.isCacheReady() && newLoaderDynamic.isValid()) {
                            hasCachedAd = true;
                        }
                        promoteLoader(newLoaderDynamic);
                    } else {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{},
                                new byte[]{}), pendingSort);
                        filled = true;

                        if (currentLoader != null) {
                            AdLoaderChain onDeckCurrent = currentLoader.getLoaderChain();
                            if (onDeckCurrent != null) {
                                update.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                    AdLoaderChain onDeckCurrent = currentLoader.getLoaderChain();
                    if (onDeckCurrent != null) {
                        update.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        onDeckCurrent.removeLoader(currentLoader, false);
                    }
                }
                promoteLoader(currentLoader);
            }
        }
        // Keep a ready, valid auction loader as the pending one
        if (hasCachedAd) {
            filled = selectBestLoader() != null;
            AdLoader access = getAvailableLoader();
            if (access instanceof AuctionAdLoader) {
                if (access.isCacheReady() && access.isValid()) {
                    pendingLoader = access;
                }
            }
        }

        startLoad();
        long op_end_time = System.currentTimeMillis();
        long execution_time = op_end_time - op_start_time;
        if (execution_time > 1706499799499L) {
            System.out.println(execution_time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
