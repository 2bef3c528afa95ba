package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {
    public boolean enabled2;
    public AdLoaderChain parent2;
    public boolean hasStarted;
    private boolean hasCachedAd;
    public boolean hasShownAd;
    private static final int RETRY_LIMIT = 25;
    private boolean isCancelled2;
    private final Map<AdLoader, Boolean> loaderReadyMap
            = new HashMap<>();

    public BaseAdLoadController adConfig;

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
                getConfig().onLoadFinished(positionKey);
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
            getConfig().onLoadFinished(positionKey);
        } else {
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void preloadAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        if (hasStarted) {
            adLoader.setPrice(0d);
        }
        adLoader.reset();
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
            config.notifyRequest(requestId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader.isLoaded() && adLoader.isValid() && adLoader.isReady() && !adLoader.shown) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean ready = adLoader.loadFinished && adLoader.loadSucceeded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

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
            adLoader = adLoader.nextLoader();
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

}
