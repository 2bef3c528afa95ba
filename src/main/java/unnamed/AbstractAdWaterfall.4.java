package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {
    private static final int DEFAULT_COUNT = 25;
    public boolean hasStarted;
    public AdLoader currentLoader;
    public boolean isCancelled;
    private boolean loadSkipped;
    private AdLoader pendingLoader;
    private boolean hasCachedAd;
    private AdLoader delayedAd;
    public AdLoaderChain parent2;
    public boolean hasShownAd;
    public boolean isTopLevel;
    public boolean chainNext;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void handleLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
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
                if (currentLoader.getController() != null) {
                    currentLoader.getController().saveLoader(unitId, currentLoader);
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
        if (!hasStarted && !isCancelled && !hasPendingLoaders()) {
            AppLog.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706499799498L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.logInfoSimple(TAG,
                logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLoader loader;
        if (loadSkipped) {
            loader = null;
        } else {
            loader = nextLoader();
        }
        if (loader == null) {
            AppLog.logInfoSimple(TAG,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(TAG,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
        }
        AdLoader backupLoader;
        int i;
        if (!isTopLevel) {
            AppLog.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            if (loader != null) {
                AdLoaderChain parent2 = this.parent2;
                if (parent2 != null) {
                    // Compare against the parent chain's current and fallback loaders
                    AdCallback2 callback = parent2.getCallback();
                    AdLoader loader1 = callback.current;
                    backupLoader = callback.fallback;
                    double price = loader.getPrice();
                    if (loader1 != null) {
                        double price1 = loader1.getPrice();
                        AppLog.logInfoSimple(TAG,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader1.getSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price1);
                        if (!(price >= price1)) {
                            if (!loader1.expired) {
                                if (backupLoader == null) {
                                    AppLog.logInfoSimple(TAG,
                                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    loader1 = null;
                                    i = 1;
                                } else {
                                    double price2 = backupLoader.getPrice();
                                    AppLog.logInfoSimple(TAG,
                                            logTag + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + backupLoader.getSourceId()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + price2);
                                    if (price >= price2) {
                                        AppLog.logInfoSimple(TAG,
                                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                            AppLog.logInfoSimple(TAG,
                                    logTag + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            i = 1;
                        }
                        backupLoader = loader1;
                    } else if (backupLoader != null) {
                        double price1 = backupLoader.getPrice();
                        AppLog.logInfoSimple(TAG,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + backupLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price1);
                        if (price >= price1) {
                            AppLog.logInfoSimple(TAG,
                                    logTag + StringDecoder.decode(new byte[]{},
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
            if (i == 0) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799498L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            i = 0;
            backupLoader = null;
        }
        if (loader != null) {
            AppLog.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            boolean z = !this.config.isFloorPriceEnabled();
            boolean floorEnabled = this.config.isFloorPriceEnabled();
            Double d = this.config.getFloorPrice();
            if (floorEnabled) {
                if (d != null && loader.getEcpm() < d) {
                    AppLog.logInfoWithOptionalFile(TAG,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.ecpmLevel
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getFloorPrice()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}), pendingSort);
                    for (AdLoader loader1 = loader; loader1 != null; loader1 = loader1.getNextLoader()) {
                        if (loader1.isLoaded()) {
                            if (loader1.isValid()) {
                                loader1.setHeadLoader(loader);
                            } else if (loader1.reusable && loader1.expired) {
                                loader1.setHeadLoader(loader);
                            }
                        }
                    }
                    clearChain(false);
                    loadFinished = true;
                    hasCachedAd = false;
                    AdLoader loader1 = currentLoader;
                    if (loader1 != null) {
                        AdLoaderChain chain = loader1.getController();
                        if (chain != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeLoader(currentLoader, false);
                        }
                        promoteLoader(currentLoader);
                    }
                } else {
                    AppLog.logInfoWithOptionalFile(TAG,
                            logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.config.getFloorPrice(), pendingSort);
                    z = true;
                }
            }
            if (z) {
                if (i == 0 && (!isTopLevel || !chainNext)) {
                    AppLog.logInfoWithOptionalFile(TAG,
                            logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentLoader.getEcpm(), pendingSort);
                    if (loader.getEcpm() >= currentLoader.getEcpm()) {
                        AppLog.logInfoWithOptionalFile(TAG,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                        AdLoader loader1 = findBackupLoader(loader);
                        AdLoader loader2 = currentLoader;
                        loader.attachTo(loader1 == null || !(loader1.getEcpm() > currentLoader.getEcpm()) ? loader2
                                : loader1);
                        if (loader.isLoaded() && loader.isValid()) {
                            hasCachedAd = true;
                        }
                        promoteLoader(loader);
                    } else {
                        AppLog.logInfoWithOptionalFile(TAG,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}), pendingSort);
                        loadFinished = true;
                        if (this.config.isFloorPriceEnabled() && this.config.getFloorPrice() != null
                                && loader.getPrice() >= this.config.getFloorPrice()) {
                            AppLog.logInfoWithOptionalFile(TAG,
                                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.config.getFloorPrice(), pendingSort);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(loader, false);
                            loader.attachTo(null);
                            if (loader.isValid()) {
                                if (!loader.expired) {
                                    hasShownAd = true;
                                    delayedAd = loader;
                                    AdLoader loader1 = loader;
                                    mainHandler.postDelayed(() -> onBidTimeout(loader1), waitTimeout);
                                    ((PriceAuctionAdLoader) loader).handleLoadDone();
                                }
                            } else if (loader.expired) {
                                AppLog.logInfoWithOptionalFile(TAG,
                                        logTag + StringDecoder.decode(new byte[]{},
                                        new byte[]{}), pendingSort);
                                saveLoader(unitId, loader);
                                onLoaderExpired(loader);
                            }
                        }
                        AdLoader loader1 = currentLoader;
                        if (loader1 != null) {
                            AdLoaderChain chain = loader1.getController();
                            if (chain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(currentLoader, false);
                            }
                        }
                        promoteLoader(currentLoader);
                    }
                } else {
                    if (i != 0) {
                        AppLog.logInfoWithOptionalFile(TAG,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                    }
                    if (isTopLevel && chainNext) {
                        AppLog.logInfoWithOptionalFile(TAG,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                    }
                    AdLoader loader1 = findBackupLoader(loader);
                    loader.attachTo(backupLoader == null || !backupLoader.reusable || !backupLoader.expired
                            || loader1 != null && !(backupLoader.getEcpm() > loader1.getEcpm()) ? loader1 : backupLoader);
                    if (loader.isLoaded() && loader.isValid()) {
                        hasCachedAd = true;
                    }
                    promoteLoader(loader);
                }
            }
        } else {
            AppLog.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            if (chainNext) {
                continueLoading();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799498L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            AppLog.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + failReason, pendingSort);
            loadFinished = true;
            AdLoader loader1 = currentLoader;
            if (loader1 != null) {
                AdLoaderChain chain = loader1.getController();
                if (chain != null) {
                    log.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    chain.removeLoader(currentLoader, false);
                }
            }
            promoteLoader(currentLoader);
        }
        cleanUp();
        if (hasCachedAd) {
            AppLog.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), pendingSort);
            AdLoader loader1 = pickLoader();
            if (loader1 == null) {
                if (!loadFinished) {
                    AppLog.logWarn(TAG,
                            logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                loader1.onSelected();
            }
            // A valid, unexpired price-auction loader is held until its wait time has passed
            if (loader1 instanceof PriceAuctionAdLoader && loader1.isLoaded() && loader1.isValid() && !loader1.expired) {
                AppLog.logInfoWithOptionalFile(TAG,
                        logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), pendingSort);
                pendingLoader = loader1;
                hasShownAd = true;
                mainHandler.postDelayed(() -> releasePendingLoader(), waitTimeout);
                ((PriceAuctionAdLoader) pendingLoader).handleLoadDone();
                pendingLoader.timer.start(SystemClock.uptimeMillis());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706499799498L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        AdLoader loader1 = findBestLoader();
        if (loader1 != null) {
            if (loader1.isLoaded() || loader1.isPreloaded()) {
                onAdReady(loader1, currentLoader);
            }
            loader1.onSelected();
        }
        notifyLoaded();
        String s = loader1 != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader1.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader1.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader1.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.logInfoWithOptionalFile(TAG,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s, pendingSort);
        AppLog.logInfoWithOptionalFile(TAG,
                logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}), pendingSort);
        applyLoader(loader1);
        AdLoader loader2 = findBestLoader();
        String s1 = loader2 != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader2.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader2.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader2.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.logInfoWithOptionalFile(TAG,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s1, pendingSort);
        ThreadUtils.post(() -> afterFinish());
        hasShownAd = true;
        AdConfig config = this.config;
        if (config != null) {
            config.notifyStatus(unitId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499799498L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
